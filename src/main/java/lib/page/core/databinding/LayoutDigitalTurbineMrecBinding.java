/*
 * Gives callers a typed handle on the mrec layout. The inflate overloads build the view tree and
 * the bind overloads wrap an existing root, and both return the generated Impl through
 * ViewDataBinding's mapper. The overloads without a component add DataBindingUtil's default
 * component and forward to the deprecated ones, which alone call inflateInternal or the static
 * bind.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Data binding for R.layout.layout_digital_turbine_mrec. The layout names no views and binds no
 * expressions, so the binding holds only its root.
 */
public abstract class LayoutDigitalTurbineMrecBinding extends ViewDataBinding {

  /**
   * Only subclasses call this. The Impl passes 0 for _localFieldCount because the layout observes
   * no fields.
   */
  public LayoutDigitalTurbineMrecBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDigitalTurbineMrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/layout_digital_turbine_mrec_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static LayoutDigitalTurbineMrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDigitalTurbineMrecBinding>inflateInternal(inflater, R.layout.layout_digital_turbine_mrec, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDigitalTurbineMrecBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, so the root comes back detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDigitalTurbineMrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<LayoutDigitalTurbineMrecBinding>inflateInternal(inflater, R.layout.layout_digital_turbine_mrec, null, false, component);
  }

  public static LayoutDigitalTurbineMrecBinding bind(@NonNull View view) {
    // Uses the default component; what the view must be is set out on the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_digital_turbine_mrec inflation, or the cast cannot hold.
   */
  @Deprecated
  public static LayoutDigitalTurbineMrecBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind(Object, View, int) looks the layout id up in the mapper, and the cast
    // narrows its result to this type.
    return (LayoutDigitalTurbineMrecBinding)bind(component, view, R.layout.layout_digital_turbine_mrec);
  }
}
