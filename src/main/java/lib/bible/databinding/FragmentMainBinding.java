/*
 * Exposes the views of the fragment_main layout as public final fields and holds a UserInfo value
 * for the layout's binding expressions. Callers get an instance through the static inflate or bind
 * methods. Those methods pass the layout id and a binding component to ViewDataBinding, and the
 * concrete subclass fills every field through the constructor. The data value is written only
 * through the subclass's setData and read back through getData.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;
import lib.page.core.UserInfo;

public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * The actionbar is the binding of an included layout rather than a plain view, so its own views
   * are reached through this object.
   */
  @NonNull
  public final ActionbarMainBinding actionbar;

  @NonNull
  public final ConstraintLayout bgMain;

  /**
   * This is a nested binding object, so its views and its pending work are reached through it
   * rather than directly.
   */
  @NonNull
  public final BubbleTodayRecordBinding bubbleTodayRecord;

  /**
   * The container slot is also a binding, built from the container view, and gives access to the
   * views inside that frame.
   */
  @NonNull
  public final LayoutMainCoordinatorFrameBinding containerContent;

  @NonNull
  public final FrameLayout fieldCover;

  @NonNull
  public final ConstraintLayout fieldTooltip;

  @NonNull
  public final ConstraintLayout fieldTutorialBook;

  @NonNull
  public final View lineTooltip;

  @NonNull
  public final LottieAnimationView lottieSelectBook;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textSelectBook;

  @NonNull
  public final TextView textTooltipMent;

  @NonNull
  public final TextView textTooltipNext;

  @Bindable
  protected UserInfo mData;

  /**
   * Hands _bindingComponent, _root and _localFieldCount to ViewDataBinding first, as Java
   * requires, then stores each view the subclass has already pulled out of its mapped slots.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarMainBinding actionbar, ConstraintLayout bgMain, BubbleTodayRecordBinding bubbleTodayRecord,
      LayoutMainCoordinatorFrameBinding containerContent, FrameLayout fieldCover,
      ConstraintLayout fieldTooltip, ConstraintLayout fieldTutorialBook, View lineTooltip,
      LottieAnimationView lottieSelectBook, ConstraintLayout mainLayout, TextView textSelectBook,
      TextView textTooltipMent, TextView textTooltipNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.bubbleTodayRecord = bubbleTodayRecord;
    this.containerContent = containerContent;
    this.fieldCover = fieldCover;
    this.fieldTooltip = fieldTooltip;
    this.fieldTutorialBook = fieldTutorialBook;
    this.lineTooltip = lineTooltip;
    this.lottieSelectBook = lottieSelectBook;
    this.mainLayout = mainLayout;
    this.textSelectBook = textSelectBook;
    this.textTooltipMent = textTooltipMent;
    this.textTooltipNext = textTooltipNext;
  }

  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, the returned root is not
   * added to root.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container's layout params are applied to the root view.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_main and returns the binding that matches that layout id for the
    // given component.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main,
              root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_main. The cast in the overload below assumes
   * the view came from this layout.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
