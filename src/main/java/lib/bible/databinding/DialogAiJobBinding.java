/*
 * Binds the dialog_ai_job layout to typed fields. inflate loads the layout and hands its root to
 * bind, which looks up each required child by id and passes them all to the private constructor.
 * The result holds one reference per view, and getRoot returns the top LinearLayout, which
 * fieldAll also points to. Lookups run in a fixed order and stop at the first absent id, so bind
 * either returns a fully populated object or throws a NullPointerException naming that id. The
 * object keeps no other state and does no work after construction.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

/**
 * Every public field is final and marked NonNull, so once an instance exists, callers can read any
 * view without null checks, and the fields never change for the object's lifetime.
 */
public final class DialogAiJobBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is the same object held in fieldAll, since bind takes both
   * from a cast of the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * The only EditText in this layout; the binding just holds the reference, so reading or watching
   * its text is left to callers.
   */
  @NonNull
  public final EditText editSelfEdit;

  /**
   * Not a separate child: bind assigns the root itself here, so fieldAll == getRoot() holds for
   * every instance.
   */
  @NonNull
  public final LinearLayout fieldAll;

  /**
   * One ConstraintLayout, ImageView and TextView exist for each of ten suffixes from Freelaner to
   * Student, so thirty views are looked up one by one; the binding stores them side by side and
   * keeps no link between the three views that share a suffix.
   */
  @NonNull
  public final ConstraintLayout fieldFreelaner;

  @NonNull
  public final ConstraintLayout fieldHousewife;

  @NonNull
  public final ConstraintLayout fieldNo;

  @NonNull
  public final ConstraintLayout fieldNotChoice;

  @NonNull
  public final ConstraintLayout fieldOffice;

  @NonNull
  public final ConstraintLayout fieldPro;

  @NonNull
  public final ConstraintLayout fieldPublic;

  @NonNull
  public final ConstraintLayout fieldSelfEdit;

  @NonNull
  public final ConstraintLayout fieldSelfEmployed;

  @NonNull
  public final ConstraintLayout fieldStudent;

  /**
   * Unlike the ten suffixed groups, fieldTop has no matching ImageView or TextView in this
   * binding.
   */
  @NonNull
  public final ConstraintLayout fieldTop;

  @NonNull
  public final ImageView imgFreelaner;

  @NonNull
  public final ImageView imgHousewife;

  @NonNull
  public final ImageView imgNo;

  @NonNull
  public final ImageView imgNotChoice;

  @NonNull
  public final ImageView imgOffice;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgPublic;

  @NonNull
  public final ImageView imgSelfEdit;

  @NonNull
  public final ImageView imgSelfEmployed;

  @NonNull
  public final ImageView imgStudent;

  /**
   * Looked up like the other children; the root is a LinearLayout, so this scroll container sits
   * somewhere below it rather than being the root.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textFreelaner;

  @NonNull
  public final TextView textHousewife;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textNotChoice;

  @NonNull
  public final TextView textOffice;

  @NonNull
  public final TextView textPro;

  @NonNull
  public final TextView textPublic;

  @NonNull
  public final TextView textSelfEdit;

  @NonNull
  public final TextView textSelfEmployed;

  @NonNull
  public final TextView textStudent;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given
   * without checking, relying on bind to have rejected nulls already. The argument order must
   * match the call in bind exactly, since many parameters share a type and a swap would still
   * compile.
   */
  private DialogAiJobBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull EditText editSelfEdit, @NonNull LinearLayout fieldAll,
      @NonNull ConstraintLayout fieldFreelaner, @NonNull ConstraintLayout fieldHousewife,
      @NonNull ConstraintLayout fieldNo, @NonNull ConstraintLayout fieldNotChoice,
      @NonNull ConstraintLayout fieldOffice, @NonNull ConstraintLayout fieldPro,
      @NonNull ConstraintLayout fieldPublic, @NonNull ConstraintLayout fieldSelfEdit,
      @NonNull ConstraintLayout fieldSelfEmployed, @NonNull ConstraintLayout fieldStudent,
      @NonNull ConstraintLayout fieldTop, @NonNull ImageView imgFreelaner,
      @NonNull ImageView imgHousewife, @NonNull ImageView imgNo, @NonNull ImageView imgNotChoice,
      @NonNull ImageView imgOffice, @NonNull ImageView imgPro, @NonNull ImageView imgPublic,
      @NonNull ImageView imgSelfEdit, @NonNull ImageView imgSelfEmployed,
      @NonNull ImageView imgStudent, @NonNull NestedScrollView scroll,
      @NonNull TextView textFreelaner, @NonNull TextView textHousewife, @NonNull TextView textNo,
      @NonNull TextView textNotChoice, @NonNull TextView textOffice, @NonNull TextView textPro,
      @NonNull TextView textPublic, @NonNull TextView textSelfEdit,
      @NonNull TextView textSelfEmployed, @NonNull TextView textStudent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.editSelfEdit = editSelfEdit;
    this.fieldAll = fieldAll;
    this.fieldFreelaner = fieldFreelaner;
    this.fieldHousewife = fieldHousewife;
    this.fieldNo = fieldNo;
    this.fieldNotChoice = fieldNotChoice;
    this.fieldOffice = fieldOffice;
    this.fieldPro = fieldPro;
    this.fieldPublic = fieldPublic;
    this.fieldSelfEdit = fieldSelfEdit;
    this.fieldSelfEmployed = fieldSelfEmployed;
    this.fieldStudent = fieldStudent;
    this.fieldTop = fieldTop;
    this.imgFreelaner = imgFreelaner;
    this.imgHousewife = imgHousewife;
    this.imgNo = imgNo;
    this.imgNotChoice = imgNotChoice;
    this.imgOffice = imgOffice;
    this.imgPro = imgPro;
    this.imgPublic = imgPublic;
    this.imgSelfEdit = imgSelfEdit;
    this.imgSelfEmployed = imgSelfEmployed;
    this.imgStudent = imgStudent;
    this.scroll = scroll;
    this.textFreelaner = textFreelaner;
    this.textHousewife = textHousewife;
    this.textNo = textNo;
    this.textNotChoice = textNotChoice;
    this.textOffice = textOffice;
    this.textPro = textPro;
    this.textPublic = textPublic;
    this.textSelfEdit = textSelfEdit;
    this.textSelfEmployed = textSelfEmployed;
    this.textStudent = textStudent;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater cannot build layout
   * params for the root, so the root's own layout attributes take effect only once some parent
   * supplies params.
   */
  @NonNull
  public static DialogAiJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, while attaching is always off here; when
    // attaching is asked for, addView does it on the next line, so this method still returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_ai_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a freshly inflated layout gets the same id checks as a
    // view a caller already holds.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the casts below throw ClassCastException;
   * the first cast comes after the btn_close and edit_self_edit lookups, so either of those
   * missing is reported before a wrong root type.
   */
  @NonNull
  public static DialogAiJobBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Only the first absent view is reported: lookups run top to bottom and the block ends at the
    // first null, so with both field_no and img_no absent the message names field_no.
    missingId: {
      // The generic result is cast to the declared type on assignment, so an id that belongs to a
      // view of another type fails with ClassCastException here instead of returning null.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edit_self_edit;
      EditText editSelfEdit = ViewBindings.findChildViewById(rootView, id);
      if (editSelfEdit == null) {
        break missingId;
      }

      // fieldAll is the root itself, taken by cast instead of by lookup, so no id is set and no
      // break can happen for it.
      LinearLayout fieldAll = (LinearLayout) rootView;

      id = R.id.field_freelaner;
      ConstraintLayout fieldFreelaner = ViewBindings.findChildViewById(rootView, id);
      if (fieldFreelaner == null) {
        break missingId;
      }

      id = R.id.field_housewife;
      ConstraintLayout fieldHousewife = ViewBindings.findChildViewById(rootView, id);
      if (fieldHousewife == null) {
        break missingId;
      }

      id = R.id.field_no;
      ConstraintLayout fieldNo = ViewBindings.findChildViewById(rootView, id);
      if (fieldNo == null) {
        break missingId;
      }

      id = R.id.field_not_choice;
      ConstraintLayout fieldNotChoice = ViewBindings.findChildViewById(rootView, id);
      if (fieldNotChoice == null) {
        break missingId;
      }

      id = R.id.field_office;
      ConstraintLayout fieldOffice = ViewBindings.findChildViewById(rootView, id);
      if (fieldOffice == null) {
        break missingId;
      }

      id = R.id.field_pro;
      ConstraintLayout fieldPro = ViewBindings.findChildViewById(rootView, id);
      if (fieldPro == null) {
        break missingId;
      }

      id = R.id.field_public;
      ConstraintLayout fieldPublic = ViewBindings.findChildViewById(rootView, id);
      if (fieldPublic == null) {
        break missingId;
      }

      id = R.id.field_self_edit;
      ConstraintLayout fieldSelfEdit = ViewBindings.findChildViewById(rootView, id);
      if (fieldSelfEdit == null) {
        break missingId;
      }

      id = R.id.field_self_employed;
      ConstraintLayout fieldSelfEmployed = ViewBindings.findChildViewById(rootView, id);
      if (fieldSelfEmployed == null) {
        break missingId;
      }

      id = R.id.field_student;
      ConstraintLayout fieldStudent = ViewBindings.findChildViewById(rootView, id);
      if (fieldStudent == null) {
        break missingId;
      }

      id = R.id.field_top;
      ConstraintLayout fieldTop = ViewBindings.findChildViewById(rootView, id);
      if (fieldTop == null) {
        break missingId;
      }

      id = R.id.img_freelaner;
      ImageView imgFreelaner = ViewBindings.findChildViewById(rootView, id);
      if (imgFreelaner == null) {
        break missingId;
      }

      id = R.id.img_housewife;
      ImageView imgHousewife = ViewBindings.findChildViewById(rootView, id);
      if (imgHousewife == null) {
        break missingId;
      }

      id = R.id.img_no;
      ImageView imgNo = ViewBindings.findChildViewById(rootView, id);
      if (imgNo == null) {
        break missingId;
      }

      id = R.id.img_not_choice;
      ImageView imgNotChoice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotChoice == null) {
        break missingId;
      }

      id = R.id.img_office;
      ImageView imgOffice = ViewBindings.findChildViewById(rootView, id);
      if (imgOffice == null) {
        break missingId;
      }

      id = R.id.img_pro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.img_public;
      ImageView imgPublic = ViewBindings.findChildViewById(rootView, id);
      if (imgPublic == null) {
        break missingId;
      }

      id = R.id.img_self_edit;
      ImageView imgSelfEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgSelfEdit == null) {
        break missingId;
      }

      id = R.id.img_self_employed;
      ImageView imgSelfEmployed = ViewBindings.findChildViewById(rootView, id);
      if (imgSelfEmployed == null) {
        break missingId;
      }

      id = R.id.img_student;
      ImageView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_freelaner;
      TextView textFreelaner = ViewBindings.findChildViewById(rootView, id);
      if (textFreelaner == null) {
        break missingId;
      }

      id = R.id.text_housewife;
      TextView textHousewife = ViewBindings.findChildViewById(rootView, id);
      if (textHousewife == null) {
        break missingId;
      }

      id = R.id.text_no;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_not_choice;
      TextView textNotChoice = ViewBindings.findChildViewById(rootView, id);
      if (textNotChoice == null) {
        break missingId;
      }

      id = R.id.text_office;
      TextView textOffice = ViewBindings.findChildViewById(rootView, id);
      if (textOffice == null) {
        break missingId;
      }

      id = R.id.text_pro;
      TextView textPro = ViewBindings.findChildViewById(rootView, id);
      if (textPro == null) {
        break missingId;
      }

      id = R.id.text_public;
      TextView textPublic = ViewBindings.findChildViewById(rootView, id);
      if (textPublic == null) {
        break missingId;
      }

      id = R.id.text_self_edit;
      TextView textSelfEdit = ViewBindings.findChildViewById(rootView, id);
      if (textSelfEdit == null) {
        break missingId;
      }

      id = R.id.text_self_employed;
      TextView textSelfEmployed = ViewBindings.findChildViewById(rootView, id);
      if (textSelfEmployed == null) {
        break missingId;
      }

      id = R.id.text_student;
      TextView textStudent = ViewBindings.findChildViewById(rootView, id);
      if (textStudent == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; both casts yield the same
      // object, which the constructor stores in rootView and fieldAll.
      return new DialogAiJobBinding((LinearLayout) rootView, btnClose, editSelfEdit, fieldAll,
          fieldFreelaner, fieldHousewife, fieldNo, fieldNotChoice, fieldOffice, fieldPro,
          fieldPublic, fieldSelfEdit, fieldSelfEmployed, fieldStudent, fieldTop, imgFreelaner,
          imgHousewife, imgNo, imgNotChoice, imgOffice, imgPro, imgPublic, imgSelfEdit,
          imgSelfEmployed, imgStudent, scroll, textFreelaner, textHousewife, textNo, textNotChoice,
          textOffice, textPro, textPublic, textSelfEdit, textSelfEmployed, textStudent);
    }
    // Reached only after a break; the integer left in id is turned into its resource name, of the
    // form package:id/field_no, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as a NullPointerException rather than returned as null, which keeps
    // the NonNull contract on bind and on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
