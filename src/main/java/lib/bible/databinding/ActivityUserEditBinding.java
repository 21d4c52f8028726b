/*
 * Holds typed references to twelve views of the activity_user_edit layout, among them three
 * buttons, a check box, an edit text and two image views. It also offers static methods that
 * inflate the layout or bind an existing root. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind; the shorter forms fill in DataBindingUtil.getDefaultComponent(). The Impl
 * constructor casts the found views and passes them here in a fixed order, after which the final
 * fields keep them.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Data binding for R.layout.activity_user_edit, the screen that adds or edits one of the user's
 * own memos. The view fields are set once by the Impl's constructor from the views mapBindings
 * found by id.
 */
public abstract class ActivityUserEditBinding extends ViewDataBinding {
  /**
   * The Impl fills this from slot 3 (R.id.btn_cancel). btnDelete and btnSave come from slots 5 and
   * 4, so the slot numbers do not follow field order.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkShow;

  @NonNull
  public final EditText editView;

  /**
   * Both ConstraintLayout fields have the same type, so a swapped argument would still compile and
   * bind the wrong view. fieldAddImage is slot 7 and fieldMother is slot 1.
   */
  @NonNull
  public final ConstraintLayout fieldAddImage;

  @NonNull
  public final ConstraintLayout fieldMother;

  @NonNull
  public final LinearLayout fieldShow;

  @NonNull
  public final ImageView imgDelete;

  /**
   * imgView and imgDelete are also neighbours of the same type, taken from slots 8 and 9.
   */
  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView textShow;

  @NonNull
  public final TextView textTitle;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public ActivityUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnDelete, Button btnSave, CheckBox checkShow, EditText editView, ConstraintLayout fieldAddImage, ConstraintLayout fieldMother, LinearLayout fieldShow, ImageView imgDelete, ImageView imgView, TextView textShow, TextView textTitle) {
    // The Impl passes 0 here, matching its onFieldChange, which never reports a change.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.checkShow = checkShow;
    this.editView = editView;
    this.fieldAddImage = fieldAddImage;
    this.fieldMother = fieldMother;
    this.fieldShow = fieldShow;
    this.imgDelete = imgDelete;
    this.imgView = imgView;
    this.textShow = textShow;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/activity_user_edit_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, null, false, component);
  }

  public static ActivityUserEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_user_edit inflation, or the cast cannot hold.
   */
  @Deprecated
  public static ActivityUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserEditBinding)bind(component, view, R.layout.activity_user_edit);
  }
}
