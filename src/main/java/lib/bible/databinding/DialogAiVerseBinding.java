/*
 * Binds the dialog_ai_verse layout to typed fields. inflate loads the layout, and bind looks up
 * eight children by id and passes them with the root to the private constructor. As in the job
 * dialog binding, the root must be a LinearLayout and is stored twice, as rootView and as
 * fieldAll. A missing child ends the lookups at once and raises a NullPointerException with that
 * child's resource name.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class DialogAiVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClose is an ImageButton while btnEnter is a ConstraintLayout; both are plain references,
   * with any behavior attached by callers.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout btnEnter;

  @NonNull
  public final LinearLayout fieldAll;

  @NonNull
  public final ConstraintLayout fieldBottomsheet;

  @NonNull
  public final ConstraintLayout fieldClose;

  @NonNull
  public final ConstraintLayout fieldTop;

  @NonNull
  public final ImageView imageSend;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only holds the reference.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textSend;

  private DialogAiVerseBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ConstraintLayout btnEnter, @NonNull LinearLayout fieldAll,
      @NonNull ConstraintLayout fieldBottomsheet, @NonNull ConstraintLayout fieldClose,
      @NonNull ConstraintLayout fieldTop, @NonNull ImageView imageSend,
      @NonNull RecyclerView recycler, @NonNull TextView textSend) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEnter = btnEnter;
    this.fieldAll = fieldAll;
    this.fieldBottomsheet = fieldBottomsheet;
    this.fieldClose = fieldClose;
    this.fieldTop = fieldTop;
    this.imageSend = imageSend;
    this.recycler = recycler;
    this.textSend = textSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by addView below, so the
    // return value stays the layout root.
    View root = inflater.inflate(R.layout.dialog_ai_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout; the cast happens after btn_close and btn_enter
   * are found, so either of those missing is reported before a wrong root type.
   */
  @NonNull
  public static DialogAiVerseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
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

      // fieldAll is the root itself, obtained by cast, so it needs no id and cannot cause a break.
      LinearLayout fieldAll = (LinearLayout) rootView;

      id = R.id.field_bottomsheet;
      ConstraintLayout fieldBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (fieldBottomsheet == null) {
        break missingId;
      }

      id = R.id.field_close;
      ConstraintLayout fieldClose = ViewBindings.findChildViewById(rootView, id);
      if (fieldClose == null) {
        break missingId;
      }

      id = R.id.field_top;
      ConstraintLayout fieldTop = ViewBindings.findChildViewById(rootView, id);
      if (fieldTop == null) {
        break missingId;
      }

      id = R.id.image_send;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = ViewBindings.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      return new DialogAiVerseBinding((LinearLayout) rootView, btnClose, btnEnter, fieldAll,
          fieldBottomsheet, fieldClose, fieldTop, imageSend, recycler, textSend);
    }
    // Only reached by a break; the id left by the failed lookup is resolved to its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
