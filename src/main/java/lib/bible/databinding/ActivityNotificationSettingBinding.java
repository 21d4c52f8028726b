/*
 * Exposes typed, non-null references to each view of the notification setting screen, together
 * with factories that inflate R.layout.activity_notification_setting or bind a tree already
 * inflated from it. The class is abstract, so each factory yields a subclass such as
 * ActivityNotificationSettingBindingImpl, which finds the views and passes them to the constructor
 * here in a fixed order. The three-argument and one-argument inflate methods, and bind(View), add
 * DataBindingUtil's default component and forward to the deprecated overloads. All fields are
 * final and set once.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonClose;

  /**
   * These two toggles belong to the pray and emotion sections; each sits in its own section layout
   * beside a title and a description.
   */
  @NonNull
  public final CheckBox checkEmotionToggle;

  @NonNull
  public final CheckBox checkPrayToggle;

  /**
   * Typed as ImageView despite its name; it lives in the favorite section.
   */
  @NonNull
  public final ImageView defaultBtn;

  @NonNull
  public final TextView emotionDesc;

  @NonNull
  public final LinearLayout emotionSettingLayout;

  @NonNull
  public final TextView emotionTitle;

  @NonNull
  public final TextView favoriteDesc;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final TextView favoriteTitle;

  /**
   * The numbered headers and icons go with the three sections in order: 1 with favorite, 2 with
   * pray, 3 with emotion, judging by the slot order in the subclass.
   */
  @NonNull
  public final TextView headerNoti1;

  @NonNull
  public final TextView headerNoti2;

  @NonNull
  public final TextView headerNoti3;

  @NonNull
  public final ImageView imageItemSettingIcon1;

  @NonNull
  public final ImageView imageItemSettingIcon2;

  @NonNull
  public final ImageView imageItemSettingIcon3;

  @NonNull
  public final LinearLayout layoutSettingTitle;

  @NonNull
  public final TextView prayDesc;

  @NonNull
  public final LinearLayout praySettingLayout;

  @NonNull
  public final LinearLayout praySettingMain;

  @NonNull
  public final TextView prayTitle;

  /**
   * Assigns each view as given, with no lookup or cast, so arguments must arrive in this
   * alphabetical order. _localFieldCount is handed to the base class, and the subclass passes 0.
   */
  public ActivityNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonClose, CheckBox checkEmotionToggle,
      CheckBox checkPrayToggle, ImageView defaultBtn, TextView emotionDesc,
      LinearLayout emotionSettingLayout, TextView emotionTitle, TextView favoriteDesc,
      LinearLayout favoriteLayout, TextView favoriteTitle, TextView headerNoti1,
      TextView headerNoti2, TextView headerNoti3, ImageView imageItemSettingIcon1,
      ImageView imageItemSettingIcon2, ImageView imageItemSettingIcon3,
      LinearLayout layoutSettingTitle, TextView prayDesc, LinearLayout praySettingLayout,
      LinearLayout praySettingMain, TextView prayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.checkEmotionToggle = checkEmotionToggle;
    this.checkPrayToggle = checkPrayToggle;
    this.defaultBtn = defaultBtn;
    this.emotionDesc = emotionDesc;
    this.emotionSettingLayout = emotionSettingLayout;
    this.emotionTitle = emotionTitle;
    this.favoriteDesc = favoriteDesc;
    this.favoriteLayout = favoriteLayout;
    this.favoriteTitle = favoriteTitle;
    this.headerNoti1 = headerNoti1;
    this.headerNoti2 = headerNoti2;
    this.headerNoti3 = headerNoti3;
    this.imageItemSettingIcon1 = imageItemSettingIcon1;
    this.imageItemSettingIcon2 = imageItemSettingIcon2;
    this.imageItemSettingIcon3 = imageItemSettingIcon3;
    this.layoutSettingTitle = layoutSettingTitle;
    this.prayDesc = prayDesc;
    this.praySettingLayout = praySettingLayout;
    this.praySettingMain = praySettingMain;
    this.prayTitle = prayTitle;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true, the inflated tree is
   * added to it.
   */
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where inflation happens, through inflateInternal and the layout id; a null component
    // means the default behaviour without a custom component.
    return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with root null and attachToRoot false.
    return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, null, false, component);
  }

  public static ActivityNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_notification_setting; the layout
    // id tells the base class which layout to bind.
    return (ActivityNotificationSettingBinding)bind(component, view, R.layout.activity_notification_setting);
  }
}
