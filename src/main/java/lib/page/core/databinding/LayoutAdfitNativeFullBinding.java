/*
 * Gives typed entry points for inflating or binding the R.layout.layout_adfit_native_full view
 * tree. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward, so every path ends in inflateInternal or the library's bind with this layout id, and
 * the returned binding is cast to this type.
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
 * Data binding for R.layout.layout_adfit_native_full. The layout names no views and binds no
 * expressions, so the binding holds only its root.
 */
public abstract class LayoutAdfitNativeFullBinding extends ViewDataBinding {

  /**
   * Runs only for a subclass, since the class is abstract; LayoutAdfitNativeFullBindingImpl passes
   * 0 local fields.
   */
  public LayoutAdfitNativeFullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAdfitNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/layout_adfit_native_full_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static LayoutAdfitNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout parameters; with
    // attachToRoot true the new view is also added to root.
    return ViewDataBinding.<LayoutAdfitNativeFullBinding>inflateInternal(inflater, R.layout.layout_adfit_native_full, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdfitNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdfitNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<LayoutAdfitNativeFullBinding>inflateInternal(inflater, R.layout.layout_adfit_native_full, null, false, component);
  }

  public static LayoutAdfitNativeFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_adfit_native_full inflation, or the cast cannot hold.
   */
  @Deprecated
  public static LayoutAdfitNativeFullBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id R.layout.layout_adfit_native_full decides which binding the library builds for
    // view.
    return (LayoutAdfitNativeFullBinding)bind(component, view, R.layout.layout_adfit_native_full);
  }
}
