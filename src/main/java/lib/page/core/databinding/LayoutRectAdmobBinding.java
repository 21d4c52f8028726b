/*
 * Binding for R.layout.layout_rect_admob that exposes six views of the AdMob native ad, among them
 * a NativeAdView and a MediaView from the Google Mobile Ads SDK. Its constructor keeps these views
 * in final public fields for the life of the binding. The inflate overloads all reach
 * inflateInternal with this layout id, and bind wraps a root that already exists. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import lib.page.core.R;

/**
 * Data binding for R.layout.layout_rect_admob, the AdMob native rectangle ad. The view fields are
 * set once by the Impl's constructor from the views mapBindings found by id.
 */
public abstract class LayoutRectAdmobBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  /**
   * Typed as Button, while body and primary are TextViews.
   */
  @NonNull
  public final Button cta;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as MediaView from com.google.android.gms.ads.nativead.
   */
  @NonNull
  public final MediaView mediaView;

  /**
   * Typed as NativeAdView from the same SDK package as MediaView.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public LayoutRectAdmobBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView body, Button cta, ImageView icon, MediaView mediaView, NativeAdView nativeAdView, TextView primary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
  }

  @NonNull
  public static LayoutRectAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Form with the default component. As with LayoutInflater, attachToRoot is ignored when root
    // is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/layout_rect_admob_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static LayoutRectAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRectAdmobBinding>inflateInternal(inflater, R.layout.layout_rect_admob, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRectAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with the default component that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRectAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<LayoutRectAdmobBinding>inflateInternal(inflater, R.layout.layout_rect_admob, null, false, component);
  }

  public static LayoutRectAdmobBinding bind(@NonNull View view) {
    // Form of bind with the default component. The six fields of the result then refer to views
    // inside the given tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_rect_admob inflation, or the cast cannot hold.
   */
  @Deprecated
  public static LayoutRectAdmobBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRectAdmobBinding)bind(component, view, R.layout.layout_rect_admob);
  }
}
