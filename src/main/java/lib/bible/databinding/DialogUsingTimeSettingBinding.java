/*
 * Holds typed references to eight views of the dialog_using_time_setting layout and offers static
 * factories that produce such a binding, either by inflating that layout or by attaching to a view
 * that is already inflated. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * that same layout id, and the data binding library builds the concrete instance from there.
 * Overloads without a component argument pass DataBindingUtil's default component instead.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class DialogUsingTimeSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final CheckBox checkPermission;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutTimeMother;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textTimePermission;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitlePermission;

  /**
   * Views arrive already looked up and cast by the subclass; this constructor only stores them,
   * and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public DialogUsingTimeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDone, CheckBox checkPermission, LinearLayout layoutSetting,
      LinearLayout layoutTimeMother, LinearLayout layoutTitle, TextView textTimePermission,
      TextView textTitle, TextView textTitlePermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.checkPermission = checkPermission;
    this.layoutSetting = layoutSetting;
    this.layoutTimeMother = layoutTimeMother;
    this.layoutTitle = layoutTitle;
    this.textTimePermission = textTimePermission;
    this.textTitle = textTitle;
    this.textTitlePermission = textTitlePermission;
  }

  @NonNull
  public static DialogUsingTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUsingTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot is handed to the library's inflation as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUsingTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUsingTimeSettingBinding>inflateInternal(inflater, R.layout.dialog_using_time_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUsingTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned
    // binding's root view to a container itself.
    return ViewDataBinding.<DialogUsingTimeSettingBinding>inflateInternal(inflater, R.layout.dialog_using_time_setting, null, false, component);
  }

  public static DialogUsingTimeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUsingTimeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_using_time_setting, since that
    // layout id is what the library uses to pick the matching binding class.
    return (DialogUsingTimeSettingBinding)bind(component, view, R.layout.dialog_using_time_setting);
  }
}
