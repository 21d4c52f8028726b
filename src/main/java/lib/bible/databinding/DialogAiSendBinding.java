/*
 * Binds the dialog_ai_send layout, whose root is a ConstraintLayout, to eleven typed child
 * references plus the root. inflate loads the layout and passes its root to bind. bind finds each
 * child by id in a fixed order and builds the object through the private constructor, or throws a
 * NullPointerException naming the first id it could not find. Unlike the job dialog binding, no
 * child field aliases the root.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;

public final class DialogAiSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnEnter is a ConstraintLayout, not a Button; the binding only holds it, and any click
   * handling is attached by callers.
   */
  @NonNull
  public final ConstraintLayout btnEnter;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final LinearLayout fieldClose;

  @NonNull
  public final ConstraintLayout fieldQuestion;

  @NonNull
  public final LinearLayout fieldRe;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final ImageView imgRe;

  /**
   * Animation view from the Lottie library; the binding only holds it, so loading or playing an
   * animation is up to callers.
   */
  @NonNull
  public final LottieAnimationView lottieSend;

  @NonNull
  public final TextView textRe;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; only bind calls it, after every argument has been found, so no field is ever null.
   */
  private DialogAiSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnEnter, @NonNull EditText editQuestion,
      @NonNull LinearLayout fieldClose, @NonNull ConstraintLayout fieldQuestion,
      @NonNull LinearLayout fieldRe, @NonNull ImageView imageSend, @NonNull ImageView imgRe,
      @NonNull LottieAnimationView lottieSend, @NonNull TextView textRe, @NonNull TextView textSend,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.editQuestion = editQuestion;
    this.fieldClose = fieldClose;
    this.fieldQuestion = fieldQuestion;
    this.fieldRe = fieldRe;
    this.imageSend = imageSend;
    this.imgRe = imgRe;
    this.lottieSend = lottieSend;
    this.textRe = textRe;
    this.textSend = textSend;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; when attachToParent is true,
    // addView attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast at the return throws
   * ClassCastException, and only after all eleven lookups have succeeded.
   */
  @NonNull
  public static DialogAiSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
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

      id = R.id.field_close;
      LinearLayout fieldClose = ViewBindings.findChildViewById(rootView, id);
      if (fieldClose == null) {
        break missingId;
      }

      id = R.id.field_question;
      ConstraintLayout fieldQuestion = ViewBindings.findChildViewById(rootView, id);
      if (fieldQuestion == null) {
        break missingId;
      }

      id = R.id.field_re;
      LinearLayout fieldRe = ViewBindings.findChildViewById(rootView, id);
      if (fieldRe == null) {
        break missingId;
      }

      id = R.id.image_send;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.img_re;
      ImageView imgRe = ViewBindings.findChildViewById(rootView, id);
      if (imgRe == null) {
        break missingId;
      }

      id = R.id.lottie_send;
      LottieAnimationView lottieSend = ViewBindings.findChildViewById(rootView, id);
      if (lottieSend == null) {
        break missingId;
      }

      id = R.id.text_re;
      TextView textRe = ViewBindings.findChildViewById(rootView, id);
      if (textRe == null) {
        break missingId;
      }

      // If text_send is absent, the block breaks here with id holding it, and text_title is never
      // searched.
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

      return new DialogAiSendBinding((ConstraintLayout) rootView, btnEnter, editQuestion, fieldClose,
          fieldQuestion, fieldRe, imageSend, imgRe, lottieSend, textRe, textSend, textTitle);
    }
    // The break lands here; getResourceName turns the stored integer into a readable name for the
    // message, so a failure names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
