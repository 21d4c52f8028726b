/*
 * Builds the concrete binding for layout_recommend_item. It walks the inflated view tree once,
 * places each view found by id into an array slot, and passes the slots to the parent constructor
 * in field order. The root view fills slot 0 and becomes fieldItem. No variables or observables
 * are bound, so the dirty-flag methods only record whether a binding pass is pending, and
 * executeBindings just clears that record.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class LayoutRecommendItemBindingImpl extends LayoutRecommendItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; numbering starts at 1
    // because slot 0 belongs to the root. For example, bg_badge is put at 8, so the constructor
    // reads bgBadge from bindings[8].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_item_header, 1);
    sViewsWithIds.put(R.id.field_item_book, 2);
    sViewsWithIds.put(R.id.img_view, 3);
    sViewsWithIds.put(R.id.img_background, 4);
    sViewsWithIds.put(R.id.img_background_bottom, 5);
    sViewsWithIds.put(R.id.field_badge, 6);
    sViewsWithIds.put(R.id.text_badge, 7);
    sViewsWithIds.put(R.id.bg_badge, 8);
    sViewsWithIds.put(R.id.text_book, 9);
    sViewsWithIds.put(R.id.text_content_count, 10);
    sViewsWithIds.put(R.id.btn_content, 11);
    sViewsWithIds.put(R.id.btn_info, 12);
    sViewsWithIds.put(R.id.img_check, 13);
    sViewsWithIds.put(R.id.img_stroke, 14);
    sViewsWithIds.put(R.id.field_progress, 15);
    sViewsWithIds.put(R.id.img_progress, 16);
    sViewsWithIds.put(R.id.text_progress, 17);
    sViewsWithIds.put(R.id.img_running, 18);
  }

  public LayoutRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the array size: the root slot plus the 18 ids registered above. Registering another id
    // means raising this count to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private LayoutRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed. Each cast must match the view's class in
    // the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageButton) bindings[11]
      , (android.widget.ImageButton) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[5]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[18]
      , (android.view.View) bindings[14]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[17]
      );
    // Clears the lookup tag the inflated root carries. setRootTag then stores this binding on the
    // root, so later bind calls on that view return it.
    this.fieldItem.setTag(null);
    setRootTag(root);
    // Leaves one pending pass, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses; it replaces the all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock the writers take, so a flag set on another thread is seen here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and answers true for any id and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a binding pass only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
