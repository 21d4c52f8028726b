/*
 * Builds the concrete binding for layout_recommend_item_text. One walk of the view tree fills an
 * array whose slot 0 is the root and whose other slots come from the id map. The constructor casts
 * each slot and passes it to the parent in field order, with the root becoming fieldItem. No
 * variables are bound, so a binding pass only clears the single pending flag.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class LayoutRecommendItemTextBindingImpl extends LayoutRecommendItemTextBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are declared, so the walk needs only the id map below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers start at 1, after the root's slot 0. For example, btn_content is put at 7,
    // which is why btnContent is read from bindings[7].
    sViewsWithIds.put(R.id.text_item_header, 1);
    sViewsWithIds.put(R.id.field_item_book, 2);
    sViewsWithIds.put(R.id.field_badge, 3);
    sViewsWithIds.put(R.id.text_badge, 4);
    sViewsWithIds.put(R.id.bg_badge, 5);
    sViewsWithIds.put(R.id.text_book, 6);
    sViewsWithIds.put(R.id.btn_content, 7);
    sViewsWithIds.put(R.id.btn_info, 8);
    sViewsWithIds.put(R.id.img_check, 9);
    sViewsWithIds.put(R.id.img_stroke, 10);
    sViewsWithIds.put(R.id.field_progress, 11);
    sViewsWithIds.put(R.id.img_progress, 12);
    sViewsWithIds.put(R.id.text_progress, 13);
    sViewsWithIds.put(R.id.img_running, 14);
  }

  public LayoutRecommendItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root plus the 14 registered ids. This count must grow with any new id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private LayoutRecommendItemTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Nothing is observed, hence a local field count of 0. Each cast must match the view class
    // declared in the layout.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageButton) bindings[7]
      , (android.widget.ImageButton) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[14]
      , (android.view.View) bindings[10]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[13]
      );
    // Drops the root's lookup tag and then stores this binding on the root, so later bind calls on
    // that view return it.
    this.fieldItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only dirty bit used here and overwrites the all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a binding pass has not run since the last invalidation.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and the result is true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, since there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
