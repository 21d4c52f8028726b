/*
 * Declares the data-binding contract for the item_ai_recommend layout. A next button and a text
 * view are exposed as final fields, alongside two bindable variables: a QuestionContent item and a
 * ChatViewmodel. Concrete subclasses supply the setters that store these values and schedule a
 * rebind. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the shorter forms fill in DataBindingUtil's
 * default component.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;
import lib.bible.aichat.ChatViewmodel;
import lib.bible.aichat.room.QuestionContent;

public abstract class ItemAiRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final TextView textContent;

  /**
   * Holds the item whose question text the concrete binding shows; it is read through getData and
   * written only by the subclass's setData.
   */
  @Bindable
  protected QuestionContent mData;

  @Bindable
  protected ChatViewmodel mVm;

  /**
   * The view arguments come from the subclass after it has mapped the inflated tree;
   * _localFieldCount is the number of observable fields tracked, which the shown subclass sets to
   * 0.
   */
  public ItemAiRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNext, TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.textContent = textContent;
  }

  public abstract void setData(@Nullable QuestionContent data);

  @Nullable
  public QuestionContent getData() {
    return mData;
  }

  public abstract void setVm(@Nullable ChatViewmodel vm);

  @Nullable
  public ChatViewmodel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemAiRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, but root can still supply its
    // layout parameters.
    return ViewDataBinding.<ItemAiRecommendBinding>inflateInternal(inflater, R.layout.item_ai_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiRecommendBinding>inflateInternal(inflater, R.layout.item_ai_recommend, null, false, component);
  }

  /**
   * Use this on a view already inflated from item_ai_recommend, to get a binding for it without
   * inflating again.
   */
  public static ItemAiRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAiRecommendBinding)bind(component, view, R.layout.item_ai_recommend);
  }
}
