/*
 * Gives typed access to four identified views of the item_pray_content1 layout, built either by
 * inflating the layout or by wrapping a view already inflated from it. Each public factory without
 * a component argument passes DataBindingUtil.getDefaultComponent() to a deprecated Object-typed
 * overload. That overload hands the layout id to ViewDataBinding's bind or inflateInternal and
 * casts the result to this type. The view fields are final and are filled only through the
 * constructor, which a concrete subclass calls.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

@SuppressWarnings("unused")
public abstract class ItemPrayContent1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutPrayContent1Title;

  @NonNull
  public final View linePrayContentTitle;

  @NonNull
  public final TextView textPrayContent;

  @NonNull
  public final TextView textPrayContentTitle;

  /**
   * The superclass keeps the component, root and count of observed fields before the views are
   * stored. The views arrive already located, so no lookup happens here.
   */
  public ItemPrayContent1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutPrayContent1Title, View linePrayContentTitle, TextView textPrayContent,
      TextView textPrayContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPrayContent1Title = layoutPrayContent1Title;
    this.linePrayContentTitle = linePrayContentTitle;
    this.textPrayContent = textPrayContent;
    this.textPrayContentTitle = textPrayContentTitle;
  }

  public static ItemPrayContent1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrayContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * DO NOT USE
   */
  @Deprecated
  public static ItemPrayContent1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id lets ViewDataBinding pick the concrete binding for this layout, and
    // the result is cast back to the abstract type.
    return (ItemPrayContent1Binding)bind(bindingComponent, view, R.layout.item_pray_content1);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE
   */
  @Deprecated
  @NonNull
  public static ItemPrayContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPrayContent1Binding)inflateInternal(inflater, R.layout.item_pray_content1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ItemPrayContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE
   */
  @Deprecated
  @NonNull
  public static ItemPrayContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPrayContent1Binding)inflateInternal(inflater, R.layout.item_pray_content1, null, false, component);
  }
}
