/*
 * Gives callers typed references to the views of the recommend item layout. It offers two ways to
 * get them: inflate a new view tree, or attach to a tree that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.layout_recommend_item. Every bind
 * overload ends in ViewDataBinding.bind with the same layout id. In both cases the concrete
 * subclass for that layout collects the views and passes them to the constructor, which stores
 * them in the final fields callers read.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Abstract because view lookup and dirty-flag handling live in the concrete subclass; callers get
 * an instance only through inflate or bind.
 */
public abstract class LayoutRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBadge;

  @NonNull
  public final ImageButton btnContent;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ConstraintLayout fieldBadge;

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
  public final ImageView imgProgress;

  @NonNull
  public final ImageView imgRunning;

  @NonNull
  public final View imgStroke;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView textBook;

  @NonNull
  public final TextView textContentCount;

  @NonNull
  public final TextView textItemHeader;

  @NonNull
  public final TextView textProgress;

  /**
   * Takes one view per field, in field order. It passes the component, root and local field count
   * to ViewDataBinding before storing each reference. Several parameters share a type, so swapping
   * two of them would compile yet attach a field to the wrong view.
   */
  public LayoutRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBadge, ImageButton btnContent, ImageButton btnInfo,
      ConstraintLayout fieldBadge, ConstraintLayout fieldItem, ConstraintLayout fieldItemBook,
      ConstraintLayout fieldProgress, View imgBackground, View imgBackgroundBottom,
      ImageView imgCheck, ImageView imgProgress, ImageView imgRunning, View imgStroke,
      ImageView imgView, TextView textBadge, TextView textBook, TextView textContentCount,
      TextView textItemHeader, TextView textProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBadge = bgBadge;
    this.btnContent = btnContent;
    this.btnInfo = btnInfo;
    this.fieldBadge = fieldBadge;
    this.fieldItem = fieldItem;
    this.fieldItemBook = fieldItemBook;
    this.fieldProgress = fieldProgress;
    this.imgBackground = imgBackground;
    this.imgBackgroundBottom = imgBackgroundBottom;
    this.imgCheck = imgCheck;
    this.imgProgress = imgProgress;
    this.imgRunning = imgRunning;
    this.imgStroke = imgStroke;
    this.imgView = imgView;
    this.textBadge = textBadge;
    this.textBook = textBook;
    this.textContentCount = textContentCount;
    this.textItemHeader = textItemHeader;
    this.textProgress = textProgress;
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component so the caller needs only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so LayoutInflater ignores the root's layout_
    // attributes and the caller must size or add the view itself.
    return ViewDataBinding.<LayoutRecommendItemBinding>inflateInternal(inflater, R.layout.layout_recommend_item, null, false, component);
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and fills in only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the parent is used only to build the root's layout parameters,
    // and the caller adds the view later.
    return ViewDataBinding.<LayoutRecommendItemBinding>inflateInternal(inflater, R.layout.layout_recommend_item, parent, attachToParent, component);
  }

  public static LayoutRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_recommend_item, because the lookup
    // is keyed by that layout id.
    return (LayoutRecommendItemBinding)bind(component, view, R.layout.layout_recommend_item);
  }
}
