/*
 * Concrete binding for activity_update_password_check that finds its fourteen views once through a
 * static id-to-slot table and passes them to the abstract parent. It declares no variables and
 * watches no fields. A rebind therefore only clears the dirty-flag word that invalidateAll sets,
 * and that set-then-clear cycle is the only state the methods share.
 */
package com.telnonor.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnonor.login.R;

public class ActivityUpdatePasswordCheckBindingImpl extends ActivityUpdatePasswordCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets a fixed slot, and the constructor below relies on these exact indexes.
        // Changing a number here without changing the matching cast there binds the wrong view to
        // a field.
        sViewsWithIds.put(R.id.update_password_check_fl_back, 1);
        sViewsWithIds.put(R.id.update_password_check_tv_title, 2);
        sViewsWithIds.put(R.id.update_password_check_title, 3);
        sViewsWithIds.put(R.id.update_password_check_ll_number, 4);
        sViewsWithIds.put(R.id.update_password_check_et_number, 5);
        sViewsWithIds.put(R.id.update_password_check_ll_check_code, 6);
        sViewsWithIds.put(R.id.update_password_check_et_password, 7);
        sViewsWithIds.put(R.id.update_password_check_tv_get_code, 8);
        sViewsWithIds.put(R.id.update_password_check_ll_new_pwd, 9);
        sViewsWithIds.put(R.id.update_password_check_et_new_pwd, 10);
        sViewsWithIds.put(R.id.update_password_check_ll_ok_pwd, 11);
        sViewsWithIds.put(R.id.update_password_check_tv_ok_pwd, 12);
        sViewsWithIds.put(R.id.update_password_check_tv_next, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUpdatePasswordCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indexes 0 to 13. Slot 0 is left for the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePasswordCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, the first comes from slot
        // 10, which the static block gives to update_password_check_et_new_pwd, so it becomes
        // updatePasswordCheckEtNewPwd.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout view's tag once the view has been found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Guarantees that a first binding pass is requested as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. Only executeBindings sets the word back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
