/*
 * Builds the concrete binding for layout_recommend_select_item. It fills an array from one walk of
 * the view tree, with the root in slot 0 becoming fieldItem. It then passes the slots to the
 * parent constructor in field order. No data is bound, so pass scheduling only sets and clears one
 * flag.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class LayoutRecommendSelectItemBindingImpl extends LayoutRecommendSelectItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Registered ids take slots 1 to 7, after the root at 0; field_item_book gets 1, so
    // fieldItemBook reads bindings[1].
    sViewsWithIds.put(R.id.field_item_book, 1);
    sViewsWithIds.put(R.id.img_view, 2);
    sViewsWithIds.put(R.id.img_background, 3);
    sViewsWithIds.put(R.id.img_main, 4);
    sViewsWithIds.put(R.id.text_book, 5);
    sViewsWithIds.put(R.id.img_stroke, 6);
    sViewsWithIds.put(R.id.field_progress, 7);
  }

  public LayoutRecommendSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots cover the root and the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutRecommendSelectItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observables; a cast that disagrees with the layout's view
    // class throws ClassCastException.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.view.View) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.view.View) bindings[6]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[5]
      );
    // Clears the root's lookup tag and then stores this binding on the root for later bind calls.
    this.fieldItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks one pending pass in place of the all-ones starting value.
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
    // Accepts any id without storing a value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass only clears the flag; there is nothing to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
