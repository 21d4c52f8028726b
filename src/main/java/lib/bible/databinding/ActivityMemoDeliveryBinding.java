/*
 * Declares the typed view fields of the activity_memo_delivery layout on top of the data binding
 * base class, which tracks observed objects and pending rebinds. Every static inflate and bind
 * overload ends in the library's inflateInternal or bind with this layout's id. The overloads
 * without a component argument fill in the default binding component. The class is abstract, so
 * these factories return whichever concrete subclass the library creates for the layout, and the
 * public fields stay fixed by the constructor for the life of the binding.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.databinding.LayoutRestrictBitbibleBannerBinding;

public abstract class ActivityMemoDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final ContainerBannerBinding adLayout;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout btnDeliverySetting;

  @NonNull
  public final ConstraintLayout btnPrayCheck;

  @NonNull
  public final LinearLayout btnShowList;

  @NonNull
  public final LinearLayout fieldButton;

  @NonNull
  public final LinearLayout fieldDeliverySettingGuide;

  @NonNull
  public final LinearLayout fieldEdit;

  /**
   * Binding of an included layout; the subclass observes it, so changes inside it can schedule a
   * rebind of this binding too.
   */
  @NonNull
  public final LayoutUserDeliveryBinding fieldEmptyItem;

  @NonNull
  public final ConstraintLayout fieldExpandContinue;

  @NonNull
  public final ConstraintLayout fieldExpandContinueSmall;

  @NonNull
  public final ConstraintLayout fieldExpandDone;

  @NonNull
  public final LinearLayout fieldExtraButtons;

  /**
   * Also the binding of an included layout, wrapped the same way as adLayout.
   */
  @NonNull
  public final LayoutRestrictBitbibleBannerBinding fieldRestrictMode;

  @NonNull
  public final ImageView iconPrayDelivery;

  @NonNull
  public final ImageView imgBtnCheck;

  @NonNull
  public final ImageView imgContinue;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgShuffle;

  @NonNull
  public final ImageView imgUserDelivery;

  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final RecyclerView rcDoneView;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView textContinue;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textEmptyComment;

  @NonNull
  public final TextView textFingerUp;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUserDelivery;

  @NonNull
  public final TextView txtBtnCheck;

  /**
   * _localFieldCount sizes the base class's table of observed objects, with one slot per local
   * field id that the subclass handles in onFieldChange; _bindingComponent is passed to the base
   * class unchanged.
   */
  public ActivityMemoDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerBannerBinding adLayout, ImageView btnAdd, ImageView btnBack,
      ConstraintLayout btnDeliverySetting, ConstraintLayout btnPrayCheck, LinearLayout btnShowList,
      LinearLayout fieldButton, LinearLayout fieldDeliverySettingGuide, LinearLayout fieldEdit,
      LayoutUserDeliveryBinding fieldEmptyItem, ConstraintLayout fieldExpandContinue,
      ConstraintLayout fieldExpandContinueSmall, ConstraintLayout fieldExpandDone,
      LinearLayout fieldExtraButtons, LayoutRestrictBitbibleBannerBinding fieldRestrictMode,
      ImageView iconPrayDelivery, ImageView imgBtnCheck, ImageView imgContinue, ImageView imgDone,
      ImageView imgShuffle, ImageView imgUserDelivery, NestedScrollView nestScrollview,
      RecyclerView rcDoneView, RecyclerView rcView, TextView textContinue, TextView textDone,
      TextView textEmptyComment, TextView textFingerUp, TextView textTitle, TextView textUserDelivery,
      TextView txtBtnCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnDeliverySetting = btnDeliverySetting;
    this.btnPrayCheck = btnPrayCheck;
    this.btnShowList = btnShowList;
    this.fieldButton = fieldButton;
    this.fieldDeliverySettingGuide = fieldDeliverySettingGuide;
    this.fieldEdit = fieldEdit;
    this.fieldEmptyItem = fieldEmptyItem;
    this.fieldExpandContinue = fieldExpandContinue;
    this.fieldExpandContinueSmall = fieldExpandContinueSmall;
    this.fieldExpandDone = fieldExpandDone;
    this.fieldExtraButtons = fieldExtraButtons;
    this.fieldRestrictMode = fieldRestrictMode;
    this.iconPrayDelivery = iconPrayDelivery;
    this.imgBtnCheck = imgBtnCheck;
    this.imgContinue = imgContinue;
    this.imgDone = imgDone;
    this.imgShuffle = imgShuffle;
    this.imgUserDelivery = imgUserDelivery;
    this.nestScrollview = nestScrollview;
    this.rcDoneView = rcDoneView;
    this.rcView = rcView;
    this.textContinue = textContinue;
    this.textDone = textDone;
    this.textEmptyComment = textEmptyComment;
    this.textFingerUp = textFingerUp;
    this.textTitle = textTitle;
    this.textUserDelivery = textUserDelivery;
    this.txtBtnCheck = txtBtnCheck;
  }

  @NonNull
  public static ActivityMemoDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component was set globally through DataBindingUtil,
    // which may be null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemoDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form with the default component, so both paths
    // share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_memo_delivery into root, attaching it only when
    // attachToRoot is true, and returns the binding built for the new tree; the explicit type
    // argument fixes the return type without a cast.
    return ViewDataBinding.<ActivityMemoDeliveryBinding>inflateInternal(inflater, R.layout.activity_memo_delivery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMemoDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no container layout parameters are applied and
    // the caller is responsible for placing the root.
    return ViewDataBinding.<ActivityMemoDeliveryBinding>inflateInternal(inflater, R.layout.activity_memo_delivery, null, false, component);
  }

  public static ActivityMemoDeliveryBinding bind(@NonNull View view) {
    // Unlike inflate, bind works on a view tree that already exists, which must come from the
    // activity_memo_delivery layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemoDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the given layout id, and the cast narrows its general
    // return type to this class.
    return (ActivityMemoDeliveryBinding)bind(component, view, R.layout.activity_memo_delivery);
  }
}
