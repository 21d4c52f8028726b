/*
 * View binding for the dialog_ai_continue layout: inflate parses the layout, and bind looks up
 * each required child by id. bind stops at the first missing child and throws with that child's
 * resource name. The root ConstraintLayout is not looked up but cast directly, and it serves both
 * as getRoot() and as the public fieldMother field, so both refer to the same object. The result
 * has no dirty state or observers, only final references fixed at bind time.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;

public final class DialogAiContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout btnEnter;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final ConstraintLayout fieldMother;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final LottieAnimationView lottieSend;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView textTitle;

  private DialogAiContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ConstraintLayout btnEnter,
      @NonNull EditText editQuestion, @NonNull ConstraintLayout fieldMother,
      @NonNull ImageView imageSend, @NonNull LottieAnimationView lottieSend,
      @NonNull TextView textSend, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEnter = btnEnter;
    this.editQuestion = editQuestion;
    this.fieldMother = fieldMother;
    this.imageSend = imageSend;
    this.lottieSend = lottieSend;
    this.textSend = textSend;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that bind can run on the bare root; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.dialog_ai_continue, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiContinueBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id that failed, so the
    // code after the block can name it. Lookups run in the order btn_close, btn_enter,
    // edit_question, image_send, lottie_send, text_send, text_title, so only the first missing one
    // in that order is reported.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      ConstraintLayout btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.edit_question;
      EditText editQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editQuestion == null) {
        break missingId;
      }

      // This is the root itself, not a child; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout fieldMother = (ConstraintLayout) rootView;

      id = R.id.image_send;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.lottie_send;
      LottieAnimationView lottieSend = ViewBindings.findChildViewById(rootView, id);
      if (lottieSend == null) {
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

      return new DialogAiContinueBinding((ConstraintLayout) rootView, btnClose, btnEnter,
          editQuestion, fieldMother, imageSend, lottieSend, textSend, textTitle);
    }
    // Reached only through break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
