/*
 * Looks up five views of the activity_idea layout once, at construction, and exposes them as final
 * fields; no variables are bound and no fields are observed.
 */
package com.telnonor.me.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telnonor.me.R;

/** Binding for layout activity_idea; holds the views IdeaActivity reads through the binding. */
public class ActivityIdeaBinding extends ViewDataBinding {
  /**
   * Maps each view id to its index in the array that mapBindings fills; the private constructor
   * reads the same indices back, so a new view needs an entry here, a cast there and a count that
   * still covers the highest index.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.me_idea_iv_back, 1);
    sViewsWithIds.put(R.id.idea_et_number, 2);
    sViewsWithIds.put(R.id.idea_tv_number, 3);
    sViewsWithIds.put(R.id.idea_rcy_pic, 4);
    sViewsWithIds.put(R.id.idea_tv_add_push, 5);
  }
  @NonNull public final ImageView meIdeaIvBack;
  @NonNull public final EditText ideaEtNumber;
  @NonNull public final TextView ideaTvNumber;
  @NonNull public final RecyclerView ideaRcyPic;
  @NonNull public final TextView ideaTvAddPush;

  public ActivityIdeaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and stores each view whose id is in sViewsWithIds at
    // its mapped index; 6 slots cover indices 0 to 5, and index 0 is never read here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityIdeaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    meIdeaIvBack = (ImageView) bindings[1];
    ideaEtNumber = (EditText) bindings[2];
    ideaTvNumber = (TextView) bindings[3];
    ideaRcyPic = (RecyclerView) bindings[4];
    ideaTvAddPush = (TextView) bindings[5];
    setRootTag(root);
  }

  @Override protected void executeBindings() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
