/*
 * Gives code using the fragment_home layout typed access to homeLlScan and homeRlNews by mapping
 * their ids into a three-slot array; nothing is bound afterwards.
 */
package com.telnonor.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telnonor.home.R;

/** Binding for layout fragment_home; it holds the two views the fragment reads through it. */
public class FragmentHomeBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static { sViewsWithIds.put(R.id.home_ll_scan, 1); sViewsWithIds.put(R.id.home_rl_news, 2); }
  @NonNull public final LinearLayout homeLlScan;
  @NonNull public final LinearLayout homeRlNews;

  public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 holds slots 0 through 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    homeLlScan = (LinearLayout) bindings[1];
    // Cast as LinearLayout, so the view with id home_rl_news must be a LinearLayout or the
    // constructor throws.
    homeRlNews = (LinearLayout) bindings[2];
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
  /**
   * Accepts every id, keeps no value.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
