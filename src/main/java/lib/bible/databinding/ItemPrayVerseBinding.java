/*
 * Declares the data-binding type for the item_pray_verse layout: public references to a title
 * container, a divider line and two text views, which a concrete subclass fills from the views it
 * maps. Every static entry point routes to ViewDataBinding's bind or inflateInternal with the
 * item_pray_verse layout id. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The result is downcast to this type, so the object built
 * for the layout must be a subclass of it.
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

public abstract class ItemPrayVerseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutPrayContent1Title;

  @NonNull
  public final View linePrayContentTitle;

  @NonNull
  public final TextView textPrayContent;

  @NonNull
  public final TextView textPrayContentTitle;

  /**
   * Passes the binding component, the root view and the count of observed local fields up to
   * ViewDataBinding before storing the child views. Subclasses supply these children already
   * resolved.
   */
  public ItemPrayVerseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutPrayContent1Title, View linePrayContentTitle, TextView textPrayContent,
      TextView textPrayContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPrayContent1Title = layoutPrayContent1Title;
    this.linePrayContentTitle = linePrayContentTitle;
    this.textPrayContent = textPrayContent;
    this.textPrayContentTitle = textPrayContentTitle;
  }

  public static ItemPrayVerseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrayVerseBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here. The single-argument form passes the default component, so a
    // default set through DataBindingUtil reaches this call without the caller supplying it.
    return (ItemPrayVerseBinding)bind(component, view, R.layout.item_pray_verse);
  }

  @NonNull
  public static ItemPrayVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrayVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, keeping the parent and
    // attach flag the caller gave.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrayVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPrayVerseBinding)inflateInternal(inflater, R.layout.item_pray_verse, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPrayVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root receives no layout params from a
    // parent container.
    return (ItemPrayVerseBinding)inflateInternal(inflater, R.layout.item_pray_verse, null, false, component);
  }
}
