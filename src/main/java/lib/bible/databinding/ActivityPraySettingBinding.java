/*
 * Declares thirty-one final fields for the views of the activity_pray_setting layout and the
 * static ways to obtain them. bind wraps a view that is already inflated, and inflate creates the
 * layout, either attached to a parent or standalone. The overloads without a component argument
 * use DataBindingUtil's default component and delegate to the deprecated overloads, which ask the
 * library for the binding by layout id and cast the result to this type. The concrete subclass
 * supplies every view through the constructor; the fields are never reassigned afterwards.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import lib.bible.R;

public abstract class ActivityPraySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnViewType;

  @NonNull
  public final Button buttonClose;

  /**
   * The Top, Bottom and Full groups share one shape: a CheckBox, a container layout, an image with
   * a second stroke image, and title and description TextViews.
   */
  @NonNull
  public final CheckBox checkBottom;

  @NonNull
  public final CheckBox checkFull;

  @NonNull
  public final CheckBox checkTop;

  @NonNull
  public final ConstraintLayout fieldBottom;

  @NonNull
  public final ConstraintLayout fieldFull;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, which draws an animated shine over its
   * children.
   */
  @NonNull
  public final ShimmerFrameLayout fieldLoading;

  @NonNull
  public final LinearLayout fieldTitle;

  @NonNull
  public final LinearLayout fieldTop;

  @NonNull
  public final ConstraintLayout fieldTopDelivery;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgBottomStroke;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final ImageView imgFullStroke;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTopStroke;

  @NonNull
  public final ConstraintLayout layoutSettingTitle;

  @NonNull
  public final LinearLayout praySettingLocation;

  @NonNull
  public final LinearLayout praySettingMain;

  /**
   * Only the RecyclerView itself is held here; adapter and layout manager must be set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerSetting;

  @NonNull
  public final TextView textBottomDes;

  @NonNull
  public final TextView textBottomTitle;

  @NonNull
  public final TextView textFullDes;

  @NonNull
  public final TextView textFullTitle;

  @NonNull
  public final TextView textSelectCategory;

  @NonNull
  public final TextView textSelectLocation;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTopDes;

  @NonNull
  public final TextView textTopTitle;

  /**
   * Parameters follow the same alphabetical order as the fields. Many neighbours share a type, for
   * example six ImageViews in a row, so swapping two arguments still compiles but sends each view
   * to the wrong field.
   */
  public ActivityPraySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnViewType, Button buttonClose, CheckBox checkBottom,
      CheckBox checkFull, CheckBox checkTop, ConstraintLayout fieldBottom,
      ConstraintLayout fieldFull, ShimmerFrameLayout fieldLoading, LinearLayout fieldTitle,
      LinearLayout fieldTop, ConstraintLayout fieldTopDelivery, ImageView imgBottom,
      ImageView imgBottomStroke, ImageView imgFull, ImageView imgFullStroke, ImageView imgTop,
      ImageView imgTopStroke, ConstraintLayout layoutSettingTitle, LinearLayout praySettingLocation,
      LinearLayout praySettingMain, RecyclerView recyclerSetting, TextView textBottomDes,
      TextView textBottomTitle, TextView textFullDes, TextView textFullTitle,
      TextView textSelectCategory, TextView textSelectLocation, TextView textTitle,
      TextView textTopDes, TextView textTopTitle) {
    // The base class receives the component, root and field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnViewType = btnViewType;
    this.buttonClose = buttonClose;
    this.checkBottom = checkBottom;
    this.checkFull = checkFull;
    this.checkTop = checkTop;
    this.fieldBottom = fieldBottom;
    this.fieldFull = fieldFull;
    this.fieldLoading = fieldLoading;
    this.fieldTitle = fieldTitle;
    this.fieldTop = fieldTop;
    this.fieldTopDelivery = fieldTopDelivery;
    this.imgBottom = imgBottom;
    this.imgBottomStroke = imgBottomStroke;
    this.imgFull = imgFull;
    this.imgFullStroke = imgFullStroke;
    this.imgTop = imgTop;
    this.imgTopStroke = imgTopStroke;
    this.layoutSettingTitle = layoutSettingTitle;
    this.praySettingLocation = praySettingLocation;
    this.praySettingMain = praySettingMain;
    this.recyclerSetting = recyclerSetting;
    this.textBottomDes = textBottomDes;
    this.textBottomTitle = textBottomTitle;
    this.textFullDes = textFullDes;
    this.textFullTitle = textFullTitle;
    this.textSelectCategory = textSelectCategory;
    this.textSelectLocation = textSelectLocation;
    this.textTitle = textTitle;
    this.textTopDes = textTopDes;
    this.textTopTitle = textTopTitle;
  }

  public static ActivityPraySettingBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPraySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPraySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view; the cast assumes that
    // class extends this one.
    return (ActivityPraySettingBinding)bind(component, view, R.layout.activity_pray_setting);
  }

  @Deprecated
  @NonNull
  public static ActivityPraySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityPraySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pray_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPraySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the standalone overload below is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPraySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root gets no layout parameters from a
    // parent and is not attached anywhere.
    return (ActivityPraySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pray_setting, null, false, component);
  }
}
