/*
 * Declares the typed view handles for the text variant of the book-selection item layout, plus the
 * static entry points that create them. The inflate overloads without a component forward to the
 * ones taking a component, passing the default. Those in turn inflate layout_book_select_item_text
 * through ViewDataBinding.inflateInternal. bind wraps a view that is already inflated from the
 * same layout. Each field is final and set once in the constructor, so a subclass must supply
 * every view in the constructor's parameter order.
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

public abstract class LayoutBookSelectItemTextBinding extends ViewDataBinding {
  /**
   * Each handle is non-null and assigned exactly once, in the constructor.
   */
  @NonNull
  public final ImageButton btnContent;

  @NonNull
  public final ImageButton btnEasy;

  /**
   * The implementation passes the layout's root view here, from slot 0 of its binding array.
   */
  @NonNull
  public final ConstraintLayout fieldItem;

  @NonNull
  public final ConstraintLayout fieldItemBook;

  @NonNull
  public final ConstraintLayout fieldProgress;

  @NonNull
  public final View imgBackground;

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
   * Parameters are in alphabetical field order, which is the order the implementation casts its
   * slots. Swapping two arguments of the same type, such as textBook and textItemHeader, would
   * still compile but bind the wrong views.
   */
  public LayoutBookSelectItemTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnContent, ImageButton btnEasy,
      ConstraintLayout fieldItem, ConstraintLayout fieldItemBook,
      ConstraintLayout fieldProgress, View imgBackground, ImageView imgCheck, View imgStroke,
      ImageView imgView, ProgressBar layoutProgress, TextView textBook, TextView textItemHeader,
      TextView textProgress, TextView textProgressPercent, TextView textTestament) {
    // _localFieldCount is the number of observable fields the binding tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContent = btnContent;
    this.btnEasy = btnEasy;
    this.fieldItem = fieldItem;
    this.fieldItemBook = fieldItemBook;
    this.fieldProgress = fieldProgress;
    this.imgBackground = imgBackground;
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
  public static LayoutBookSelectItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBookSelectItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookSelectItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The layout id fixes which layout is inflated for this binding type.
    return ViewDataBinding.<LayoutBookSelectItemTextBinding>inflateInternal(inflater, R.layout.layout_book_select_item_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBookSelectItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false means the view is inflated detached.
    return ViewDataBinding.<LayoutBookSelectItemTextBinding>inflateInternal(inflater, R.layout.layout_book_select_item_text, null, false, component);
  }

  public static LayoutBookSelectItemTextBinding bind(@NonNull View view) {
    // view must be the root of a layout_book_select_item_text inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookSelectItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (LayoutBookSelectItemTextBinding)bind(component, view, R.layout.layout_book_select_item_text);
  }
}
