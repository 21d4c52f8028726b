/*
 * Holds direct references to the views of the fragment_ai_question layout so callers can reach
 * them without repeated lookups. A binding comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind on a root that is already inflated. bind finds each
 * required child by id and hands them all to the private constructor, which only stores them.
 * Every field is final and set once, so the references stay tied to the one view tree they came
 * from. A missing child makes bind throw instead of returning a partial binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

import lib.bible.R;

public final class FragmentAiQuestionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind stores the same object here and in
   * fieldMother.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the view with the matching id in fragment_ai_question, as found by
   * bind. All of them are non-null once a binding exists, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout btnBook;

  @NonNull
  public final ConstraintLayout btnChapter;

  @NonNull
  public final ConstraintLayout btnEnter;

  @NonNull
  public final CircleImageView btnProfile;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnTop;

  @NonNull
  public final ConstraintLayout btnVerse;

  @NonNull
  public final CheckBox checkPrivate;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final ConstraintLayout fieldHeader;

  @NonNull
  public final CardView fieldHistory;

  @NonNull
  public final ConstraintLayout fieldInfo;

  @NonNull
  public final ConstraintLayout fieldInterpretation;

  /**
   * Not filled by a child lookup: bind passes the root view itself here, so this is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout fieldMother;

  @NonNull
  public final ConstraintLayout fieldPrivateCheck;

  @NonNull
  public final LinearLayout fieldPrivateGo;

  @NonNull
  public final ConstraintLayout fieldQuestion;

  @NonNull
  public final CardView fieldResponse;

  @NonNull
  public final ImageView imageSend;

  /**
   * The two divider fields are typed as plain View, so any view class under their ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View lineInfo;

  @NonNull
  public final LottieAnimationView lottieSend;

  @NonNull
  public final RecyclerView recyclerInterpertation;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textBonus;

  @NonNull
  public final TextView textBonusTitle;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textInfo1;

  @NonNull
  public final TextView textInterpretationDes;

  @NonNull
  public final TextView textPrivateGo;

  @NonNull
  public final TextView textResponse;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleInterpretation;

  /**
   * Only reached from bind after every lookup has succeeded, so no argument is null. The parameter
   * order must match the argument list in bind exactly, since several parameters share a type and
   * a swap would still compile.
   */
  private FragmentAiQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ConstraintLayout btnBook,
      @NonNull ConstraintLayout btnChapter, @NonNull ConstraintLayout btnEnter,
      @NonNull CircleImageView btnProfile, @NonNull ImageButton btnRefresh,
      @NonNull ImageButton btnTop, @NonNull ConstraintLayout btnVerse,
      @NonNull CheckBox checkPrivate, @NonNull EditText editQuestion,
      @NonNull ConstraintLayout fieldHeader, @NonNull CardView fieldHistory,
      @NonNull ConstraintLayout fieldInfo, @NonNull ConstraintLayout fieldInterpretation,
      @NonNull ConstraintLayout fieldMother, @NonNull ConstraintLayout fieldPrivateCheck,
      @NonNull LinearLayout fieldPrivateGo, @NonNull ConstraintLayout fieldQuestion,
      @NonNull CardView fieldResponse, @NonNull ImageView imageSend, @NonNull View line1,
      @NonNull View lineInfo, @NonNull LottieAnimationView lottieSend,
      @NonNull RecyclerView recyclerInterpertation, @NonNull RecyclerView recyclerRecommend,
      @NonNull NestedScrollView scroll, @NonNull TextView textBonus,
      @NonNull TextView textBonusTitle, @NonNull TextView textHeader, @NonNull TextView textInfo1,
      @NonNull TextView textInterpretationDes, @NonNull TextView textPrivateGo,
      @NonNull TextView textResponse, @NonNull TextView textSend, @NonNull TextView textTitle,
      @NonNull TextView textTitleInterpretation) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.btnChapter = btnChapter;
    this.btnEnter = btnEnter;
    this.btnProfile = btnProfile;
    this.btnRefresh = btnRefresh;
    this.btnTop = btnTop;
    this.btnVerse = btnVerse;
    this.checkPrivate = checkPrivate;
    this.editQuestion = editQuestion;
    this.fieldHeader = fieldHeader;
    this.fieldHistory = fieldHistory;
    this.fieldInfo = fieldInfo;
    this.fieldInterpretation = fieldInterpretation;
    this.fieldMother = fieldMother;
    this.fieldPrivateCheck = fieldPrivateCheck;
    this.fieldPrivateGo = fieldPrivateGo;
    this.fieldQuestion = fieldQuestion;
    this.fieldResponse = fieldResponse;
    this.imageSend = imageSend;
    this.line1 = line1;
    this.lineInfo = lineInfo;
    this.lottieSend = lottieSend;
    this.recyclerInterpertation = recyclerInterpertation;
    this.recyclerRecommend = recyclerRecommend;
    this.scroll = scroll;
    this.textBonus = textBonus;
    this.textBonusTitle = textBonusTitle;
    this.textHeader = textHeader;
    this.textInfo1 = textInfo1;
    this.textInterpretationDes = textInterpretationDes;
    this.textPrivateGo = textPrivateGo;
    this.textResponse = textResponse;
    this.textSend = textSend;
    this.textTitle = textTitle;
    this.textTitleInterpretation = textTitleInterpretation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object passed to the constructor as root. When inflate was called with
    // attachToParent true, this view has already been added to the parent.
    return rootView;
  }

  @NonNull
  public static FragmentAiQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root rather than
    // the parent, and attaching is then done by hand. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ai_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAiQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Labeled block: a failed lookup breaks out of it with id still holding the id that failed and
    // falls through to the exception, while a full pass returns from inside the block.
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that was not
      // found. For example, if btn_back is found but btn_book is not, the message names btn_book.
      id = R.id.btn_back;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches. The result is assigned to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out of the block.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.btn_enter;
      ConstraintLayout btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      CircleImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_top;
      ImageButton btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.btn_verse;
      ConstraintLayout btnVerse = ViewBindings.findChildViewById(rootView, id);
      if (btnVerse == null) {
        break missingId;
      }

      id = R.id.check_private;
      CheckBox checkPrivate = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivate == null) {
        break missingId;
      }

      id = R.id.edit_question;
      EditText editQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editQuestion == null) {
        break missingId;
      }

      id = R.id.field_header;
      ConstraintLayout fieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldHeader == null) {
        break missingId;
      }

      id = R.id.field_history;
      CardView fieldHistory = ViewBindings.findChildViewById(rootView, id);
      if (fieldHistory == null) {
        break missingId;
      }

      id = R.id.field_info;
      ConstraintLayout fieldInfo = ViewBindings.findChildViewById(rootView, id);
      if (fieldInfo == null) {
        break missingId;
      }

      id = R.id.field_interpretation;
      ConstraintLayout fieldInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (fieldInterpretation == null) {
        break missingId;
      }

      // The root is taken as fieldMother without a lookup or null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout fieldMother = (ConstraintLayout) rootView;

      id = R.id.field_private_check;
      ConstraintLayout fieldPrivateCheck = ViewBindings.findChildViewById(rootView, id);
      if (fieldPrivateCheck == null) {
        break missingId;
      }

      id = R.id.field_private_go;
      LinearLayout fieldPrivateGo = ViewBindings.findChildViewById(rootView, id);
      if (fieldPrivateGo == null) {
        break missingId;
      }

      id = R.id.field_question;
      ConstraintLayout fieldQuestion = ViewBindings.findChildViewById(rootView, id);
      if (fieldQuestion == null) {
        break missingId;
      }

      id = R.id.field_response;
      CardView fieldResponse = ViewBindings.findChildViewById(rootView, id);
      if (fieldResponse == null) {
        break missingId;
      }

      id = R.id.image_send;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_info;
      View lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.lottie_send;
      LottieAnimationView lottieSend = ViewBindings.findChildViewById(rootView, id);
      if (lottieSend == null) {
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

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_info1;
      TextView textInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (textInfo1 == null) {
        break missingId;
      }

      id = R.id.text_interpretation_des;
      TextView textInterpretationDes = ViewBindings.findChildViewById(rootView, id);
      if (textInterpretationDes == null) {
        break missingId;
      }

      id = R.id.text_private_go;
      TextView textPrivateGo = ViewBindings.findChildViewById(rootView, id);
      if (textPrivateGo == null) {
        break missingId;
      }

      id = R.id.text_response;
      TextView textResponse = ViewBindings.findChildViewById(rootView, id);
      if (textResponse == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = ViewBindings.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_interpretation;
      TextView textTitleInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (textTitleInterpretation == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and fieldMother end up as the same
      // object.
      return new FragmentAiQuestionBinding((ConstraintLayout) rootView, btnBack, btnBook,
          btnChapter, btnEnter, btnProfile, btnRefresh, btnTop, btnVerse, checkPrivate,
          editQuestion, fieldHeader, fieldHistory, fieldInfo, fieldInterpretation, fieldMother,
          fieldPrivateCheck, fieldPrivateGo, fieldQuestion, fieldResponse, imageSend, line1,
          lineInfo, lottieSend, recyclerInterpertation, recyclerRecommend, scroll, textBonus,
          textBonusTitle, textHeader, textInfo1, textInterpretationDes, textPrivateGo, textResponse,
          textSend, textTitle, textTitleInterpretation);
    }
    // getResourceName turns the numeric id back into its full resource name, in the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so neither bind nor inflate has to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
