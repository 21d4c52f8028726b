/*
 * Binds the congratulations dialog that carries a recommend list. At construction, mapBindings
 * walks the root once and fills a nine-slot array, the casts hand slots 1 to 8 to the superclass
 * fields, and invalidateAll schedules the first pass. The layout declares nothing to bind, so
 * every executeBindings pass only resets the single dirty bit. hasPendingBindings reports true
 * exactly while that bit is set.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Impl for dialog_congratulations_recommend. The layout has no variables, so a rebind only clears the dirty flag.
 */
public class DialogCongratulationsRecommendBindingImpl extends DialogCongratulationsRecommendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views found by id take slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_background, 1);
    sViewsWithIds.put(R.id.text_category, 2);
    sViewsWithIds.put(R.id.lottie_medal, 3);
    sViewsWithIds.put(R.id.text_count, 4);
    sViewsWithIds.put(R.id.text_badge, 5);
    sViewsWithIds.put(R.id.recycler_select, 6);
    sViewsWithIds.put(R.id.field_close, 7);
    sViewsWithIds.put(R.id.text_return, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogCongratulationsRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 is the root in slot 0 plus the eight ids mapped above, so adding an id to the
    // layout means growing both the map and this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogCongratulationsRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's parameter order, not slot order, so slot 7
    // (field_close) comes first and slot 1 second. A cast that meets the wrong view class throws
    // ClassCastException here. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root tag has served mapBindings; setRootTag marks this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any variable id is accepted and its value dropped, and the call always reports true.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
