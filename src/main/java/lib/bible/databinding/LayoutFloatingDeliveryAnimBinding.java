/*
 * Binds the layout_floating_delivery_anim layout in the same way as LayoutFloatingAnimBinding.
 * Here quizFlagBtn is a ConstraintLayout, and two delivery-count TextViews take the place of a
 * single flag count. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks ten child ids in a fixed order and either constructs the binding or throws for the first
 * one absent. quizFlagField is not looked up but is the root cast to RelativeLayout, so it is the
 * same object getRoot returns.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class LayoutFloatingDeliveryAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgField;

  @NonNull
  public final TextView flagComment;

  @NonNull
  public final TextView flagSubComment;

  @NonNull
  public final ImageView iconFlagComment;

  @NonNull
  public final ImageView iconFlagImage;

  @NonNull
  public final ImageView iconFlagLeft;

  @NonNull
  public final ConstraintLayout quizFlagBtn;

  @NonNull
  public final RelativeLayout quizFlagField;

  @NonNull
  public final TextView textDeliveryCount;

  @NonNull
  public final TextView textDeliveryCount2;

  @NonNull
  public final RelativeLayout textField;

  private LayoutFloatingDeliveryAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgField, @NonNull TextView flagComment, @NonNull TextView flagSubComment,
      @NonNull ImageView iconFlagComment, @NonNull ImageView iconFlagImage,
      @NonNull ImageView iconFlagLeft, @NonNull ConstraintLayout quizFlagBtn,
      @NonNull RelativeLayout quizFlagField, @NonNull TextView textDeliveryCount,
      @NonNull TextView textDeliveryCount2, @NonNull RelativeLayout textField) {
    this.rootView = rootView;
    this.bgField = bgField;
    this.flagComment = flagComment;
    this.flagSubComment = flagSubComment;
    this.iconFlagComment = iconFlagComment;
    this.iconFlagImage = iconFlagImage;
    this.iconFlagLeft = iconFlagLeft;
    this.quizFlagBtn = quizFlagBtn;
    this.quizFlagField = quizFlagField;
    this.textDeliveryCount = textDeliveryCount;
    this.textDeliveryCount2 = textDeliveryCount2;
    this.textField = textField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingDeliveryAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingDeliveryAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the new root, and the parent, when
    // given, only supplies layout params. Attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_floating_delivery_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingDeliveryAnimBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup so the exception can name it after a break.
    int id;
    // Every lookup breaks here on null, which skips construction. If text_delivery_count and
    // text_field are both missing, the break at text_delivery_count leaves that id in place, so it
    // is the one reported.
    missingId: {
      id = R.id.bg_field;
      View bgField = ViewBindings.findChildViewById(rootView, id);
      if (bgField == null) {
        break missingId;
      }

      id = R.id.flag_comment;
      TextView flagComment = ViewBindings.findChildViewById(rootView, id);
      if (flagComment == null) {
        break missingId;
      }

      id = R.id.flag_sub_comment;
      TextView flagSubComment = ViewBindings.findChildViewById(rootView, id);
      if (flagSubComment == null) {
        break missingId;
      }

      id = R.id.icon_flag_comment;
      ImageView iconFlagComment = ViewBindings.findChildViewById(rootView, id);
      if (iconFlagComment == null) {
        break missingId;
      }

      id = R.id.icon_flag_image;
      ImageView iconFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (iconFlagImage == null) {
        break missingId;
      }

      id = R.id.icon_flag_left;
      ImageView iconFlagLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconFlagLeft == null) {
        break missingId;
      }

      id = R.id.quiz_flag_btn;
      ConstraintLayout quizFlagBtn = ViewBindings.findChildViewById(rootView, id);
      if (quizFlagBtn == null) {
        break missingId;
      }

      // Taken from the root rather than searched for. A root of another view type throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout quizFlagField = (RelativeLayout) rootView;

      id = R.id.text_delivery_count;
      TextView textDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryCount == null) {
        break missingId;
      }

      id = R.id.text_delivery_count2;
      TextView textDeliveryCount2 = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryCount2 == null) {
        break missingId;
      }

      id = R.id.text_field;
      RelativeLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      return new LayoutFloatingDeliveryAnimBinding((RelativeLayout) rootView, bgField, flagComment,
          flagSubComment, iconFlagComment, iconFlagImage, iconFlagLeft, quizFlagBtn, quizFlagField,
          textDeliveryCount, textDeliveryCount2, textField);
    }
    // Only reached when a lookup failed; the resource name makes the message readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
