/*
 * Concrete binding for dialog_overlay_guide, which declares no variables or expressions. The
 * constructor finds the root and eleven id-bearing views in one pass and hands them to the
 * parent's fields. The binding cycle then only tracks a dirty flag, and there is never anything to
 * write into the views. The static id table and the array indices used in the private constructor
 * must agree, or fields would receive the wrong views or fail the casts.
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

public class DialogOverlayGuideBindingImpl extends DialogOverlayGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. For example, R.id.btn_close goes to
    // slot 11, which becomes btnClose. Slot 0 is reserved for the root, which needs no id here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_title, 1);
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.layout_main, 3);
    sViewsWithIds.put(R.id.img_notice, 4);
    sViewsWithIds.put(R.id.btn_setting_toggle, 5);
    sViewsWithIds.put(R.id.line_time_mother, 6);
    sViewsWithIds.put(R.id.layout_time_mother, 7);
    sViewsWithIds.put(R.id.text_title_permission, 8);
    sViewsWithIds.put(R.id.text_time_permission, 9);
    sViewsWithIds.put(R.id.check_permission, 10);
    sViewsWithIds.put(R.id.btn_close, 11);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogOverlayGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 12 is the root slot plus the eleven mapped ids; a new id in the table
    // needs this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogOverlayGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    // Index 0 is the root LinearLayout, and its tag is cleared once it has been located.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can later be recovered from the view alone.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which here only clears the flag again.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices because no variables exist to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings resets the flag to 0.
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
    // Returns false because no observable fields are registered, so no change can trigger a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all the work, since no expressions push values into the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
