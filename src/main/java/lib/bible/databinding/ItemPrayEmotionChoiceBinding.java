/*
 * Gives typed access to the seven identified views of the item_pray_emotion_choice layout: a
 * guideline and two parallel groups of view, image and text, one for the first choice and one for
 * the second. A binding is built either by inflating the layout or by wrapping a view already
 * inflated from it. Factories without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and defer to deprecated Object-typed overloads. Those
 * overloads pass the layout id to ViewDataBinding and cast the result to this type.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

@SuppressWarnings("unused")
public abstract class ItemPrayEmotionChoiceBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerDivider;

  @NonNull
  public final View emotionBtnFirst;

  @NonNull
  public final View emotionBtnSecond;

  @NonNull
  public final ImageView emotionImgFirst;

  @NonNull
  public final ImageView emotionImgSecond;

  @NonNull
  public final TextView emotionTextFirst;

  @NonNull
  public final TextView emotionTextSecond;

  /**
   * Parameters come grouped by kind: buttons, then images, then texts, with each pair ordered
   * first then second. Callers must keep exactly this order, since a swap within a same-typed pair
   * still compiles.
   */
  public ItemPrayEmotionChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline centerDivider, View emotionBtnFirst, View emotionBtnSecond,
      ImageView emotionImgFirst, ImageView emotionImgSecond, TextView emotionTextFirst,
      TextView emotionTextSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerDivider = centerDivider;
    this.emotionBtnFirst = emotionBtnFirst;
    this.emotionBtnSecond = emotionBtnSecond;
    this.emotionImgFirst = emotionImgFirst;
    this.emotionImgSecond = emotionImgSecond;
    this.emotionTextFirst = emotionTextFirst;
    this.emotionTextSecond = emotionTextSecond;
  }

  public static ItemPrayEmotionChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrayEmotionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters, and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * DO NOT USE
   */
  @Deprecated
  public static ItemPrayEmotionChoiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemPrayEmotionChoiceBinding)bind(bindingComponent, view, R.layout.item_pray_emotion_choice);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE
   */
  @Deprecated
  @NonNull
  public static ItemPrayEmotionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPrayEmotionChoiceBinding)inflateInternal(inflater, R.layout.item_pray_emotion_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrayEmotionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * DO NOT USE
   */
  @Deprecated
  @NonNull
  public static ItemPrayEmotionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, matching the one-argument inflate.
    return (ItemPrayEmotionChoiceBinding)inflateInternal(inflater, R.layout.item_pray_emotion_choice, null, false, component);
  }
}
