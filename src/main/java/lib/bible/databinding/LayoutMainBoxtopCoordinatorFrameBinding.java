/*
 * A view binding for the layout_main_boxtop_coordinator_frame layout that exposes each required
 * child view as a typed public final field. Calls run from inflate to bind to the private
 * constructor. inflate builds the view tree from the layout resource. bind looks up every child by
 * id in a fixed order and wraps the two content containers and the navigator in their own binding
 * classes. Only after all lookups succeed is an instance built, so a caller gets either a fully
 * populated binding or an exception, never a partly filled one.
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

/**
 * Every field is final and is set once by the constructor, which only bind calls. A binding
 * therefore points at one view tree for its whole life, and rebinding a different tree needs a new
 * instance from bind or inflate.
 */
public final class LayoutMainBoxtopCoordinatorFrameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it was given to LinearLayout
   * before storing it here.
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
  public final ImageView btnTodoAdd;

  @NonNull
  public final ImageView btnWishAdd;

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
   * containerMainContent1 and containerMainContent2 have the same binding type but wrap two
   * separate views, container_main_content1 and container_main_content2. A change to
   * LayoutMainContentBinding therefore affects both fields.
   */
  @NonNull
  public final LayoutMainContentBinding containerMainContent1;

  @NonNull
  public final LayoutMainContentBinding containerMainContent2;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * A ViewPager2 from AndroidX. This binding only finds it and sets up no adapter.
   */
  @NonNull
  public final ViewPager2 deliveryPager;

  @NonNull
  public final ImageView downButtonSideBible;

  @NonNull
  public final LinearLayout fieldFabMother;

  @NonNull
  public final FrameLayout fieldInnerCover;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library. It is found by id like the other
   * views, and this binding does not start or stop its shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout fieldLoading;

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
  public final ConstraintLayout fieldPager;

  @NonNull
  public final LinearLayout fieldTodo;

  @NonNull
  public final LinearLayout fieldTodoDelivery;

  @NonNull
  public final LinearLayout fieldWish;

  @NonNull
  public final LinearLayout fieldWishDelivery;

  @NonNull
  public final ImageView imgMylist;

  @NonNull
  public final ImageView imgMynote;

  @NonNull
  public final ImageView imgNewTutorial;

  @NonNull
  public final ImageView imgTodo;

  @NonNull
  public final ImageView imgWish;

  @NonNull
  public final ImageView introMsg;

  @NonNull
  public final LinearLayout layoutProgress;

  /**
   * A LottieAnimationView from the Lottie library. This binding does not load or play an animation
   * on it.
   */
  @NonNull
  public final LottieAnimationView lottieDeliveryBox;

  /**
   * A nested binding built by NavigatorMainBinding.bind over the view with id navigator, so its
   * own child fields are reached through this object.
   */
  @NonNull
  public final NavigatorMainBinding navigator;

  @NonNull
  public final Space space1verse;

  @NonNull
  public final TextView textBoxBanner;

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

  /**
   * The arguments are positional and many share a type, for example several ImageView and TextView
   * parameters in a row. Swapping two of them in the call from bind would still compile but would
   * point fields at the wrong views.
   */
  private LayoutMainBoxtopCoordinatorFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bgContent, @NonNull RelativeLayout bottomArea,
      @NonNull ImageButton btnFabMother, @NonNull ImageView btnMylistAdd,
      @NonNull ImageView btnMynoteAdd, @NonNull ImageView btnTodoAdd,
      @NonNull ImageView btnWishAdd, @NonNull ImageButton buttonContentBible,
      @NonNull ImageButton buttonEasyBible, @NonNull ImageButton buttonEmotionBible,
      @NonNull ImageButton buttonShareNavigator, @NonNull LinearLayout buttonSideBible,
      @NonNull TextView buttonTextSideBible, @NonNull LayoutMainContentBinding containerMainContent1,
      @NonNull LayoutMainContentBinding containerMainContent2, @NonNull ScrollView contentScroll,
      @NonNull ViewPager2 deliveryPager, @NonNull ImageView downButtonSideBible,
      @NonNull LinearLayout fieldFabMother, @NonNull FrameLayout fieldInnerCover,
      @NonNull ShimmerFrameLayout fieldLoading, @NonNull LinearLayout fieldMylist,
      @NonNull LinearLayout fieldMylistDelivery, @NonNull LinearLayout fieldMynote,
      @NonNull LinearLayout fieldMynoteDelivery, @NonNull ConstraintLayout fieldNewTutorial,
      @NonNull ConstraintLayout fieldPager, @NonNull LinearLayout fieldTodo,
      @NonNull LinearLayout fieldTodoDelivery, @NonNull LinearLayout fieldWish,
      @NonNull LinearLayout fieldWishDelivery, @NonNull ImageView imgMylist,
      @NonNull ImageView imgMynote, @NonNull ImageView imgNewTutorial, @NonNull ImageView imgTodo,
      @NonNull ImageView imgWish, @NonNull ImageView introMsg, @NonNull LinearLayout layoutProgress,
      @NonNull LottieAnimationView lottieDeliveryBox, @NonNull NavigatorMainBinding navigator,
      @NonNull Space space1verse, @NonNull TextView textBoxBanner, @NonNull TextView textMylist,
      @NonNull TextView textMynote, @NonNull TextView textProgressBook,
      @NonNull TextView textProgressTotal, @NonNull TextView textTodo, @NonNull TextView textWish,
      @NonNull TextView txtNewTutorial) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.bottomArea = bottomArea;
    this.btnFabMother = btnFabMother;
    this.btnMylistAdd = btnMylistAdd;
    this.btnMynoteAdd = btnMynoteAdd;
    this.btnTodoAdd = btnTodoAdd;
    this.btnWishAdd = btnWishAdd;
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
    this.downButtonSideBible = downButtonSideBible;
    this.fieldFabMother = fieldFabMother;
    this.fieldInnerCover = fieldInnerCover;
    this.fieldLoading = fieldLoading;
    this.fieldMylist = fieldMylist;
    this.fieldMylistDelivery = fieldMylistDelivery;
    this.fieldMynote = fieldMynote;
    this.fieldMynoteDelivery = fieldMynoteDelivery;
    this.fieldNewTutorial = fieldNewTutorial;
    this.fieldPager = fieldPager;
    this.fieldTodo = fieldTodo;
    this.fieldTodoDelivery = fieldTodoDelivery;
    this.fieldWish = fieldWish;
    this.fieldWishDelivery = fieldWishDelivery;
    this.imgMylist = imgMylist;
    this.imgMynote = imgMynote;
    this.imgNewTutorial = imgNewTutorial;
    this.imgTodo = imgTodo;
    this.imgWish = imgWish;
    this.introMsg = introMsg;
    this.layoutProgress = layoutProgress;
    this.lottieDeliveryBox = lottieDeliveryBox;
    this.navigator = navigator;
    this.space1verse = space1verse;
    this.textBoxBanner = textBoxBanner;
    this.textMylist = textMylist;
    this.textMynote = textMynote;
    this.textProgressBook = textProgressBook;
    this.textProgressTotal = textProgressTotal;
    this.textTodo = textTodo;
    this.textWish = textWish;
    this.txtNewTutorial = txtNewTutorial;
  }

  /**
   * Satisfies ViewBinding with a narrower return type. Callers get the LinearLayout without a
   * cast, and it is the same view that was handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and without attaching it. With a null parent the inflater
   * cannot turn the root's layout_ attributes into layout params, so whoever adds the root to a
   * container later decides its params.
   */
  @NonNull
  public static LayoutMainBoxtopCoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass true for attachToParent must also pass a non-null parent, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static LayoutMainBoxtopCoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching, so the inflater returns the layout's own
    // root rather than the parent. The parent is still used to build the root's layout params.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_main_boxtop_coordinator_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required id is missing, the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * The view passed in must be the root of this layout, a LinearLayout. The cast only happens
   * after every lookup succeeds, so a wrong view type with all ids present fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static LayoutMainBoxtopCoordinatorFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id reported below.
    int id;
    // A labeled block replaces a long chain of nested ifs. Each lookup first stores its id in id,
    // and any failed lookup breaks out to the code after the block, where id still names the view
    // that was missing.
    missingId: {
      id = R.id.bg_content;
      // ViewBindings.findChildViewById looks the id up among rootView's descendants and returns
      // null when nothing matches. Lookups run in this fixed order, so if several views are
      // missing, only the first one in the order is reported.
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

      id = R.id.container_main_content1;
      View containerMainContent1 = ViewBindings.findChildViewById(rootView, id);
      if (containerMainContent1 == null) {
        break missingId;
      }
      // The found view is handed to LayoutMainContentBinding.bind, which does its own lookups. Any
      // exception it throws is not caught here and leaves this method before the remaining ids are
      // checked.
      LayoutMainContentBinding binding_containerMainContent1 = LayoutMainContentBinding.bind(containerMainContent1);

      id = R.id.container_main_content2;
      View containerMainContent2 = ViewBindings.findChildViewById(rootView, id);
      if (containerMainContent2 == null) {
        break missingId;
      }
      // A second, independent LayoutMainContentBinding. If container_main_content1 bound fine but
      // this container lacks one of its inner views, the failure comes from the nested bind, not
      // from the missing-id path below.
      LayoutMainContentBinding binding_containerMainContent2 = LayoutMainContentBinding.bind(containerMainContent2);

      id = R.id.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // Only the type needed at the declaration is checked by the generic lookup. A view with this
      // id of another class would fail with ClassCastException at this assignment, not take the
      // null path.
      id = R.id.delivery_pager;
      ViewPager2 deliveryPager = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPager == null) {
        break missingId;
      }

      id = R.id.down_button_side_bible;
      ImageView downButtonSideBible = ViewBindings.findChildViewById(rootView, id);
      if (downButtonSideBible == null) {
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

      id = R.id.field_pager;
      ConstraintLayout fieldPager = ViewBindings.findChildViewById(rootView, id);
      if (fieldPager == null) {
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

      id = R.id.navigator;
      View navigator = ViewBindings.findChildViewById(rootView, id);
      if (navigator == null) {
        break missingId;
      }
      // Like the content containers, the navigator view is wrapped in its own binding before the
      // remaining ids are looked up. An exception from NavigatorMainBinding.bind therefore stops
      // the method with later views such as space_1verse unchecked.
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

      // Reached only when every lookup above returned a view, so no argument is ever null. The
      // argument order must match the constructor's parameter list exactly, and the three nested
      // bindings are passed in place of their raw views.
      return new LayoutMainBoxtopCoordinatorFrameBinding((LinearLayout) rootView, bgContent,
          bottomArea, btnFabMother, btnMylistAdd, btnMynoteAdd, btnTodoAdd, btnWishAdd,
          buttonContentBible, buttonEasyBible, buttonEmotionBible, buttonShareNavigator,
          buttonSideBible, buttonTextSideBible, binding_containerMainContent1,
          binding_containerMainContent2, contentScroll, deliveryPager, downButtonSideBible,
          fieldFabMother, fieldInnerCover, fieldLoading, fieldMylist, fieldMylistDelivery,
          fieldMynote, fieldMynoteDelivery, fieldNewTutorial, fieldPager, fieldTodo,
          fieldTodoDelivery, fieldWish, fieldWishDelivery, imgMylist, imgMynote, imgNewTutorial,
          imgTodo, imgWish, introMsg, layoutProgress, lottieDeliveryBox, binding_navigator,
          space1verse, textBoxBanner, textMylist, textMynote, textProgressBook, textProgressTotal,
          textTodo, textWish, txtNewTutorial);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name. For example, if btn_todo_add is absent, the first five lookups
    // succeed, id is left at R.id.btn_todo_add, and that entry appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. An incomplete layout always surfaces as this unchecked exception
    // carrying the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
