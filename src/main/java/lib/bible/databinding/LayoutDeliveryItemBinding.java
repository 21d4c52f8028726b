/*
 * Declares the delivery card's view handles, its two bound variables (a DeliveryItemData item and
 * a MainFragmentViewModel), and factories for layout_delivery_item. The inflate overloads without
 * a component forward using the default component, and bind wraps a view that is already inflated.
 * The variables are read through getData and getVm. setData and setVm are left to the
 * implementation, which records a dirty bit and schedules a rebind so the views refresh on the
 * next executeBindings.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.MainFragmentViewModel;
import lib.bible.R;
import lib.page.core.DeliveryItemData;

public abstract class LayoutDeliveryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  /**
   * The implementation finds this view through its id table, in slot 14; the other views are not
   * in that table.
   */
  @NonNull
  public final ConstraintLayout fieldBotom;

  /**
   * The implementation passes the card's root view, slot 0, here.
   */
  @NonNull
  public final ConstraintLayout fieldDelivery;

  @NonNull
  public final View imgBackground;

  @NonNull
  public final ImageView imgDelivery;

  /**
   * A Lottie animation view; the implementation feeds it through
   * DeliveryBindingAdapters.bindDeliveryAnimation.
   */
  @NonNull
  public final LottieAnimationView imgDeliveryType;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView textDeliveryTime;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textGo;

  @NonNull
  public final TextView textIndex;

  @NonNull
  public final TextView textTemperature;

  @NonNull
  public final TextView textTitle;

  /**
   * Stays null until setData is called; the implementation's views then bind from this item's
   * info.
   */
  @Bindable
  protected DeliveryItemData mData;

  /**
   * While this is null, the implementation ignores every click.
   */
  @Bindable
  protected MainFragmentViewModel mVm;

  /**
   * Parameters are in alphabetical field order, which the implementation's casts must follow.
   */
  public LayoutDeliveryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnNext, ImageView btnPrev, ConstraintLayout fieldBotom,
      ConstraintLayout fieldDelivery, View imgBackground, ImageView imgDelivery,
      LottieAnimationView imgDeliveryType, ImageView imgView, TextView textDeliveryTime,
      TextView textDescription, TextView textGo, TextView textIndex, TextView textTemperature,
      TextView textTitle) {
    // _localFieldCount is the number of observable fields tracked; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.fieldBotom = fieldBotom;
    this.fieldDelivery = fieldDelivery;
    this.imgBackground = imgBackground;
    this.imgDelivery = imgDelivery;
    this.imgDeliveryType = imgDeliveryType;
    this.imgView = imgView;
    this.textDeliveryTime = textDeliveryTime;
    this.textDescription = textDescription;
    this.textGo = textGo;
    this.textIndex = textIndex;
    this.textTemperature = textTemperature;
    this.textTitle = textTitle;
  }

  @NonNull
  public static LayoutDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The layout id decides what is inflated.
    return ViewDataBinding.<LayoutDeliveryItemBinding>inflateInternal(inflater, R.layout.layout_delivery_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout params.
    return ViewDataBinding.<LayoutDeliveryItemBinding>inflateInternal(inflater, R.layout.layout_delivery_item, null, false, component);
  }

  public static LayoutDeliveryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeliveryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_delivery_item inflation.
    return (LayoutDeliveryItemBinding)bind(component, view, R.layout.layout_delivery_item);
  }

  @Nullable
  public DeliveryItemData getData() {
    // Returns the last value given to setData, without triggering any binding.
    return mData;
  }

  @Nullable
  public MainFragmentViewModel getVm() {
    return mVm;
  }

  /**
   * The implementation stores the value in mData, marks it dirty, notifies BindingIds.data, and
   * requests a rebind.
   */
  public abstract void setData(@Nullable DeliveryItemData data);

  /**
   * The implementation stores the value in mVm, marks bit 0x1, notifies BindingIds.vm, and
   * requests a rebind.
   */
  public abstract void setVm(@Nullable MainFragmentViewModel vm);
}
