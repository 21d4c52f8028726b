/*
 * Wraps the inflated settings layout activity_setting2 in one object holding typed references to
 * its views, so callers reach each view through a field instead of looking it up by id. The usual
 * path starts at inflate, which inflates the layout and passes the root to bind; bind can also be
 * called directly on a root that already exists. bind looks up every view by id in one fixed
 * order, wraps nested subtrees in their own binding classes, and hands all results to the private
 * constructor. Views marked @Nullable may be absent and are stored as null, while an absent
 * @NonNull view stops binding with a NullPointerException naming its id. Once built, the object
 * only hands out references and changes nothing afterwards.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

public final class ActivitySetting2Binding implements ViewBinding {
  /**
   * Top of the bound hierarchy: bind casts the root it receives to ConstraintLayout and stores
   * that same object here, which getRoot then returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding over the subtree found at R.id.ad_layout rather than a view, so the views
   * inside that subtree are reached through this object's own fields.
   */
  @NonNull
  public final ContainerBannerBinding adLayout;

  /**
   * Required container; bind throws if the layout has no bg view, so this is never null once the
   * binding exists.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final Button btnLockscreen;

  @NonNull
  public final LinearLayout btnLockscreenContainer;

  @Nullable
  public final CircleImageView btnProfile;

  @NonNull
  public final Button btnShortcut;

  @NonNull
  public final Button buttonClose;

  /**
   * fieldAi, fieldAiHistory and fieldAiQuestion are each looked up on their own, so any mix of
   * them may be null at once.
   */
  @Nullable
  public final ConstraintLayout fieldAi;

  @Nullable
  public final ConstraintLayout fieldAiHistory;

  @Nullable
  public final ConstraintLayout fieldAiQuestion;

  @NonNull
  public final LinearLayout fieldDelivery;

  /**
   * Optional like fieldAi; the views named with Gpt (fieldGpt, headerGpt and the three
   * itemGptSetting bindings) are not tied together by bind, so one can be present while another is
   * null.
   */
  @Nullable
  public final LinearLayout fieldGpt;

  @NonNull
  public final LinearLayout fieldNoti;

  /**
   * The header TextViews are required except headerGpt, which is the only optional header.
   */
  @NonNull
  public final TextView headerAppInfo;

  @NonNull
  public final TextView headerDelivery;

  @NonNull
  public final TextView headerGeneral;

  @Nullable
  public final TextView headerGpt;

  @NonNull
  public final TextView headerLockscreen;

  @NonNull
  public final TextView headerNoti;

  @NonNull
  public final TextView headerOther;

  @NonNull
  public final TextView headerSupport;

  /**
   * Optional images, each null when the layout has no view with its id.
   */
  @Nullable
  public final ImageView imgAiHistory;

  @Nullable
  public final ImageView imgAiQuestion;

  /**
   * Each ItemSettingBinding field wraps the subtree found at its own id; the same binding class is
   * reused for every item field, so all of them expose the same set of child fields.
   */
  @NonNull
  public final ItemSettingBinding itemAppInfo;

  @NonNull
  public final ItemSettingBinding itemButtonSwap;

  @NonNull
  public final ItemSettingBinding itemCallAlert;

  /**
   * Unlike most item bindings this one is optional: bind only calls ItemSettingBinding.bind when
   * the view exists and otherwise stores null.
   */
  @Nullable
  public final ItemSettingBinding itemCallPermission;

  @NonNull
  public final ItemSettingBinding itemContentBold;

  @NonNull
  public final ItemSettingBinding itemContentSize;

  @NonNull
  public final ItemSettingBinding itemCopy;

  @NonNull
  public final ItemSettingBinding itemDeleteHistory;

  @NonNull
  public final ItemSettingBinding itemDeliveryPray;

  @NonNull
  public final ItemSettingBinding itemFavorite;

  @NonNull
  public final ItemSettingBinding itemFeedback;

  @NonNull
  public final ItemSettingBinding itemGoPlaystore;

  @NonNull
  public final ItemSettingBinding itemGoogleBackup;

  @NonNull
  public final ItemSettingBinding itemGoogleSync;

  /**
   * Three optional item bindings, each null independently when its view is absent from the layout.
   */
  @Nullable
  public final ItemSettingBinding itemGptSettingAll;

  @Nullable
  public final ItemSettingBinding itemGptSettingOnlyExplaination;

  @Nullable
  public final ItemSettingBinding itemGptSettingOnlyMain;

  @NonNull
  public final ItemSettingBinding itemNoti;

  @NonNull
  public final ItemSettingBinding itemNotiColor;

  @NonNull
  public final ItemSettingBinding itemOffApp;

  @NonNull
  public final ItemSettingBinding itemOffForAlarm;

  @NonNull
  public final ItemSettingBinding itemOkButtonNext;

  @NonNull
  public final ItemSettingBinding itemOkPronunciation;

  @NonNull
  public final ItemSettingBinding itemOverlaySetting;

  @NonNull
  public final ItemSettingBinding itemPermissionAlert;

  @NonNull
  public final ItemSettingBinding itemSelectBible;

  @NonNull
  public final ItemSettingBinding itemShare;

  @NonNull
  public final ItemSettingBinding itemShowProgress;

  @NonNull
  public final ItemSettingBinding itemShowTogether;

  @NonNull
  public final ItemSettingBinding itemSortContent;

  @NonNull
  public final ItemSettingBinding itemSwitchScreen;

  @NonNull
  public final ItemSettingBinding itemTheme;

  @NonNull
  public final ItemSettingBinding itemTutorial;

  @NonNull
  public final ItemSettingBinding itemUnlockWord;

  @NonNull
  public final ItemSettingBinding itemUserDeliveryPray;

  @NonNull
  public final ItemSettingBinding itemVerseCount;

  @NonNull
  public final ItemSettingBinding itemWeatherSetting;

  /**
   * A separate required container from adLayout above; the two are looked up by different ids and
   * are not related by bind.
   */
  @NonNull
  public final LinearLayout layoutAd;

  /**
   * Binding over the layout_my_record subtree, built with its own class rather than
   * ItemSettingBinding, so its child fields differ from the item bindings.
   */
  @NonNull
  public final LayoutSettingMyRecordBinding layoutMyRecord;

  @NonNull
  public final LinearLayout layoutShortcut;

  /**
   * Typed only as View because bind keeps the plain found view without wrapping or narrowing it,
   * so callers must cast to reach anything class-specific.
   */
  @NonNull
  public final View layoutTitle;

  @NonNull
  public final TextView openAdStatus;

  /**
   * Required FrameLayout; bind fails if popup_dim is missing, so callers may use it without a null
   * check.
   */
  @NonNull
  public final FrameLayout popupDim;

  /**
   * Binding over the popup_slide_main subtree, wrapped by PopupSlideMainBinding in the same way
   * layoutMyRecord is wrapped.
   */
  @NonNull
  public final PopupSlideMainBinding popupSlideMain;

  /**
   * Looked up by R.id.progressField, the one id in this binding written in camelCase; renaming it
   * in the layout changes the generated constant name that bind refers to.
   */
  @NonNull
  public final ProgressBar progressField;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textShortcut;

  private ActivitySetting2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerBannerBinding adLayout, @NonNull LinearLayout bg,
      @NonNull Button btnLockscreen, @NonNull LinearLayout btnLockscreenContainer,
      @Nullable CircleImageView btnProfile, @NonNull Button btnShortcut,
      @NonNull Button buttonClose, @Nullable ConstraintLayout fieldAi,
      @Nullable ConstraintLayout fieldAiHistory, @Nullable ConstraintLayout fieldAiQuestion,
      @NonNull LinearLayout fieldDelivery, @Nullable LinearLayout fieldGpt,
      @NonNull LinearLayout fieldNoti, @NonNull TextView headerAppInfo,
      @NonNull TextView headerDelivery, @NonNull TextView headerGeneral,
      @Nullable TextView headerGpt, @NonNull TextView headerLockscreen,
      @NonNull TextView headerNoti, @NonNull TextView headerOther, @NonNull TextView headerSupport,
      @Nullable ImageView imgAiHistory, @Nullable ImageView imgAiQuestion,
      @NonNull ItemSettingBinding itemAppInfo, @NonNull ItemSettingBinding itemButtonSwap,
      @NonNull ItemSettingBinding itemCallAlert,
      @Nullable ItemSettingBinding itemCallPermission,
      @NonNull ItemSettingBinding itemContentBold,
      @NonNull ItemSettingBinding itemContentSize, @NonNull ItemSettingBinding itemCopy,
      @NonNull ItemSettingBinding itemDeleteHistory,
      @NonNull ItemSettingBinding itemDeliveryPray, @NonNull ItemSettingBinding itemFavorite,
      @NonNull ItemSettingBinding itemFeedback, @NonNull ItemSettingBinding itemGoPlaystore,
      @NonNull ItemSettingBinding itemGoogleBackup,
      @NonNull ItemSettingBinding itemGoogleSync,
      @Nullable ItemSettingBinding itemGptSettingAll,
      @Nullable ItemSettingBinding itemGptSettingOnlyExplaination,
      @Nullable ItemSettingBinding itemGptSettingOnlyMain, @NonNull ItemSettingBinding itemNoti,
      @NonNull ItemSettingBinding itemNotiColor, @NonNull ItemSettingBinding itemOffApp,
      @NonNull ItemSettingBinding itemOffForAlarm,
      @NonNull ItemSettingBinding itemOkButtonNext,
      @NonNull ItemSettingBinding itemOkPronunciation,
      @NonNull ItemSettingBinding itemOverlaySetting,
      @NonNull ItemSettingBinding itemPermissionAlert,
      @NonNull ItemSettingBinding itemSelectBible, @NonNull ItemSettingBinding itemShare,
      @NonNull ItemSettingBinding itemShowProgress,
      @NonNull ItemSettingBinding itemShowTogether, @NonNull ItemSettingBinding itemSortContent,
      @NonNull ItemSettingBinding itemSwitchScreen, @NonNull ItemSettingBinding itemTheme,
      @NonNull ItemSettingBinding itemTutorial, @NonNull ItemSettingBinding itemUnlockWord,
      @NonNull ItemSettingBinding itemUserDeliveryPray,
      @NonNull ItemSettingBinding itemVerseCount,
      @NonNull ItemSettingBinding itemWeatherSetting, @NonNull LinearLayout layoutAd,
      @NonNull LayoutSettingMyRecordBinding layoutMyRecord, @NonNull LinearLayout layoutShortcut,
      @NonNull View layoutTitle, @NonNull TextView openAdStatus, @NonNull FrameLayout popupDim,
      @NonNull PopupSlideMainBinding popupSlideMain, @NonNull ProgressBar progressField,
      @NonNull ScrollView scroll, @NonNull TextView textShortcut) {
    // Plain assignments with no checks of their own; all validation happens in bind before this
    // constructor is reached.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bg = bg;
    this.btnLockscreen = btnLockscreen;
    this.btnLockscreenContainer = btnLockscreenContainer;
    this.btnProfile = btnProfile;
    this.btnShortcut = btnShortcut;
    this.buttonClose = buttonClose;
    this.fieldAi = fieldAi;
    this.fieldAiHistory = fieldAiHistory;
    this.fieldAiQuestion = fieldAiQuestion;
    this.fieldDelivery = fieldDelivery;
    this.fieldGpt = fieldGpt;
    this.fieldNoti = fieldNoti;
    this.headerAppInfo = headerAppInfo;
    this.headerDelivery = headerDelivery;
    this.headerGeneral = headerGeneral;
    this.headerGpt = headerGpt;
    this.headerLockscreen = headerLockscreen;
    this.headerNoti = headerNoti;
    this.headerOther = headerOther;
    this.headerSupport = headerSupport;
    this.imgAiHistory = imgAiHistory;
    this.imgAiQuestion = imgAiQuestion;
    this.itemAppInfo = itemAppInfo;
    this.itemButtonSwap = itemButtonSwap;
    this.itemCallAlert = itemCallAlert;
    this.itemCallPermission = itemCallPermission;
    this.itemContentBold = itemContentBold;
    this.itemContentSize = itemContentSize;
    this.itemCopy = itemCopy;
    this.itemDeleteHistory = itemDeleteHistory;
    this.itemDeliveryPray = itemDeliveryPray;
    this.itemFavorite = itemFavorite;
    this.itemFeedback = itemFeedback;
    this.itemGoPlaystore = itemGoPlaystore;
    this.itemGoogleBackup = itemGoogleBackup;
    this.itemGoogleSync = itemGoogleSync;
    this.itemGptSettingAll = itemGptSettingAll;
    this.itemGptSettingOnlyExplaination = itemGptSettingOnlyExplaination;
    this.itemGptSettingOnlyMain = itemGptSettingOnlyMain;
    this.itemNoti = itemNoti;
    this.itemNotiColor = itemNotiColor;
    this.itemOffApp = itemOffApp;
    this.itemOffForAlarm = itemOffForAlarm;
    this.itemOkButtonNext = itemOkButtonNext;
    this.itemOkPronunciation = itemOkPronunciation;
    this.itemOverlaySetting = itemOverlaySetting;
    this.itemPermissionAlert = itemPermissionAlert;
    this.itemSelectBible = itemSelectBible;
    this.itemShare = itemShare;
    this.itemShowProgress = itemShowProgress;
    this.itemShowTogether = itemShowTogether;
    this.itemSortContent = itemSortContent;
    this.itemSwitchScreen = itemSwitchScreen;
    this.itemTheme = itemTheme;
    this.itemTutorial = itemTutorial;
    this.itemUnlockWord = itemUnlockWord;
    this.itemUserDeliveryPray = itemUserDeliveryPray;
    this.itemVerseCount = itemVerseCount;
    this.itemWeatherSetting = itemWeatherSetting;
    this.layoutAd = layoutAd;
    this.layoutMyRecord = layoutMyRecord;
    this.layoutShortcut = layoutShortcut;
    this.layoutTitle = layoutTitle;
    this.openAdStatus = openAdStatus;
    this.popupDim = popupDim;
    this.popupSlideMain = popupSlideMain;
    this.progressField = progressField;
    this.scroll = scroll;
    this.textShortcut = textShortcut;
  }

  /**
   * Returns the ConstraintLayout that bind received, the outermost view that callers attach or
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so root layout params declared in the XML are not
   * resolved against any parent.
   */
  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, inflation uses it to build the root's layout params; attachToParent
   * then decides whether the root is also added to it, and passing true requires a non-null parent
   * since addView is called on it directly.
   */
  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; the add is done explicitly below when requested.
    View root = inflater.inflate(R.layout.activity_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root of this layout; each required view is found and
   * null-checked, and nested subtrees are wrapped, before the next lookup, while optional views
   * are looked up without a check. A found view of a different class than its local's type fails
   * with ClassCastException at that assignment.
   */
  @NonNull
  public static ActivitySetting2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Labeled block: every failing check breaks out of it, skipping the return, so control reaches
    // the throw at the end only with id set to the missing view's id.
    missingId: {
      // id is set before each required lookup so that on break it names the view that was missing;
      // lookups run in alphabetical order of field name, from adLayout through textShortcut.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Wrapped immediately after its null check; if a later required view is missing, this nested
      // binding is simply dropped with everything else built so far.
      ContainerBannerBinding binding_adLayout = ContainerBannerBinding.bind(adLayout);

      // Lookups are returned as the local's type, so the LinearLayout type here is the only type
      // check bg gets.
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_lockscreen;
      Button btnLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnLockscreen == null) {
        break missingId;
      }

      id = R.id.btn_lockscreen_container;
      LinearLayout btnLockscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnLockscreenContainer == null) {
        break missingId;
      }

      // Optional lookup passes its id directly and leaves id untouched, because a null here never
      // leads to the throw and so never needs reporting.
      CircleImageView btnProfile = ViewBindings.findChildViewById(rootView, R.id.btn_profile);

      id = R.id.btn_shortcut;
      Button btnShortcut = ViewBindings.findChildViewById(rootView, id);
      if (btnShortcut == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Optional containers: no break, so a null result flows straight into the constructor and
      // its @Nullable field.
      ConstraintLayout fieldAi = ViewBindings.findChildViewById(rootView, R.id.field_ai);

      ConstraintLayout fieldAiHistory = ViewBindings.findChildViewById(rootView, R.id.field_ai_history);

      ConstraintLayout fieldAiQuestion = ViewBindings.findChildViewById(rootView, R.id.field_ai_question);

      // Required again, so the id variable is updated before the lookup to keep the error message
      // accurate.
      id = R.id.field_delivery;
      LinearLayout fieldDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fieldDelivery == null) {
        break missingId;
      }

      LinearLayout fieldGpt = ViewBindings.findChildViewById(rootView, R.id.field_gpt);

      id = R.id.field_noti;
      LinearLayout fieldNoti = ViewBindings.findChildViewById(rootView, id);
      if (fieldNoti == null) {
        break missingId;
      }

      id = R.id.header_app_info;
      TextView headerAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerAppInfo == null) {
        break missingId;
      }

      id = R.id.header_delivery;
      TextView headerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (headerDelivery == null) {
        break missingId;
      }

      id = R.id.header_general;
      TextView headerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (headerGeneral == null) {
        break missingId;
      }

      // headerGpt is the one optional header; it sits between required headers in the lookup order
      // but never stops binding.
      TextView headerGpt = ViewBindings.findChildViewById(rootView, R.id.header_gpt);

      id = R.id.header_lockscreen;
      TextView headerLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (headerLockscreen == null) {
        break missingId;
      }

      id = R.id.header_noti;
      TextView headerNoti = ViewBindings.findChildViewById(rootView, id);
      if (headerNoti == null) {
        break missingId;
      }

      id = R.id.header_other;
      TextView headerOther = ViewBindings.findChildViewById(rootView, id);
      if (headerOther == null) {
        break missingId;
      }

      id = R.id.header_support;
      TextView headerSupport = ViewBindings.findChildViewById(rootView, id);
      if (headerSupport == null) {
        break missingId;
      }

      // Both AI images are optional and checked by nobody here; a layout without them still binds.
      ImageView imgAiHistory = ViewBindings.findChildViewById(rootView, R.id.img_ai_history);

      ImageView imgAiQuestion = ViewBindings.findChildViewById(rootView, R.id.img_ai_question);

      // Item views are first found as plain View and wrapped only after the null check, since
      // ItemSettingBinding.bind is handed the found view.
      id = R.id.item_app_info;
      View itemAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemAppInfo == null) {
        break missingId;
      }
      // Whatever checks ItemSettingBinding.bind performs on the item's own children run at this
      // point, before later lookups.
      ItemSettingBinding binding_itemAppInfo = ItemSettingBinding.bind(itemAppInfo);

      id = R.id.item_button_swap;
      View itemButtonSwap = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonSwap == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemButtonSwap = ItemSettingBinding.bind(itemButtonSwap);

      id = R.id.item_call_alert;
      View itemCallAlert = ViewBindings.findChildViewById(rootView, id);
      if (itemCallAlert == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemCallAlert = ItemSettingBinding.bind(itemCallAlert);

      // Optional item lookup with no id update; the ternary on the next line keeps
      // ItemSettingBinding.bind from being called with null.
      View itemCallPermission = ViewBindings.findChildViewById(rootView, R.id.item_call_permission);
      // Stores null instead of a binding when item_call_permission is absent, which is why the
      // field is @Nullable.
      ItemSettingBinding binding_itemCallPermission = itemCallPermission != null ? ItemSettingBinding.bind(itemCallPermission) : null;

      id = R.id.item_content_bold;
      View itemContentBold = ViewBindings.findChildViewById(rootView, id);
      if (itemContentBold == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemContentBold = ItemSettingBinding.bind(itemContentBold);

      id = R.id.item_content_size;
      View itemContentSize = ViewBindings.findChildViewById(rootView, id);
      if (itemContentSize == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemContentSize = ItemSettingBinding.bind(itemContentSize);

      id = R.id.item_copy;
      View itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemCopy = ItemSettingBinding.bind(itemCopy);

      id = R.id.item_delete_history;
      View itemDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteHistory == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemDeleteHistory = ItemSettingBinding.bind(itemDeleteHistory);

      id = R.id.item_delivery_pray;
      View itemDeliveryPray = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryPray == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemDeliveryPray = ItemSettingBinding.bind(itemDeliveryPray);

      id = R.id.item_favorite;
      View itemFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itemFavorite == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemFavorite = ItemSettingBinding.bind(itemFavorite);

      id = R.id.item_feedback;
      View itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemFeedback = ItemSettingBinding.bind(itemFeedback);

      id = R.id.item_go_playstore;
      View itemGoPlaystore = ViewBindings.findChildViewById(rootView, id);
      if (itemGoPlaystore == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemGoPlaystore = ItemSettingBinding.bind(itemGoPlaystore);

      id = R.id.item_google_backup;
      View itemGoogleBackup = ViewBindings.findChildViewById(rootView, id);
      if (itemGoogleBackup == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemGoogleBackup = ItemSettingBinding.bind(itemGoogleBackup);

      id = R.id.item_google_sync;
      View itemGoogleSync = ViewBindings.findChildViewById(rootView, id);
      if (itemGoogleSync == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemGoogleSync = ItemSettingBinding.bind(itemGoogleSync);

      // The three setting items named with Gpt use the same optional pattern as
      // itemCallPermission, each present or null on its own.
      View itemGptSettingAll = ViewBindings.findChildViewById(rootView, R.id.item_gpt_setting_all);
      ItemSettingBinding binding_itemGptSettingAll = itemGptSettingAll != null ? ItemSettingBinding.bind(itemGptSettingAll) : null;

      View itemGptSettingOnlyExplaination = ViewBindings.findChildViewById(rootView, R.id.item_gpt_setting_only_explaination);
      ItemSettingBinding binding_itemGptSettingOnlyExplaination = itemGptSettingOnlyExplaination != null ? ItemSettingBinding.bind(itemGptSettingOnlyExplaination) : null;

      View itemGptSettingOnlyMain = ViewBindings.findChildViewById(rootView, R.id.item_gpt_setting_only_main);
      ItemSettingBinding binding_itemGptSettingOnlyMain = itemGptSettingOnlyMain != null ? ItemSettingBinding.bind(itemGptSettingOnlyMain) : null;

      // Remaining required items follow the find, check, wrap pattern; the first one missing
      // decides the reported id. If both item_noti and item_theme are absent, only item_noti is
      // reported, since the break happens before item_theme is ever looked up.
      id = R.id.item_noti;
      View itemNoti = ViewBindings.findChildViewById(rootView, id);
      if (itemNoti == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemNoti = ItemSettingBinding.bind(itemNoti);

      id = R.id.item_noti_color;
      View itemNotiColor = ViewBindings.findChildViewById(rootView, id);
      if (itemNotiColor == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemNotiColor = ItemSettingBinding.bind(itemNotiColor);

      id = R.id.item_off_app;
      View itemOffApp = ViewBindings.findChildViewById(rootView, id);
      if (itemOffApp == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOffApp = ItemSettingBinding.bind(itemOffApp);

      id = R.id.item_off_for_alarm;
      View itemOffForAlarm = ViewBindings.findChildViewById(rootView, id);
      if (itemOffForAlarm == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOffForAlarm = ItemSettingBinding.bind(itemOffForAlarm);

      id = R.id.item_ok_button_next;
      View itemOkButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (itemOkButtonNext == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOkButtonNext = ItemSettingBinding.bind(itemOkButtonNext);

      id = R.id.item_ok_pronunciation;
      View itemOkPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (itemOkPronunciation == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOkPronunciation = ItemSettingBinding.bind(itemOkPronunciation);

      id = R.id.item_overlay_setting;
      View itemOverlaySetting = ViewBindings.findChildViewById(rootView, id);
      if (itemOverlaySetting == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOverlaySetting = ItemSettingBinding.bind(itemOverlaySetting);

      id = R.id.item_permission_alert;
      View itemPermissionAlert = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionAlert == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemPermissionAlert = ItemSettingBinding.bind(itemPermissionAlert);

      id = R.id.item_select_bible;
      View itemSelectBible = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectBible == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemSelectBible = ItemSettingBinding.bind(itemSelectBible);

      id = R.id.item_share;
      View itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemShare = ItemSettingBinding.bind(itemShare);

      id = R.id.item_show_progress;
      View itemShowProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemShowProgress == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemShowProgress = ItemSettingBinding.bind(itemShowProgress);

      id = R.id.item_show_together;
      View itemShowTogether = ViewBindings.findChildViewById(rootView, id);
      if (itemShowTogether == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemShowTogether = ItemSettingBinding.bind(itemShowTogether);

      id = R.id.item_sort_content;
      View itemSortContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSortContent == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemSortContent = ItemSettingBinding.bind(itemSortContent);

      id = R.id.item_switch_screen;
      View itemSwitchScreen = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchScreen == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemSwitchScreen = ItemSettingBinding.bind(itemSwitchScreen);

      id = R.id.item_theme;
      View itemTheme = ViewBindings.findChildViewById(rootView, id);
      if (itemTheme == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemTheme = ItemSettingBinding.bind(itemTheme);

      id = R.id.item_tutorial;
      View itemTutorial = ViewBindings.findChildViewById(rootView, id);
      if (itemTutorial == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemTutorial = ItemSettingBinding.bind(itemTutorial);

      id = R.id.item_unlock_word;
      View itemUnlockWord = ViewBindings.findChildViewById(rootView, id);
      if (itemUnlockWord == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemUnlockWord = ItemSettingBinding.bind(itemUnlockWord);

      id = R.id.item_user_delivery_pray;
      View itemUserDeliveryPray = ViewBindings.findChildViewById(rootView, id);
      if (itemUserDeliveryPray == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemUserDeliveryPray = ItemSettingBinding.bind(itemUserDeliveryPray);

      id = R.id.item_verse_count;
      View itemVerseCount = ViewBindings.findChildViewById(rootView, id);
      if (itemVerseCount == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemVerseCount = ItemSettingBinding.bind(itemVerseCount);

      id = R.id.item_weather_setting;
      View itemWeatherSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherSetting == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemWeatherSetting = ItemSettingBinding.bind(itemWeatherSetting);

      // Required LinearLayout; the check order means a missing layout_ad is reported only if every
      // item above it was found.
      id = R.id.layout_ad;
      LinearLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // Found as a plain View, checked, then wrapped in LayoutSettingMyRecordBinding on the next
      // step.
      id = R.id.layout_my_record;
      View layoutMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRecord == null) {
        break missingId;
      }
      LayoutSettingMyRecordBinding binding_layoutMyRecord = LayoutSettingMyRecordBinding.bind(layoutMyRecord);

      // Required container for the shortcut area; textShortcut is looked up separately at the end
      // and is not found through this view.
      id = R.id.layout_shortcut;
      LinearLayout layoutShortcut = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortcut == null) {
        break missingId;
      }

      // Kept as a plain View, so any view class with this id passes the lookup; only its presence
      // is checked.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Required TextView; binding fails if open_ad_status is absent even though the ad containers
      // were found.
      id = R.id.open_ad_status;
      TextView openAdStatus = ViewBindings.findChildViewById(rootView, id);
      if (openAdStatus == null) {
        break missingId;
      }

      id = R.id.popup_dim;
      FrameLayout popupDim = ViewBindings.findChildViewById(rootView, id);
      if (popupDim == null) {
        break missingId;
      }

      // Same pattern as layout_my_record, wrapping the found subtree with PopupSlideMainBinding.
      id = R.id.popup_slide_main;
      View popupSlideMain = ViewBindings.findChildViewById(rootView, id);
      if (popupSlideMain == null) {
        break missingId;
      }
      PopupSlideMainBinding binding_popupSlideMain = PopupSlideMainBinding.bind(popupSlideMain);

      // Uses the camelCase constant R.id.progressField, matching the id as declared in the layout.
      id = R.id.progressField;
      ProgressBar progressField = ViewBindings.findChildViewById(rootView, id);
      if (progressField == null) {
        break missingId;
      }

      // Required ScrollView; with required views checked in order, a missing scroll is reported
      // only when every earlier required view exists.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Last required lookup; passing it means every @NonNull field has a view and the return
      // below can run.
      id = R.id.text_shortcut;
      TextView textShortcut = ViewBindings.findChildViewById(rootView, id);
      if (textShortcut == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast assumes the root is this
      // layout's ConstraintLayout, and the arguments must follow the constructor's parameter order
      // exactly, so adding a view means changing the field, the parameter list and this call
      // together.
      return new ActivitySetting2Binding((ConstraintLayout) rootView, binding_adLayout, bg,
          btnLockscreen, btnLockscreenContainer, btnProfile, btnShortcut, buttonClose, fieldAi,
          fieldAiHistory, fieldAiQuestion, fieldDelivery, fieldGpt, fieldNoti, headerAppInfo,
          headerDelivery, headerGeneral, headerGpt, headerLockscreen, headerNoti, headerOther,
          headerSupport, imgAiHistory, imgAiQuestion, binding_itemAppInfo, binding_itemButtonSwap,
          binding_itemCallAlert, binding_itemCallPermission, binding_itemContentBold,
          binding_itemContentSize, binding_itemCopy, binding_itemDeleteHistory,
          binding_itemDeliveryPray, binding_itemFavorite, binding_itemFeedback,
          binding_itemGoPlaystore, binding_itemGoogleBackup, binding_itemGoogleSync,
          binding_itemGptSettingAll, binding_itemGptSettingOnlyExplaination,
          binding_itemGptSettingOnlyMain, binding_itemNoti, binding_itemNotiColor, binding_itemOffApp,
          binding_itemOffForAlarm, binding_itemOkButtonNext, binding_itemOkPronunciation,
          binding_itemOverlaySetting, binding_itemPermissionAlert, binding_itemSelectBible,
          binding_itemShare, binding_itemShowProgress, binding_itemShowTogether,
          binding_itemSortContent, binding_itemSwitchScreen, binding_itemTheme, binding_itemTutorial,
          binding_itemUnlockWord, binding_itemUserDeliveryPray, binding_itemVerseCount,
          binding_itemWeatherSetting, layoutAd, binding_layoutMyRecord, layoutShortcut, layoutTitle,
          openAdStatus, popupDim, binding_popupSlideMain, progressField, scroll, textShortcut);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names e.g. id/scroll rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the root lacks a view the fields promise as non-null; no partial binding is
    // returned, so callers either get every required view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
