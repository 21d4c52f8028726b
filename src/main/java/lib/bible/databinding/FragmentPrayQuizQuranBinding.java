/*
 * Declares typed handles for the views of the fragment_pray_quiz_quran layout, plus static entry
 * points that inflate that layout or attach to a view already inflated from it. Each entry point
 * ends in ViewDataBinding, which builds the concrete subclass. That subclass must pass every view
 * to the constructor in its exact parameter order, and the fields are final, so the handles stay
 * fixed for the binding's life. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take one.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;

/**
 * It is abstract, so a concrete subclass supplies the instance that inflate and bind return.
 * Callers reach views through these public final fields instead of looking them up by id.
 */
public abstract class FragmentPrayQuizQuranBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgField;

  @NonNull
  public final ImageButton btnQuizHint;

  /**
   * The quiz answer buttons are AppCompatButton, unlike popupBtn, which is a plain Button.
   */
  @NonNull
  public final AppCompatButton btnQuizLine1;

  @NonNull
  public final AppCompatButton btnQuizLine2;

  @NonNull
  public final AppCompatButton btnQuizLine3;

  @NonNull
  public final AppCompatButton btnQuizLine4;

  @NonNull
  public final AppCompatButton btnQuizLine5;

  @NonNull
  public final AppCompatButton btnQuizRow1;

  @NonNull
  public final AppCompatButton btnQuizRow2;

  @NonNull
  public final AppCompatButton btnQuizRow3;

  @NonNull
  public final AppCompatButton btnQuizRow4;

  @NonNull
  public final ImageButton btnTop;

  @NonNull
  public final LinearLayout buttonQuizBible;

  @NonNull
  public final ImageView downButtonQuizBible;

  @NonNull
  public final TextView flagComment;

  @NonNull
  public final ImageView imageQuizRow1;

  @NonNull
  public final ImageView imageQuizRow2;

  @NonNull
  public final ImageView imageQuizRow3;

  @NonNull
  public final ImageView imageQuizRow4;

  @NonNull
  public final NestedScrollView layoutPrayScroll;

  @NonNull
  public final ConstraintLayout layoutQuizConst;

  @NonNull
  public final ConstraintLayout layoutQuizEx;

  @NonNull
  public final ConstraintLayout layoutQuizLine2;

  @NonNull
  public final ConstraintLayout layoutQuizLine3;

  @NonNull
  public final LinearLayout layoutQuizLine4;

  @NonNull
  public final ConstraintLayout layoutQuizLottie;

  @NonNull
  public final LinearLayout layoutQuizPhrase;

  @NonNull
  public final ConstraintLayout layoutQuizProgress;

  @NonNull
  public final ConstraintLayout layoutQuizRow1;

  @NonNull
  public final ConstraintLayout layoutQuizRow2;

  @NonNull
  public final ConstraintLayout layoutQuizRow3;

  @NonNull
  public final ConstraintLayout layoutQuizRow4;

  @NonNull
  public final ImageView leafQuiz;

  /**
   * A Guideline only positions the views constrained to it and draws nothing. Moving lineQuiz or
   * lineQuiz2 shifts those views rather than showing anything.
   */
  @NonNull
  public final Guideline lineQuiz;

  @NonNull
  public final Guideline lineQuiz2;

  @NonNull
  public final LottieAnimationView lottieQuiz;

  @NonNull
  public final Button popupBtn;

  @NonNull
  public final ProgressBar progressbarQuiz;

  /**
   * Neither RecyclerView gets an adapter or layout manager in this class, so the caller must
   * supply both before any item appears.
   */
  @NonNull
  public final RecyclerView recyclerPrayVerse1Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse2Bottom;

  /**
   * Despite its name, this holds a ConstraintLayout, so text has to go on views inside it rather
   * than on the field itself.
   */
  @NonNull
  public final ConstraintLayout textField;

  @NonNull
  public final TextView textPrayLevel;

  @NonNull
  public final TextView textPrayVerse1BottomTitle;

  @NonNull
  public final TextView textPrayVerse2BottomTitle;

  @NonNull
  public final TextView textQuizBible;

  @NonNull
  public final TextView textQuizLottie;

  @NonNull
  public final TextView textQuizQuestion;

  @NonNull
  public final TextView textQuizStep;

  public FragmentPrayQuizQuranBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgField, ImageButton btnQuizHint, AppCompatButton btnQuizLine1,
      AppCompatButton btnQuizLine2, AppCompatButton btnQuizLine3, AppCompatButton btnQuizLine4,
      AppCompatButton btnQuizLine5, AppCompatButton btnQuizRow1, AppCompatButton btnQuizRow2,
      AppCompatButton btnQuizRow3, AppCompatButton btnQuizRow4, ImageButton btnTop,
      LinearLayout buttonQuizBible, ImageView downButtonQuizBible, TextView flagComment,
      ImageView imageQuizRow1, ImageView imageQuizRow2, ImageView imageQuizRow3,
      ImageView imageQuizRow4, NestedScrollView layoutPrayScroll, ConstraintLayout layoutQuizConst,
      ConstraintLayout layoutQuizEx, ConstraintLayout layoutQuizLine2,
      ConstraintLayout layoutQuizLine3, LinearLayout layoutQuizLine4,
      ConstraintLayout layoutQuizLottie, LinearLayout layoutQuizPhrase,
      ConstraintLayout layoutQuizProgress, ConstraintLayout layoutQuizRow1,
      ConstraintLayout layoutQuizRow2, ConstraintLayout layoutQuizRow3,
      ConstraintLayout layoutQuizRow4, ImageView leafQuiz, Guideline lineQuiz, Guideline lineQuiz2,
      LottieAnimationView lottieQuiz, Button popupBtn, ProgressBar progressbarQuiz,
      RecyclerView recyclerPrayVerse1Bottom, RecyclerView recyclerPrayVerse2Bottom,
      ConstraintLayout textField, TextView textPrayLevel, TextView textPrayVerse1BottomTitle,
      TextView textPrayVerse2BottomTitle, TextView textQuizBible, TextView textQuizLottie,
      TextView textQuizQuestion, TextView textQuizStep) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
    // view fields are assigned only after this call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgField = bgField;
    this.btnQuizHint = btnQuizHint;
    this.btnQuizLine1 = btnQuizLine1;
    this.btnQuizLine2 = btnQuizLine2;
    this.btnQuizLine3 = btnQuizLine3;
    this.btnQuizLine4 = btnQuizLine4;
    this.btnQuizLine5 = btnQuizLine5;
    this.btnQuizRow1 = btnQuizRow1;
    this.btnQuizRow2 = btnQuizRow2;
    this.btnQuizRow3 = btnQuizRow3;
    this.btnQuizRow4 = btnQuizRow4;
    this.btnTop = btnTop;
    this.buttonQuizBible = buttonQuizBible;
    this.downButtonQuizBible = downButtonQuizBible;
    this.flagComment = flagComment;
    this.imageQuizRow1 = imageQuizRow1;
    this.imageQuizRow2 = imageQuizRow2;
    this.imageQuizRow3 = imageQuizRow3;
    this.imageQuizRow4 = imageQuizRow4;
    this.layoutPrayScroll = layoutPrayScroll;
    this.layoutQuizConst = layoutQuizConst;
    this.layoutQuizEx = layoutQuizEx;
    this.layoutQuizLine2 = layoutQuizLine2;
    this.layoutQuizLine3 = layoutQuizLine3;
    this.layoutQuizLine4 = layoutQuizLine4;
    this.layoutQuizLottie = layoutQuizLottie;
    this.layoutQuizPhrase = layoutQuizPhrase;
    this.layoutQuizProgress = layoutQuizProgress;
    this.layoutQuizRow1 = layoutQuizRow1;
    this.layoutQuizRow2 = layoutQuizRow2;
    this.layoutQuizRow3 = layoutQuizRow3;
    this.layoutQuizRow4 = layoutQuizRow4;
    this.leafQuiz = leafQuiz;
    this.lineQuiz = lineQuiz;
    this.lineQuiz2 = lineQuiz2;
    this.lottieQuiz = lottieQuiz;
    this.popupBtn = popupBtn;
    this.progressbarQuiz = progressbarQuiz;
    this.recyclerPrayVerse1Bottom = recyclerPrayVerse1Bottom;
    this.recyclerPrayVerse2Bottom = recyclerPrayVerse2Bottom;
    this.textField = textField;
    this.textPrayLevel = textPrayLevel;
    this.textPrayVerse1BottomTitle = textPrayVerse1BottomTitle;
    this.textPrayVerse2BottomTitle = textPrayVerse2BottomTitle;
    this.textQuizBible = textQuizBible;
    this.textQuizLottie = textQuizLottie;
    this.textQuizQuestion = textQuizQuestion;
    this.textQuizStep = textQuizStep;
  }

  @NonNull
  public static FragmentPrayQuizQuranBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the layout's root element are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrayQuizQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as root and false as attachToRoot. The component is passed through as given, and
    // it is null when no default component has been set.
    return ViewDataBinding.<FragmentPrayQuizQuranBinding>inflateInternal(inflater, R.layout.fragment_pray_quiz_quran, null, false, component);
  }

  @NonNull
  public static FragmentPrayQuizQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root at once. With false, root only
    // supplies layout parameters, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrayQuizQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path names R.layout.fragment_pray_quiz_quran, so the binding returned
    // always matches this class's fields.
    return ViewDataBinding.<FragmentPrayQuizQuranBinding>inflateInternal(inflater, R.layout.fragment_pray_quiz_quran, root, attachToRoot, component);
  }

  public static FragmentPrayQuizQuranBinding bind(@NonNull View view) {
    // view must be the root of a tree already inflated from fragment_pray_quiz_quran, not one of
    // its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrayQuizQuranBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the three-argument ViewDataBinding.bind returns for this layout id. A binding
    // of any other class would throw ClassCastException here.
    return (FragmentPrayQuizQuranBinding)bind(component, view, R.layout.fragment_pray_quiz_quran);
  }
}
