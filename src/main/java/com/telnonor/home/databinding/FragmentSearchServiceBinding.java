/*
 * Same shape as the other one-list search bindings here: the fragment_search_service layout yields
 * one RecyclerView, held in fragmentSearchService and taken from slot 0.
 */
package com.telnonor.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout fragment_search_service; its root is the list fragment_search_service. */
public class FragmentSearchServiceBinding extends ViewDataBinding {
  @NonNull public final RecyclerView fragmentSearchService;

  public FragmentSearchServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 1 and no id map: only slot 0 can be filled, and nothing is looked up by view id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentSearchServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The cast fixes the field type, so the view in slot 0 must be a RecyclerView or a subclass.
    fragmentSearchService = (RecyclerView) bindings[0];
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
