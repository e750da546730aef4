/*
 * Turns the activity_search layout into typed fields: a search EditText, three RecyclerViews, and
 * three LinearLayout rows each paired with a TextView and a plain View. The public constructor has
 * mapBindings walk the root into a 14-slot array, placing each id'd view at its slot from
 * sViewsWithIds, and the private one casts each slot into its field. With no variables, the rebind
 * hooks do nothing.
 */
package com.telnonor.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telnonor.home.R;

/** Binding for layout activity_search; it holds the views the search screen reads through it. */
public class ActivitySearchBinding extends ViewDataBinding {
  /**
   * View id to slot index, filled once when the class loads; slots run 1 to 13 and slot 0 is not
   * mapped or read.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.search_et, 1);
    sViewsWithIds.put(R.id.search_rcy_history, 2);
    sViewsWithIds.put(R.id.search_rcy_recently, 3);
    sViewsWithIds.put(R.id.search_ll_rdzc, 4);
    sViewsWithIds.put(R.id.search_tv_rdzc, 5);
    sViewsWithIds.put(R.id.search_view_rdzc_line, 6);
    sViewsWithIds.put(R.id.search_ll_service, 7);
    sViewsWithIds.put(R.id.search_tv_service, 8);
    sViewsWithIds.put(R.id.search_view_service_line, 9);
    sViewsWithIds.put(R.id.search_ll_zxzc, 10);
    sViewsWithIds.put(R.id.search_tv_zxzc, 11);
    sViewsWithIds.put(R.id.search_view_zxzc_line, 12);
    sViewsWithIds.put(R.id.search_rcy_result, 13);
  }
  @NonNull public final EditText searchEt;
  @NonNull public final RecyclerView searchRcyHistory;
  @NonNull public final RecyclerView searchRcyRecently;
  @NonNull public final LinearLayout searchLlRdzc;
  @NonNull public final TextView searchTvRdzc;
  @NonNull public final View searchViewRdzcLine;
  @NonNull public final LinearLayout searchLlService;
  @NonNull public final TextView searchTvService;
  @NonNull public final View searchViewServiceLine;
  @NonNull public final LinearLayout searchLlZxzc;
  @NonNull public final TextView searchTvZxzc;
  @NonNull public final View searchViewZxzcLine;
  @NonNull public final RecyclerView searchRcyResult;

  public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is one past the highest slot, 13; a new mapped view needs both a new slot and a larger
    // size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the view's real type at that id or construction throws
    // ClassCastException; an id absent from the layout leaves its slot, and so its field, null.
    searchEt = (EditText) bindings[1];
    searchRcyHistory = (RecyclerView) bindings[2];
    searchRcyRecently = (RecyclerView) bindings[3];
    searchLlRdzc = (LinearLayout) bindings[4];
    searchTvRdzc = (TextView) bindings[5];
    searchViewRdzcLine = (View) bindings[6];
    searchLlService = (LinearLayout) bindings[7];
    searchTvService = (TextView) bindings[8];
    searchViewServiceLine = (View) bindings[9];
    searchLlZxzc = (LinearLayout) bindings[10];
    searchTvZxzc = (TextView) bindings[11];
    searchViewZxzcLine = (View) bindings[12];
    searchRcyResult = (RecyclerView) bindings[13];
    setRootTag(root);
  }

  /**
   * Empty: the fields are set once in the constructor and never rebound.
   */
  @Override protected void executeBindings() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
  /**
   * Returns true for any variable id, storing nothing.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
