/*
 * Concrete binding for the overlay select screen. It fills nineteen slots, builds the nested
 * banner binding, passes everything to the abstract parent, and tracks rebinds with a dirty-flag
 * word held under the object's lock. No data is bound, so executeBindings only clears the flags.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class ActivityOverlaySelectBindingImpl extends ActivityOverlaySelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists ids for slots 2 through 18. Slot 0 is the root and slot 1 has no entry here, so slot 1
   * is found through the view's tag instead of by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ad_view, 2);
    sViewsWithIds.put(R.id.img_main, 3);
    sViewsWithIds.put(R.id.btn_pray_delivery, 4);
    sViewsWithIds.put(R.id.text_pray_delivery, 5);
    sViewsWithIds.put(R.id.icon_pray_delivery, 6);
    sViewsWithIds.put(R.id.scroll_main, 7);
    sViewsWithIds.put(R.id.text_title, 8);
    sViewsWithIds.put(R.id.text_content, 9);
    sViewsWithIds.put(R.id.recylcer_bottom, 10);
    sViewsWithIds.put(R.id.text_bottom_title, 11);
    sViewsWithIds.put(R.id.guideline_top, 12);
    sViewsWithIds.put(R.id.btn_next_bible, 13);
    sViewsWithIds.put(R.id.text_bible_sub, 14);
    sViewsWithIds.put(R.id.btn_next_pray, 15);
    sViewsWithIds.put(R.id.text_pray_main, 16);
    sViewsWithIds.put(R.id.text_pray_sub, 17);
    sViewsWithIds.put(R.id.text_count, 18);
  }

  public ActivityOverlaySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nineteen slots cover indexes 0 to 18; the highest is text_count at 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityOverlaySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 becomes layoutMain and slot 1 becomes adLayout. Slot 2 is the included banner's view:
    // it is wrapped by ContainerBannerBinding.bind when present, and null is passed otherwise.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (bindings[2] != null) ? lib.page.core.databinding.ContainerBannerBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the tags on the two views that have no id entry, the root and adLayout, before
    // setRootTag marks the root with this binding.
    this.adLayout.setTag(null);
    this.layoutMain.setTag(null);
    setRootTag(root);
    // Sets a single dirty bit and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
}
