/*
 * Maps this module's 61 Android layout resource ids and root-view tags to their data binding
 * classes, as an androidx DataBinderMapper. A static SparseIntArray turns each R.layout id into a
 * dense local id from 1 to 61. getDataBinder uses that local id to pick one of two helper methods
 * by blocks of 50, and each helper checks the root view's tag string before constructing the
 * matching binding. LayoutTagMap runs the other way, from tag string to R.layout id, for
 * getLayoutId, and BrIdNames turns binding variable ids into names. All lookup state is static and
 * filled once in static initialisers.
 */
package lib.bible;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.bible.databinding.ActivityDeliveryCompleteBindingImpl;
import lib.bible.databinding.ActivityMemoDeliveryBindingImpl;
import lib.bible.databinding.ActivityMyMemoDeliverySettingBindingImpl;
import lib.bible.databinding.ActivityNotificationSettingBindingImpl;
import lib.bible.databinding.ActivityOverlayLoadingBindingImpl;
import lib.bible.databinding.ActivityOverlayLoadingQuranBindingImpl;
import lib.bible.databinding.ActivityOverlaySelectBindingImpl;
import lib.bible.databinding.ActivityOverlaySelectQuranBindingImpl;
import lib.bible.databinding.ActivityPrayBindingImpl;
import lib.bible.databinding.ActivityPrayBindingLdrtlImpl;
import lib.bible.databinding.ActivityPrayPinchBindingImpl;
import lib.bible.databinding.ActivityPraySettingBindingImpl;
import lib.bible.databinding.ActivitySplashRealBindingImpl;
import lib.bible.databinding.ActivityTutorialPermissionBindingImpl;
import lib.bible.databinding.ActivityUserEditBindingImpl;
import lib.bible.databinding.ActivityUserListBindingImpl;
import lib.bible.databinding.BubbleTodayRecordBindingImpl;
import lib.bible.databinding.ContinuousUsePopupBindingImpl;
import lib.bible.databinding.DialogCompleteDeliveryBindingImpl;
import lib.bible.databinding.DialogCongratulationsRecommendBindingImpl;
import lib.bible.databinding.DialogDeliveryGuideBindingImpl;
import lib.bible.databinding.DialogLockscreenPermissionBindingImpl;
import lib.bible.databinding.DialogOverlayGuideBindingImpl;
import lib.bible.databinding.DialogRecommendSelectBindingImpl;
import lib.bible.databinding.DialogRecommendVerseInfoBindingImpl;
import lib.bible.databinding.DialogRecommendVerseListBindingImpl;
import lib.bible.databinding.DialogSelectBookPopupBindingImpl;
import lib.bible.databinding.DialogSelectPrayBindingImpl;
import lib.bible.databinding.DialogSelectorBindingImpl;
import lib.bible.databinding.DialogUsingTimeSettingBindingImpl;
import lib.bible.databinding.FragmentBoxtopMainBindingImpl;
import lib.bible.databinding.FragmentMainBindingImpl;
import lib.bible.databinding.FragmentPrayEmotionStepOneBindingImpl;
import lib.bible.databinding.FragmentPrayEmotionStepTwoBindingImpl;
import lib.bible.databinding.FragmentPrayEtcBindingImpl;
import lib.bible.databinding.FragmentPrayMainBindingImpl;
import lib.bible.databinding.FragmentPrayQuizBindingImpl;
import lib.bible.databinding.FragmentPrayQuizQuranBindingImpl;
import lib.bible.databinding.FragmentPraySummaryBindingImpl;
import lib.bible.databinding.FragmentQuranEmotionStepTwoBindingImpl;
import lib.bible.databinding.FragmentQuranEtcBindingImpl;
import lib.bible.databinding.FragmentQuranMainBindingImpl;
import lib.bible.databinding.ItemAiHistoryBindingImpl;
import lib.bible.databinding.ItemAiInterpretationBindingImpl;
import lib.bible.databinding.ItemAiRecommendBindingImpl;
import lib.bible.databinding.ItemAiVerseBindingImpl;
import lib.bible.databinding.ItemPrayContent1BindingImpl;
import lib.bible.databinding.ItemPrayEmotionChoiceBindingImpl;
import lib.bible.databinding.ItemPrayVerseBindingImpl;
import lib.bible.databinding.ItemSpinnerBindingImpl;
import lib.bible.databinding.ItemSpinnerCatalogueBindingImpl;
import lib.bible.databinding.ItemSpinnerCatalogueDropdownBindingImpl;
import lib.bible.databinding.LayoutBookSelectItemBindingImpl;
import lib.bible.databinding.LayoutBookSelectItemTextBindingImpl;
import lib.bible.databinding.LayoutDeliveryItemBindingImpl;
import lib.bible.databinding.LayoutRecommendCongratulationsItemBindingImpl;
import lib.bible.databinding.LayoutRecommendItemBindingImpl;
import lib.bible.databinding.LayoutRecommendItemTextBindingImpl;
import lib.bible.databinding.LayoutRecommendSelectItemBindingImpl;
import lib.bible.databinding.LayoutRecommendVerseListItemBindingImpl;
import lib.bible.databinding.LayoutUserDeliveryBindingImpl;
import lib.bible.databinding.LayoutUserDeliveryBindingLdrtlImpl;
import lib.bible.databinding.LayoutUserItemBindingImpl;

