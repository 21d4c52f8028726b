/*
 * Holds typed references to the views of the text variant of the recommend item layout,
 * R.layout.layout_recommend_item_text. Callers obtain an instance either by inflating that layout
 * or by binding to an already inflated view. Every static entry point funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * subclass finds the views and hands them to the constructor, which keeps them in public final
 * fields.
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
 * Abstract so the view lookup and pass scheduling stay in the concrete subclass; instances come
 * only from inflate or bind.
 */
public abstract class LayoutRecommendItemTextBinding extends ViewDataBinding {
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
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ImageView imgRunning;

  @NonNull
  public final View imgStroke;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView textBook;

  @NonNull
  public final TextView textItemHeader;

  @NonNull
  public final TextView textProgress;

  /**
   * Receives the views in the same order as the fields and forwards the component, root and local
   * field count to ViewDataBinding first. The image views and the text views each share a type, so
   * an argument placed one position off still compiles but points a field at the wrong view.
   */
  public LayoutRecommendItemTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgBadge, ImageButton btnContent, ImageButton btnInfo,
      ConstraintLayout fieldBadge, ConstraintLayout fieldItem, ConstraintLayout fieldItemBook,
      ConstraintLayout fieldProgress, ImageView imgCheck, ImageView imgProgress,
      ImageView imgRunning, View imgStroke, TextView textBadge, TextView textBook,
      TextView textItemHeader, TextView textProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBadge = bgBadge;
    this.btnContent = btnContent;
    this.btnInfo = btnInfo;
    this.fieldBadge = fieldBadge;
    this.fieldItem = fieldItem;
    this.fieldItemBook = fieldItemBook;
    this.fieldProgress = fieldProgress;
    this.imgCheck = imgCheck;
    this.imgProgress = imgProgress;
    this.imgRunning = imgRunning;
    this.imgStroke = imgStroke;
    this.textBadge = textBadge;
    this.textBook = textBook;
    this.textItemHeader = textItemHeader;
    this.textProgress = textProgress;
  }

  @NonNull
  public static LayoutRecommendItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds DataBindingUtil's default component, so only an inflater is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root's layout_ attributes are dropped, and
    // the view stays detached until the caller adds it.
    return ViewDataBinding.<LayoutRecommendItemTextBinding>inflateInternal(inflater, R.layout.layout_recommend_item_text, null, false, component);
  }

  @NonNull
  public static LayoutRecommendItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attach flag unchanged, supplying just the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the root is added to parent during inflation; if false, parent
    // only provides layout parameters.
    return ViewDataBinding.<LayoutRecommendItemTextBinding>inflateInternal(inflater, R.layout.layout_recommend_item_text, parent, attachToParent, component);
  }

  public static LayoutRecommendItemTextBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_recommend_item_text, since the lookup
    // uses that layout id.
    return (LayoutRecommendItemTextBinding)bind(component, view, R.layout.layout_recommend_item_text);
  }
}
