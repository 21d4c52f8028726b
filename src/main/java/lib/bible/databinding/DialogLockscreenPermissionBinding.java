/*
 * Declares the holder type for the dialog_lockscreen_permission layout. It exposes its title and
 * description texts, four ConstraintLayout rows (each with a pair of ImageViews), the battery
 * texts and an OK button. The class is abstract, and its static inflate and bind methods hand the
 * layout id to ViewDataBinding, which builds the concrete instance. The overloads without a
 * component fill it in from DataBindingUtil.getDefaultComponent(), so every path converges on
 * either inflateInternal or the protected static bind.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class DialogLockscreenPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ConstraintLayout fieldAppLaunch;

  @NonNull
  public final ConstraintLayout fieldAutostart;

  @NonNull
  public final ConstraintLayout fieldBgSetting;

  @NonNull
  public final ConstraintLayout fieldShowLockscreen;

  @NonNull
  public final ImageView imgAppLaunch;

  @NonNull
  public final ImageView imgAppLaunchCheck;

  @NonNull
  public final ImageView imgAutostart;

  @NonNull
  public final ImageView imgAutostartCheck;

  @NonNull
  public final ImageView imgLockscreenShow;

  @NonNull
  public final ImageView imgLockscreenShowCheck;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgSettingCheck;

  @NonNull
  public final TextView txtBatteryContent;

  @NonNull
  public final TextView txtBatteryTitle;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Each view is passed in by the subclass and stored in a final field. _localFieldCount tells the
   * base class how many observable fields it has to track.
   */
  public DialogLockscreenPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOk, ConstraintLayout fieldAppLaunch,
      ConstraintLayout fieldAutostart, ConstraintLayout fieldBgSetting,
      ConstraintLayout fieldShowLockscreen, ImageView imgAppLaunch, ImageView imgAppLaunchCheck,
      ImageView imgAutostart, ImageView imgAutostartCheck, ImageView imgLockscreenShow,
      ImageView imgLockscreenShowCheck, ImageView imgSetting, ImageView imgSettingCheck,
      TextView txtBatteryContent, TextView txtBatteryTitle, TextView txtDescription,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.fieldAppLaunch = fieldAppLaunch;
    this.fieldAutostart = fieldAutostart;
    this.fieldBgSetting = fieldBgSetting;
    this.fieldShowLockscreen = fieldShowLockscreen;
    this.imgAppLaunch = imgAppLaunch;
    this.imgAppLaunchCheck = imgAppLaunchCheck;
    this.imgAutostart = imgAutostart;
    this.imgAutostartCheck = imgAutostartCheck;
    this.imgLockscreenShow = imgLockscreenShow;
    this.imgLockscreenShowCheck = imgLockscreenShowCheck;
    this.imgSetting = imgSetting;
    this.imgSettingCheck = imgSettingCheck;
    this.txtBatteryContent = txtBatteryContent;
    this.txtBatteryTitle = txtBatteryTitle;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogLockscreenPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component explicitly, so there is no parent and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLockscreenPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the plain inflate, but a non-null root supplies layout parameters and attaches
    // the view when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLockscreenPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given this layout id, and the binding type it returns depends on that id,
    // so the id must stay matched to this class.
    return ViewDataBinding.<DialogLockscreenPermissionBinding>inflateInternal(inflater, R.layout.dialog_lockscreen_permission, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLockscreenPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DialogLockscreenPermissionBinding>inflateInternal(inflater, R.layout.dialog_lockscreen_permission, null, false, component);
  }

  public static DialogLockscreenPermissionBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLockscreenPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind method looks the binding up by layout id, and the cast relies on that id
    // resolving to a subtype of this class.
    return (DialogLockscreenPermissionBinding)bind(component, view, R.layout.dialog_lockscreen_permission);
  }
}
