/*
 * Offers the static inflate and bind entry points for dialog_default_permission, typed to this
 * abstract class. Non-deprecated overloads supply DataBindingUtil.getDefaultComponent and delegate
 * to the deprecated ones. Those pass R.layout.dialog_default_permission to ViewDataBinding so it
 * can return the concrete binding. With no view fields, the root from getRoot is all a caller
 * gets.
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
 * Data binding for R.layout.dialog_default_permission. The layout names no views and binds no
 * expressions, so the binding holds only its root.
 */
public abstract class DialogDefaultPermissionBinding extends ViewDataBinding {

  /**
   * The subclass supplies the root and a local field count of zero.
   */
  public DialogDefaultPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDefaultPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the result's root is already a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/dialog_default_permission_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static DialogDefaultPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDefaultPermissionBinding>inflateInternal(inflater, R.layout.dialog_default_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDefaultPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no container to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<DialogDefaultPermissionBinding>inflateInternal(inflater, R.layout.dialog_default_permission, null, false, component);
  }

  public static DialogDefaultPermissionBinding bind(@NonNull View view) {
    // Use on a root already inflated from dialog_default_permission, for example by a plain
    // LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_default_permission inflation, or the cast cannot hold.
   */
  @Deprecated
  public static DialogDefaultPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the Impl by the layout id passed here.
    return (DialogDefaultPermissionBinding)bind(component, view, R.layout.dialog_default_permission);
  }
}
