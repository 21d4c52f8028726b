/*
 * Abstract data-binding holder for the layout_book_select_item layout. It exposes two image
 * buttons, three ConstraintLayout sections, background and stroke views, check and main images, a
 * progress bar, and five text views. The static inflate and bind overloads either fill in
 * DataBindingUtil's default component or take one from the caller. They go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_book_select_item,
 * and those calls create the concrete binding for that layout.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class LayoutBookSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnContent;

  @NonNull
  public final ImageButton btnEasy;

  @NonNull
  public final ConstraintLayout fieldItem;

  @NonNull
  public final ConstraintLayout fieldItemBook;

  @NonNull
  public final ConstraintLayout fieldProgress;

  @NonNull
  public final View imgBackground;

  @NonNull
  public final View imgBackgroundBottom;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final View imgStroke;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ProgressBar layoutProgress;

  @NonNull
  public final TextView textBook;

  @NonNull
  public final TextView textItemHeader;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textProgressPercent;

  @NonNull
  public final TextView textTestament;

  /**
   * Sixteen views arrive in alphabetical field order. Several share a type, such as the three
   * ConstraintLayouts, the three plain Views and the five TextViews. A subclass that passes them
   * out of order still compiles but binds the wrong view to a field.
   */
  public LayoutBookSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnContent, ImageButton btnEasy, ConstraintLayout fieldItem,
      ConstraintLayout fieldItemBook, ConstraintLayout fieldProgress, View imgBackground,
      View imgBackgroundBottom, ImageView imgCheck, View imgStroke, ImageView imgView,
      ProgressBar layoutProgress, TextView textBook, TextView textItemHeader,
      TextView textProgress, TextView textProgressPercent, TextView textTestament) {
    // _localFieldCount sizes the set of observable fields that ViewDataBinding tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContent = btnContent;
    this.btnEasy = btnEasy;
    this.fieldItem = fieldItem;
    this.fieldItemBook = fieldItemBook;
    this.fieldProgress = fieldProgress;
    this.imgBackground = imgBackground;
    this.imgBackgroundBottom = imgBackgroundBottom;
    this.imgCheck = imgCheck;
    this.imgStroke = imgStroke;
    this.imgView = imgView;
    this.layoutProgress = layoutProgress;
    this.textBook = textBook;
    this.textItemHeader = textItemHeader;
    this.textProgress = textProgress;
    this.textProgressPercent = textProgressPercent;
    this.textTestament = textTestament;
  }

  @NonNull
  public static LayoutBookSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBookSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal adds the view to root, so root must not be null
    // then.
    return ViewDataBinding.<LayoutBookSelectItemBinding>inflateInternal(inflater, R.layout.layout_book_select_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBookSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, parent-dependent layout parameters are not resolved, and the caller adds the
    // returned root to its container.
    return ViewDataBinding.<LayoutBookSelectItemBinding>inflateInternal(inflater, R.layout.layout_book_select_item, null, false, component);
  }

  public static LayoutBookSelectItemBinding bind(@NonNull View view) {
    // Uses the default component, so it resolves the same binding as the component overload given
    // that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding matched to R.layout.layout_book_select_item, and
    // the cast narrows it to this abstract type.
    return (LayoutBookSelectItemBinding)bind(component, view, R.layout.layout_book_select_item);
  }
}
