/*
 * Exposes typed references to the views of R.layout.layout_recommend_verse_list_item. The layout
 * has a root container, a check image, three text views and a line view. Callers get an instance
 * by inflating the layout through ViewDataBinding.inflateInternal or by binding an existing view
 * through ViewDataBinding.bind, and each route is keyed by that layout id. The constructor only
 * stores the views it is given.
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
 * Abstract; a layout-specific subclass finds the views and calls the constructor.
 */
public abstract class LayoutRecommendVerseListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fieldItem;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView textItemContent;

  @NonNull
  public final TextView textItemHeader;

  @NonNull
  public final TextView textItemTitle;

  @NonNull
  public final View viewLine;

  /**
   * The three TextViews are adjacent parameters of one type, so their order must match
   * textItemContent, textItemHeader and textItemTitle exactly.
   */
  public LayoutRecommendVerseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fieldItem, ImageView imgCheck,
      TextView textItemContent, TextView textItemHeader, TextView textItemTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldItem = fieldItem;
    this.imgCheck = imgCheck;
    this.textItemContent = textItemContent;
    this.textItemHeader = textItemHeader;
    this.textItemTitle = textItemTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutRecommendVerseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component on the caller's behalf.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendVerseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent drops the root's layout_ attributes and returns a detached view.
    return ViewDataBinding.<LayoutRecommendVerseListItemBinding>inflateInternal(inflater, R.layout.layout_recommend_verse_list_item, null, false, component);
  }

  @NonNull
  public static LayoutRecommendVerseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendVerseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent supplies layout parameters, and attachToParent decides whether the root is added to
    // it right away.
    return ViewDataBinding.<LayoutRecommendVerseListItemBinding>inflateInternal(inflater, R.layout.layout_recommend_verse_list_item, parent, attachToParent, component);
  }

  public static LayoutRecommendVerseListItemBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendVerseListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_recommend_verse_list_item.
    return (LayoutRecommendVerseListItemBinding)bind(component, view, R.layout.layout_recommend_verse_list_item);
  }
}
