/*
 * Base class of the delivery guide dialog's data binding, exposing the close button and the notice
 * image as final fields. Its static inflate and bind factories all route to ViewDataBinding, which
 * builds the generated Impl for R.layout.dialog_delivery_guide. The overloads without a component
 * pass DataBindingUtil's default one, while those taking a component are deprecated.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Data binding for R.layout.dialog_delivery_guide, the delivery guide dialog. The view fields are
 * set once by the Impl's constructor from the views mapBindings found by id.
 */
public abstract class DialogDeliveryGuideBinding extends ViewDataBinding {
  /**
   * The close button, taken from slot 2 of the Impl's binding array.
   */
  @NonNull
  public final ImageButton btnClose;

  /**
   * The notice image, taken from slot 1.
   */
  @NonNull
  public final ImageView imgNotice;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public DialogDeliveryGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnClose, ImageView imgNotice) {
    // The field count goes up so the base can size its observer slots; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgNotice = imgNotice;
  }

  @NonNull
  public static DialogDeliveryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload keeps the caller's parent and attach choice, unlike the one-argument overload,
    // which always inflates detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/dialog_delivery_guide_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static DialogDeliveryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeliveryGuideBinding>inflateInternal(inflater, R.layout.dialog_delivery_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeliveryGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeliveryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<DialogDeliveryGuideBinding>inflateInternal(inflater, R.layout.dialog_delivery_guide, null, false, component);
  }

  public static DialogDeliveryGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_delivery_guide inflation, or the cast cannot hold.
   */
  @Deprecated
  public static DialogDeliveryGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeliveryGuideBinding)bind(component, view, R.layout.dialog_delivery_guide);
  }
}