/**
 * Holds no instance fields, so every instance reads the same static tables and any number of
 * instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and leave 0 unused because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads any value that is not positive as a layout this mapper does not
   * handle.
   */
  private static final int LAYOUT_ACTIVITYDELIVERYCOMPLETE = 1;

  private static final int LAYOUT_ACTIVITYMEMODELIVERY = 2;

  private static final int LAYOUT_ACTIVITYMYMEMODELIVERYSETTING = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 4;

  private static final int LAYOUT_ACTIVITYOVERLAYLOADING = 5;

  private static final int LAYOUT_ACTIVITYOVERLAYLOADINGQURAN = 6;

  private static final int LAYOUT_ACTIVITYOVERLAYSELECT = 7;

  private static final int LAYOUT_ACTIVITYOVERLAYSELECTQURAN = 8;

  /**
   * One of two local ids whose layout has both a default and a layout-ldrtl variant; both variants
   * share this id, and the tag on the root view decides which binding class is built.
   */
  private static final int LAYOUT_ACTIVITYPRAY = 9;

  private static final int LAYOUT_ACTIVITYPRAYPINCH = 10;

  private static final int LAYOUT_ACTIVITYPRAYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSPLASHREAL = 12;

  private static final int LAYOUT_ACTIVITYTUTORIALPERMISSION = 13;

  private static final int LAYOUT_ACTIVITYUSEREDIT = 14;

  private static final int LAYOUT_ACTIVITYUSERLIST = 15;

  private static final int LAYOUT_BUBBLETODAYRECORD = 16;

  private static final int LAYOUT_CONTINUOUSUSEPOPUP = 17;

  private static final int LAYOUT_DIALOGCOMPLETEDELIVERY = 18;

  private static final int LAYOUT_DIALOGCONGRATULATIONSRECOMMEND = 19;

  private static final int LAYOUT_DIALOGDELIVERYGUIDE = 20;

  private static final int LAYOUT_DIALOGLOCKSCREENPERMISSION = 21;

  private static final int LAYOUT_DIALOGOVERLAYGUIDE = 22;

  private static final int LAYOUT_DIALOGRECOMMENDSELECT = 23;

  private static final int LAYOUT_DIALOGRECOMMENDVERSEINFO = 24;

  private static final int LAYOUT_DIALOGRECOMMENDVERSELIST = 25;

  private static final int LAYOUT_DIALOGSELECTBOOKPOPUP = 26;

  private static final int LAYOUT_DIALOGSELECTPRAY = 27;

  private static final int LAYOUT_DIALOGSELECTOR = 28;

  private static final int LAYOUT_DIALOGUSINGTIMESETTING = 29;

  private static final int LAYOUT_FRAGMENTBOXTOPMAIN = 30;

  private static final int LAYOUT_FRAGMENTMAIN = 31;

  private static final int LAYOUT_FRAGMENTPRAYEMOTIONSTEPONE = 32;

  private static final int LAYOUT_FRAGMENTPRAYEMOTIONSTEPTWO = 33;

  private static final int LAYOUT_FRAGMENTPRAYETC = 34;

  private static final int LAYOUT_FRAGMENTPRAYMAIN = 35;

  private static final int LAYOUT_FRAGMENTPRAYQUIZ = 36;

  private static final int LAYOUT_FRAGMENTPRAYQUIZQURAN = 37;

  private static final int LAYOUT_FRAGMENTPRAYSUMMARY = 38;

  private static final int LAYOUT_FRAGMENTQURANEMOTIONSTEPTWO = 39;

  private static final int LAYOUT_FRAGMENTQURANETC = 40;

  private static final int LAYOUT_FRAGMENTQURANMAIN = 41;

  private static final int LAYOUT_ITEMAIHISTORY = 42;

  private static final int LAYOUT_ITEMAIINTERPRETATION = 43;

  private static final int LAYOUT_ITEMAIRECOMMEND = 44;

  private static final int LAYOUT_ITEMAIVERSE = 45;

  private static final int LAYOUT_ITEMPRAYCONTENT1 = 46;

  private static final int LAYOUT_ITEMPRAYEMOTIONCHOICE = 47;

  private static final int LAYOUT_ITEMPRAYVERSE = 48;

  private static final int LAYOUT_ITEMSPINNER = 49;

  /**
   * Local id 50 is the last one served by internalGetViewDataBinding0, because getDataBinder
   * computes (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMSPINNERCATALOGUE = 50;

  /**
   * Local id 51 is the first one served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1; a
   * local id above 100 would give index 2, which getDataBinder has no case for.
   */
  private static final int LAYOUT_ITEMSPINNERCATALOGUEDROPDOWN = 51;

  private static final int LAYOUT_LAYOUTBOOKSELECTITEM = 52;

  private static final int LAYOUT_LAYOUTBOOKSELECTITEMTEXT = 53;

  private static final int LAYOUT_LAYOUTDELIVERYITEM = 54;

  private static final int LAYOUT_LAYOUTRECOMMENDCONGRATULATIONSITEM = 55;

  private static final int LAYOUT_LAYOUTRECOMMENDITEM = 56;

  private static final int LAYOUT_LAYOUTRECOMMENDITEMTEXT = 57;

  private static final int LAYOUT_LAYOUTRECOMMENDSELECTITEM = 58;

  private static final int LAYOUT_LAYOUTRECOMMENDVERSELISTITEM = 59;

  /**
   * Second layout with a layout-ldrtl variant; internalGetViewDataBinding1 shows how the tag
   * selects between its two binding classes.
   */
  private static final int LAYOUT_LAYOUTUSERDELIVERY = 60;

  /**
   * Highest local id, 61; the lookup table's initial capacity of 61 matches this count.
   */
  private static final int LAYOUT_LAYOUTUSERITEM = 61;

  /**
   * Keyed by R.layout resource id and valued by local id. The capacity is a sizing hint, since
   * SparseIntArray grows if more entries are put. It is filled in the static block and then only
   * read, by the two getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Each R.layout id of this module is paired with its local id. A layout missing from this
    // table is never bound here, because get then returns 0 and getDataBinder returns null, so a
    // new layout needs an entry here, a constant, a case in the right helper and a tag in
    // LayoutTagMap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_complete, LAYOUT_ACTIVITYDELIVERYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memo_delivery, LAYOUT_ACTIVITYMEMODELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_memo_delivery_setting, LAYOUT_ACTIVITYMYMEMODELIVERYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay_loading, LAYOUT_ACTIVITYOVERLAYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay_loading_quran, LAYOUT_ACTIVITYOVERLAYLOADINGQURAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay_select, LAYOUT_ACTIVITYOVERLAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay_select_quran, LAYOUT_ACTIVITYOVERLAYSELECTQURAN);
    // activity_pray has a single entry even though two tag variants exist, because both variants
    // share one R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pray, LAYOUT_ACTIVITYPRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pray_pinch, LAYOUT_ACTIVITYPRAYPINCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pray_setting, LAYOUT_ACTIVITYPRAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_real, LAYOUT_ACTIVITYSPLASHREAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial_permission, LAYOUT_ACTIVITYTUTORIALPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit, LAYOUT_ACTIVITYUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bubble_today_record, LAYOUT_BUBBLETODAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continuous_use_popup, LAYOUT_CONTINUOUSUSEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_delivery, LAYOUT_DIALOGCOMPLETEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_congratulations_recommend, LAYOUT_DIALOGCONGRATULATIONSRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delivery_guide, LAYOUT_DIALOGDELIVERYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lockscreen_permission, LAYOUT_DIALOGLOCKSCREENPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_overlay_guide, LAYOUT_DIALOGOVERLAYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_select, LAYOUT_DIALOGRECOMMENDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_verse_info, LAYOUT_DIALOGRECOMMENDVERSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_verse_list, LAYOUT_DIALOGRECOMMENDVERSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_book_popup, LAYOUT_DIALOGSELECTBOOKPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_pray, LAYOUT_DIALOGSELECTPRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selector, LAYOUT_DIALOGSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_using_time_setting, LAYOUT_DIALOGUSINGTIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boxtop_main, LAYOUT_FRAGMENTBOXTOPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_emotion_step_one, LAYOUT_FRAGMENTPRAYEMOTIONSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_emotion_step_two, LAYOUT_FRAGMENTPRAYEMOTIONSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_etc, LAYOUT_FRAGMENTPRAYETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_main, LAYOUT_FRAGMENTPRAYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_quiz, LAYOUT_FRAGMENTPRAYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_quiz_quran, LAYOUT_FRAGMENTPRAYQUIZQURAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_summary, LAYOUT_FRAGMENTPRAYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quran_emotion_step_two, LAYOUT_FRAGMENTQURANEMOTIONSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quran_etc, LAYOUT_FRAGMENTQURANETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quran_main, LAYOUT_FRAGMENTQURANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_history, LAYOUT_ITEMAIHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_interpretation, LAYOUT_ITEMAIINTERPRETATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_recommend, LAYOUT_ITEMAIRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_verse, LAYOUT_ITEMAIVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pray_content1, LAYOUT_ITEMPRAYCONTENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pray_emotion_choice, LAYOUT_ITEMPRAYEMOTIONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pray_verse, LAYOUT_ITEMPRAYVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner, LAYOUT_ITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner_catalogue, LAYOUT_ITEMSPINNERCATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner_catalogue_dropdown, LAYOUT_ITEMSPINNERCATALOGUEDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_select_item, LAYOUT_LAYOUTBOOKSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_select_item_text, LAYOUT_LAYOUTBOOKSELECTITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delivery_item, LAYOUT_LAYOUTDELIVERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_congratulations_item, LAYOUT_LAYOUTRECOMMENDCONGRATULATIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_item, LAYOUT_LAYOUTRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_item_text, LAYOUT_LAYOUTRECOMMENDITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_select_item, LAYOUT_LAYOUTRECOMMENDSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_verse_list_item, LAYOUT_LAYOUTRECOMMENDVERSELISTITEM);
    // layout_user_delivery likewise has one entry for its default and layout-ldrtl variants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_delivery, LAYOUT_LAYOUTUSERDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_item, LAYOUT_LAYOUTUSERITEM);
  }

  /**
   * Builds a binding for one root view in three steps: translate layoutId to a local id, require a
   * non-null tag on the view, then hand off to the helper for that local id's block of 50. A
   * layoutId this module does not know yields null without reading the view. A known layout whose
   * view carries a wrong tag throws from the helper rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown layoutId becomes 0 here rather
    // than failing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real local ids, since numbering starts at 1; foreign layouts
    // therefore skip the tag check entirely.
    if(localizedLayoutId > 0) {
      // The root view's tag holds the layout variant string the helpers test, such as
      // layout/activity_pray_0 or layout-ldrtl/activity_pray_0.
      final Object tag = view.getTag();
      // A known layout with an untagged root counts as an error, not as a miss, so the caller gets
      // an exception rather than null.
      if(tag == null) {
        // The message is the same for every layout, so it does not say which layout was requested.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one helper method per group
      int index = (localizedLayoutId - 1) / 50;
      // Worked cases: local id 1 gives (1 - 1) / 50 = 0, local id 50 gives 49 / 50 = 0, local id
      // 51 gives 50 / 50 = 1 and local id 61 gives 60 / 50 = 1, so the two cases cover all 61 ids
      // through truncating integer division.
      switch(index) {
        case 0: {
          // Helper 0 holds the cases for local ids 1 through 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Helper 1 holds the cases for local ids 51 through 61.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for an index with no case, which the current 61 ids
    // cannot produce.
    return null;
  }

  /**
   * Builds a new list on each call holding three mappers: the one from the androidx base adapters
   * package and those of the lib.common.libbiblecommon and lib.page.core packages. Nothing is
   * cached, so each call allocates the list and three new mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below; a further dependency would only make the ArrayList
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new lib.common.libbiblecommon.DataBinderMapperImpl());
    result.add(new lib.page.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id through LayoutTagMap. A null tag
   * and an unknown tag both return 0, so 0 is the not-found answer; the two variant tags of
   * activity_pray, and those of layout_user_delivery, each return the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 here, before any map lookup, matching the answer for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup is by exact string, so the tag must include its directory prefix and _0 suffix,
    // for example layout-ldrtl/layout_user_delivery_0.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // tmpVal is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through BrIdNames. Ids 0 to 5 are known; any other
   * id gives null, since SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example localId 4 gives viewModel and localId 5 gives vm, while 6 or -1 give null.
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Variant for a binding built over several root views. Null or empty input returns null. For a
   * known layout only the first view's tag is checked, and null is then returned anyway, because
   * no layout in this mapper is handled as a multi-root binding; unknown layouts also return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check runs before views[0] is read, so an empty array cannot cause an index error
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 marks a layout this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; the other elements are never read.
      final Object tag = views[0].getTag();
      // An untagged first view throws for a known layout, matching the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every call that does not throw.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case compares the tag with the exact variant strings of its
   * layout using String.equals, so a tag of any other type, or a differently spelled string, fails
   * every comparison and the case throws IllegalArgumentException naming the layout and the tag
   * received. The component and view go unchanged to the binding constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The case labels are the LAYOUT_ constants, so this switch matches only local ids 1 to 50,
    // the block getDataBinder routes here.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYDELIVERYCOMPLETE: {
        // The string literal is the receiver of equals, so a tag that is not a String simply fails
        // to match instead of causing a ClassCastException.
        if ("layout/activity_delivery_complete_0".equals(tag)) {
          return new ActivityDeliveryCompleteBindingImpl(component, view);
        }
        // Unlike an unknown layout id, a known id with an unexpected tag is an error: it throws
        // instead of returning null.
        throw new IllegalArgumentException("The tag for activity_delivery_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMODELIVERY: {
        if ("layout/activity_memo_delivery_0".equals(tag)) {
          return new ActivityMemoDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memo_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMEMODELIVERYSETTING: {
        if ("layout/activity_my_memo_delivery_setting_0".equals(tag)) {
          return new ActivityMyMemoDeliverySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_memo_delivery_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
        if ("layout/activity_notification_setting_0".equals(tag)) {
          return new ActivityNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOVERLAYLOADING: {
        if ("layout/activity_overlay_loading_0".equals(tag)) {
          return new ActivityOverlayLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overlay_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOVERLAYLOADINGQURAN: {
        if ("layout/activity_overlay_loading_quran_0".equals(tag)) {
          return new ActivityOverlayLoadingQuranBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overlay_loading_quran is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOVERLAYSELECT: {
        if ("layout/activity_overlay_select_0".equals(tag)) {
          return new ActivityOverlaySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overlay_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOVERLAYSELECTQURAN: {
        if ("layout/activity_overlay_select_quran_0".equals(tag)) {
          return new ActivityOverlaySelectQuranBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overlay_select_quran is invalid. Received: " + tag);
      }
      // activity_pray has two variants, and the default layout directory's tag is tried first.
      case  LAYOUT_ACTIVITYPRAY: {
        if ("layout/activity_pray_0".equals(tag)) {
          return new ActivityPrayBindingImpl(component, view);
        }
        // The layout-ldrtl directory holds the right-to-left layout-direction variant of
        // activity_pray, and its tag selects a separate binding class, so local id 9 can produce
        // two different binding types.
        if ("layout-ldrtl/activity_pray_0".equals(tag)) {
          return new ActivityPrayBindingLdrtlImpl(component, view);
        }
        // Thrown only when the tag matches neither variant.
        throw new IllegalArgumentException("The tag for activity_pray is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRAYPINCH: {
        if ("layout/activity_pray_pinch_0".equals(tag)) {
          return new ActivityPrayPinchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pray_pinch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRAYSETTING: {
        if ("layout/activity_pray_setting_0".equals(tag)) {
          return new ActivityPraySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pray_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHREAL: {
        if ("layout/activity_splash_real_0".equals(tag)) {
          return new ActivitySplashRealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_real is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIALPERMISSION: {
        if ("layout/activity_tutorial_permission_0".equals(tag)) {
          return new ActivityTutorialPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSEREDIT: {
        if ("layout/activity_user_edit_0".equals(tag)) {
          return new ActivityUserEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLIST: {
        if ("layout/activity_user_list_0".equals(tag)) {
          return new ActivityUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BUBBLETODAYRECORD: {
        if ("layout/bubble_today_record_0".equals(tag)) {
          return new BubbleTodayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bubble_today_record is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTINUOUSUSEPOPUP: {
        if ("layout/continuous_use_popup_0".equals(tag)) {
          return new ContinuousUsePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for continuous_use_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPLETEDELIVERY: {
        if ("layout/dialog_complete_delivery_0".equals(tag)) {
          return new DialogCompleteDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_complete_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONGRATULATIONSRECOMMEND: {
        if ("layout/dialog_congratulations_recommend_0".equals(tag)) {
          return new DialogCongratulationsRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_congratulations_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELIVERYGUIDE: {
        if ("layout/dialog_delivery_guide_0".equals(tag)) {
          return new DialogDeliveryGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delivery_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOCKSCREENPERMISSION: {
        if ("layout/dialog_lockscreen_permission_0".equals(tag)) {
          return new DialogLockscreenPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lockscreen_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOVERLAYGUIDE: {
        if ("layout/dialog_overlay_guide_0".equals(tag)) {
          return new DialogOverlayGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_overlay_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOMMENDSELECT: {
        if ("layout/dialog_recommend_select_0".equals(tag)) {
          return new DialogRecommendSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOMMENDVERSEINFO: {
        if ("layout/dialog_recommend_verse_info_0".equals(tag)) {
          return new DialogRecommendVerseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_verse_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOMMENDVERSELIST: {
        if ("layout/dialog_recommend_verse_list_0".equals(tag)) {
          return new DialogRecommendVerseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_verse_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTBOOKPOPUP: {
        if ("layout/dialog_select_book_popup_0".equals(tag)) {
          return new DialogSelectBookPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_book_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTPRAY: {
        if ("layout/dialog_select_pray_0".equals(tag)) {
          return new DialogSelectPrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_pray is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTOR: {
        if ("layout/dialog_selector_0".equals(tag)) {
          return new DialogSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSINGTIMESETTING: {
        if ("layout/dialog_using_time_setting_0".equals(tag)) {
          return new DialogUsingTimeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_using_time_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOXTOPMAIN: {
        if ("layout/fragment_boxtop_main_0".equals(tag)) {
          return new FragmentBoxtopMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boxtop_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRAYEMOTIONSTEPONE: {
        if ("layout/fragment_pray_emotion_step_one_0".equals(tag)) {
          return new FragmentPrayEmotionStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pray_emotion_step_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRAYEMOTIONSTEPTWO: {
        if ("layout/fragment_pray_emotion_step_two_0".equals(tag)) {
          return new FragmentPrayEmotionStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pray_emotion_step_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRAYETC: {
        if ("layout/fragment_pray_etc_0".equals(tag)) {
          return new FragmentPrayEtcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pray_etc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRAYMAIN: {
        if ("layout/fragment_pray_main_0".equals(tag)) {
          return new FragmentPrayMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pray_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRAYQUIZ: {
        if ("layout/fragment_pray_quiz_0".equals(tag)) {
          return new FragmentPrayQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pray_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRAYQUIZQURAN: {
        if ("layout/fragment_pray_quiz_quran_0".equals(tag)) {
          return new FragmentPrayQuizQuranBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pray_quiz_quran is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRAYSUMMARY: {
        if ("layout/fragment_pray_summary_0".equals(tag)) {
          return new FragmentPraySummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pray_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQURANEMOTIONSTEPTWO: {
        if ("layout/fragment_quran_emotion_step_two_0".equals(tag)) {
          return new FragmentQuranEmotionStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quran_emotion_step_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQURANETC: {
        if ("layout/fragment_quran_etc_0".equals(tag)) {
          return new FragmentQuranEtcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quran_etc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQURANMAIN: {
        if ("layout/fragment_quran_main_0".equals(tag)) {
          return new FragmentQuranMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quran_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIHISTORY: {
        if ("layout/item_ai_history_0".equals(tag)) {
          return new ItemAiHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIINTERPRETATION: {
        if ("layout/item_ai_interpretation_0".equals(tag)) {
          return new ItemAiInterpretationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_interpretation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIRECOMMEND: {
        if ("layout/item_ai_recommend_0".equals(tag)) {
          return new ItemAiRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIVERSE: {
        if ("layout/item_ai_verse_0".equals(tag)) {
          return new ItemAiVerseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_verse is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRAYCONTENT1: {
        if ("layout/item_pray_content1_0".equals(tag)) {
          return new ItemPrayContent1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pray_content1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRAYEMOTIONCHOICE: {
        if ("layout/item_pray_emotion_choice_0".equals(tag)) {
          return new ItemPrayEmotionChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pray_emotion_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRAYVERSE: {
        if ("layout/item_pray_verse_0".equals(tag)) {
          return new ItemPrayVerseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pray_verse is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPINNER: {
        if ("layout/item_spinner_0".equals(tag)) {
          return new ItemSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
      }
      // Last case of this helper, local id 50; item_spinner_catalogue_dropdown, the next id, lives
      // in internalGetViewDataBinding1.
      case  LAYOUT_ITEMSPINNERCATALOGUE: {
        if ("layout/item_spinner_catalogue_0".equals(tag)) {
          return new ItemSpinnerCatalogueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spinner_catalogue is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id outside 1 to 50, which getDataBinder never routes here.
    return null;
  }

  /**
   * Handles local ids 51 to 61 with the same check-tag-then-construct pattern as
   * internalGetViewDataBinding0; a local id below 51 matches no case and gets null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51, the first one after the split at 50.
      case  LAYOUT_ITEMSPINNERCATALOGUEDROPDOWN: {
        if ("layout/item_spinner_catalogue_dropdown_0".equals(tag)) {
          return new ItemSpinnerCatalogueDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spinner_catalogue_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKSELECTITEM: {
        if ("layout/layout_book_select_item_0".equals(tag)) {
          return new LayoutBookSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKSELECTITEMTEXT: {
        if ("layout/layout_book_select_item_text_0".equals(tag)) {
          return new LayoutBookSelectItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_select_item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELIVERYITEM: {
        if ("layout/layout_delivery_item_0".equals(tag)) {
          return new LayoutDeliveryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDCONGRATULATIONSITEM: {
        if ("layout/layout_recommend_congratulations_item_0".equals(tag)) {
          return new LayoutRecommendCongratulationsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_congratulations_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDITEM: {
        if ("layout/layout_recommend_item_0".equals(tag)) {
          return new LayoutRecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDITEMTEXT: {
        if ("layout/layout_recommend_item_text_0".equals(tag)) {
          return new LayoutRecommendItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDSELECTITEM: {
        if ("layout/layout_recommend_select_item_0".equals(tag)) {
          return new LayoutRecommendSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDVERSELISTITEM: {
        if ("layout/layout_recommend_verse_list_item_0".equals(tag)) {
          return new LayoutRecommendVerseListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_verse_list_item is invalid. Received: " + tag);
      }
      // layout_user_delivery is the second layout with a layout-ldrtl variant; its default tag is
      // tried first and yields LayoutUserDeliveryBindingImpl.
      case  LAYOUT_LAYOUTUSERDELIVERY: {
        if ("layout/layout_user_delivery_0".equals(tag)) {
          return new LayoutUserDeliveryBindingImpl(component, view);
        }
        // The layout-ldrtl tag yields LayoutUserDeliveryBindingLdrtlImpl, a different class for
        // the same local id 60.
        if ("layout-ldrtl/layout_user_delivery_0".equals(tag)) {
          return new LayoutUserDeliveryBindingLdrtlImpl(component, view);
        }
        // Reached when the tag matches neither the default nor the layout-ldrtl string.
        throw new IllegalArgumentException("The tag for layout_user_delivery is invalid. Received: " + tag);
      }
      // Local id 61, the last one; a layout numbered 62 would also belong in this helper, since
      // (62 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTUSERITEM: {
        if ("layout/layout_user_item_0".equals(tag)) {
          return new LayoutUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id outside 51 to 61.
    return null;
  }

  /**
   * Static table from binding variable id to variable name, read in this file by
   * convertBrIdToString. It is filled once, when the nested class is first initialised.
   */
  public static class BrIdNames {
    /**
     * Capacity 6 matches the six names put below.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(6);

    static {
      // Id 0 maps to _all, and ids 1 to 5 map to data, isEdit, pos, viewModel and vm.
      brNames.put(0, "_all");
      brNames.put(1, "data");
      brNames.put(2, "isEdit");
      brNames.put(3, "pos");
      brNames.put(4, "viewModel");
      brNames.put(5, "vm");
    }
  }

  /**
   * Reverse table from root-view tag string to R.layout id, used by getLayoutId. It holds 63
   * entries: one per layout, plus a second layout-ldrtl entry for activity_pray and for
   * layout_user_delivery, each pointing at the same R.layout id as its default variant.
   */
  public static class LayoutTagMap {
    /**
     * The initial capacity of 63 equals the entry count; HashMap resizes once its load factor is
     * passed, so this value is a sizing hint rather than a limit.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(63);

    static {
      // Each tag here must match, character for character, the string tested in the helper
      // methods; a tag present here but absent there would yield a layout id that getDataBinder
      // then rejects with IllegalArgumentException.
      tagToLayoutId.put("layout/activity_delivery_complete_0", R.layout.activity_delivery_complete);
      tagToLayoutId.put("layout/activity_memo_delivery_0", R.layout.activity_memo_delivery);
      tagToLayoutId.put("layout/activity_my_memo_delivery_setting_0", R.layout.activity_my_memo_delivery_setting);
      tagToLayoutId.put("layout/activity_notification_setting_0", R.layout.activity_notification_setting);
      tagToLayoutId.put("layout/activity_overlay_loading_0", R.layout.activity_overlay_loading);
      tagToLayoutId.put("layout/activity_overlay_loading_quran_0", R.layout.activity_overlay_loading_quran);
      tagToLayoutId.put("layout/activity_overlay_select_0", R.layout.activity_overlay_select);
      tagToLayoutId.put("layout/activity_overlay_select_quran_0", R.layout.activity_overlay_select_quran);
      tagToLayoutId.put("layout/activity_pray_0", R.layout.activity_pray);
      // Both variant tags of activity_pray resolve to R.layout.activity_pray, so getLayoutId
      // cannot tell the variants apart; only getDataBinder tells them apart.
      tagToLayoutId.put("layout-ldrtl/activity_pray_0", R.layout.activity_pray);
      tagToLayoutId.put("layout/activity_pray_pinch_0", R.layout.activity_pray_pinch);
      tagToLayoutId.put("layout/activity_pray_setting_0", R.layout.activity_pray_setting);
      tagToLayoutId.put("layout/activity_splash_real_0", R.layout.activity_splash_real);
      tagToLayoutId.put("layout/activity_tutorial_permission_0", R.layout.activity_tutorial_permission);
      tagToLayoutId.put("layout/activity_user_edit_0", R.layout.activity_user_edit);
      tagToLayoutId.put("layout/activity_user_list_0", R.layout.activity_user_list);
      tagToLayoutId.put("layout/bubble_today_record_0", R.layout.bubble_today_record);
      tagToLayoutId.put("layout/continuous_use_popup_0", R.layout.continuous_use_popup);
      tagToLayoutId.put("layout/dialog_complete_delivery_0", R.layout.dialog_complete_delivery);
      tagToLayoutId.put("layout/dialog_congratulations_recommend_0", R.layout.dialog_congratulations_recommend);
      tagToLayoutId.put("layout/dialog_delivery_guide_0", R.layout.dialog_delivery_guide);
      tagToLayoutId.put("layout/dialog_lockscreen_permission_0", R.layout.dialog_lockscreen_permission);
      tagToLayoutId.put("layout/dialog_overlay_guide_0", R.layout.dialog_overlay_guide);
      tagToLayoutId.put("layout/dialog_recommend_select_0", R.layout.dialog_recommend_select);
      tagToLayoutId.put("layout/dialog_recommend_verse_info_0", R.layout.dialog_recommend_verse_info);
      tagToLayoutId.put("layout/dialog_recommend_verse_list_0", R.layout.dialog_recommend_verse_list);
      tagToLayoutId.put("layout/dialog_select_book_popup_0", R.layout.dialog_select_book_popup);
      tagToLayoutId.put("layout/dialog_select_pray_0", R.layout.dialog_select_pray);
      tagToLayoutId.put("layout/dialog_selector_0", R.layout.dialog_selector);
      tagToLayoutId.put("layout/dialog_using_time_setting_0", R.layout.dialog_using_time_setting);
      tagToLayoutId.put("layout/fragment_boxtop_main_0", R.layout.fragment_boxtop_main);
      tagToLayoutId.put("layout/fragment_main_0", R.layout.fragment_main);
      tagToLayoutId.put("layout/fragment_pray_emotion_step_one_0", R.layout.fragment_pray_emotion_step_one);
      tagToLayoutId.put("layout/fragment_pray_emotion_step_two_0", R.layout.fragment_pray_emotion_step_two);
      tagToLayoutId.put("layout/fragment_pray_etc_0", R.layout.fragment_pray_etc);
      tagToLayoutId.put("layout/fragment_pray_main_0", R.layout.fragment_pray_main);
      tagToLayoutId.put("layout/fragment_pray_quiz_0", R.layout.fragment_pray_quiz);
      tagToLayoutId.put("layout/fragment_pray_quiz_quran_0", R.layout.fragment_pray_quiz_quran);
      tagToLayoutId.put("layout/fragment_pray_summary_0", R.layout.fragment_pray_summary);
      tagToLayoutId.put("layout/fragment_quran_emotion_step_two_0", R.layout.fragment_quran_emotion_step_two);
      tagToLayoutId.put("layout/fragment_quran_etc_0", R.layout.fragment_quran_etc);
      tagToLayoutId.put("layout/fragment_quran_main_0", R.layout.fragment_quran_main);
      tagToLayoutId.put("layout/item_ai_history_0", R.layout.item_ai_history);
      tagToLayoutId.put("layout/item_ai_interpretation_0", R.layout.item_ai_interpretation);
      tagToLayoutId.put("layout/item_ai_recommend_0", R.layout.item_ai_recommend);
      tagToLayoutId.put("layout/item_ai_verse_0", R.layout.item_ai_verse);
      tagToLayoutId.put("layout/item_pray_content1_0", R.layout.item_pray_content1);
      tagToLayoutId.put("layout/item_pray_emotion_choice_0", R.layout.item_pray_emotion_choice);
      tagToLayoutId.put("layout/item_pray_verse_0", R.layout.item_pray_verse);
      tagToLayoutId.put("layout/item_spinner_0", R.layout.item_spinner);
      tagToLayoutId.put("layout/item_spinner_catalogue_0", R.layout.item_spinner_catalogue);
      tagToLayoutId.put("layout/item_spinner_catalogue_dropdown_0", R.layout.item_spinner_catalogue_dropdown);
      tagToLayoutId.put("layout/layout_book_select_item_0", R.layout.layout_book_select_item);
      tagToLayoutId.put("layout/layout_book_select_item_text_0", R.layout.layout_book_select_item_text);
      tagToLayoutId.put("layout/layout_delivery_item_0", R.layout.layout_delivery_item);
      tagToLayoutId.put("layout/layout_recommend_congratulations_item_0", R.layout.layout_recommend_congratulations_item);
      tagToLayoutId.put("layout/layout_recommend_item_0", R.layout.layout_recommend_item);
      tagToLayoutId.put("layout/layout_recommend_item_text_0", R.layout.layout_recommend_item_text);
      tagToLayoutId.put("layout/layout_recommend_select_item_0", R.layout.layout_recommend_select_item);
      tagToLayoutId.put("layout/layout_recommend_verse_list_item_0", R.layout.layout_recommend_verse_list_item);
      tagToLayoutId.put("layout/layout_user_delivery_0", R.layout.layout_user_delivery);
      // Same pattern for layout_user_delivery: the layout-ldrtl tag maps to the default layout's
      // id.
      tagToLayoutId.put("layout-ldrtl/layout_user_delivery_0", R.layout.layout_user_delivery);
      // Last entry; the total of 63 is 61 layouts plus the two layout-ldrtl extras.
      tagToLayoutId.put("layout/layout_user_item_0", R.layout.layout_user_item);
    }
  }
}
