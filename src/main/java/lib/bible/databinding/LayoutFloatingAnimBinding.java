/*
 * Wraps the views of the layout_floating_anim layout so callers reach them as typed fields instead
 * of repeated id lookups. Both inflate overloads inflate the layout and pass the new root to bind.
 * bind finds each required child by id and builds the binding only when every one is present. The
 * private constructor just stores what bind found, and quizFlagField is the root itself, so it and
 * getRoot return the same object.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class LayoutFloatingAnimBinding implements ViewBinding {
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
  public final LinearLayout quizFlagBtn;

  @NonNull
  public final RelativeLayout quizFlagField;

  @NonNull
  public final RelativeLayout textField;

  @NonNull
  public final TextView textFlagCount;

  private LayoutFloatingAnimBinding(@NonNull RelativeLayout rootView, @NonNull View bgField,
      @NonNull TextView flagComment, @NonNull TextView flagSubComment,
      @NonNull ImageView iconFlagComment, @NonNull ImageView iconFlagImage,
      @NonNull ImageView iconFlagLeft, @NonNull LinearLayout quizFlagBtn,
      @NonNull RelativeLayout quizFlagField, @NonNull RelativeLayout textField,
      @NonNull TextView textFlagCount) {
    this.rootView = rootView;
    this.bgField = bgField;
    this.flagComment = flagComment;
    this.flagSubComment = flagSubComment;
    this.iconFlagComment = iconFlagComment;
    this.iconFlagImage = iconFlagImage;
    this.iconFlagLeft = iconFlagLeft;
    this.quizFlagBtn = quizFlagBtn;
    this.quizFlagField = quizFlagField;
    this.textField = textField;
    this.textFlagCount = textFlagCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the inflated root, not the parent,
    // is what reaches bind. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_floating_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingAnimBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    // A null lookup breaks out of this labeled block, so reaching the return means all nine
    // looked-up children exist. The order decides which id is reported: if both flag_comment and
    // text_field are absent, the message names flag_comment.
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
      LinearLayout quizFlagBtn = ViewBindings.findChildViewById(rootView, id);
      if (quizFlagBtn == null) {
        break missingId;
      }

      // There is no lookup here because the root serves as this field. A root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view error.
      RelativeLayout quizFlagField = (RelativeLayout) rootView;

      id = R.id.text_field;
      RelativeLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.text_flag_count;
      TextView textFlagCount = ViewBindings.findChildViewById(rootView, id);
      if (textFlagCount == null) {
        break missingId;
      }

      return new LayoutFloatingAnimBinding((RelativeLayout) rootView, bgField, flagComment,
          flagSubComment, iconFlagComment, iconFlagImage, iconFlagLeft, quizFlagBtn, quizFlagField,
          textField, textFlagCount);
    }
    // Reached only through a break; turns the stored numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
