/*
 * Gives callers a LayoutPlaceholderItemBinding in two ways: the inflate overloads inflate
 * R.layout.layout_placeholder_item and wrap it, and bind wraps a view already inflated from that
 * layout. Each short overload fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin that takes the component. Every path therefore ends in inflateInternal or the
 * static bind of ViewDataBinding, with this layout id. The object that comes back is the Impl
 * subclass.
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
 * Data binding for R.layout.layout_placeholder_item. The layout names no views and binds no
 * expressions, so the binding holds only its root.
 */
public abstract class LayoutPlaceholderItemBinding extends ViewDataBinding {

  /**
   * Passes the root and the local field count straight through to ViewDataBinding; the Impl calls
   * it with a count of 0.
   */
  public LayoutPlaceholderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the four-argument form with the default component. When attachToRoot is true and
    // root is non-null, LayoutInflater adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/layout_placeholder_item_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static LayoutPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlaceholderItemBinding>inflateInternal(inflater, R.layout.layout_placeholder_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with the default component that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<LayoutPlaceholderItemBinding>inflateInternal(inflater, R.layout.layout_placeholder_item, null, false, component);
  }

  public static LayoutPlaceholderItemBinding bind(@NonNull View view) {
    // Shortcut with the default component; the rule on the view in the overload below still
    // applies.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_placeholder_item inflation, or the cast cannot hold.
   */
  @Deprecated
  public static LayoutPlaceholderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPlaceholderItemBinding)bind(component, view, R.layout.layout_placeholder_item);
  }
}
