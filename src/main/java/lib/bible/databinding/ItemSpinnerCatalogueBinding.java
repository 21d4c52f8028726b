/*
 * Abstract data-binding holder for the item_spinner_catalogue layout, whose container is a
 * ConstraintLayout that holds an image and a text view. The static inflate and bind overloads
 * either fill in DataBindingUtil's default component or take one from the caller. They then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_spinner_catalogue,
 * which yield the concrete ItemSpinnerCatalogueBindingImpl.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class ItemSpinnerCatalogueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fieldSpinner;

  @NonNull
  public final ImageView imgSpinner;

  @NonNull
  public final TextView textSpinner;

  /**
   * The subclass chooses which mapped view goes into each parameter. Here the container must be a
   * ConstraintLayout, not the LinearLayout used by the item_spinner holder.
   */
  public ItemSpinnerCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fieldSpinner, ImageView imgSpinner, TextView textSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldSpinner = fieldSpinner;
    this.imgSpinner = imgSpinner;
    this.textSpinner = textSpinner;
  }

  @NonNull
  public static ItemSpinnerCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpinnerCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent choice through unchanged and fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root, so a null root is not usable in that
    // case.
    return ViewDataBinding.<ItemSpinnerCatalogueBinding>inflateInternal(inflater, R.layout.item_spinner_catalogue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpinnerCatalogueBinding>inflateInternal(inflater, R.layout.item_spinner_catalogue, null, false, component);
  }

  public static ItemSpinnerCatalogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpinnerCatalogueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding.bind matched to
    // R.layout.item_spinner_catalogue.
    return (ItemSpinnerCatalogueBinding)bind(component, view, R.layout.item_spinner_catalogue);
  }
}
