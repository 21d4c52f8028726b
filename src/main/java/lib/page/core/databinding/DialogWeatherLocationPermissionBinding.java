/*
 * Exposes dialog_weather_location_permission through a Button field and a TextView field, set once
 * when the Impl is constructed, and static helpers to get such a binding. The helpers without a
 * component add DataBindingUtil.getDefaultComponent and forward to deprecated overloads. Those
 * pass the layout id to ViewDataBinding, which returns the Impl. Nothing is bound by expression,
 * so callers set text and listeners on the fields themselves.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Data binding for R.layout.dialog_weather_location_permission, the dialog that asks for the
 * location the weather delivery needs. The view fields are set once by the Impl's constructor.
 */
public abstract class DialogWeatherLocationPermissionBinding extends ViewDataBinding {
  /**
   * From slot 2 of the mapped array, R.id.btn_done.
   */
  @NonNull
  public final Button btnDone;

  /**
   * From slot 1, R.id.text_title.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * btnDone comes before textTitle here, the reverse of their slot numbers.
   */
  public DialogWeatherLocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDone, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogWeatherLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, if given, decides the root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/dialog_weather_location_permission_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static DialogWeatherLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWeatherLocationPermissionBinding>inflateInternal(inflater, R.layout.dialog_weather_location_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWeatherLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument overload, not the four-argument one, so no parent is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWeatherLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<DialogWeatherLocationPermissionBinding>inflateInternal(inflater, R.layout.dialog_weather_location_permission, null, false, component);
  }

  public static DialogWeatherLocationPermissionBinding bind(@NonNull View view) {
    // Works on a root inflated elsewhere from this layout; the same two ids are looked up again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_weather_location_permission inflation, or the cast cannot hold.
   */
  @Deprecated
  public static DialogWeatherLocationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWeatherLocationPermissionBinding)bind(component, view, R.layout.dialog_weather_location_permission);
  }
}
