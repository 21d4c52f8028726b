/*
 * Gives callers a typed handle on the paging item layout. Its root and its one image are bound by
 * the generated Impl and are not exposed as fields. The inflate overloads create the view tree and
 * the bind overloads wrap an existing one, and both end in ViewDataBinding's mapper, so the object
 * returned is the Impl. The item to show is then given to it through setVariable with
 * BindingIds.data.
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
 * Data binding for R.layout.layout_paging_item. The layout names no views; its one image is bound
 * to the item's path (the variable data), so the binding exposes only its root.
 */
public abstract class LayoutPagingItemBinding extends ViewDataBinding {

  /**
   * Only subclasses call this. The Impl passes 0 for _localFieldCount because the item is held as
   * a plain variable and not observed.
   */
  public LayoutPagingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPagingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/layout_paging_item_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static LayoutPagingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPagingItemBinding>inflateInternal(inflater, R.layout.layout_paging_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPagingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, so the root is returned with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPagingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<LayoutPagingItemBinding>inflateInternal(inflater, R.layout.layout_paging_item, null, false, component);
  }

  public static LayoutPagingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_paging_item inflation, or the cast cannot hold.
   */
  @Deprecated
  public static LayoutPagingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view from this layout resolves to the Impl. The result still needs data set before
    // its image loads.
    return (LayoutPagingItemBinding)bind(component, view, R.layout.layout_paging_item);
  }
}
