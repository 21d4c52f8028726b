/*
 * Exposes the views of the fragment_pray_emotion_step_one layout as public final fields, with no
 * binding variables. The static inflate and bind methods hand the layout id and a binding
 * component to ViewDataBinding, which returns the concrete subclass. That subclass supplies every
 * view through the constructor.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class FragmentPrayEmotionStepOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnTop;

  @NonNull
  public final LinearLayout layoutAllBtn;

  @NonNull
  public final NestedScrollView layoutPrayScroll;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPrayTitle;

  @NonNull
  public final TextView textSentence;

  @NonNull
  public final TextView textSentenceSub;

  /**
   * Base state is set first through super, then each view reference is kept for direct access by
   * callers.
   */
  public FragmentPrayEmotionStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnTop, LinearLayout layoutAllBtn,
      NestedScrollView layoutPrayScroll, TextView textDate, TextView textPrayTitle,
      TextView textSentence, TextView textSentenceSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTop = btnTop;
    this.layoutAllBtn = layoutAllBtn;
    this.layoutPrayScroll = layoutPrayScroll;
    this.textDate = textDate;
    this.textPrayTitle = textPrayTitle;
    this.textSentence = textSentence;
    this.textSentenceSub = textSentenceSub;
  }

  /**
   * Delegates to the overload that takes a component, using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentPrayEmotionStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any container.
   */
  @NonNull
  public static FragmentPrayEmotionStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrayEmotionStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks up the binding for the step-one layout id under the given component.
    return ViewDataBinding.<FragmentPrayEmotionStepOneBinding>inflateInternal(inflater, R.layout.fragment_pray_emotion_step_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPrayEmotionStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrayEmotionStepOneBinding>inflateInternal(inflater, R.layout.fragment_pray_emotion_step_one, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_pray_emotion_step_one. The overload below
   * casts the result to this type.
   */
  public static FragmentPrayEmotionStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrayEmotionStepOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPrayEmotionStepOneBinding)bind(component, view, R.layout.fragment_pray_emotion_step_one);
  }
}
