/*
 * Concrete binding for fragment_me: it tells ViewDataBinding which view ids to collect, then
 * passes the collected views to FragmentMeBinding's constructor. No variables or expressions are
 * handled here, so the rebind machinery runs with nothing to apply. setVariable stores nothing,
 * onFieldChange ignores every change and executeBindings only clears mDirtyFlags. Construction
 * marks the binding dirty through invalidateAll, which requests one rebind that resets the flag to
 * zero.
 */
package com.telnonor.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnonor.me.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    /**
     * Null because no included layouts need slots of their own in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 belongs to the
     * root, so the ids take slots 1 to 38 and the array must have 39 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.me_con_title, 1);
        sViewsWithIds.put(R.id.me_iv_setting, 2);
        sViewsWithIds.put(R.id.me_ll_no_login, 3);
        sViewsWithIds.put(R.id.me_tv_login, 4);
        sViewsWithIds.put(R.id.me_nes_login, 5);
        sViewsWithIds.put(R.id.me_fragment_iv_header, 6);
        sViewsWithIds.put(R.id.me_fragment_tv_shop_name, 7);
        sViewsWithIds.put(R.id.me_fragment_ll_head_authentication_type, 8);
        sViewsWithIds.put(R.id.me_fragment_tv_head_authentication_type, 9);
        sViewsWithIds.put(R.id.me_fragment_rl_authentication, 10);
        sViewsWithIds.put(R.id.me_fragment_iv_authentication, 11);
        sViewsWithIds.put(R.id.me_fragment_rl_code, 12);
        sViewsWithIds.put(R.id.me_fragment_iv_code, 13);
        sViewsWithIds.put(R.id.me_fragment_rl_pic, 14);
        sViewsWithIds.put(R.id.me_fragment_iv_pic, 15);
        sViewsWithIds.put(R.id.me_fragment_rl_subscription, 16);
        sViewsWithIds.put(R.id.me_fragment_iv_subscription, 17);
        sViewsWithIds.put(R.id.me_fragment_rl_collect, 18);
        sViewsWithIds.put(R.id.me_fragment_iv_collect, 19);
        sViewsWithIds.put(R.id.me_fragment_rl_comment, 20);
        sViewsWithIds.put(R.id.me_fragment_iv_comment, 21);
        sViewsWithIds.put(R.id.me_fragment_rl_issue, 22);
        sViewsWithIds.put(R.id.me_fragment_iv_issue, 23);
        sViewsWithIds.put(R.id.me_fragment_rl_idea, 24);
        sViewsWithIds.put(R.id.me_fragment_iv_idea, 25);
        sViewsWithIds.put(R.id.me_fragment_rl_privacy_policy, 26);
        sViewsWithIds.put(R.id.me_fragment_iv_privacy_policy, 27);
        sViewsWithIds.put(R.id.me_fragment_rl_cache, 28);
        sViewsWithIds.put(R.id.me_fragment_iv_cache, 29);
        sViewsWithIds.put(R.id.me_fragment_iv_cache_size, 30);
        sViewsWithIds.put(R.id.me_fragment_iv_cache_right, 31);
        sViewsWithIds.put(R.id.me_fragment_rl_version, 32);
        sViewsWithIds.put(R.id.me_fragment_iv_version, 33);
        sViewsWithIds.put(R.id.me_fragment_iv_version_code, 34);
        sViewsWithIds.put(R.id.me_fragment_iv_version_right, 35);
        sViewsWithIds.put(R.id.me_fragment_rl_about, 36);
        // Example: this id goes to slot 37, so the tree walk stores that ImageView in
        // bindings[37]. The private constructor passes it as the second view argument, and it
        // lands in meFragmentIvAbout.
        sViewsWithIds.put(R.id.me_fragment_iv_about, 37);
        sViewsWithIds.put(R.id.me_fragment_tv_out_login, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree once and returns the 39-slot array inside the this(...) call,
     * because Java requires the delegating call to be the first statement.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentMeBinding's parameter order, not slot order, so each cast reads
        // the slot recorded for that view's id; localFieldCount is 0 because nothing here is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[38]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        // Slot 0 holds the root ConstraintLayout, which has no public field and is kept so its tag
        // can be handled here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag before setRootTag leaves the root carrying only the binding tag, which
        // ViewDataBinding uses to find this binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with the read in hasPendingBindings and the reset in
        // executeBindings, which may run later than this call.
        synchronized(this) {
                // Only bit 0 is used, since there are no variables or fields to track separately;
                // the value is replaced rather than combined.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; with only bit 0 in use, this means
            // invalidateAll ran and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is matched and nothing is stored, yet true is returned for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change to an observed object ever requests a rebind; with a
        // local field count of 0, none is registered anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a rebind does here, since no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
