/*
 * Binds one row of the recommended verse list. mapBindings fills a seven-slot array from the
 * LinearLayout root, the casts pass slots 1 to 6 to the superclass, and invalidateAll queues a
 * first pass. That pass only clears the dirty bit, because the layout declares no variables.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Impl for layout_recommend_verse_list_item. The layout has no variables, so a rebind only clears the dirty flag.
 */
public class LayoutRecommendVerseListItemBindingImpl extends LayoutRecommendVerseListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views found by id take slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.field_item, 1);
    sViewsWithIds.put(R.id.img_check, 2);
    sViewsWithIds.put(R.id.text_item_content, 3);
    sViewsWithIds.put(R.id.text_item_header, 4);
    sViewsWithIds.put(R.id.text_item_title, 5);
    sViewsWithIds.put(R.id.view_line, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutRecommendVerseListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root plus the six ids. Slot 0 must stay the root, because the constructor casts it
    // to LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutRecommendVerseListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // field_item, in slot 1, is a ConstraintLayout found inside the LinearLayout root, so it is a
    // separate view from mboundView0.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root tag has served mapBindings; setRootTag marks this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This resets the flag to bit 0 alone, replacing the all-ones value the field is declared
      // with.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so a change is never handled here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing else happens in a pass; the views keep whatever values callers set on them
      // directly.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
