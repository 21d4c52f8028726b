/*
 * Gives typed access to the views of the dialog_recommend_verse_info layout: a done button, a
 * close area, a background image, category and explanation texts, and five numbered benefit
 * TextViews. Static factories inflate the layout or wrap an existing root. Each goes through the
 * base class's inflateInternal or bind with R.layout.dialog_recommend_verse_info and casts the
 * result to this type. The concrete subclass supplies the views through the protected constructor,
 * and the no-component overloads use DataBindingUtil's default component.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class DialogRecommendVerseInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout fieldClose;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textAdviseTitle;

  @NonNull
  public final TextView textBenefit1;

  @NonNull
  public final TextView textBenefit2;

  @NonNull
  public final TextView textBenefit3;

  @NonNull
  public final TextView textBenefit4;

  @NonNull
  public final TextView textBenefit5;

  @NonNull
  public final TextView textCategoryCount;

  @NonNull
  public final TextView textCategoryName;

  @NonNull
  public final TextView textExplainContent;

  @NonNull
  public final TextView textExplainTitle;

  /**
   * Stores each view passed in by the subclass exactly once. The argument order must match the
   * subclass's call, because several parameters share the TextView type and a swap would compile
   * silently. _localFieldCount is passed straight to the base class and is 0 here.
   */
  public DialogRecommendVerseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDone, LinearLayout fieldClose, ImageView imgBackground,
      LinearLayout layoutTitle, TextView textAdviseTitle, TextView textBenefit1,
      TextView textBenefit2, TextView textBenefit3, TextView textBenefit4, TextView textBenefit5,
      TextView textCategoryCount, TextView textCategoryName, TextView textExplainContent,
      TextView textExplainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.fieldClose = fieldClose;
    this.imgBackground = imgBackground;
    this.layoutTitle = layoutTitle;
    this.textAdviseTitle = textAdviseTitle;
    this.textBenefit1 = textBenefit1;
    this.textBenefit2 = textBenefit2;
    this.textBenefit3 = textBenefit3;
    this.textBenefit4 = textBenefit4;
    this.textBenefit5 = textBenefit5;
    this.textCategoryCount = textCategoryCount;
    this.textCategoryName = textCategoryName;
    this.textExplainContent = textExplainContent;
    this.textExplainTitle = textExplainTitle;
  }

  /**
   * Wraps an already inflated root of this layout rather than inflating again.
   */
  public static DialogRecommendVerseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the hierarchy to root only when attachToRoot is true; otherwise root just shapes the
   * layout params.
   */
  @NonNull
  public static DialogRecommendVerseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecommendVerseInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires the view to belong to this layout; a view from any other layout would
    // yield a different binding type and throw ClassCastException.
    return (DialogRecommendVerseInfoBinding)bind(bindingComponent, view, R.layout.dialog_recommend_verse_info);
  }

  @Deprecated
  @NonNull
  public static DialogRecommendVerseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same inflation path as the shorter overloads, with the caller choosing the component.
    return (DialogRecommendVerseInfoBinding)inflateInternal(inflater, R.layout.dialog_recommend_verse_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogRecommendVerseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecommendVerseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so the result has no parent and no parent-derived layout
    // params.
    return (DialogRecommendVerseInfoBinding)inflateInternal(inflater, R.layout.dialog_recommend_verse_info, null, false, bindingComponent);
  }
}
