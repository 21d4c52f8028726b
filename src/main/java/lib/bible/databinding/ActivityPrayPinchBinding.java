/*
 * Declares the view fields of the activity_pray_pinch layout and the static ways to obtain them:
 * bind wraps a view that is already inflated, and inflate creates the layout. Each entry point
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that takes one. That overload asks the library for the binding by layout id and casts
 * the result to this type. The concrete subclass fills the five final fields in its constructor.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import lib.bible.R;

public abstract class ActivityPrayPinchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView imgZoomHint;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView txtPage;

  /**
   * Stores the views exactly as given; _localFieldCount tells the base class how many observable
   * local fields the subclass tracks.
   */
  public ActivityPrayPinchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnClose, ImageView imgZoomHint, PhotoView photoView,
      TextView txtPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.imgZoomHint = imgZoomHint;
    this.photoView = photoView;
    this.txtPage = txtPage;
  }

  public static ActivityPrayPinchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrayPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrayPinchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view.
    return (ActivityPrayPinchBinding)bind(component, view, R.layout.activity_pray_pinch);
  }

  @Deprecated
  @NonNull
  public static ActivityPrayPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityPrayPinchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pray_pinch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrayPinchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrayPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root gets no layout parameters from a
    // parent and is not attached.
    return (ActivityPrayPinchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pray_pinch, null, false, component);
  }
}
