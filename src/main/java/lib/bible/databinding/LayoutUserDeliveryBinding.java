/*
 * Declares the data-binding view holder for layout_user_delivery: seventeen final view references
 * plus two bindable variables, a UserInfo and a UserContentViewModel, that drive what those views
 * show. Subclasses supply setData and setVm, which store the variable and schedule a rebind; the
 * getters return the stored fields. Each static factory funnels into the library's inflateInternal
 * or bind with this layout id, and the non-deprecated ones pass the default binding component.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;
import lib.bible.userdelivery.FlowAnimationContainer;
import lib.bible.userdelivery.UserContentViewModel;
import lib.page.core.UserInfo;

public abstract class LayoutUserDeliveryBinding extends ViewDataBinding {

  @NonNull
  public final View bgDday;

  @NonNull
  public final LinearLayout fieldEmojiGuide;

  @NonNull
  public final FlowAnimationContainer fieldFlowAnim;

  @NonNull
  public final LinearLayout fieldShow;

  @NonNull
  public final LinearLayout fieldTextContent;

  @NonNull
  public final ImageView imgDeliveryDone;

  @NonNull
  public final ImageView imgEdit;

  /**
   * A CheckBox, so this view carries a checked state that the binding sets rather than an image.
   */
  @NonNull
  public final CheckBox imgShow;

  @NonNull
  public final ImageView imgTextExpand;

  @NonNull
  public final ImageView imgUserPhoto;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDdayDistance;

  @NonNull
  public final TextView textEmojiComment;

  @NonNull
  public final TextView textEmojiGuide;

  @NonNull
  public final TextView textShow;

  /**
   * Written through setData in subclasses; it is null until a value is set, and getData returns it
   * unchanged.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * Same pattern as mData: written through setVm and read by getVm and by the subclass click
   * handling.
   */
  @Bindable
  protected UserContentViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks. The view
   * arguments are stored as given, in the same order as the fields.
   */
  public LayoutUserDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgDday, LinearLayout fieldEmojiGuide, FlowAnimationContainer fieldFlowAnim,
      LinearLayout fieldShow, LinearLayout fieldTextContent, ImageView imgDeliveryDone,
      ImageView imgEdit, CheckBox imgShow, ImageView imgTextExpand, ImageView imgUserPhoto,
      TextView textContent, TextView textCount, TextView textDate, TextView textDdayDistance,
      TextView textEmojiComment, TextView textEmojiGuide, TextView textShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDday = bgDday;
    this.fieldEmojiGuide = fieldEmojiGuide;
    this.fieldFlowAnim = fieldFlowAnim;
    this.fieldShow = fieldShow;
    this.fieldTextContent = fieldTextContent;
    this.imgDeliveryDone = imgDeliveryDone;
    this.imgEdit = imgEdit;
    this.imgShow = imgShow;
    this.imgTextExpand = imgTextExpand;
    this.imgUserPhoto = imgUserPhoto;
    this.textContent = textContent;
    this.textCount = textCount;
    this.textDate = textDate;
    this.textDdayDistance = textDdayDistance;
    this.textEmojiComment = textEmojiComment;
    this.textEmojiGuide = textEmojiGuide;
    this.textShow = textShow;
  }

  /**
   * The subclass shown stores the value, marks it dirty and requests a rebind, so the views update
   * on the next bind pass.
   */
  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  public abstract void setVm(@Nullable UserContentViewModel vm);

  @Nullable
  public UserContentViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the root of the returned
   * binding is left detached.
   */
  @NonNull
  public static LayoutUserDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUserDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static LayoutUserDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserDeliveryBinding>inflateInternal(inflater, R.layout.layout_user_delivery, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutUserDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserDeliveryBinding>inflateInternal(inflater, R.layout.layout_user_delivery, null, false, component);
  }

  /**
   * Asks the library for the binding of this layout id on view and casts it to this type.
   */
  @Deprecated
  public static LayoutUserDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUserDeliveryBinding)bind(component, view, R.layout.layout_user_delivery);
  }
}
