/*
 * Concrete binding for fragment_pray_etc that finds each view by id and hands it to the abstract
 * parent. A static table maps each view id to a slot index; the public constructor has mapBindings
 * fill a 52-slot array from the root tree, and the private constructor casts each slot to its view
 * type in the parent's parameter order. No variables or observable fields are bound, so the
 * dirty-flag methods only track whether a rebind was requested, and executeBindings just clears
 * that flag.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class FragmentPrayEtcBindingImpl extends FragmentPrayEtcBinding {

  /**
   * Null, so mapBindings is given no included layouts and walks only the views of this tree.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array: R.id.btn_next goes to slot 4, which the
   * private constructor reads back as bindings[4] for btnNext. Slot 0 is absent because it holds
   * the root, and every index must stay unique and below the slot count passed to mapBindings.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.text_pray_title, 1);
    sViewsWithIds.put(R.id.text_date, 2);
    sViewsWithIds.put(R.id.btn_pre, 3);
    sViewsWithIds.put(R.id.btn_next, 4);
    sViewsWithIds.put(R.id.layout_pray_scroll, 5);
    sViewsWithIds.put(R.id.layout_pray_export, 6);
    sViewsWithIds.put(R.id.pray_category_name, 7);
    sViewsWithIds.put(R.id.text_pray_verse1_top_title, 8);
    sViewsWithIds.put(R.id.recycler_pray_verse1_top, 9);
    sViewsWithIds.put(R.id.text_pray_content1_title, 10);
    sViewsWithIds.put(R.id.layout_content1_image, 11);
    sViewsWithIds.put(R.id.content1_image_field, 12);
    sViewsWithIds.put(R.id.btn_pinch, 13);
    sViewsWithIds.put(R.id.text_pray_content1, 14);
    sViewsWithIds.put(R.id.text_pray_content1_sub, 15);
    sViewsWithIds.put(R.id.text_pray_verse1_content_bottom_title, 16);
    sViewsWithIds.put(R.id.text_pray_content2_title, 17);
    sViewsWithIds.put(R.id.text_pray_content2, 18);
    sViewsWithIds.put(R.id.text_pray_content3_title, 19);
    sViewsWithIds.put(R.id.text_pray_content3, 20);
    sViewsWithIds.put(R.id.text_pray_content4_title, 21);
    sViewsWithIds.put(R.id.text_pray_content4, 22);
    sViewsWithIds.put(R.id.text_pray_content5_title, 23);
    sViewsWithIds.put(R.id.text_pray_content5, 24);
    sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 25);
    sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 26);
    sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 27);
    sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 28);
    sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 29);
    sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 30);
    sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 31);
    sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 32);
    sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 33);
    sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 34);
    sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 35);
    sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 36);
    sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 37);
    sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 38);
    sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 39);
    sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 40);
    sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 41);
    sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 42);
    sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 43);
    sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 44);
    sViewsWithIds.put(R.id.popup_btn, 45);
    sViewsWithIds.put(R.id.layout_pray_btnlayout, 46);
    sViewsWithIds.put(R.id.image_pray_logo, 47);
    sViewsWithIds.put(R.id.btn_pray_copy, 48);
    sViewsWithIds.put(R.id.btn_pray_download, 49);
    sViewsWithIds.put(R.id.btn_pray_share, 50);
    sViewsWithIds.put(R.id.btn_top, 51);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Allocates 52 slots, one more than the highest index 51 in sViewsWithIds, because slot 0 is the
   * root; adding a view at index 52 would require raising this count.
   */
  public FragmentPrayEtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to the type the matching parent parameter expects and passes 0 as the local
   * field count, since no observable fields are tracked. A wrong slot for a position fails with
   * ClassCastException only when the types differ; bindings[2] and bindings[14] are both
   * TextViews, so swapping them would silently bind textDate to the wrong view.
   */
  private FragmentPrayEtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.LinearLayout) bindings[48]
        , (android.widget.LinearLayout) bindings[49]
        , (android.widget.LinearLayout) bindings[50]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[51]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[47]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.widget.Button) bindings[45]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[44]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (androidx.recyclerview.widget.RecyclerView) bindings[30]
        , (androidx.recyclerview.widget.RecyclerView) bindings[32]
        , (androidx.recyclerview.widget.RecyclerView) bindings[34]
        , (androidx.recyclerview.widget.RecyclerView) bindings[36]
        , (androidx.recyclerview.widget.RecyclerView) bindings[38]
        , (androidx.recyclerview.widget.RecyclerView) bindings[40]
        , (androidx.recyclerview.widget.RecyclerView) bindings[42]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[41]
        );
    // Slot 0 is the root ConstraintLayout, kept privately because the parent declares no field for
    // it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag so it no longer carries the marker that mapBindings read.
    this.mboundView0.setTag(null);
    // Records this binding on the root so a later lookup for that view can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, replacing the all-ones starting value of
    // mDirtyFlags with 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flag writes lock on this object because a rebind can be requested while executeBindings is
    // clearing the flags.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it at once.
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
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
