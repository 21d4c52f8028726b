/*
 * Binds the views of the fragment_ai_profile layout to typed fields so that callers can use them
 * without looking each one up by id. A caller either inflates the layout through one of the two
 * inflate overloads or hands an already inflated root to bind. Both paths end in bind, which looks
 * up every required child once, in a fixed order, and stops at the first one that is absent. The
 * finished binding holds only final references, so it reflects the view tree as it was when bind
 * ran and never looks anything up again.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import lib.bible.R;

/**
 * Holds one field per required child view plus the root; instances come only from bind, so a
 * binding that exists always has every field non-null.
 */
public final class FragmentAiProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which is the view a
   * fragment returns or attaches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight age entries btnAge10 through btnAge80 pair by number with textAge10 through
   * textAge80 further down, so a caller that handles one age pairs btnAgeN with textAgeN.
   */
  @NonNull
  public final LinearLayout btnAge10;

  /**
   * Unlike the other seven age entries, which are LinearLayout, this one is typed
   * ConstraintLayout; code that treats all eight alike should rely only on the View or ViewGroup
   * members they share.
   */
  @NonNull
  public final ConstraintLayout btnAge20;

  @NonNull
  public final LinearLayout btnAge30;

  @NonNull
  public final LinearLayout btnAge40;

  @NonNull
  public final LinearLayout btnAge50;

  @NonNull
  public final LinearLayout btnAge60;

  @NonNull
  public final LinearLayout btnAge70;

  @NonNull
  public final LinearLayout btnAge80;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout btnGoogleLogin;

  /**
   * Although named like a button, this is a TextView, so any click handling goes through the plain
   * View click listener.
   */
  @NonNull
  public final TextView btnJob;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final ConstraintLayout btnMan;

  @NonNull
  public final ConstraintLayout btnWoman;

  @NonNull
  public final Button buttonDone;

  /**
   * checkMan and checkWoman are separate CheckBox views, and nothing in this binding keeps them
   * exclusive; any one-of-two rule must be enforced by the code that uses them.
   */
  @NonNull
  public final CheckBox checkMan;

  @NonNull
  public final CheckBox checkWoman;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout fieldClose;

  @NonNull
  public final ConstraintLayout fieldJob;

  @NonNull
  public final ConstraintLayout fieldLogin;

  @NonNull
  public final ConstraintLayout fieldMan;

  @NonNull
  public final ConstraintLayout fieldProfile;

  @NonNull
  public final ConstraintLayout fieldTitle;

  @NonNull
  public final ConstraintLayout fieldTop;

  @NonNull
  public final ConstraintLayout fieldWoman;

  /**
   * A CircleImageView from the de.hdodenhof library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView imgEmailProfile;

  /**
   * The field name keeps the spelling of the layout id text_adress, so renaming it here alone
   * would break the match with the id lookup in bind.
   */
  @NonNull
  public final TextView textAdress;

  @NonNull
  public final TextView textAge10;

  @NonNull
  public final TextView textAge20;

  @NonNull
  public final TextView textAge30;

  @NonNull
  public final TextView textAge40;

  @NonNull
  public final TextView textAge50;

  @NonNull
  public final TextView textAge60;

  @NonNull
  public final TextView textAge70;

  @NonNull
  public final TextView textAge80;

  @NonNull
  public final TextView textLoginDes;

  @NonNull
  public final TextView textMan;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textWoman;

  /**
   * Private so that the only way to build a binding is through bind, which has already checked
   * every argument for null.
   */
  private FragmentAiProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAge10, @NonNull ConstraintLayout btnAge20,
      @NonNull LinearLayout btnAge30, @NonNull LinearLayout btnAge40,
      @NonNull LinearLayout btnAge50, @NonNull LinearLayout btnAge60,
      @NonNull LinearLayout btnAge70, @NonNull LinearLayout btnAge80, @NonNull ImageButton btnClose,
      @NonNull ConstraintLayout btnGoogleLogin, @NonNull TextView btnJob,
      @NonNull LinearLayout btnLogout, @NonNull ConstraintLayout btnMan,
      @NonNull ConstraintLayout btnWoman, @NonNull Button buttonDone, @NonNull CheckBox checkMan,
      @NonNull CheckBox checkWoman, @NonNull EditText editName, @NonNull LinearLayout fieldClose,
      @NonNull ConstraintLayout fieldJob, @NonNull ConstraintLayout fieldLogin,
      @NonNull ConstraintLayout fieldMan, @NonNull ConstraintLayout fieldProfile,
      @NonNull ConstraintLayout fieldTitle, @NonNull ConstraintLayout fieldTop,
      @NonNull ConstraintLayout fieldWoman, @NonNull CircleImageView imgEmailProfile,
      @NonNull TextView textAdress, @NonNull TextView textAge10, @NonNull TextView textAge20,
      @NonNull TextView textAge30, @NonNull TextView textAge40, @NonNull TextView textAge50,
      @NonNull TextView textAge60, @NonNull TextView textAge70, @NonNull TextView textAge80,
      @NonNull TextView textLoginDes, @NonNull TextView textMan, @NonNull TextView textName,
      @NonNull TextView textWoman) {
    // Each parameter is stored unchanged; the argument order must match the constructor call at
    // the end of bind exactly, because many neighbouring parameters share a type and a swap would
    // still compile.
    this.rootView = rootView;
    this.btnAge10 = btnAge10;
    this.btnAge20 = btnAge20;
    this.btnAge30 = btnAge30;
    this.btnAge40 = btnAge40;
    this.btnAge50 = btnAge50;
    this.btnAge60 = btnAge60;
    this.btnAge70 = btnAge70;
    this.btnAge80 = btnAge80;
    this.btnClose = btnClose;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnJob = btnJob;
    this.btnLogout = btnLogout;
    this.btnMan = btnMan;
    this.btnWoman = btnWoman;
    this.buttonDone = buttonDone;
    this.checkMan = checkMan;
    this.checkWoman = checkWoman;
    this.editName = editName;
    this.fieldClose = fieldClose;
    this.fieldJob = fieldJob;
    this.fieldLogin = fieldLogin;
    this.fieldMan = fieldMan;
    this.fieldProfile = fieldProfile;
    this.fieldTitle = fieldTitle;
    this.fieldTop = fieldTop;
    this.fieldWoman = fieldWoman;
    this.imgEmailProfile = imgEmailProfile;
    this.textAdress = textAdress;
    this.textAge10 = textAge10;
    this.textAge20 = textAge20;
    this.textAge30 = textAge30;
    this.textAge40 = textAge40;
    this.textAge50 = textAge50;
    this.textAge60 = textAge60;
    this.textAge70 = textAge70;
    this.textAge80 = textAge80;
    this.textLoginDes = textLoginDes;
    this.textMan = textMan;
    this.textName = textName;
    this.textWoman = textWoman;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout because bind casts it
   * to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentAiProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with an optional parent and then binds it; the returned binding's root is
   * always the layout's own root view, never the parent.
   */
  @NonNull
  public static FragmentAiProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when the caller asked to attach, makes inflate return the layout's
    // own root instead of the parent, which is what bind needs; the parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ai_profile, parent, false);
    // Attaching is done by hand after inflation so the return value above stays the layout root;
    // this path relies on parent being supplied whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so a layout that lacks one of the ids fails here
    // at inflation time, not later at first use.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and builds the binding, or throws naming the
   * first id it could not find.
   */
  @NonNull
  public static FragmentAiProfileBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // The labelled block lets any failed lookup leave with a single break, skipping the return, so
    // all failures share the one throw after the block.
    missingId: {
      // Lookups run in the same order as the fields; if both check_man and edit_name were missing,
      // the error would name check_man because it is checked first.
      id = R.id.btn_age_10;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when no
      // view has the id, which is the only condition that triggers the break.
      LinearLayout btnAge10 = ViewBindings.findChildViewById(rootView, id);
      if (btnAge10 == null) {
        break missingId;
      }

      id = R.id.btn_age_20;
      ConstraintLayout btnAge20 = ViewBindings.findChildViewById(rootView, id);
      if (btnAge20 == null) {
        break missingId;
      }

      id = R.id.btn_age_30;
      LinearLayout btnAge30 = ViewBindings.findChildViewById(rootView, id);
      if (btnAge30 == null) {
        break missingId;
      }

      id = R.id.btn_age_40;
      LinearLayout btnAge40 = ViewBindings.findChildViewById(rootView, id);
      if (btnAge40 == null) {
        break missingId;
      }

      id = R.id.btn_age_50;
      LinearLayout btnAge50 = ViewBindings.findChildViewById(rootView, id);
      if (btnAge50 == null) {
        break missingId;
      }

      id = R.id.btn_age_60;
      LinearLayout btnAge60 = ViewBindings.findChildViewById(rootView, id);
      if (btnAge60 == null) {
        break missingId;
      }

      id = R.id.btn_age_70;
      LinearLayout btnAge70 = ViewBindings.findChildViewById(rootView, id);
      if (btnAge70 == null) {
        break missingId;
      }

      id = R.id.btn_age_80;
      LinearLayout btnAge80 = ViewBindings.findChildViewById(rootView, id);
      if (btnAge80 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_google_login;
      ConstraintLayout btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btn_job;
      TextView btnJob = ViewBindings.findChildViewById(rootView, id);
      if (btnJob == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_man;
      ConstraintLayout btnMan = ViewBindings.findChildViewById(rootView, id);
      if (btnMan == null) {
        break missingId;
      }

      id = R.id.btn_woman;
      ConstraintLayout btnWoman = ViewBindings.findChildViewById(rootView, id);
      if (btnWoman == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.check_man;
      CheckBox checkMan = ViewBindings.findChildViewById(rootView, id);
      if (checkMan == null) {
        break missingId;
      }

      id = R.id.check_woman;
      CheckBox checkWoman = ViewBindings.findChildViewById(rootView, id);
      if (checkWoman == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.field_close;
      LinearLayout fieldClose = ViewBindings.findChildViewById(rootView, id);
      if (fieldClose == null) {
        break missingId;
      }

      id = R.id.field_job;
      ConstraintLayout fieldJob = ViewBindings.findChildViewById(rootView, id);
      if (fieldJob == null) {
        break missingId;
      }

      id = R.id.field_login;
      ConstraintLayout fieldLogin = ViewBindings.findChildViewById(rootView, id);
      if (fieldLogin == null) {
        break missingId;
      }

      id = R.id.field_man;
      ConstraintLayout fieldMan = ViewBindings.findChildViewById(rootView, id);
      if (fieldMan == null) {
        break missingId;
      }

      id = R.id.field_profile;
      ConstraintLayout fieldProfile = ViewBindings.findChildViewById(rootView, id);
      if (fieldProfile == null) {
        break missingId;
      }

      id = R.id.field_title;
      ConstraintLayout fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = R.id.field_top;
      ConstraintLayout fieldTop = ViewBindings.findChildViewById(rootView, id);
      if (fieldTop == null) {
        break missingId;
      }

      id = R.id.field_woman;
      ConstraintLayout fieldWoman = ViewBindings.findChildViewById(rootView, id);
      if (fieldWoman == null) {
        break missingId;
      }

      id = R.id.img_email_profile;
      CircleImageView imgEmailProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgEmailProfile == null) {
        break missingId;
      }

      id = R.id.text_adress;
      TextView textAdress = ViewBindings.findChildViewById(rootView, id);
      if (textAdress == null) {
        break missingId;
      }

      id = R.id.text_age_10;
      TextView textAge10 = ViewBindings.findChildViewById(rootView, id);
      if (textAge10 == null) {
        break missingId;
      }

      id = R.id.text_age_20;
      TextView textAge20 = ViewBindings.findChildViewById(rootView, id);
      if (textAge20 == null) {
        break missingId;
      }

      id = R.id.text_age_30;
      TextView textAge30 = ViewBindings.findChildViewById(rootView, id);
      if (textAge30 == null) {
        break missingId;
      }

      id = R.id.text_age_40;
      TextView textAge40 = ViewBindings.findChildViewById(rootView, id);
      if (textAge40 == null) {
        break missingId;
      }

      id = R.id.text_age_50;
      TextView textAge50 = ViewBindings.findChildViewById(rootView, id);
      if (textAge50 == null) {
        break missingId;
      }

      id = R.id.text_age_60;
      TextView textAge60 = ViewBindings.findChildViewById(rootView, id);
      if (textAge60 == null) {
        break missingId;
      }

      id = R.id.text_age_70;
      TextView textAge70 = ViewBindings.findChildViewById(rootView, id);
      if (textAge70 == null) {
        break missingId;
      }

      id = R.id.text_age_80;
      TextView textAge80 = ViewBindings.findChildViewById(rootView, id);
      if (textAge80 == null) {
        break missingId;
      }

      id = R.id.text_login_des;
      TextView textLoginDes = ViewBindings.findChildViewById(rootView, id);
      if (textLoginDes == null) {
        break missingId;
      }

      id = R.id.text_man;
      TextView textMan = ViewBindings.findChildViewById(rootView, id);
      if (textMan == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_woman;
      TextView textWoman = ViewBindings.findChildViewById(rootView, id);
      if (textWoman == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding a root of any other type
      // fails here with a ClassCastException instead of the missing-view error below.
      return new FragmentAiProfileBinding((ConstraintLayout) rootView, btnAge10, btnAge20, btnAge30,
          btnAge40, btnAge50, btnAge60, btnAge70, btnAge80, btnClose, btnGoogleLogin, btnJob,
          btnLogout, btnMan, btnWoman, buttonDone, checkMan, checkWoman, editName, fieldClose,
          fieldJob, fieldLogin, fieldMan, fieldProfile, fieldTitle, fieldTop, fieldWoman,
          imgEmailProfile, textAdress, textAge10, textAge20, textAge30, textAge40, textAge50,
          textAge60, textAge70, textAge80, textLoginDes, textMan, textName, textWoman);
    }
    // The id left in id at the break is the one that failed; getResourceName turns it into the
    // full package:type/entry form, so the message names the view by its layout id instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
