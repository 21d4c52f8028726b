/*
 * Abstract data-binding holder for the item_spinner_catalogue_dropdown layout. It has the
 * catalogue spinner's container, image and text view, plus a header TextView. The static inflate
 * and bind overloads either fill in DataBindingUtil's default component or take one from the
 * caller. They then go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_spinner_catalogue_dropdown, which produce the concrete
 * ItemSpinnerCatalogueDropdownBindingImpl.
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

public abstract class ItemSpinnerCatalogueDropdownBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fieldSpinner;

  @NonNull
  public final ImageView imgSpinner;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textSpinner;

  /**
   * Parameter order matters to the subclass. Header and spinner text are both TextViews, so
   * swapping the two arguments would still compile but would bind the wrong views.
   */
  public ItemSpinnerCatalogueDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fieldSpinner, ImageView imgSpinner,
      TextView textHeader, TextView textSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldSpinner = fieldSpinner;
    this.imgSpinner = imgSpinner;
    this.textHeader = textHeader;
    this.textSpinner = textSpinner;
  }

  @NonNull
  public static ItemSpinnerCatalogueDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpinnerCatalogueDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerCatalogueDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root, so a non-null root is required in that
    // case.
    return ViewDataBinding.<ItemSpinnerCatalogueDropdownBinding>inflateInternal(inflater, R.layout.item_spinner_catalogue_dropdown, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerCatalogueDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemSpinnerCatalogueDropdownBinding>inflateInternal(inflater, R.layout.item_spinner_catalogue_dropdown, null, false, component);
  }

  public static ItemSpinnerCatalogueDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpinnerCatalogueDropdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding.bind matched to
    // R.layout.item_spinner_catalogue_dropdown.
    return (ItemSpinnerCatalogueDropdownBinding)bind(component, view, R.layout.item_spinner_catalogue_dropdown);
  }
}
