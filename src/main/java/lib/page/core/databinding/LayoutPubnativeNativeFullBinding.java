/*
 * Binding for R.layout.layout_pubnative_native_full that exposes the seven views a native ad fills
 * in: the AdChoices FrameLayout, an inner ConstraintLayout, three TextViews and two ImageViews.
 * The Impl constructor casts slots of the mapped array into these final fields, so they keep the
 * same views for the life of the binding. Instances come from the inflate overloads, which reach
 * inflateInternal with this layout id, or from bind on an existing root. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Data binding for R.layout.layout_pubnative_native_full, the full-screen PubNative native ad. The
 * view fields are set once by the Impl's constructor from the views mapBindings found by id.
 */
public abstract class LayoutPubnativeNativeFullBinding extends ViewDataBinding {
  /**
   * Taken from bindings[7], the view with id ad_choices.
   */
  @NonNull
  public final FrameLayout adChoices;

  /**
   * Taken from bindings[1], id background. It is a ConstraintLayout separate from the root, which
   * sits in bindings[0].
   */
  @NonNull
  public final ConstraintLayout background;

  /**
   * Taken from bindings[6], id cta_text.
   */
  @NonNull
  public final TextView ctaText;

  /**
   * Taken from bindings[5], id description.
   */
  @NonNull
  public final TextView description;

  /**
   * Taken from bindings[3], id icon_image.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Taken from bindings[2], id main_image.
   */
  @NonNull
  public final ImageView mainImage;

  /**
   * Taken from bindings[4], id title.
   */
  @NonNull
  public final TextView title;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public LayoutPubnativeNativeFullBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adChoices, ConstraintLayout background, TextView ctaText, TextView description, ImageView iconImage, ImageView mainImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adChoices = adChoices;
    this.background = background;
    this.ctaText = ctaText;
    this.description = description;
    this.iconImage = iconImage;
    this.mainImage = mainImage;
    this.title = title;
  }

  @NonNull
  public static LayoutPubnativeNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Form with the default component. The seven fields of the result are filled before it
    // returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/layout_pubnative_native_full_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static LayoutPubnativeNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPubnativeNativeFullBinding>inflateInternal(inflater, R.layout.layout_pubnative_native_full, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPubnativeNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with the default component that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPubnativeNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<LayoutPubnativeNativeFullBinding>inflateInternal(inflater, R.layout.layout_pubnative_native_full, null, false, component);
  }

  public static LayoutPubnativeNativeFullBinding bind(@NonNull View view) {
    // Form of bind with the default component. The fields of the result refer to views inside the
    // given tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_pubnative_native_full inflation, or the cast cannot hold.
   */
  @Deprecated
  public static LayoutPubnativeNativeFullBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPubnativeNativeFullBinding)bind(component, view, R.layout.layout_pubnative_native_full);
  }
}
