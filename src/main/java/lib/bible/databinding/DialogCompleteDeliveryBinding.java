/*
 * Holds typed references to four views of the dialog_complete_delivery layout, one of them a
 * LottieAnimationView, and offers static methods that inflate the layout or bind an existing root.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload ends in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The Impl constructor casts the found views and passes
 * them here in parameter order, after which the final fields never change.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;

/**
 * Data binding for R.layout.dialog_complete_delivery, the dialog shown when a delivery is
 * completed. The view fields are set once by the Impl's constructor from the views mapBindings
 * found by id.
 */
public abstract class DialogCompleteDeliveryBinding extends ViewDataBinding {
  /**
   * The Impl fills this from slot 4, R.id.field_my_memo, even though it is the first view
   * parameter.
   */
  @NonNull
  public final LinearLayout fieldMyMemo;

  /**
   * This is a LottieAnimationView from com.airbnb.lottie, cast from slot 2.
   */
  @NonNull
  public final LottieAnimationView lotteAniField;

  @NonNull
  public final RelativeLayout lotteLoadingField;

  @NonNull
  public final TextView textField;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public DialogCompleteDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout fieldMyMemo, LottieAnimationView lotteAniField, RelativeLayout lotteLoadingField, TextView textField) {
    // The Impl passes 0 here, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldMyMemo = fieldMyMemo;
    this.lotteAniField = lotteAniField;
    this.lotteLoadingField = lotteLoadingField;
    this.textField = textField;
  }

  @NonNull
  public static DialogCompleteDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/dialog_complete_delivery_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static DialogCompleteDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCompleteDeliveryBinding>inflateInternal(inflater, R.layout.dialog_complete_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompleteDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompleteDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<DialogCompleteDeliveryBinding>inflateInternal(inflater, R.layout.dialog_complete_delivery, null, false, component);
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent() and defers to the two-argument bind.
   */
  public static DialogCompleteDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_complete_delivery inflation, or the cast cannot hold.
   */
  @Deprecated
  public static DialogCompleteDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCompleteDeliveryBinding)bind(component, view, R.layout.dialog_complete_delivery);
  }
}
