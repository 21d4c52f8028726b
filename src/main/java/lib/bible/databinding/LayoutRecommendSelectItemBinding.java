/*
 * Gives typed access to the views of R.layout.layout_recommend_select_item. Instances come from
 * inflating that layout or binding to an already inflated one. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both keyed by
 * that layout id. The concrete subclass supplies the views to the constructor, which only stores
 * them.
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

/**
 * Abstract because the concrete subclass performs the view lookup.
 */
public abstract class LayoutRecommendSelectItemBinding extends ViewDataBinding {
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
   * Arguments follow field order. Three ConstraintLayouts, two plain Views and two ImageViews
   * share types, so their order is not checked by the compiler.
   */
  public LayoutRecommendSelectItemBinding(Object _bindingComponent, View _root,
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
  public static LayoutRecommendSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are ignored and the view is left
    // unattached.
    return ViewDataBinding.<LayoutRecommendSelectItemBinding>inflateInternal(inflater, R.layout.layout_recommend_select_item, null, false, component);
  }

  @NonNull
  public static LayoutRecommendSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only shapes the root's layout parameters; with true, the
    // root is also added to it.
    return ViewDataBinding.<LayoutRecommendSelectItemBinding>inflateInternal(inflater, R.layout.layout_recommend_select_item, parent, attachToParent, component);
  }

  public static LayoutRecommendSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from layout_recommend_select_item.
    return (LayoutRecommendSelectItemBinding)bind(component, view, R.layout.layout_recommend_select_item);
  }
}
