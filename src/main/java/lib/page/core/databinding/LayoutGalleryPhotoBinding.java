/*
 * Gives callers a typed handle on the gallery photo layout and exposes two of its views as final
 * fields. The inflate overloads create the view tree and the bind overloads wrap an existing root,
 * and both return the generated Impl through ViewDataBinding's mapper. The Impl's constructor
 * passes the mapped views to this class's constructor, so both fields are set by the time a caller
 * receives the binding. The overloads without a component only add DataBindingUtil's default
 * component.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.page.core.R;

/**
 * Data binding for R.layout.layout_gallery_photo, the photo grid of the gallery. The view fields
 * are set once by the Impl's constructor from the views mapBindings found by id.
 */
public abstract class LayoutGalleryPhotoBinding extends ViewDataBinding {
  /**
   * Filled from R.id.partial_access, which the Impl maps to slot 1.
   */
  @NonNull
  public final ConstraintLayout partialAccess;

  /**
   * Filled from R.id.rc_view in slot 2. The binding itself never sets anything on this view.
   */
  @NonNull
  public final RecyclerView rcView;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public LayoutGalleryPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout partialAccess, RecyclerView rcView) {
    // Only subclasses call this. The Impl passes 0 for _localFieldCount because the layout
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.partialAccess = partialAccess;
    this.rcView = rcView;
  }

  @NonNull
  public static LayoutGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/layout_gallery_photo_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static LayoutGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGalleryPhotoBinding>inflateInternal(inflater, R.layout.layout_gallery_photo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<LayoutGalleryPhotoBinding>inflateInternal(inflater, R.layout.layout_gallery_photo, null, false, component);
  }

  public static LayoutGalleryPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_gallery_photo inflation, or the cast cannot hold.
   */
  @Deprecated
  public static LayoutGalleryPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper resolves the layout id to the Impl, which maps this view's tree and fills both
    // fields from it; the cast then narrows the result to this type.
    return (LayoutGalleryPhotoBinding)bind(component, view, R.layout.layout_gallery_photo);
  }
}
