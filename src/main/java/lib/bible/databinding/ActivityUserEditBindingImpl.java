/*
 * Builds the concrete binding for activity_user_edit. The public constructor has mapBindings fill
 * a 13-slot array, with the root at slot 0 and the twelve views from sViewsWithIds at slots 1 to
 * 12. The private constructor then casts each slot into the superclass constructor. A single dirty
 * bit drives binding: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock. With no variables and no observed
 * fields, a rebind changes no view.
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
 * Impl for activity_user_edit. The layout has no variables, so a rebind only clears the dirty flag.
 */
public class ActivityUserEditBindingImpl extends ActivityUserEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views found by id take slots 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.field_mother, 1);
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.btn_save, 4);
    sViewsWithIds.put(R.id.btn_delete, 5);
    sViewsWithIds.put(R.id.edit_view, 6);
    sViewsWithIds.put(R.id.field_add_image, 7);
    sViewsWithIds.put(R.id.img_view, 8);
    sViewsWithIds.put(R.id.img_delete, 9);
    sViewsWithIds.put(R.id.field_show, 10);
    sViewsWithIds.put(R.id.check_show, 11);
    sViewsWithIds.put(R.id.text_show, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityUserEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 13 is one root slot plus the 12 ids in sViewsWithIds, so adding an id needs both a
    // new slot and a larger count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityUserEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass parameters, not the slot numbers; for example,
    // btnCancel is slot 3, btnDelete is slot 5 and btnSave is slot 4.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[4]
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.EditText) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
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
      // This replaces the field's all-bits-set initial value, so the only values stored afterwards
      // are 0x1 and 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // mDirtyFlags is read under the same lock that invalidateAll and executeBindings use to
      // write it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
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
