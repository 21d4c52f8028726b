/*
 * Declares the typed binding for the gallery picker layout: the recycler view found by id, the
 * bindable view model and the static factories. The inflate overloads supply DataBindingUtil's
 * default component when the caller gives none and reach inflateInternal with
 * R.layout.fragment_gallery_picker. The bind overloads attach to a root that was already inflated
 * from that layout. Either path yields the generated Impl. The Impl's constructor passes the
 * recycler to this class, and its setViewModel is the only writer of mViewModel.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.page.core.R;
import lib.page.core.gallery.BottomSheetGalleryPickerViewModel;

/**
 * Data binding for R.layout.fragment_gallery_picker, the bottom-sheet gallery picker. The view
 * fields are set once by the Impl's constructor from the views mapBindings found by id.
 */
public abstract class FragmentGalleryPickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected BottomSheetGalleryPickerViewModel mViewModel;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public FragmentGalleryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the field is final, so the recycler cannot be swapped after construction.
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable BottomSheetGalleryPickerViewModel viewModel);

  @Nullable
  public BottomSheetGalleryPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGalleryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one has been installed, and null is
    // passed on as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/fragment_gallery_picker_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static FragmentGalleryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryPickerBinding>inflateInternal(inflater, R.layout.fragment_gallery_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the layout is then inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<FragmentGalleryPickerBinding>inflateInternal(inflater, R.layout.fragment_gallery_picker, null, false, component);
  }

  public static FragmentGalleryPickerBinding bind(@NonNull View view) {
    // Forwards to the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_gallery_picker inflation, or the cast cannot hold.
   */
  @Deprecated
  public static FragmentGalleryPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGalleryPickerBinding)bind(component, view, R.layout.fragment_gallery_picker);
  }
}
