/*
 * Binds the activity_regiest layout and keeps a single view, regiestIvBack, taken from slot 1 of
 * the two-slot array that mapBindings fills.
 */
package com.telnonor.login.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telnonor.login.R;

/** Binding for layout activity_regiest; holds the back button the screen reads. */
public class ActivityRegiestBinding extends ViewDataBinding {
  /**
   * Only regiest_iv_back is mapped, to slot 1; other id'd views in the layout get no fields.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static { sViewsWithIds.put(R.id.regiest_iv_back, 1); }
  @NonNull public final ImageView regiestIvBack;

  public ActivityRegiestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 spans slots 0 and 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityRegiestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Requires the regiest_iv_back view to be an ImageView, else ClassCastException here.
    regiestIvBack = (ImageView) bindings[1];
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
  /**
   * Reports any variable as set without keeping it.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
