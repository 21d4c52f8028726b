/*
 * Wraps the views of the fragment_ai_answer layout in one object with a typed field for each view
 * that has an id. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every id under the root
 * before the private constructor stores the results. Each lookup is required: if any one returns
 * null, bind throws instead of building a partial binding. A successful binding therefore holds a
 * non-null reference in every field, all fixed for its lifetime.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;

/**
 * Instances come only from bind, because the constructor is private. The checks in bind are
 * therefore the single gate through which every field value passes. The class is final and has no
 * setters, so the set of views seen through a binding cannot change after creation.
 */
public final class FragmentAiAnswerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding contract to
   * ConstraintLayout. It holds the same view that bind received, after bind cast it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field after it, this is assigned once in the constructor. The value is
   * a lookup result that bind has already checked for null, so callers may use it without a null
   * check.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * The declared type is ConstraintLayout, not a button class. Any click handling attached through
   * this field is set on that container view itself.
   */
  @NonNull
  public final ConstraintLayout btnBook;

  @NonNull
  public final ConstraintLayout btnChapter;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnContinue;

  /**
   * This one is a LinearLayout, and the other btnPray fields share that type. It is not an
   * ImageButton like btnBack, so button-specific methods are not available through it.
   */
  @NonNull
  public final LinearLayout btnPrayCopy;

  @NonNull
  public final LinearLayout btnPrayDownload;

  @NonNull
  public final LinearLayout btnPrayShare;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnRelation1;

  @NonNull
  public final ImageButton btnRelation2;

  @NonNull
  public final ImageButton btnRelation3;

  @NonNull
  public final LinearLayout btnReturnQuestion;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnUserOpinion;

  @NonNull
  public final ConstraintLayout btnVerse;

  /**
   * Typed as CheckBox, so its checked state can be read and set directly through this field
   * without a cast.
   */
  @NonNull
  public final CheckBox checkUserQuestionShare;

  /**
   * Typed as EditText, so text the user types here can be read through this field.
   */
  @NonNull
  public final EditText editOpinion;

  @NonNull
  public final LinearLayout fieldAll;

  @NonNull
  public final ConstraintLayout fieldBest;

  @NonNull
  public final ConstraintLayout fieldBtnLayout;

  @NonNull
  public final ConstraintLayout fieldContinue;

  @NonNull
  public final ConstraintLayout fieldEvaluate;

  @NonNull
  public final ConstraintLayout fieldEvalutateBtn;

  @NonNull
  public final LinearLayout fieldEvalutateDone;

  @NonNull
  public final ConstraintLayout fieldEvalutateOpinon;

  @NonNull
  public final ConstraintLayout fieldGood;

  @NonNull
  public final ConstraintLayout fieldHeader;

  /**
   * The only CardView field in the class, while the other field containers are ConstraintLayout or
   * LinearLayout. The lookup in bind depends on this exact type.
   */
  @NonNull
  public final CardView fieldHistory;

  @NonNull
  public final ConstraintLayout fieldInterpretation;

  @NonNull
  public final LinearLayout fieldLoadingLife;

  @NonNull
  public final LinearLayout fieldLoadingPray;

  @NonNull
  public final LinearLayout fieldLoadingTalk;

  @NonNull
  public final LinearLayout fieldPrayHeader;

  @NonNull
  public final ConstraintLayout fieldRelation1;

  @NonNull
  public final ConstraintLayout fieldRelation2;

  @NonNull
  public final ConstraintLayout fieldRelation3;

  @NonNull
  public final ConstraintLayout fieldRelationAll;

  @NonNull
  public final LinearLayout fieldShareDownloadRegion;

  @NonNull
  public final ConstraintLayout fieldSoso;

  @NonNull
  public final ConstraintLayout fieldTalkHeader;

  @NonNull
  public final TextView headerEvaluate;

  @NonNull
  public final TextView headerReturn;

  @NonNull
  public final ImageView imagePrayLogo;

  @NonNull
  public final ImageView imgBest;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final ImageView imgIconLife;

  @NonNull
  public final ImageView imgSoso;

  @NonNull
  public final ImageView imgTalkHeader;

  /**
   * Declared only as View, the base type. Callers get just the base View methods here unless they
   * cast it themselves.
   */
  @NonNull
  public final View lineLife;

  @NonNull
  public final View lineRelation1;

  @NonNull
  public final View lineRelation2;

  @NonNull
  public final View lineReturn;

  @NonNull
  public final View lineTalk;

  /**
   * The LottieAnimationView fields, this one and the six that follow, come from the
   * com.airbnb.lottie library imported above. Their lookups in bind need that class to match the
   * view placed in the layout.
   */
  @NonNull
  public final LottieAnimationView lottieBest;

  @NonNull
  public final LottieAnimationView lottieGood;

  @NonNull
  public final LottieAnimationView lottieLoadingLife;

  @NonNull
  public final LottieAnimationView lottieLoadingPray;

  @NonNull
  public final LottieAnimationView lottieLoadingReleation;

  @NonNull
  public final LottieAnimationView lottieLoadingTalk;

  @NonNull
  public final LottieAnimationView lottieSoso;

  /**
   * The two RecyclerView fields hold only the view references. Nothing in this class sets an
   * adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerInterpertation;

  @NonNull
  public final RecyclerView recyclerRecommend;

  /**
   * Typed as NestedScrollView; the layout under id scroll must use that class for the cast in bind
   * to succeed.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textBonus;

  @NonNull
  public final TextView textBonusTitle;

  @NonNull
  public final TextView textInterpretationDes;

  @NonNull
  public final TextView textLife;

  @NonNull
  public final TextView textPray;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textRelation1;

  @NonNull
  public final TextView textRelation2;

  @NonNull
  public final TextView textRelation3;

  @NonNull
  public final TextView textTalk;

  @NonNull
  public final TextView textTitleInterpretation;

  @NonNull
  public final TextView textTitleRelation;

  @NonNull
  public final TextView textUserQuestionShare;

  /**
   * The last field in the class, and the last id that bind checks. A layout lacking only this view
   * still fails, but only after every earlier lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout topField;

  /**
   * The parameter order must match both the field list and the argument list in bind. Many
   * parameters share a type, so swapping two of the same type would still compile but would wire
   * the wrong view to a field.
   */
  private FragmentAiAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ConstraintLayout btnBook, @NonNull ConstraintLayout btnChapter,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnContinue,
      @NonNull LinearLayout btnPrayCopy, @NonNull LinearLayout btnPrayDownload,
      @NonNull LinearLayout btnPrayShare, @NonNull ImageButton btnRefresh,
      @NonNull ImageButton btnRelation1, @NonNull ImageButton btnRelation2,
      @NonNull ImageButton btnRelation3, @NonNull LinearLayout btnReturnQuestion,
      @NonNull ImageButton btnSearch, @NonNull ImageButton btnUserOpinion,
      @NonNull ConstraintLayout btnVerse, @NonNull CheckBox checkUserQuestionShare,
      @NonNull EditText editOpinion, @NonNull LinearLayout fieldAll,
      @NonNull ConstraintLayout fieldBest, @NonNull ConstraintLayout fieldBtnLayout,
      @NonNull ConstraintLayout fieldContinue, @NonNull ConstraintLayout fieldEvaluate,
      @NonNull ConstraintLayout fieldEvalutateBtn, @NonNull LinearLayout fieldEvalutateDone,
      @NonNull ConstraintLayout fieldEvalutateOpinon, @NonNull ConstraintLayout fieldGood,
      @NonNull ConstraintLayout fieldHeader, @NonNull CardView fieldHistory,
      @NonNull ConstraintLayout fieldInterpretation, @NonNull LinearLayout fieldLoadingLife,
      @NonNull LinearLayout fieldLoadingPray, @NonNull LinearLayout fieldLoadingTalk,
      @NonNull LinearLayout fieldPrayHeader, @NonNull ConstraintLayout fieldRelation1,
      @NonNull ConstraintLayout fieldRelation2, @NonNull ConstraintLayout fieldRelation3,
      @NonNull ConstraintLayout fieldRelationAll, @NonNull LinearLayout fieldShareDownloadRegion,
      @NonNull ConstraintLayout fieldSoso, @NonNull ConstraintLayout fieldTalkHeader,
      @NonNull TextView headerEvaluate, @NonNull TextView headerReturn,
      @NonNull ImageView imagePrayLogo, @NonNull ImageView imgBest, @NonNull ImageView imgBottom,
      @NonNull ImageView imgGood, @NonNull ImageView imgIconLife, @NonNull ImageView imgSoso,
      @NonNull ImageView imgTalkHeader, @NonNull View lineLife, @NonNull View lineRelation1,
      @NonNull View lineRelation2, @NonNull View lineReturn, @NonNull View lineTalk,
      @NonNull LottieAnimationView lottieBest, @NonNull LottieAnimationView lottieGood,
      @NonNull LottieAnimationView lottieLoadingLife, @NonNull LottieAnimationView lottieLoadingPray,
      @NonNull LottieAnimationView lottieLoadingReleation,
      @NonNull LottieAnimationView lottieLoadingTalk, @NonNull LottieAnimationView lottieSoso,
      @NonNull RecyclerView recyclerInterpertation, @NonNull RecyclerView recyclerRecommend,
      @NonNull NestedScrollView scroll, @NonNull TextView textBonus,
      @NonNull TextView textBonusTitle, @NonNull TextView textInterpretationDes,
      @NonNull TextView textLife, @NonNull TextView textPray, @NonNull TextView textQuestion,
      @NonNull TextView textRelation1, @NonNull TextView textRelation2,
      @NonNull TextView textRelation3, @NonNull TextView textTalk,
      @NonNull TextView textTitleInterpretation, @NonNull TextView textTitleRelation,
      @NonNull TextView textUserQuestionShare, @NonNull ConstraintLayout topField) {
    // The root is stored apart from the child views; getRoot is its only reader.
    this.rootView = rootView;
    // One assignment per parameter. Since every field is final, any field left out here would fail
    // to compile.
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.btnChapter = btnChapter;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnPrayCopy = btnPrayCopy;
    this.btnPrayDownload = btnPrayDownload;
    this.btnPrayShare = btnPrayShare;
    this.btnRefresh = btnRefresh;
    this.btnRelation1 = btnRelation1;
    this.btnRelation2 = btnRelation2;
    this.btnRelation3 = btnRelation3;
    this.btnReturnQuestion = btnReturnQuestion;
    this.btnSearch = btnSearch;
    this.btnUserOpinion = btnUserOpinion;
    this.btnVerse = btnVerse;
    this.checkUserQuestionShare = checkUserQuestionShare;
    this.editOpinion = editOpinion;
    this.fieldAll = fieldAll;
    this.fieldBest = fieldBest;
    this.fieldBtnLayout = fieldBtnLayout;
    this.fieldContinue = fieldContinue;
    this.fieldEvaluate = fieldEvaluate;
    this.fieldEvalutateBtn = fieldEvalutateBtn;
    this.fieldEvalutateDone = fieldEvalutateDone;
    this.fieldEvalutateOpinon = fieldEvalutateOpinon;
    this.fieldGood = fieldGood;
    this.fieldHeader = fieldHeader;
    this.fieldHistory = fieldHistory;
    this.fieldInterpretation = fieldInterpretation;
    this.fieldLoadingLife = fieldLoadingLife;
    this.fieldLoadingPray = fieldLoadingPray;
    this.fieldLoadingTalk = fieldLoadingTalk;
    this.fieldPrayHeader = fieldPrayHeader;
    this.fieldRelation1 = fieldRelation1;
    this.fieldRelation2 = fieldRelation2;
    this.fieldRelation3 = fieldRelation3;
    this.fieldRelationAll = fieldRelationAll;
    this.fieldShareDownloadRegion = fieldShareDownloadRegion;
    this.fieldSoso = fieldSoso;
    this.fieldTalkHeader = fieldTalkHeader;
    this.headerEvaluate = headerEvaluate;
    this.headerReturn = headerReturn;
    this.imagePrayLogo = imagePrayLogo;
    this.imgBest = imgBest;
    this.imgBottom = imgBottom;
    this.imgGood = imgGood;
    this.imgIconLife = imgIconLife;
    this.imgSoso = imgSoso;
    this.imgTalkHeader = imgTalkHeader;
    this.lineLife = lineLife;
    this.lineRelation1 = lineRelation1;
    this.lineRelation2 = lineRelation2;
    this.lineReturn = lineReturn;
    this.lineTalk = lineTalk;
    this.lottieBest = lottieBest;
    this.lottieGood = lottieGood;
    this.lottieLoadingLife = lottieLoadingLife;
    this.lottieLoadingPray = lottieLoadingPray;
    this.lottieLoadingReleation = lottieLoadingReleation;
    this.lottieLoadingTalk = lottieLoadingTalk;
    this.lottieSoso = lottieSoso;
    this.recyclerInterpertation = recyclerInterpertation;
    this.recyclerRecommend = recyclerRecommend;
    this.scroll = scroll;
    this.textBonus = textBonus;
    this.textBonusTitle = textBonusTitle;
    this.textInterpretationDes = textInterpretationDes;
    this.textLife = textLife;
    this.textPray = textPray;
    this.textQuestion = textQuestion;
    this.textRelation1 = textRelation1;
    this.textRelation2 = textRelation2;
    this.textRelation3 = textRelation3;
    this.textTalk = textTalk;
    this.textTitleInterpretation = textTitleInterpretation;
    this.textTitleRelation = textTitleRelation;
    this.textUserQuestionShare = textUserQuestionShare;
    // After this last assignment every field holds the exact instance found in the inflated
    // layout. Nothing is copied or wrapped.
    this.topField = topField;
  }

  /**
   * This override satisfies ViewBinding with a covariant ConstraintLayout return type. Callers
   * holding this class get the narrower type with no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root each time, so repeated calls never inflate or search again.
    return rootView;
  }

  /**
   * Use this form when the caller adds the root to a parent itself, or hands it to a framework
   * that does.
   */
  @NonNull
  public static FragmentAiAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // It delegates with a null parent and attachToParent false. Passing null means the root is
    // inflated without layout params from any parent, and the attach branch in the overload is
    // skipped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches the root to parent only when asked, and then runs the same
   * required-view checks as bind. The caller must pass a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static FragmentAiAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attach, even when the caller asked to attach. Passing
    // parent still lets LayoutInflater build layout params that suit that parent, so the root gets
    // them before it is added below.
    View root = inflater.inflate(R.layout.fragment_ai_answer, parent, false);
    // Attaching here by hand, rather than through the inflater, keeps the return value the
    // inflated root itself. A null parent combined with attachToParent true reaches addView on
    // null and throws a NullPointerException.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing id, the root has
      // already been added to parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks any required id fails the same way
    // on every path.
    return bind(root);
  }

  /**
   * Works on any view, including one inflated elsewhere. On success it returns a binding that
   * holds every required child. If any lookup fails, it throws a NullPointerException that names
   * the first missing id; a root that is not a ConstraintLayout instead fails at the cast.
   */
  @NonNull
  public static FragmentAiAnswerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // The labeled block acts as a single exit for failure. Any break jumps straight past the
    // return to the error code at the end. Control can only reach that code through a break,
    // because the end of the block is a return. The label and the later local variable are both
    // named missingId, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is written just before each lookup, so after a break it still holds the one that
      // failed. For example, if btn_back is found but btn_book is not, id equals R.id.btn_book
      // when control leaves the block.
      id = R.id.btn_back;
      // findChildViewById is generic in its return type, so the cast to ImageButton happens at
      // this assignment. A view found with this id but of another class throws ClassCastException
      // here, not the missing-view exception.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under the root. Stopping now leaves every
      // later lookup unrun, so only the first gap is ever reported.
      if (btnBack == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of id name, from btn_back to top_field. When several
      // ids are missing, that order decides which one appears in the message.
      id = R.id.btn_book;
      ConstraintLayout btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btn_chapter;
      ConstraintLayout btnChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      ImageButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_pray_copy;
      LinearLayout btnPrayCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayCopy == null) {
        break missingId;
      }

      id = R.id.btn_pray_download;
      LinearLayout btnPrayDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayDownload == null) {
        break missingId;
      }

      id = R.id.btn_pray_share;
      LinearLayout btnPrayShare = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayShare == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_relation1;
      ImageButton btnRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRelation1 == null) {
        break missingId;
      }

      id = R.id.btn_relation2;
      ImageButton btnRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRelation2 == null) {
        break missingId;
      }

      id = R.id.btn_relation3;
      ImageButton btnRelation3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRelation3 == null) {
        break missingId;
      }

      // Each field is filled from the id with the same spelling in snake case, as here, where
      // btn_return_question becomes btnReturnQuestion. Renaming an id therefore changes both the
      // R.id reference and the field it feeds.
      id = R.id.btn_return_question;
      LinearLayout btnReturnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnQuestion == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_user_opinion;
      ImageButton btnUserOpinion = ViewBindings.findChildViewById(rootView, id);
      if (btnUserOpinion == null) {
        break missingId;
      }

      id = R.id.btn_verse;
      ConstraintLayout btnVerse = ViewBindings.findChildViewById(rootView, id);
      if (btnVerse == null) {
        break missingId;
      }

      id = R.id.check_user_question_share;
      CheckBox checkUserQuestionShare = ViewBindings.findChildViewById(rootView, id);
      if (checkUserQuestionShare == null) {
        break missingId;
      }

      id = R.id.edit_opinion;
      EditText editOpinion = ViewBindings.findChildViewById(rootView, id);
      if (editOpinion == null) {
        break missingId;
      }

      id = R.id.field_all;
      LinearLayout fieldAll = ViewBindings.findChildViewById(rootView, id);
      if (fieldAll == null) {
        break missingId;
      }

      id = R.id.field_best;
      ConstraintLayout fieldBest = ViewBindings.findChildViewById(rootView, id);
      if (fieldBest == null) {
        break missingId;
      }

      id = R.id.field_btn_layout;
      ConstraintLayout fieldBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldBtnLayout == null) {
        break missingId;
      }

      id = R.id.field_continue;
      ConstraintLayout fieldContinue = ViewBindings.findChildViewById(rootView, id);
      if (fieldContinue == null) {
        break missingId;
      }

      id = R.id.field_evaluate;
      ConstraintLayout fieldEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (fieldEvaluate == null) {
        break missingId;
      }

      id = R.id.field_evalutate_btn;
      ConstraintLayout fieldEvalutateBtn = ViewBindings.findChildViewById(rootView, id);
      if (fieldEvalutateBtn == null) {
        break missingId;
      }

      id = R.id.field_evalutate_done;
      LinearLayout fieldEvalutateDone = ViewBindings.findChildViewById(rootView, id);
      if (fieldEvalutateDone == null) {
        break missingId;
      }

      id = R.id.field_evalutate_opinon;
      ConstraintLayout fieldEvalutateOpinon = ViewBindings.findChildViewById(rootView, id);
      if (fieldEvalutateOpinon == null) {
        break missingId;
      }

      id = R.id.field_good;
      ConstraintLayout fieldGood = ViewBindings.findChildViewById(rootView, id);
      if (fieldGood == null) {
        break missingId;
      }

      id = R.id.field_header;
      ConstraintLayout fieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldHeader == null) {
        break missingId;
      }

      // This cast targets CardView, the one card container among the lookups. A different
      // container class here would throw at this line.
      id = R.id.field_history;
      CardView fieldHistory = ViewBindings.findChildViewById(rootView, id);
      if (fieldHistory == null) {
        break missingId;
      }

      id = R.id.field_interpretation;
      ConstraintLayout fieldInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (fieldInterpretation == null) {
        break missingId;
      }

      id = R.id.field_loading_life;
      LinearLayout fieldLoadingLife = ViewBindings.findChildViewById(rootView, id);
      if (fieldLoadingLife == null) {
        break missingId;
      }

      id = R.id.field_loading_pray;
      LinearLayout fieldLoadingPray = ViewBindings.findChildViewById(rootView, id);
      if (fieldLoadingPray == null) {
        break missingId;
      }

      id = R.id.field_loading_talk;
      LinearLayout fieldLoadingTalk = ViewBindings.findChildViewById(rootView, id);
      if (fieldLoadingTalk == null) {
        break missingId;
      }

      id = R.id.field_pray_header;
      LinearLayout fieldPrayHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldPrayHeader == null) {
        break missingId;
      }

      id = R.id.field_relation1;
      ConstraintLayout fieldRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldRelation1 == null) {
        break missingId;
      }

      id = R.id.field_relation2;
      ConstraintLayout fieldRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldRelation2 == null) {
        break missingId;
      }

      id = R.id.field_relation3;
      ConstraintLayout fieldRelation3 = ViewBindings.findChildViewById(rootView, id);
      if (fieldRelation3 == null) {
        break missingId;
      }

      id = R.id.field_relation_all;
      ConstraintLayout fieldRelationAll = ViewBindings.findChildViewById(rootView, id);
      if (fieldRelationAll == null) {
        break missingId;
      }

      id = R.id.field_share_download_region;
      LinearLayout fieldShareDownloadRegion = ViewBindings.findChildViewById(rootView, id);
      if (fieldShareDownloadRegion == null) {
        break missingId;
      }

      id = R.id.field_soso;
      ConstraintLayout fieldSoso = ViewBindings.findChildViewById(rootView, id);
      if (fieldSoso == null) {
        break missingId;
      }

      id = R.id.field_talk_header;
      ConstraintLayout fieldTalkHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldTalkHeader == null) {
        break missingId;
      }

      id = R.id.header_evaluate;
      TextView headerEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (headerEvaluate == null) {
        break missingId;
      }

      id = R.id.header_return;
      TextView headerReturn = ViewBindings.findChildViewById(rootView, id);
      if (headerReturn == null) {
        break missingId;
      }

      id = R.id.image_pray_logo;
      ImageView imagePrayLogo = ViewBindings.findChildViewById(rootView, id);
      if (imagePrayLogo == null) {
        break missingId;
      }

      id = R.id.img_best;
      ImageView imgBest = ViewBindings.findChildViewById(rootView, id);
      if (imgBest == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_good;
      ImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.img_icon_life;
      ImageView imgIconLife = ViewBindings.findChildViewById(rootView, id);
      if (imgIconLife == null) {
        break missingId;
      }

      id = R.id.img_soso;
      ImageView imgSoso = ViewBindings.findChildViewById(rootView, id);
      if (imgSoso == null) {
        break missingId;
      }

      id = R.id.img_talk_header;
      ImageView imgTalkHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgTalkHeader == null) {
        break missingId;
      }

      // This lookup assigns to View, so only its presence is checked and no narrower cast applies;
      // the same holds for the other line fields.
      id = R.id.line_life;
      View lineLife = ViewBindings.findChildViewById(rootView, id);
      if (lineLife == null) {
        break missingId;
      }

      id = R.id.line_relation1;
      View lineRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (lineRelation1 == null) {
        break missingId;
      }

      id = R.id.line_relation2;
      View lineRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (lineRelation2 == null) {
        break missingId;
      }

      id = R.id.line_return;
      View lineReturn = ViewBindings.findChildViewById(rootView, id);
      if (lineReturn == null) {
        break missingId;
      }

      id = R.id.line_talk;
      View lineTalk = ViewBindings.findChildViewById(rootView, id);
      if (lineTalk == null) {
        break missingId;
      }

      id = R.id.lottie_best;
      LottieAnimationView lottieBest = ViewBindings.findChildViewById(rootView, id);
      if (lottieBest == null) {
        break missingId;
      }

      id = R.id.lottie_good;
      LottieAnimationView lottieGood = ViewBindings.findChildViewById(rootView, id);
      if (lottieGood == null) {
        break missingId;
      }

      id = R.id.lottie_loading_life;
      LottieAnimationView lottieLoadingLife = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingLife == null) {
        break missingId;
      }

      id = R.id.lottie_loading_pray;
      LottieAnimationView lottieLoadingPray = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingPray == null) {
        break missingId;
      }

      // This id is spelled lottie_loading_releation, and the field name follows that spelling, so
      // a layout entry spelled any other way will not match it.
      id = R.id.lottie_loading_releation;
      LottieAnimationView lottieLoadingReleation = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingReleation == null) {
        break missingId;
      }

      id = R.id.lottie_loading_talk;
      LottieAnimationView lottieLoadingTalk = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingTalk == null) {
        break missingId;
      }

      id = R.id.lottie_soso;
      LottieAnimationView lottieSoso = ViewBindings.findChildViewById(rootView, id);
      if (lottieSoso == null) {
        break missingId;
      }

      id = R.id.recycler_interpertation;
      RecyclerView recyclerInterpertation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInterpertation == null) {
        break missingId;
      }

      id = R.id.recycler_recommend;
      RecyclerView recyclerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommend == null) {
        break missingId;
      }

      // The id here is just scroll, without a prefix, so the field keeps the same short name.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_bonus;
      TextView textBonus = ViewBindings.findChildViewById(rootView, id);
      if (textBonus == null) {
        break missingId;
      }

      id = R.id.text_bonus_title;
      TextView textBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBonusTitle == null) {
        break missingId;
      }

      id = R.id.text_interpretation_des;
      TextView textInterpretationDes = ViewBindings.findChildViewById(rootView, id);
      if (textInterpretationDes == null) {
        break missingId;
      }

      id = R.id.text_life;
      TextView textLife = ViewBindings.findChildViewById(rootView, id);
      if (textLife == null) {
        break missingId;
      }

      id = R.id.text_pray;
      TextView textPray = ViewBindings.findChildViewById(rootView, id);
      if (textPray == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.text_relation1;
      TextView textRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (textRelation1 == null) {
        break missingId;
      }

      id = R.id.text_relation2;
      TextView textRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (textRelation2 == null) {
        break missingId;
      }

      id = R.id.text_relation3;
      TextView textRelation3 = ViewBindings.findChildViewById(rootView, id);
      if (textRelation3 == null) {
        break missingId;
      }

      id = R.id.text_talk;
      TextView textTalk = ViewBindings.findChildViewById(rootView, id);
      if (textTalk == null) {
        break missingId;
      }

      id = R.id.text_title_interpretation;
      TextView textTitleInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (textTitleInterpretation == null) {
        break missingId;
      }

      id = R.id.text_title_relation;
      TextView textTitleRelation = ViewBindings.findChildViewById(rootView, id);
      if (textTitleRelation == null) {
        break missingId;
      }

      id = R.id.text_user_question_share;
      TextView textUserQuestionShare = ViewBindings.findChildViewById(rootView, id);
      if (textUserQuestionShare == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all of the ids before it resolved to
      // non-null views.
      id = R.id.top_field;
      ConstraintLayout topField = ViewBindings.findChildViewById(rootView, id);
      if (topField == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded. A wrong
      // root type is therefore reported only when no child is missing, and then as a
      // ClassCastException.
      return new FragmentAiAnswerBinding((ConstraintLayout) rootView, btnBack, btnBook, btnChapter,
          btnClose, btnContinue, btnPrayCopy, btnPrayDownload, btnPrayShare, btnRefresh,
          btnRelation1, btnRelation2, btnRelation3, btnReturnQuestion, btnSearch, btnUserOpinion,
          btnVerse, checkUserQuestionShare, editOpinion, fieldAll, fieldBest, fieldBtnLayout,
          fieldContinue, fieldEvaluate, fieldEvalutateBtn, fieldEvalutateDone, fieldEvalutateOpinon,
          fieldGood, fieldHeader, fieldHistory, fieldInterpretation, fieldLoadingLife,
          fieldLoadingPray, fieldLoadingTalk, fieldPrayHeader, fieldRelation1, fieldRelation2,
          fieldRelation3, fieldRelationAll, fieldShareDownloadRegion, fieldSoso, fieldTalkHeader,
          headerEvaluate, headerReturn, imagePrayLogo, imgBest, imgBottom, imgGood, imgIconLife,
          imgSoso, imgTalkHeader, lineLife, lineRelation1, lineRelation2, lineReturn, lineTalk,
          lottieBest, lottieGood, lottieLoadingLife, lottieLoadingPray, lottieLoadingReleation,
          lottieLoadingTalk, lottieSoso, recyclerInterpertation, recyclerRecommend, scroll,
          textBonus, textBonusTitle, textInterpretationDes, textLife, textPray, textQuestion,
          textRelation1, textRelation2, textRelation3, textTalk, textTitleInterpretation,
          textTitleRelation, textUserQuestionShare, topField);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName turns it into a
    // name of the form package:id/entry, for example ending in id/btn_book for the case traced
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that resource name. It identifies exactly one id, the
    // first missing in lookup order, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
