/*
 * Concrete binding for item_spinner_catalogue_dropdown. A static ID table numbers text_header,
 * text_spinner and img_spinner as slots 1, 2 and 3. mapBindings fills a four-slot array with the
 * root in slot 0, and the constructor passes those slots to the superclass in its parameter order.
 * No variables or observed fields exist, so a rebind only clears the dirty flag.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class ItemSpinnerCatalogueDropdownBindingImpl extends ItemSpinnerCatalogueDropdownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slots must match the constructor casts: 1 goes to textHeader, 2 to textSpinner and 3 to
    // imgSpinner.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_header, 1);
    sViewsWithIds.put(R.id.text_spinner, 2);
    sViewsWithIds.put(R.id.img_spinner, 3);
  }

  public ItemSpinnerCatalogueDropdownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 is the root plus three views with IDs. Adding an ID to the table means raising
    // this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSpinnerCatalogueDropdownBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the superclass parameters, not the slot numbers. Slot 3 comes before slots
    // 1 and 2 because the image parameter precedes both text views.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // The root's own tag is cleared before setRootTag records this binding on it.
    this.fieldSpinner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks a pending bind, and requestRebind schedules executeBindings to clear
        // it.
        mDirtyFlags = 1;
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
    // The layout has no variables, so the value is dropped and true is returned for any
    // variableId.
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
      // There is nothing to write to views. Zeroing the flag only makes hasPendingBindings report
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
