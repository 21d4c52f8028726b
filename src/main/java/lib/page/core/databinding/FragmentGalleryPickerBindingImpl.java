/*
 * Connects the gallery picker layout to a BottomSheetGalleryPickerViewModel through two click
 * handlers. The constructor gathers four views with mapBindings, hands the recycler to the parent,
 * clears the binding tags and creates both callbacks once. Two dirty bits drive rebinds: 0x2 marks
 * a full rebind and is set by invalidateAll, and 0x1 marks a new view model and is set by
 * setViewModel. executeBindings takes and clears both bits but acts only on 0x2. A click reaches
 * _internalCallbackOnClick, which reads mViewModel when the click happens, so a model set later is
 * used without a new rebind.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.page.core.BindingIds;
import lib.page.core.R;
import lib.page.core.gallery.BottomSheetGalleryPickerViewModel;

/**
 * Impl for fragment_gallery_picker. The camera control (binding_1) and the done control
 * (binding_2) call viewModel.onCameraClick() and viewModel.onDone(); their listeners are set on a
 * full rebind.
 */
public class FragmentGalleryPickerBindingImpl extends FragmentGalleryPickerBinding implements lib.page.core.CallbackListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, slots 1 and 2 the tagged controls; the views found by id take slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public FragmentGalleryPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 sizes the bindings array: the root, the two tagged controls and the recycler.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentGalleryPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root tag has served mapBindings; setRootTag marks this binding on the root.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new lib.page.core.CallbackListener(this, 1);
    // Each listener gets this binding and an id, 1 or 2, which are the values the switch in
    // _internalCallbackOnClick tests.
    mCallback2 = new lib.page.core.CallbackListener(this, 2);
    // Sets the flags to 0x2, so the first executeBindings attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
      // executeBindings acts only on 0x2.
      mDirtyFlags = 0x2L;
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
    // Only the viewModel id is accepted. Any other id leaves the binding unchanged and returns
    // false, and a value of the wrong type fails the cast.
    if (BindingIds.viewModel == variableId) {
      setViewModel((BottomSheetGalleryPickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BottomSheetGalleryPickerViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // ORs the bit so that a pending full rebind survives. For example, setting a model before
      // the first frame gives 0x2 | 0x1 = 0x3, and the listeners are still attached.
      mDirtyFlags |= 0x1L;
    }
    // Observers registered for the viewModel property hear of the new value before the rebind
    // runs.
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a bit set while the views update
      // schedules a fresh rebind instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With 0x1 alone, as after a later setViewModel, nothing runs here; 0x2 or 0x3 attaches both
    // listeners.
    if ((dirtyFlags & 0x2L) != 0) {
      // Listeners are set only on a full rebind, because the callbacks are final.
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        BottomSheetGalleryPickerViewModel viewModel = mViewModel;
        // A null model, whether before setViewModel or after null is passed, makes the click do
        // nothing.
        if (viewModel != null) {
          viewModel.onCameraClick();
        }
        break;
      }
      case 2: {
        // The field is copied to a local again for the same reason as in case 1, so the null check
        // and the call use one value.
        BottomSheetGalleryPickerViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onDone();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
