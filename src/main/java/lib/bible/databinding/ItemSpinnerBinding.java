/*
 * Abstract data-binding holder for the item_spinner layout, with typed fields for its LinearLayout
 * container, image and text view. Each static inflate or bind overload either fills in
 * DataBindingUtil's default component or receives one from the caller. They hand off to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_spinner, and those
 * calls produce the concrete binding, such as ItemSpinnerBindingImpl.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class ItemSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fieldSpinner;

  @NonNull
  public final ImageView imgSpinner;

  @NonNull
  public final TextView textSpinner;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The concrete
   * subclass passes 0 because this layout observes none.
   */
  public ItemSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fieldSpinner, ImageView imgSpinner, TextView textSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldSpinner = fieldSpinner;
    this.imgSpinner = imgSpinner;
    this.textSpinner = textSpinner;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, R.layout.item_spinner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, R.layout.item_spinner, null, false, component);
  }

  public static ItemSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding matched to R.layout.item_spinner, and the cast
    // narrows it to this type.
    return (ItemSpinnerBinding)bind(component, view, R.layout.item_spinner);
  }
}
