/*
 * Declares the typed view fields of the layout_recommend_congratulations_item data binding layout.
 * The fields are filled by a concrete subclass through the constructor. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind for this layout id. The overloads
 * without a component argument pass DataBindingUtil's default component.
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

public abstract class LayoutRecommendCongratulationsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fieldItem;

  @NonNull
  public final ConstraintLayout fieldItemBook;

  @NonNull
  public final ConstraintLayout fieldProgress;

  @NonNull
  public final View imgBackground;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final View imgStroke;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView textBook;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track. The view
   * arguments must follow the order of the fields they are assigned to.
   */
  public LayoutRecommendCongratulationsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fieldItem, ConstraintLayout fieldItemBook,
      ConstraintLayout fieldProgress, View imgBackground, ImageView imgMain, View imgStroke,
      ImageView imgView, TextView textBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldItem = fieldItem;
    this.fieldItemBook = fieldItemBook;
    this.fieldProgress = fieldProgress;
    this.imgBackground = imgBackground;
    this.imgMain = imgMain;
    this.imgStroke = imgStroke;
    this.imgView = imgView;
    this.textBook = textBook;
  }

  @NonNull
  public static LayoutRecommendCongratulationsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component, so no parent is involved and the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecommendCongratulationsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendCongratulationsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding that data binding creates
    // for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutRecommendCongratulationsItemBinding>inflateInternal(inflater, R.layout.layout_recommend_congratulations_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendCongratulationsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<LayoutRecommendCongratulationsItemBinding>inflateInternal(inflater, R.layout.layout_recommend_congratulations_item, null, false, component);
  }

  public static LayoutRecommendCongratulationsItemBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendCongratulationsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id; the cast assumes view's layout produced a binding of
    // this type.
    return (LayoutRecommendCongratulationsItemBinding)bind(component, view, R.layout.layout_recommend_congratulations_item);
  }
}
