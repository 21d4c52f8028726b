/*
 * Maps this module's 47 layout resources to their data binding classes, and maps root view tags
 * back to layout ids. getDataBinder first turns a resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and checks the root view's tag before
 * building the matching binding class. getLayoutId runs the other way, from tag string to resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString reads binding variable names from
 * InnerBrLookup. All three tables are static, filled once in static initializers and only read
 * afterwards, and collectDependencies adds one further mapper from the data binding base adapters
 * library.
 */
package lib.page.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.page.core.databinding.ActivityExtraPermissionBindingImpl;
import lib.page.core.databinding.ActivityGalleryPickerBindingImpl;
import lib.page.core.databinding.ActivityOverlayContentsBindingImpl;
import lib.page.core.databinding.ActivityPinchZoomBindingImpl;
import lib.page.core.databinding.ActivityWeatherBindingImpl;
import lib.page.core.databinding.CardSpecialBindingImpl;
import lib.page.core.databinding.DialogBottomSheetPermissionBindingImpl;
import lib.page.core.databinding.DialogCommonLockscreenPermissionBindingImpl;
import lib.page.core.databinding.DialogDefaultPermissionBindingImpl;
import lib.page.core.databinding.DialogNativeAdBindingImpl;
import lib.page.core.databinding.DialogWeatherLocationPermissionBindingImpl;
import lib.page.core.databinding.DialogWeatherSettingCoreBindingImpl;
import lib.page.core.databinding.FragmentForecastBindingImpl;
import lib.page.core.databinding.FragmentGalleryPickerBindingImpl;
import lib.page.core.databinding.FragmentMoreImagesModalBottomSheetBindingImpl;
import lib.page.core.databinding.FragmentSampleWeatherBindingImpl;
import lib.page.core.databinding.FragmentWeatherBindingImpl;
import lib.page.core.databinding.ItemBgSpinnerBindingImpl;
import lib.page.core.databinding.ItemForBrBindingImpl;
import lib.page.core.databinding.ItemSpinnerInnerBindingImpl;
import lib.page.core.databinding.ItemWeatherDailyBindingImpl;
import lib.page.core.databinding.ItemWeatherHourlyBindingImpl;
import lib.page.core.databinding.LayoutAdfitNativeFullBindingImpl;
import lib.page.core.databinding.LayoutAdmobNativeRectBindingImpl;
import lib.page.core.databinding.LayoutAdpieBannerFullBindingImpl;
import lib.page.core.databinding.LayoutAdpieNativeFullBindingImpl;
import lib.page.core.databinding.LayoutAlbumItemBindingImpl;
import lib.page.core.databinding.LayoutCameraItemBindingImpl;
import lib.page.core.databinding.LayoutDigitalTurbineMrecBindingImpl;
import lib.page.core.databinding.LayoutExelbidNativeFullBindingImpl;
import lib.page.core.databinding.LayoutGalleryPhotoBindingImpl;
import lib.page.core.databinding.LayoutPagingItemBindingImpl;
import lib.page.core.databinding.LayoutPhotoItemBindingImpl;
import lib.page.core.databinding.LayoutPlaceholderItemBindingImpl;
import lib.page.core.databinding.LayoutPubmatic320x480MrecBindingImpl;
import lib.page.core.databinding.LayoutPubmaticMrecBindingImpl;
import lib.page.core.databinding.LayoutPubmaticNativeFullBindingImpl;
import lib.page.core.databinding.LayoutPubnativeNativeFullBindingImpl;
import lib.page.core.databinding.LayoutRectAdmobBindingImpl;
import lib.page.core.databinding.LayoutSavedGalleryItemBindingImpl;
import lib.page.core.databinding.LayoutTaboola320x480MrecBindingImpl;
import lib.page.core.databinding.LibCoreCardImageBindingImpl;
import lib.page.core.databinding.ViewFullAdmobTypeABindingImpl;
import lib.page.core.databinding.ViewFullAdmobTypeBBindingImpl;
import lib.page.core.databinding.ViewFullAdmobTypeCBindingImpl;
import lib.page.core.databinding.ViewRectApsTypeCBindingImpl;
import lib.page.core.databinding.ViewRectExelbidTypeCBindingImpl;

