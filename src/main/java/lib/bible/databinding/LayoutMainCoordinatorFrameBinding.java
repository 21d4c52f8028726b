/*
 * Ties the views of one inflated layout to typed fields so callers can reach each view without
 * looking it up by id. The two inflate methods build the view tree from the layout resource, and
 * both end in bind. bind finds each required view by id, in a fixed order, and stops with an
 * exception at the first one that is absent. When all are found, it calls the private constructor,
 * which stores the root, the views and two kinds of nested binding. After that the fields are
 * final and do not change, so one instance serves for the life of that view tree.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import lib.bible.R;

public final class LayoutMainCoordinatorFrameBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot. bind casts the view it receives to LinearLayout, so this
   * is that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bgContent;

  @NonNull
  public final RelativeLayout bottomArea;

  @NonNull
  public final ImageButton btnFabMother;

  @NonNull
  public final ImageView btnMylistAdd;

  @NonNull
  public final ImageView btnMynoteAdd;

  @NonNull
  public final ImageButton btnPrayMother;

  @NonNull
  public final ImageView btnTodoAdd;

  @NonNull
  public final ImageView btnWishAdd;

  /**
   * May be null. bind looks up button_AI without a null check, so a layout that lacks that id
   * still binds, and callers must test this field before using it.
   */
  @Nullable
  public final ImageButton buttonAI;

  @NonNull
  public final ImageButton buttonContentBible;

  @NonNull
  public final ImageButton buttonEasyBible;

  @NonNull
  public final ImageButton buttonEmotionBible;

  @NonNull
  public final ImageButton buttonShareNavigator;

  @NonNull
  public final LinearLayout buttonSideBible;

  @NonNull
  public final TextView buttonTextSideBible;

  /**
   * Not a plain view but a nested binding. bind finds the view with id container_main_content1 and
   * passes it to LayoutMainContentBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LayoutMainContentBinding containerMainContent1;

  /**
   * A second, separate LayoutMainContentBinding, bound from the view with id
   * container_main_content2. Its views are distinct from those of containerMainContent1 even
   * though both use the same binding type.
   */
  @NonNull
  public final LayoutMainContentBinding containerMainContent2;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * deliveryPager and deliveryPagerTop are separate ViewPager2 instances, and bind requires both.
   * The same holds for every "Top" field paired with a field of the same base name.
   */
  @NonNull
  public final ViewPager2 deliveryPager;

  @NonNull
  public final ViewPager2 deliveryPagerTop;

  @NonNull
  public final ImageView downButtonSideBible;

  @NonNull
  public final LinearLayout fieldContent;

  @NonNull
  public final LinearLayout fieldContentDelivery;

  @NonNull
  public final LinearLayout fieldEasy;

  @NonNull
  public final LinearLayout fieldEasyDelivery;

  @NonNull
  public final LinearLayout fieldFabMother;

  @NonNull
  public final FrameLayout fieldInnerCover;

  @NonNull
  public final ShimmerFrameLayout fieldLoading;

  @NonNull
  public final ShimmerFrameLayout fieldLoadingTop;

  @NonNull
  public final LinearLayout fieldMylist;

  @NonNull
  public final LinearLayout fieldMylistDelivery;

  @NonNull
  public final LinearLayout fieldMynote;

  @NonNull
  public final LinearLayout fieldMynoteDelivery;

  @NonNull
  public final ConstraintLayout fieldNewTutorial;

  @NonNull
  public final ConstraintLayout fieldNewTutorialTop;

  @NonNull
  public final ConstraintLayout fieldPager;

  @NonNull
  public final ConstraintLayout fieldPagerTop;

  @NonNull
  public final LinearLayout fieldPrayMother;

  @NonNull
  public final LinearLayout fieldTodo;

  @NonNull
  public final LinearLayout fieldTodoDelivery;

  @NonNull
  public final LinearLayout fieldWish;

  @NonNull
  public final LinearLayout fieldWishDelivery;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgEasy;

  @NonNull
  public final ImageView imgMylist;

  @NonNull
  public final ImageView imgMynote;

  @NonNull
  public final ImageView imgNewTutorial;

  @NonNull
  public final ImageView imgNewTutorialTop;

  @NonNull
  public final ImageView imgTodo;

  @NonNull
  public final ImageView imgWish;

  @NonNull
  public final ImageView introMsg;

  /**
   * May be null, for the same reason as buttonAI: bind stores whatever the lookup for intro_msg_ai
   * returns, without a check.
   */
  @Nullable
  public final ImageView introMsgAi;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LottieAnimationView lottieDeliveryBox;

  @NonNull
  public final LottieAnimationView lottieDeliveryBoxTop;

  /**
   * A nested NavigatorMainBinding, bound from the view with id navigator in the same way as the
   * two content containers.
   */
  @NonNull
  public final NavigatorMainBinding navigator;

  @NonNull
  public final Space space1verse;

  @NonNull
  public final TextView textBoxBanner;

  @NonNull
  public final TextView textBoxBannerTop;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textEasy;

  @NonNull
  public final TextView textMylist;

  @NonNull
  public final TextView textMynote;

  @NonNull
  public final TextView textProgressBook;

  @NonNull
  public final TextView textProgressTotal;

  @NonNull
  public final TextView textTodo;

  @NonNull
  public final TextView textWish;

  @NonNull
  public final TextView txtNewTutorial;

  @NonNull
  public final TextView txtNewTutorialTop;

  private LayoutMainCoordinatorFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bgContent, @NonNull RelativeLayout bottomArea,
      @NonNull ImageButton btnFabMother, @NonNull ImageView btnMylistAdd,
      @NonNull ImageView btnMynoteAdd, @NonNull ImageButton btnPrayMother,
      @NonNull ImageView btnTodoAdd, @NonNull ImageView btnWishAdd,
      @Nullable ImageButton buttonAI, @NonNull ImageButton buttonContentBible,
      @NonNull ImageButton buttonEasyBible, @NonNull ImageButton buttonEmotionBible,
      @NonNull ImageButton buttonShareNavigator, @NonNull LinearLayout buttonSideBible,
      @NonNull TextView buttonTextSideBible,
      @NonNull LayoutMainContentBinding containerMainContent1,
      @NonNull LayoutMainContentBinding containerMainContent2, @NonNull ScrollView contentScroll,
      @NonNull ViewPager2 deliveryPager, @NonNull ViewPager2 deliveryPagerTop,
      @NonNull ImageView downButtonSideBible, @NonNull LinearLayout fieldContent,
      @NonNull LinearLayout fieldContentDelivery, @NonNull LinearLayout fieldEasy,
      @NonNull LinearLayout fieldEasyDelivery, @NonNull LinearLayout fieldFabMother,
      @NonNull FrameLayout fieldInnerCover, @NonNull ShimmerFrameLayout fieldLoading,
      @NonNull ShimmerFrameLayout fieldLoadingTop, @NonNull LinearLayout fieldMylist,
      @NonNull LinearLayout fieldMylistDelivery, @NonNull LinearLayout fieldMynote,
      @NonNull LinearLayout fieldMynoteDelivery, @NonNull ConstraintLayout fieldNewTutorial,
      @NonNull ConstraintLayout fieldNewTutorialTop, @NonNull ConstraintLayout fieldPager,
      @NonNull ConstraintLayout fieldPagerTop, @NonNull LinearLayout fieldPrayMother,
      @NonNull LinearLayout fieldTodo, @NonNull LinearLayout fieldTodoDelivery,
      @NonNull LinearLayout fieldWish, @NonNull LinearLayout fieldWishDelivery,
      @NonNull ImageView imgContent, @NonNull ImageView imgEasy, @NonNull ImageView imgMylist,
      @NonNull ImageView imgMynote, @NonNull ImageView imgNewTutorial,
      @NonNull ImageView imgNewTutorialTop, @NonNull ImageView imgTodo, @NonNull ImageView imgWish,
      @NonNull ImageView introMsg, @Nullable ImageView introMsgAi,
      @NonNull LinearLayout layoutProgress, @NonNull LottieAnimationView lottieDeliveryBox,
      @NonNull LottieAnimationView lottieDeliveryBoxTop, @NonNull NavigatorMainBinding navigator,
      @NonNull Space space1verse, @NonNull TextView textBoxBanner,
      @NonNull TextView textBoxBannerTop, @NonNull TextView textContent,
      @NonNull TextView textEasy, @NonNull TextView textMylist, @NonNull TextView textMynote,
      @NonNull TextView textProgressBook, @NonNull TextView textProgressTotal,
      @NonNull TextView textTodo, @NonNull TextView textWish, @NonNull TextView txtNewTutorial,
      @NonNull TextView txtNewTutorialTop) {
    // Plain field assignments. Their order has no effect, since no assignment reads another field.
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.bottomArea = bottomArea;
    this.btnFabMother = btnFabMother;
    this.btnMylistAdd = btnMylistAdd;
    this.btnMynoteAdd = btnMynoteAdd;
    this.btnPrayMother = btnPrayMother;
    this.btnTodoAdd = btnTodoAdd;
    this.btnWishAdd = btnWishAdd;
    this.buttonAI = buttonAI;
    this.buttonContentBible = buttonContentBible;
    this.buttonEasyBible = buttonEasyBible;
    this.buttonEmotionBible = buttonEmotionBible;
    this.buttonShareNavigator = buttonShareNavigator;
    this.buttonSideBible = buttonSideBible;
    this.buttonTextSideBible = buttonTextSideBible;
    this.containerMainContent1 = containerMainContent1;
    this.containerMainContent2 = containerMainContent2;
    this.contentScroll = contentScroll;
    this.deliveryPager = deliveryPager;
    this.deliveryPagerTop = deliveryPagerTop;
    this.downButtonSideBible = downButtonSideBible;
    this.fieldContent = fieldContent;
    this.fieldContentDelivery = fieldContentDelivery;
    this.fieldEasy = fieldEasy;
    this.fieldEasyDelivery = fieldEasyDelivery;
    this.fieldFabMother = fieldFabMother;
    this.fieldInnerCover = fieldInnerCover;
    this.fieldLoading = fieldLoading;
    this.fieldLoadingTop = fieldLoadingTop;
    this.fieldMylist = fieldMylist;
    this.fieldMylistDelivery = fieldMylistDelivery;
    this.fieldMynote = fieldMynote;
    this.fieldMynoteDelivery = fieldMynoteDelivery;
    this.fieldNewTutorial = fieldNewTutorial;
    this.fieldNewTutorialTop = fieldNewTutorialTop;
    this.fieldPager = fieldPager;
    this.fieldPagerTop = fieldPagerTop;
    this.fieldPrayMother = fieldPrayMother;
    this.fieldTodo = fieldTodo;
    this.fieldTodoDelivery = fieldTodoDelivery;
    this.fieldWish = fieldWish;
    this.fieldWishDelivery = fieldWishDelivery;
    this.imgContent = imgContent;
    this.imgEasy = imgEasy;
    this.imgMylist = imgMylist;
    this.imgMynote = imgMynote;
    this.imgNewTutorial = imgNewTutorial;
    this.imgNewTutorialTop = imgNewTutorialTop;
    this.imgTodo = imgTodo;
    this.imgWish = imgWish;
    this.introMsg = introMsg;
    this.introMsgAi = introMsgAi;
    this.layoutProgress = layoutProgress;
    this.lottieDeliveryBox = lottieDeliveryBox;
    this.lottieDeliveryBoxTop = lottieDeliveryBoxTop;
    this.navigator = navigator;
    this.space1verse = space1verse;
    this.textBoxBanner = textBoxBanner;
    this.textBoxBannerTop = textBoxBannerTop;
    this.textContent = textContent;
    this.textEasy = textEasy;
    this.textMylist = textMylist;
    this.textMynote = textMynote;
    this.textProgressBook = textProgressBook;
    this.textProgressTotal = textProgressTotal;
    this.textTodo = textTodo;
    this.textWish = textWish;
    this.txtNewTutorial = txtNewTutorial;
    this.txtNewTutorialTop = txtNewTutorialTop;
  }

  /**
   * Returns the LinearLayout that bind was given. For an instance made by inflate, that is the top
   * view of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout params are therefore not resolved
   * against any parent, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static LayoutMainCoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method then calls
   * parent.addView on it directly.
   */
  @NonNull
  public static LayoutMainCoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag. The parent is used only so the root gets layout
    // params that fit it, and adding the view is left to the step below.
    View root = inflater.inflate(R.layout.layout_main_coordinator_frame, parent, false);
    // Attaching happens here, after inflation, so the rest of the path stays the same whether or
    // not the caller asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // The bind step can still throw after the view has been added to the parent, when a required
    // id is absent from the inflated tree.
    return bind(root);
  }

  /**
   * Looks up each view by id under rootView. rootView itself must be a LinearLayout, or the cast
   * at the end throws ClassCastException. The first required id that is missing ends the lookups
   * and leads to a NullPointerException that names that id. buttonAI and introMsgAi may be absent
   * without causing an error.
   */
  @NonNull
  public static LayoutMainCoordinatorFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed required lookup breaks out of this labelled block. Only the path on which all
    // lookups succeed reaches the return inside, so falling out of the block always means a view
    // is missing.
    missingId: {
      id = R.id.bg_content;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // none is found. The cast to ConstraintLayout is implicit through the generic return type.
      ConstraintLayout bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      RelativeLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.btn_fab_mother;
      ImageButton btnFabMother = ViewBindings.findChildViewById(rootView, id);
      if (btnFabMother == null) {
        break missingId;
      }

      id = R.id.btn_mylist_add;
      ImageView btnMylistAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnMylistAdd == null) {
        break missingId;
      }

      id = R.id.btn_mynote_add;
      ImageView btnMynoteAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnMynoteAdd == null) {
        break missingId;
      }

      id = R.id.btn_pray_mother;
      ImageButton btnPrayMother = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayMother == null) {
        break missingId;
      }

      id = R.id.btn_todo_add;
      ImageView btnTodoAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTodoAdd == null) {
        break missingId;
      }

      id = R.id.btn_wish_add;
      ImageView btnWishAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnWishAdd == null) {
        break missingId;
      }

      // Unlike the lookups around it, this one has no null check. A missing button_AI yields a
      // null field instead of an error, and id moves on at the next lookup.
      id = R.id.button_AI;
      ImageButton buttonAI = ViewBindings.findChildViewById(rootView, id);

      id = R.id.button_content_bible;
      ImageButton buttonContentBible = ViewBindings.findChildViewById(rootView, id);
      if (buttonContentBible == null) {
        break missingId;
      }

      id = R.id.button_easy_bible;
      ImageButton buttonEasyBible = ViewBindings.findChildViewById(rootView, id);
      if (buttonEasyBible == null) {
        break missingId;
      }

      id = R.id.button_emotion_bible;
      ImageButton buttonEmotionBible = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmotionBible == null) {
        break missingId;
      }

      id = R.id.button_share_navigator;
      ImageButton buttonShareNavigator = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareNavigator == null) {
        break missingId;
      }

      id = R.id.button_side_bible;
      LinearLayout buttonSideBible = ViewBindings.findChildViewById(rootView, id);
      if (buttonSideBible == null) {
        break missingId;
      }

      id = R.id.button_text_side_bible;
      TextView buttonTextSideBible = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextSideBible == null) {
        break missingId;
      }

      // The included view is first found as a plain View. Only after the null check is it handed
      // to the nested binding's own bind.
      id = R.id.container_main_content1;
      View containerMainContent1 = ViewBindings.findChildViewById(rootView, id);
      if (containerMainContent1 == null) {
        break missingId;
      }
      // LayoutMainContentBinding.bind does its own checks on the included view. If that fails, the
      // exception comes from there and not from the missingId path here.
      LayoutMainContentBinding binding_containerMainContent1 = LayoutMainContentBinding.bind(containerMainContent1);

      id = R.id.container_main_content2;
      View containerMainContent2 = ViewBindings.findChildViewById(rootView, id);
      if (containerMainContent2 == null) {
        break missingId;
      }
      // Uses the same binding type as container 1 but a different view, so the two nested bindings
      // never share children.
      LayoutMainContentBinding binding_containerMainContent2 = LayoutMainContentBinding.bind(containerMainContent2);

      id = R.id.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.delivery_pager;
      ViewPager2 deliveryPager = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPager == null) {
        break missingId;
      }

      id = R.id.delivery_pager_top;
      ViewPager2 deliveryPagerTop = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPagerTop == null) {
        break missingId;
      }

      id = R.id.down_button_side_bible;
      ImageView downButtonSideBible = ViewBindings.findChildViewById(rootView, id);
      if (downButtonSideBible == null) {
        break missingId;
      }

      id = R.id.field_content;
      LinearLayout fieldContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldContent == null) {
        break missingId;
      }

      id = R.id.field_content_delivery;
      LinearLayout fieldContentDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fieldContentDelivery == null) {
        break missingId;
      }

      id = R.id.field_easy;
      LinearLayout fieldEasy = ViewBindings.findChildViewById(rootView, id);
      if (fieldEasy == null) {
        break missingId;
      }

      id = R.id.field_easy_delivery;
      LinearLayout fieldEasyDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fieldEasyDelivery == null) {
        break missingId;
      }

      id = R.id.field_fab_mother;
      LinearLayout fieldFabMother = ViewBindings.findChildViewById(rootView, id);
      if (fieldFabMother == null) {
        break missingId;
      }

      id = R.id.field_inner_cover;
      FrameLayout fieldInnerCover = ViewBindings.findChildViewById(rootView, id);
      if (fieldInnerCover == null) {
        break missingId;
      }

      id = R.id.field_loading;
      ShimmerFrameLayout fieldLoading = ViewBindings.findChildViewById(rootView, id);
      if (fieldLoading == null) {
        break missingId;
      }

      id = R.id.field_loading_top;
      ShimmerFrameLayout fieldLoadingTop = ViewBindings.findChildViewById(rootView, id);
      if (fieldLoadingTop == null) {
        break missingId;
      }

      id = R.id.field_mylist;
      LinearLayout fieldMylist = ViewBindings.findChildViewById(rootView, id);
      if (fieldMylist == null) {
        break missingId;
      }

      id = R.id.field_mylist_delivery;
      LinearLayout fieldMylistDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fieldMylistDelivery == null) {
        break missingId;
      }

      id = R.id.field_mynote;
      LinearLayout fieldMynote = ViewBindings.findChildViewById(rootView, id);
      if (fieldMynote == null) {
        break missingId;
      }

      id = R.id.field_mynote_delivery;
      LinearLayout fieldMynoteDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fieldMynoteDelivery == null) {
        break missingId;
      }

      id = R.id.field_new_tutorial;
      ConstraintLayout fieldNewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (fieldNewTutorial == null) {
        break missingId;
      }

      id = R.id.field_new_tutorial_top;
      ConstraintLayout fieldNewTutorialTop = ViewBindings.findChildViewById(rootView, id);
      if (fieldNewTutorialTop == null) {
        break missingId;
      }

      id = R.id.field_pager;
      ConstraintLayout fieldPager = ViewBindings.findChildViewById(rootView, id);
      if (fieldPager == null) {
        break missingId;
      }

      id = R.id.field_pager_top;
      ConstraintLayout fieldPagerTop = ViewBindings.findChildViewById(rootView, id);
      if (fieldPagerTop == null) {
        break missingId;
      }

      id = R.id.field_pray_mother;
      LinearLayout fieldPrayMother = ViewBindings.findChildViewById(rootView, id);
      if (fieldPrayMother == null) {
        break missingId;
      }

      id = R.id.field_todo;
      LinearLayout fieldTodo = ViewBindings.findChildViewById(rootView, id);
      if (fieldTodo == null) {
        break missingId;
      }

      id = R.id.field_todo_delivery;
      LinearLayout fieldTodoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fieldTodoDelivery == null) {
        break missingId;
      }

      id = R.id.field_wish;
      LinearLayout fieldWish = ViewBindings.findChildViewById(rootView, id);
      if (fieldWish == null) {
        break missingId;
      }

      id = R.id.field_wish_delivery;
      LinearLayout fieldWishDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fieldWishDelivery == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_easy;
      ImageView imgEasy = ViewBindings.findChildViewById(rootView, id);
      if (imgEasy == null) {
        break missingId;
      }

      id = R.id.img_mylist;
      ImageView imgMylist = ViewBindings.findChildViewById(rootView, id);
      if (imgMylist == null) {
        break missingId;
      }

      id = R.id.img_mynote;
      ImageView imgMynote = ViewBindings.findChildViewById(rootView, id);
      if (imgMynote == null) {
        break missingId;
      }

      id = R.id.img_new_tutorial;
      ImageView imgNewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgNewTutorial == null) {
        break missingId;
      }

      id = R.id.img_new_tutorial_top;
      ImageView imgNewTutorialTop = ViewBindings.findChildViewById(rootView, id);
      if (imgNewTutorialTop == null) {
        break missingId;
      }

      id = R.id.img_todo;
      ImageView imgTodo = ViewBindings.findChildViewById(rootView, id);
      if (imgTodo == null) {
        break missingId;
      }

      id = R.id.img_wish;
      ImageView imgWish = ViewBindings.findChildViewById(rootView, id);
      if (imgWish == null) {
        break missingId;
      }

      id = R.id.intro_msg;
      ImageView introMsg = ViewBindings.findChildViewById(rootView, id);
      if (introMsg == null) {
        break missingId;
      }

      // Optional in the same way as button_AI: there is no check, so null is kept and passed on to
      // the constructor.
      id = R.id.intro_msg_ai;
      ImageView introMsgAi = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.lottie_delivery_box;
      LottieAnimationView lottieDeliveryBox = ViewBindings.findChildViewById(rootView, id);
      if (lottieDeliveryBox == null) {
        break missingId;
      }

      id = R.id.lottie_delivery_box_top;
      LottieAnimationView lottieDeliveryBoxTop = ViewBindings.findChildViewById(rootView, id);
      if (lottieDeliveryBoxTop == null) {
        break missingId;
      }

      // The navigator view must exist before NavigatorMainBinding.bind runs on it. A missing
      // navigator id therefore takes the missingId path, while a fault inside the navigator
      // surfaces from the nested bind.
      id = R.id.navigator;
      View navigator = ViewBindings.findChildViewById(rootView, id);
      if (navigator == null) {
        break missingId;
      }
      NavigatorMainBinding binding_navigator = NavigatorMainBinding.bind(navigator);

      id = R.id.space_1verse;
      Space space1verse = ViewBindings.findChildViewById(rootView, id);
      if (space1verse == null) {
        break missingId;
      }

      id = R.id.text_box_banner;
      TextView textBoxBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBoxBanner == null) {
        break missingId;
      }

      id = R.id.text_box_banner_top;
      TextView textBoxBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (textBoxBannerTop == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_easy;
      TextView textEasy = ViewBindings.findChildViewById(rootView, id);
      if (textEasy == null) {
        break missingId;
      }

      id = R.id.text_mylist;
      TextView textMylist = ViewBindings.findChildViewById(rootView, id);
      if (textMylist == null) {
        break missingId;
      }

      id = R.id.text_mynote;
      TextView textMynote = ViewBindings.findChildViewById(rootView, id);
      if (textMynote == null) {
        break missingId;
      }

      id = R.id.text_progress_book;
      TextView textProgressBook = ViewBindings.findChildViewById(rootView, id);
      if (textProgressBook == null) {
        break missingId;
      }

      id = R.id.text_progress_total;
      TextView textProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (textProgressTotal == null) {
        break missingId;
      }

      id = R.id.text_todo;
      TextView textTodo = ViewBindings.findChildViewById(rootView, id);
      if (textTodo == null) {
        break missingId;
      }

      id = R.id.text_wish;
      TextView textWish = ViewBindings.findChildViewById(rootView, id);
      if (textWish == null) {
        break missingId;
      }

      id = R.id.txt_new_tutorial;
      TextView txtNewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (txtNewTutorial == null) {
        break missingId;
      }

      id = R.id.txt_new_tutorial_top;
      TextView txtNewTutorialTop = ViewBindings.findChildViewById(rootView, id);
      if (txtNewTutorialTop == null) {
        break missingId;
      }

      // Reached only after every required lookup has passed. The cast is the one place where the
      // type of rootView is checked. The two nested bindings take the places of the raw included
      // views among the arguments.
      return new LayoutMainCoordinatorFrameBinding((LinearLayout) rootView, bgContent, bottomArea,
          btnFabMother, btnMylistAdd, btnMynoteAdd, btnPrayMother, btnTodoAdd, btnWishAdd, buttonAI,
          buttonContentBible, buttonEasyBible, buttonEmotionBible, buttonShareNavigator,
          buttonSideBible, buttonTextSideBible, binding_containerMainContent1,
          binding_containerMainContent2, contentScroll, deliveryPager, deliveryPagerTop,
          downButtonSideBible, fieldContent, fieldContentDelivery, fieldEasy, fieldEasyDelivery,
          fieldFabMother, fieldInnerCover, fieldLoading, fieldLoadingTop, fieldMylist,
          fieldMylistDelivery, fieldMynote, fieldMynoteDelivery, fieldNewTutorial,
          fieldNewTutorialTop, fieldPager, fieldPagerTop, fieldPrayMother, fieldTodo,
          fieldTodoDelivery, fieldWish, fieldWishDelivery, imgContent, imgEasy, imgMylist, imgMynote,
          imgNewTutorial, imgNewTutorialTop, imgTodo, imgWish, introMsg, introMsgAi, layoutProgress,
          lottieDeliveryBox, lottieDeliveryBoxTop, binding_navigator, space1verse, textBoxBanner,
          textBoxBannerTop, textContent, textEasy, textMylist, textMynote, textProgressBook,
          textProgressTotal, textTodo, textWish, txtNewTutorial, txtNewTutorialTop);
    }
    // Runs only after a break. id then holds the first required id that failed, in lookup order.
    // For example, if field_loading and field_loading_top are both absent, id holds
    // R.id.field_loading, because field_loading_top is never looked up. getResourceName returns
    // the full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource or state exception, is what signals a missing view.
    // Callers of bind and inflate would need to catch that type if they expect layouts without
    // these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
