/*
 * Builds the concrete binding for activity_user_list. The public constructor has mapBindings
 * collect the root and the twenty views from sViewsWithIds into a 21-slot array, and the private
 * constructor casts each slot into the superclass constructor. A single dirty bit drives binding:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it, all under the instance lock. With no variables and no observed fields, nothing else
 * is tracked and no view is updated on rebind.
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
 * Impl for activity_user_list. The layout has no variables, so a rebind only clears the dirty flag.
 */
public class ActivityUserListBindingImpl extends ActivityUserListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views found by id take slots 1 to 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title, 1);
    sViewsWithIds.put(R.id.btn_cancel, 2);
    sViewsWithIds.put(R.id.btn_done, 3);
    sViewsWithIds.put(R.id.btn_delete, 4);
    sViewsWithIds.put(R.id.btn_add, 5);
    sViewsWithIds.put(R.id.field_sort, 6);
    sViewsWithIds.put(R.id.spinner_user, 7);
    sViewsWithIds.put(R.id.field_no_item, 8);
    sViewsWithIds.put(R.id.field_expand_continue, 9);
    sViewsWithIds.put(R.id.text_continue, 10);
    sViewsWithIds.put(R.id.img_continue, 11);
    sViewsWithIds.put(R.id.field_rc_continue, 12);
    sViewsWithIds.put(R.id.rc_view, 13);
    sViewsWithIds.put(R.id.text_continue_no_item, 14);
    sViewsWithIds.put(R.id.field_expand_done, 15);
    sViewsWithIds.put(R.id.text_expand, 16);
    sViewsWithIds.put(R.id.img_expand, 17);
    sViewsWithIds.put(R.id.field_rc_done, 18);
    sViewsWithIds.put(R.id.rc_done_view, 19);
    sViewsWithIds.put(R.id.text_done_no_item, 20);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 21 covers slot 0 for the root and slots 1 to 20 for the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts line up with the superclass parameters, so the slots appear out of order here. For
    // example, btnAdd is slot 5, the RecyclerViews are 19 then 13, and textTitle is slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.Spinner) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[1]
        );
    // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root tag has served mapBindings; setRootTag marks this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Construction ends with the dirty bit set and a rebind requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the field's all-bits-set initial value; afterwards only 0x1 or 0 is ever
      // stored.
      mDirtyFlags = 0x1L;
    }
    // requestRebind is called outside the lock, once the flag write is finished.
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
    // Accepts every variableId and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole rebind; no view is touched.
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