/**
 * Every layout handled here needs four entries kept in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder naming its tag string and binding class, and
 * a tag entry in InnerLayoutIdLookup. Without the put or the case, getDataBinder returns null for
 * that layout. Without the tag entry, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 47 with no gaps. 0 is kept free because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYEXTRAPERMISSION = 1;

  private static final int LAYOUT_ACTIVITYGALLERYPICKER = 2;

  private static final int LAYOUT_ACTIVITYOVERLAYCONTENTS = 3;

  private static final int LAYOUT_ACTIVITYPINCHZOOM = 4;

  /**
   * Numbers follow the alphabetical order of the layout file names, so inserting a layout in the
   * middle would shift every later number. The constants are private, so shifting them changes
   * nothing outside this class as long as the table and the switch both use the constants rather
   * than literal values.
   */
  private static final int LAYOUT_ACTIVITYWEATHER = 5;

  private static final int LAYOUT_CARDSPECIAL = 6;

  private static final int LAYOUT_DIALOGBOTTOMSHEETPERMISSION = 7;

  private static final int LAYOUT_DIALOGCOMMONLOCKSCREENPERMISSION = 8;

  private static final int LAYOUT_DIALOGDEFAULTPERMISSION = 9;

  private static final int LAYOUT_DIALOGNATIVEAD = 10;

  private static final int LAYOUT_DIALOGWEATHERLOCATIONPERMISSION = 11;

  private static final int LAYOUT_DIALOGWEATHERSETTINGCORE = 12;

  private static final int LAYOUT_FRAGMENTFORECAST = 13;

  private static final int LAYOUT_FRAGMENTGALLERYPICKER = 14;

  private static final int LAYOUT_FRAGMENTMOREIMAGESMODALBOTTOMSHEET = 15;

  private static final int LAYOUT_FRAGMENTSAMPLEWEATHER = 16;

  private static final int LAYOUT_FRAGMENTWEATHER = 17;

  private static final int LAYOUT_ITEMBGSPINNER = 18;

  private static final int LAYOUT_ITEMFORBR = 19;

  private static final int LAYOUT_ITEMSPINNERINNER = 20;

  private static final int LAYOUT_ITEMWEATHERDAILY = 21;

  private static final int LAYOUT_ITEMWEATHERHOURLY = 22;

  private static final int LAYOUT_LAYOUTADFITNATIVEFULL = 23;

  private static final int LAYOUT_LAYOUTADMOBNATIVERECT = 24;

  private static final int LAYOUT_LAYOUTADPIEBANNERFULL = 25;

  private static final int LAYOUT_LAYOUTADPIENATIVEFULL = 26;

  private static final int LAYOUT_LAYOUTALBUMITEM = 27;

  private static final int LAYOUT_LAYOUTCAMERAITEM = 28;

  private static final int LAYOUT_LAYOUTDIGITALTURBINEMREC = 29;

  private static final int LAYOUT_LAYOUTEXELBIDNATIVEFULL = 30;

  private static final int LAYOUT_LAYOUTGALLERYPHOTO = 31;

  private static final int LAYOUT_LAYOUTPAGINGITEM = 32;

  private static final int LAYOUT_LAYOUTPHOTOITEM = 33;

  private static final int LAYOUT_LAYOUTPLACEHOLDERITEM = 34;

  private static final int LAYOUT_LAYOUTPUBMATIC320X480MREC = 35;

  private static final int LAYOUT_LAYOUTPUBMATICMREC = 36;

  private static final int LAYOUT_LAYOUTPUBMATICNATIVEFULL = 37;

  private static final int LAYOUT_LAYOUTPUBNATIVENATIVEFULL = 38;

  private static final int LAYOUT_LAYOUTRECTADMOB = 39;

  private static final int LAYOUT_LAYOUTSAVEDGALLERYITEM = 40;

  private static final int LAYOUT_LAYOUTTABOOLA320X480MREC = 41;

  private static final int LAYOUT_LIBCORECARDIMAGE = 42;

  private static final int LAYOUT_VIEWFULLADMOBTYPEA = 43;

  private static final int LAYOUT_VIEWFULLADMOBTYPEB = 44;

  private static final int LAYOUT_VIEWFULLADMOBTYPEC = 45;

  private static final int LAYOUT_VIEWRECTAPSTYPEC = 46;

  /**
   * Highest local number; its value, 47, equals the capacities given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys, so a new layout would take 48.
   */
  private static final int LAYOUT_VIEWRECTEXELBIDTYPEC = 47;

  /**
   * Keys are R.layout resource ids and values are the local numbers above, and the initial
   * capacity of 47 holds every entry without the backing arrays growing. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so the order of the puts below has no effect on
   * lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // reads it; each put pairs one layout resource with its local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.activity_extra_permission, LAYOUT_ACTIVITYEXTRAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.activity_gallery_picker, LAYOUT_ACTIVITYGALLERYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.activity_overlay_contents, LAYOUT_ACTIVITYOVERLAYCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.activity_pinch_zoom, LAYOUT_ACTIVITYPINCHZOOM);
    // For example, R.layout.activity_weather is stored with value 5, which the switch in
    // getDataBinder matches against case LAYOUT_ACTIVITYWEATHER.
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.card_special, LAYOUT_CARDSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.dialog_bottom_sheet_permission, LAYOUT_DIALOGBOTTOMSHEETPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.dialog_common_lockscreen_permission, LAYOUT_DIALOGCOMMONLOCKSCREENPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.dialog_default_permission, LAYOUT_DIALOGDEFAULTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.dialog_native_ad, LAYOUT_DIALOGNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.dialog_weather_location_permission, LAYOUT_DIALOGWEATHERLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.dialog_weather_setting_core, LAYOUT_DIALOGWEATHERSETTINGCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.fragment_forecast, LAYOUT_FRAGMENTFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.fragment_gallery_picker, LAYOUT_FRAGMENTGALLERYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.fragment_more_images_modal_bottom_sheet, LAYOUT_FRAGMENTMOREIMAGESMODALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.fragment_sample_weather, LAYOUT_FRAGMENTSAMPLEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.item_bg_spinner, LAYOUT_ITEMBGSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.item_for_br, LAYOUT_ITEMFORBR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.item_spinner_inner, LAYOUT_ITEMSPINNERINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.item_weather_daily, LAYOUT_ITEMWEATHERDAILY);
    // R.layout.item_weather_hourly gets 22, one above item_weather_daily at 21, keeping the
    // alphabetical numbering unbroken.
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.item_weather_hourly, LAYOUT_ITEMWEATHERHOURLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_adfit_native_full, LAYOUT_LAYOUTADFITNATIVEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_admob_native_rect, LAYOUT_LAYOUTADMOBNATIVERECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_adpie_banner_full, LAYOUT_LAYOUTADPIEBANNERFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_adpie_native_full, LAYOUT_LAYOUTADPIENATIVEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_album_item, LAYOUT_LAYOUTALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_camera_item, LAYOUT_LAYOUTCAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_digital_turbine_mrec, LAYOUT_LAYOUTDIGITALTURBINEMREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_exelbid_native_full, LAYOUT_LAYOUTEXELBIDNATIVEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_gallery_photo, LAYOUT_LAYOUTGALLERYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_paging_item, LAYOUT_LAYOUTPAGINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_photo_item, LAYOUT_LAYOUTPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_placeholder_item, LAYOUT_LAYOUTPLACEHOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_pubmatic_320x480_mrec, LAYOUT_LAYOUTPUBMATIC320X480MREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_pubmatic_mrec, LAYOUT_LAYOUTPUBMATICMREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_pubmatic_native_full, LAYOUT_LAYOUTPUBMATICNATIVEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_pubnative_native_full, LAYOUT_LAYOUTPUBNATIVENATIVEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_rect_admob, LAYOUT_LAYOUTRECTADMOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_saved_gallery_item, LAYOUT_LAYOUTSAVEDGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.layout_taboola_320x480_mrec, LAYOUT_LAYOUTTABOOLA320X480MREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.lib_core_card_image, LAYOUT_LIBCORECARDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.view_full_admob_type_a, LAYOUT_VIEWFULLADMOBTYPEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.view_full_admob_type_b, LAYOUT_VIEWFULLADMOBTYPEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.view_full_admob_type_c, LAYOUT_VIEWFULLADMOBTYPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.view_rect_aps_type_c, LAYOUT_VIEWRECTAPSTYPEC);
    // After this last put the table holds 47 entries, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(lib.page.core.R.layout.view_rect_exelbid_type_c, LAYOUT_VIEWRECTEXELBIDTYPEC);
  }

  /**
   * Returns a new list on each call holding a single mapper from the data binding base adapters
   * library, so the framework can consult that mapper as well as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call; nothing in this class caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the binding variable id up in InnerBrLookup.sKeys: ids 0 to 3 give _all, data, viewModel
   * and vm. Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id that was never put, which is why every local number is
    // at least 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag checks; an unknown id skips them and falls through to
    // return null, even when the view has no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so the null check below covers every known layout
      // alike.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with RuntimeException, unlike a wrong non-null
      // tag, which each case rejects with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag string, made of layout/ plus the layout file name plus _0, and
      // passes component and view to the matching binding class. No case falls through to the
      // next, since each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXTRAPERMISSION: {
          // equals is called on the literal rather than on the tag, so a tag that is not a String
          // simply fails the comparison without a cast. A String with another suffix, such as
          // layout/activity_extra_permission_1, fails it too.
          if ("layout/activity_extra_permission_0".equals(tag)) {
            // The view passed in becomes the root of the new binding, and component is handed to
            // the constructor unchanged.
            return new ActivityExtraPermissionBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag differs. The message names the
          // expected layout and echoes the tag, so passing the root of activity_weather with this
          // layout's id would report Received: layout/activity_weather_0.
          throw new IllegalArgumentException("The tag for activity_extra_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYPICKER: {
          if ("layout/activity_gallery_picker_0".equals(tag)) {
            return new ActivityGalleryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERLAYCONTENTS: {
          if ("layout/activity_overlay_contents_0".equals(tag)) {
            return new ActivityOverlayContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overlay_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINCHZOOM: {
          if ("layout/activity_pinch_zoom_0".equals(tag)) {
            return new ActivityPinchZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pinch_zoom is invalid. Received: " + tag);
        }
        // The switch value here is 5, the number INTERNAL_LAYOUT_ID_LOOKUP stores for
        // R.layout.activity_weather.
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        // Worked example: a call with R.layout.card_special finds local number 6 in
        // INTERNAL_LAYOUT_ID_LOOKUP, lands in this case, and returns a CardSpecialBindingImpl only
        // if the tag is layout/card_special_0.
        case  LAYOUT_CARDSPECIAL: {
          if ("layout/card_special_0".equals(tag)) {
            return new CardSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_special is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETPERMISSION: {
          if ("layout/dialog_bottom_sheet_permission_0".equals(tag)) {
            return new DialogBottomSheetPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLOCKSCREENPERMISSION: {
          if ("layout/dialog_common_lockscreen_permission_0".equals(tag)) {
            return new DialogCommonLockscreenPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_lockscreen_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEFAULTPERMISSION: {
          if ("layout/dialog_default_permission_0".equals(tag)) {
            return new DialogDefaultPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNATIVEAD: {
          if ("layout/dialog_native_ad_0".equals(tag)) {
            return new DialogNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEATHERLOCATIONPERMISSION: {
          if ("layout/dialog_weather_location_permission_0".equals(tag)) {
            return new DialogWeatherLocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_weather_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEATHERSETTINGCORE: {
          if ("layout/dialog_weather_setting_core_0".equals(tag)) {
            return new DialogWeatherSettingCoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_weather_setting_core is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORECAST: {
          if ("layout/fragment_forecast_0".equals(tag)) {
            return new FragmentForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYPICKER: {
          if ("layout/fragment_gallery_picker_0".equals(tag)) {
            return new FragmentGalleryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREIMAGESMODALBOTTOMSHEET: {
          if ("layout/fragment_more_images_modal_bottom_sheet_0".equals(tag)) {
            return new FragmentMoreImagesModalBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_images_modal_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMPLEWEATHER: {
          if ("layout/fragment_sample_weather_0".equals(tag)) {
            return new FragmentSampleWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sample_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBGSPINNER: {
          if ("layout/item_bg_spinner_0".equals(tag)) {
            return new ItemBgSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bg_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORBR: {
          if ("layout/item_for_br_0".equals(tag)) {
            return new ItemForBrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_br is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNERINNER: {
          if ("layout/item_spinner_inner_0".equals(tag)) {
            return new ItemSpinnerInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERDAILY: {
          if ("layout/item_weather_daily_0".equals(tag)) {
            return new ItemWeatherDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_daily is invalid. Received: " + tag);
        }
        // Local number 22. A row view from item_weather_daily passed with this layout's id carries
        // the tag layout/item_weather_daily_0, so it fails the test below and throws rather than
        // being bound to the wrong class.
        case  LAYOUT_ITEMWEATHERHOURLY: {
          if ("layout/item_weather_hourly_0".equals(tag)) {
            return new ItemWeatherHourlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_hourly is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADFITNATIVEFULL: {
          if ("layout/layout_adfit_native_full_0".equals(tag)) {
            return new LayoutAdfitNativeFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adfit_native_full is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADMOBNATIVERECT: {
          if ("layout/layout_admob_native_rect_0".equals(tag)) {
            return new LayoutAdmobNativeRectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_admob_native_rect is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADPIEBANNERFULL: {
          if ("layout/layout_adpie_banner_full_0".equals(tag)) {
            return new LayoutAdpieBannerFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adpie_banner_full is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADPIENATIVEFULL: {
          if ("layout/layout_adpie_native_full_0".equals(tag)) {
            return new LayoutAdpieNativeFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adpie_native_full is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALBUMITEM: {
          if ("layout/layout_album_item_0".equals(tag)) {
            return new LayoutAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERAITEM: {
          if ("layout/layout_camera_item_0".equals(tag)) {
            return new LayoutCameraItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIGITALTURBINEMREC: {
          if ("layout/layout_digital_turbine_mrec_0".equals(tag)) {
            return new LayoutDigitalTurbineMrecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_digital_turbine_mrec is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXELBIDNATIVEFULL: {
          if ("layout/layout_exelbid_native_full_0".equals(tag)) {
            return new LayoutExelbidNativeFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exelbid_native_full is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGALLERYPHOTO: {
          if ("layout/layout_gallery_photo_0".equals(tag)) {
            return new LayoutGalleryPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGINGITEM: {
          if ("layout/layout_paging_item_0".equals(tag)) {
            return new LayoutPagingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_paging_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHOTOITEM: {
          if ("layout/layout_photo_item_0".equals(tag)) {
            return new LayoutPhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_photo_item is invalid. Received: " + tag);
        }
        // Local number 34; as in every case, an empty string tag is non-null, so it passes the
        // earlier check but fails the comparison here.
        case  LAYOUT_LAYOUTPLACEHOLDERITEM: {
          if ("layout/layout_placeholder_item_0".equals(tag)) {
            return new LayoutPlaceholderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_placeholder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPUBMATIC320X480MREC: {
          if ("layout/layout_pubmatic_320x480_mrec_0".equals(tag)) {
            return new LayoutPubmatic320x480MrecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pubmatic_320x480_mrec is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPUBMATICMREC: {
          if ("layout/layout_pubmatic_mrec_0".equals(tag)) {
            return new LayoutPubmaticMrecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pubmatic_mrec is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPUBMATICNATIVEFULL: {
          if ("layout/layout_pubmatic_native_full_0".equals(tag)) {
            return new LayoutPubmaticNativeFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pubmatic_native_full is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPUBNATIVENATIVEFULL: {
          if ("layout/layout_pubnative_native_full_0".equals(tag)) {
            return new LayoutPubnativeNativeFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pubnative_native_full is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECTADMOB: {
          if ("layout/layout_rect_admob_0".equals(tag)) {
            return new LayoutRectAdmobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rect_admob is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSAVEDGALLERYITEM: {
          if ("layout/layout_saved_gallery_item_0".equals(tag)) {
            return new LayoutSavedGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_saved_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABOOLA320X480MREC: {
          if ("layout/layout_taboola_320x480_mrec_0".equals(tag)) {
            return new LayoutTaboola320x480MrecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_taboola_320x480_mrec is invalid. Received: " + tag);
        }
        // Local number 42; the layout file lib_core_card_image keeps its full name inside the tag,
        // so the required tag is layout/lib_core_card_image_0.
        case  LAYOUT_LIBCORECARDIMAGE: {
          if ("layout/lib_core_card_image_0".equals(tag)) {
            return new LibCoreCardImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_core_card_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFULLADMOBTYPEA: {
          if ("layout/view_full_admob_type_a_0".equals(tag)) {
            return new ViewFullAdmobTypeABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_full_admob_type_a is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFULLADMOBTYPEB: {
          if ("layout/view_full_admob_type_b_0".equals(tag)) {
            return new ViewFullAdmobTypeBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_full_admob_type_b is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFULLADMOBTYPEC: {
          if ("layout/view_full_admob_type_c_0".equals(tag)) {
            return new ViewFullAdmobTypeCBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_full_admob_type_c is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECTAPSTYPEC: {
          if ("layout/view_rect_aps_type_c_0".equals(tag)) {
            return new ViewRectApsTypeCBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rect_aps_type_c is invalid. Received: " + tag);
        }
        // Last case, for local number 47. A local number with no case would leave the switch
        // without returning and reach the return null below.
        case  LAYOUT_VIEWRECTEXELBIDTYPEC: {
          if ("layout/view_rect_exelbid_type_c_0".equals(tag)) {
            return new ViewRectExelbidTypeCBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rect_exelbid_type_c is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any resource id not in INTERNAL_LAYOUT_ID_LOOKUP, including 0 and layouts of
    // other modules. Null means this mapper has no binding for the layout; it does not signal an
    // error.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as layout/fragment_forecast_0 into
   * R.layout.fragment_forecast through InnerLayoutIdLookup. It returns 0 for a null tag or one not
   * in the table, so 0 means not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // The result stays a boxed Integer until it is checked, because unboxing a null from a missed
    // lookup would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Matching is exact and case-sensitive, so layout/fragment_forecast_1, or a tag without the
    // layout/ prefix, gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding spread over several root views. A null or empty array returns null
   * straight away. For a layout known to this mapper, only the first view's tag is checked, and a
   * null tag raises RuntimeException. No layout in this mapper has a case for several roots, so
   * the method returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown resource id gives 0, which skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on any further views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a non-null tag.
    return null;
  }

  /**
   * Table from binding variable ids to their names, read by convertBrIdToString. sKeys is public
   * and static, so other code can read it directly as well.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 4 fits the four puts below, covering ids 0 to 3 only.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is _all, which in data binding stands for every variable at once rather than for one
      // named variable.
      sKeys.put(0, "_all");
      // Ids 1 to 3 hold the variable names data, viewModel and vm; this table has no id for a
      // variable of any other name.
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Reverse table used by getLayoutId: each key is the exact tag string that getDataBinder accepts
   * for a layout, and each value is that layout's R.layout id. A key here and the literal in the
   * matching getDataBinder case must stay identical. Otherwise getLayoutId would resolve a tag
   * that getDataBinder then rejects with IllegalArgumentException.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 47 up to 64, which gives a resize threshold of 48
     * at the default load factor of 0.75, so the 47 entries below fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Every key has the form layout/ plus file name plus _0. For example,
      // layout/activity_extra_permission_0 maps to R.layout.activity_extra_permission, the same
      // resource that INTERNAL_LAYOUT_ID_LOOKUP maps to local number 1.
      sKeys.put("layout/activity_extra_permission_0", lib.page.core.R.layout.activity_extra_permission);
      sKeys.put("layout/activity_gallery_picker_0", lib.page.core.R.layout.activity_gallery_picker);
      sKeys.put("layout/activity_overlay_contents_0", lib.page.core.R.layout.activity_overlay_contents);
      sKeys.put("layout/activity_pinch_zoom_0", lib.page.core.R.layout.activity_pinch_zoom);
      sKeys.put("layout/activity_weather_0", lib.page.core.R.layout.activity_weather);
      sKeys.put("layout/card_special_0", lib.page.core.R.layout.card_special);
      sKeys.put("layout/dialog_bottom_sheet_permission_0", lib.page.core.R.layout.dialog_bottom_sheet_permission);
      sKeys.put("layout/dialog_common_lockscreen_permission_0", lib.page.core.R.layout.dialog_common_lockscreen_permission);
      sKeys.put("layout/dialog_default_permission_0", lib.page.core.R.layout.dialog_default_permission);
      sKeys.put("layout/dialog_native_ad_0", lib.page.core.R.layout.dialog_native_ad);
      sKeys.put("layout/dialog_weather_location_permission_0", lib.page.core.R.layout.dialog_weather_location_permission);
      sKeys.put("layout/dialog_weather_setting_core_0", lib.page.core.R.layout.dialog_weather_setting_core);
      sKeys.put("layout/fragment_forecast_0", lib.page.core.R.layout.fragment_forecast);
      sKeys.put("layout/fragment_gallery_picker_0", lib.page.core.R.layout.fragment_gallery_picker);
      sKeys.put("layout/fragment_more_images_modal_bottom_sheet_0", lib.page.core.R.layout.fragment_more_images_modal_bottom_sheet);
      sKeys.put("layout/fragment_sample_weather_0", lib.page.core.R.layout.fragment_sample_weather);
      // A tag of layout/fragment_weather_0 resolves here to R.layout.fragment_weather, which
      // INTERNAL_LAYOUT_ID_LOOKUP in turn maps to local number 17.
      sKeys.put("layout/fragment_weather_0", lib.page.core.R.layout.fragment_weather);
      sKeys.put("layout/item_bg_spinner_0", lib.page.core.R.layout.item_bg_spinner);
      sKeys.put("layout/item_for_br_0", lib.page.core.R.layout.item_for_br);
      sKeys.put("layout/item_spinner_inner_0", lib.page.core.R.layout.item_spinner_inner);
      sKeys.put("layout/item_weather_daily_0", lib.page.core.R.layout.item_weather_daily);
      sKeys.put("layout/item_weather_hourly_0", lib.page.core.R.layout.item_weather_hourly);
      sKeys.put("layout/layout_adfit_native_full_0", lib.page.core.R.layout.layout_adfit_native_full);
      sKeys.put("layout/layout_admob_native_rect_0", lib.page.core.R.layout.layout_admob_native_rect);
      sKeys.put("layout/layout_adpie_banner_full_0", lib.page.core.R.layout.layout_adpie_banner_full);
      sKeys.put("layout/layout_adpie_native_full_0", lib.page.core.R.layout.layout_adpie_native_full);
      sKeys.put("layout/layout_album_item_0", lib.page.core.R.layout.layout_album_item);
      sKeys.put("layout/layout_camera_item_0", lib.page.core.R.layout.layout_camera_item);
      sKeys.put("layout/layout_digital_turbine_mrec_0", lib.page.core.R.layout.layout_digital_turbine_mrec);
      sKeys.put("layout/layout_exelbid_native_full_0", lib.page.core.R.layout.layout_exelbid_native_full);
      sKeys.put("layout/layout_gallery_photo_0", lib.page.core.R.layout.layout_gallery_photo);
      sKeys.put("layout/layout_paging_item_0", lib.page.core.R.layout.layout_paging_item);
      sKeys.put("layout/layout_photo_item_0", lib.page.core.R.layout.layout_photo_item);
      sKeys.put("layout/layout_placeholder_item_0", lib.page.core.R.layout.layout_placeholder_item);
      sKeys.put("layout/layout_pubmatic_320x480_mrec_0", lib.page.core.R.layout.layout_pubmatic_320x480_mrec);
      sKeys.put("layout/layout_pubmatic_mrec_0", lib.page.core.R.layout.layout_pubmatic_mrec);
      sKeys.put("layout/layout_pubmatic_native_full_0", lib.page.core.R.layout.layout_pubmatic_native_full);
      sKeys.put("layout/layout_pubnative_native_full_0", lib.page.core.R.layout.layout_pubnative_native_full);
      sKeys.put("layout/layout_rect_admob_0", lib.page.core.R.layout.layout_rect_admob);
      sKeys.put("layout/layout_saved_gallery_item_0", lib.page.core.R.layout.layout_saved_gallery_item);
      sKeys.put("layout/layout_taboola_320x480_mrec_0", lib.page.core.R.layout.layout_taboola_320x480_mrec);
      // This entry and the lib_core_card_image case in getDataBinder use the same string, so a tag
      // resolved here is also accepted there.
      sKeys.put("layout/lib_core_card_image_0", lib.page.core.R.layout.lib_core_card_image);
      sKeys.put("layout/view_full_admob_type_a_0", lib.page.core.R.layout.view_full_admob_type_a);
      sKeys.put("layout/view_full_admob_type_b_0", lib.page.core.R.layout.view_full_admob_type_b);
      sKeys.put("layout/view_full_admob_type_c_0", lib.page.core.R.layout.view_full_admob_type_c);
      sKeys.put("layout/view_rect_aps_type_c_0", lib.page.core.R.layout.view_rect_aps_type_c);
      // Last of 47 entries, listed in the same order as the puts into INTERNAL_LAYOUT_ID_LOOKUP.
      // The order only aids reading, since HashMap lookups do not depend on it.
      sKeys.put("layout/view_rect_exelbid_type_c_0", lib.page.core.R.layout.view_rect_exelbid_type_c);
    }
  }
}
