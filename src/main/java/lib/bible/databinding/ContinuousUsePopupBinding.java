/*
 * Gives typed access to the eight views of the continuous_use_popup layout and the static
 * factories that create the binding. The two-argument and one-argument inflate overloads, and the
 * one-argument bind, fill in DataBindingUtil's default component. They then delegate to the
 * deprecated overloads, which call ViewDataBinding's inflateInternal or bind with this layout id.
 * The generated subclass locates the views and passes them into the constructor in a fixed
 * parameter order.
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

import lib.bible.R;

public abstract class ContinuousUsePopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgField;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView contTitle;

  @NonNull
  public final TextView contentField;

  @NonNull
  public final TextView contentFieldBottom;

  @NonNull
  public final View dimField;

  @NonNull
  public final TextView goMyApp;

  @NonNull
  public final ImageView iconField;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so callers must match this
   * sequence exactly; _localFieldCount is passed to ViewDataBinding as the number of observed
   * local fields.
   */
  public ContinuousUsePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgField, ImageButton closeBtn, TextView contTitle, TextView contentField,
      TextView contentFieldBottom, View dimField, TextView goMyApp, ImageView iconField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgField = bgField;
    this.closeBtn = closeBtn;
    this.contTitle = contTitle;
    this.contentField = contentField;
    this.contentFieldBottom = contentFieldBottom;
    this.dimField = dimField;
    this.goMyApp = goMyApp;
    this.iconField = iconField;
  }

  @NonNull
  public static ContinuousUsePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the popup is added to root at once; with false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContinuousUsePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContinuousUsePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContinuousUsePopupBinding>inflateInternal(inflater, R.layout.continuous_use_popup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContinuousUsePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attaching to false.
    return ViewDataBinding.<ContinuousUsePopupBinding>inflateInternal(inflater, R.layout.continuous_use_popup, null, false, component);
  }

  public static ContinuousUsePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContinuousUsePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated continuous_use_popup layout, or the cast to this type
    // cannot hold.
    return (ContinuousUsePopupBinding)bind(component, view, R.layout.continuous_use_popup);
  }
}
