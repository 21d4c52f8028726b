/*
 * Collects the views of layout_pubnative_native_full into an array and passes them to
 * LayoutPubnativeNativeFullBinding. The static block assigns slots 1 to 7 by view id, and the
 * public constructor has mapBindings fill an eight-slot array from the inflated tree. The private
 * constructor casts each slot into the superclass constructor, then tags the root and marks the
 * binding dirty. With no variables, mDirtyFlags is the only state that invalidateAll,
 * hasPendingBindings and executeBindings touch.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Impl for layout_pubnative_native_full. The layout has no variables, so a rebind only clears the dirty flag.
 */
public class LayoutPubnativeNativeFullBindingImpl extends LayoutPubnativeNativeFullBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views found by id take slots 1 to 7.
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order of this table. For example, R.id.background maps to 1, so that view
    // ends up in bindings[1] and becomes the background field.
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.main_image, 2);
    sViewsWithIds.put(R.id.icon_image, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.cta_text, 6);
    sViewsWithIds.put(R.id.ad_choices, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutPubnativeNativeFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: slot 0 for the root and slots 1 to 7 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutPubnativeNativeFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts run in the superclass parameter order: adChoices takes bindings[7], background 1,
    // ctaText 6, description 5, iconImage 3, mainImage 2 and title 4. A view of another type makes
    // its cast fail.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root tag has served mapBindings; setRootTag marks this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests a rebind. executeBindings will only clear the flag, since
    // none of the seven views is written.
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
    // Returns true for any id without storing anything, since the layout has no variables.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing can trigger a rebind from here.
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
