/*
 * Holds direct references to the seven views of the bubble_today_record layout and offers static
 * ways to get a binding, either by inflating the layout or by wrapping a view that was already
 * inflated. Every factory ends in ViewDataBinding's inflateInternal or bind with this layout's
 * resource id. When no component is passed, DataBindingUtil's default component is used. The
 * concrete subclass finds the views and passes them to the constructor.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class BubbleTodayRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bubbleTop;

  @NonNull
  public final LinearLayout containerBubbleToday;

  @NonNull
  public final LinearLayout fieldMyMemo;

  @NonNull
  public final ImageView imgMyMemoType;

  @NonNull
  public final TextView textBubbleTodayRecord;

  @NonNull
  public final TextView txtMyMemo;

  @NonNull
  public final TextView txtMyMemoType;

  /**
   * The views arrive already found by the subclass, so this constructor only stores them;
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
   */
  public BubbleTodayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bubbleTop, LinearLayout containerBubbleToday, LinearLayout fieldMyMemo,
      ImageView imgMyMemoType, TextView textBubbleTodayRecord, TextView txtMyMemo,
      TextView txtMyMemoType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleTop = bubbleTop;
    this.containerBubbleToday = containerBubbleToday;
    this.fieldMyMemo = fieldMyMemo;
    this.imgMyMemoType = imgMyMemoType;
    this.textBubbleTodayRecord = textBubbleTodayRecord;
    this.txtMyMemo = txtMyMemo;
    this.txtMyMemoType = txtMyMemoType;
  }

  @NonNull
  public static BubbleTodayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; the caller adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BubbleTodayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_* attributes on the root element have no parent to resolve
    // against until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BubbleTodayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BubbleTodayRecordBinding>inflateInternal(inflater, R.layout.bubble_today_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BubbleTodayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<BubbleTodayRecordBinding>inflateInternal(inflater, R.layout.bubble_today_record, null, false, component);
  }

  public static BubbleTodayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BubbleTodayRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bubble_today_record layout; the cast relies on that
    // layout id producing this binding type.
    return (BubbleTodayRecordBinding)bind(component, view, R.layout.bubble_today_record);
  }
}
