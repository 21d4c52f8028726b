/*
 * Declares the typed view fields and the bound UserInfo variable for the fragment_boxtop_main
 * layout, and leaves setData to a subclass. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when none is given. The data binding runtime then creates
 * the concrete binding for the layout. The constructor only stores the views and nested bindings
 * it is handed.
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

import lib.bible.R;
import lib.page.core.UserInfo;

public abstract class FragmentBoxtopMainBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarMainBinding actionbar;

  @NonNull
  public final ConstraintLayout bgMain;

  /**
   * The fields for included layouts hold their own binding objects, not plain views, and the views
   * inside each include are reached through those bindings.
   */
  @NonNull
  public final BubbleTodayRecordBinding bubbleTodayRecord;

  @NonNull
  public final LayoutMainBoxtopCoordinatorFrameBinding containerContent;

  @NonNull
  public final FrameLayout fieldCover;

  @NonNull
  public final ConstraintLayout fieldTooltip;

  @NonNull
  public final View lineTooltip;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textTooltipMent;

  @NonNull
  public final TextView textTooltipNext;

  /**
   * Last value passed to setData, read back by getData. It is null until set.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * _localFieldCount tells the base class how many observed local fields to track.
   */
  public FragmentBoxtopMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarMainBinding actionbar, ConstraintLayout bgMain,
      BubbleTodayRecordBinding bubbleTodayRecord,
      LayoutMainBoxtopCoordinatorFrameBinding containerContent, FrameLayout fieldCover,
      ConstraintLayout fieldTooltip, View lineTooltip, ConstraintLayout mainLayout,
      TextView textTooltipMent, TextView textTooltipNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.bubbleTodayRecord = bubbleTodayRecord;
    this.containerContent = containerContent;
    this.fieldCover = fieldCover;
    this.fieldTooltip = fieldTooltip;
    this.lineTooltip = lineTooltip;
    this.mainLayout = mainLayout;
    this.textTooltipMent = textTooltipMent;
    this.textTooltipNext = textTooltipNext;
  }

  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  @NonNull
  public static FragmentBoxtopMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless one has been set there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBoxtopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBoxtopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to parent only when attachToParent is true, and
    // returns the binding for the new root.
    return ViewDataBinding.<FragmentBoxtopMainBinding>inflateInternal(inflater, R.layout.fragment_boxtop_main, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBoxtopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBoxtopMainBinding>inflateInternal(inflater, R.layout.fragment_boxtop_main, null, false, component);
  }

  public static FragmentBoxtopMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoxtopMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime resolving the binding type from fragment_boxtop_main, so the
    // view must be the root of that layout.
    return (FragmentBoxtopMainBinding)bind(component, view, R.layout.fragment_boxtop_main);
  }
}
