/*
 * Binds fragment_regiest_guide1 by having mapBindings collect its ScrollView in slot 0 and 34 id'd
 * views in slots 1 to 34, then passing those views to the FragmentRegiestGuide1Binding constructor
 * as typed arguments. No variables exist, so mDirtyFlags is the only state: invalidateAll sets it
 * to 1 and requests a rebind, hasPendingBindings reports whether it is non-zero, and
 * executeBindings clears it without touching a view.
 */
package com.telnonor.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnonor.login.R;

/**
 * Binding for fragment_regiest_guide1 with no variables; slots follow the layout's document order.
 */
public class FragmentRegiestGuide1BindingImpl extends FragmentRegiestGuide1Binding {

    /**
     * Null because no included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 34 with none skipped; slot 0 is absent from the map and read below as
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.regiest_conl_guide, 1);
        sViewsWithIds.put(R.id.regiest_tv_guide1, 2);
        sViewsWithIds.put(R.id.regiest_tv_guide2, 3);
        sViewsWithIds.put(R.id.regiest_tv_guide3, 4);
        sViewsWithIds.put(R.id.regiest_guide_rl_enterprise_type, 5);
        sViewsWithIds.put(R.id.regiest_guide_tv_enterprise_type, 6);
        sViewsWithIds.put(R.id.regiest_guide_iv_enterprise_type, 7);
        sViewsWithIds.put(R.id.regiest_guide_view_enterprise_type, 8);
        sViewsWithIds.put(R.id.regiest_guide_rl_legal_person_type, 9);
        sViewsWithIds.put(R.id.regiest_guide_tv_legal_person_type, 10);
        sViewsWithIds.put(R.id.regiest_guide_iv_legal_person_type, 11);
        sViewsWithIds.put(R.id.regiest_guide_view_legal_person_type, 12);
        sViewsWithIds.put(R.id.regiest_ll_company_name, 13);
        sViewsWithIds.put(R.id.regiest_et_company_name, 14);
        sViewsWithIds.put(R.id.regiest_ll_credit_code, 15);
        sViewsWithIds.put(R.id.regiest_et_credit_code, 16);
        sViewsWithIds.put(R.id.regiest_ll_legal_person_name, 17);
        sViewsWithIds.put(R.id.regiest_et_legal_person_name, 18);
        sViewsWithIds.put(R.id.regiest_guide_rl_legal_person_six, 19);
        sViewsWithIds.put(R.id.regiest_guide_tv_legal_person_six, 20);
        sViewsWithIds.put(R.id.regiest_guide_iv_legal_person_six, 21);
        sViewsWithIds.put(R.id.regiest_guide_view_legal_person_six, 22);
        sViewsWithIds.put(R.id.regiest_guide_rl_legal_person_nation, 23);
        sViewsWithIds.put(R.id.regiest_guide_tv_legal_person_nation, 24);
        sViewsWithIds.put(R.id.regiest_guide_iv_legal_person_nation, 25);
        sViewsWithIds.put(R.id.regiest_guide_view_legal_person_nation, 26);
        sViewsWithIds.put(R.id.regiest_ll_legal_person_card, 27);
        sViewsWithIds.put(R.id.regiest_et_legal_person_card, 28);
        sViewsWithIds.put(R.id.regiest_ll_legal_person_number, 29);
        sViewsWithIds.put(R.id.regiest_et_legal_person_number, 30);
        sViewsWithIds.put(R.id.regiest_ll_guide1_check_code, 31);
        sViewsWithIds.put(R.id.regiest_et_guide1_check_code, 32);
        sViewsWithIds.put(R.id.regiest_tv_get_check_code, 33);
        sViewsWithIds.put(R.id.regiest_tv_guide1_next, 34);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRegiestGuide1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one past the highest slot, 34, and must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentRegiestGuide1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameters, grouped by view type rather
        // than by slot: after the ConstraintLayout in slot 1 come the six EditTexts from slots 14,
        // 16, 32, 28, 18 and 30. A new view needs its cast at the matching parameter position, and
        // each cast must fit the layout's view type, e.g. slot 34 (regiest_tv_guide1_next) must be
        // a Button.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[30]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is kept here as a ScrollView rather than given to the superclass.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears this view's plain tag; setRootTag below then registers the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones once the superclass constructor returns; this call narrows it
        // to 1 and requests a first pass, though that pass has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: with no variables, 0x1 is the only dirty bit used after
                // construction.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock the writers use; e.g. after invalidateAll the flags are 1 and this
        // returns true, after executeBindings they are 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as set and its value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all a pass does; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
