/*
 * Binds the activity_question root to the data binding framework with no variables and no observed
 * fields.
 */
package com.telnonor.me.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout activity_question; the screen finds its views by id, so it holds none. */
public class ActivityQuestionBinding extends ViewDataBinding {
  public ActivityQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Tagging the root view is what allows DataBindingUtil.getBinding to return this instance for
    // it.
    setRootTag(root);
  }

  /**
   * No variables exist, so there is nothing to push into the views.
   */
  @Override protected void executeBindings() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
