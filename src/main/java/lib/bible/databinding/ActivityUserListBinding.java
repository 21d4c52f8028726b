/*
 * Holds typed references to twenty views of the activity_user_list layout, including two
 * RecyclerViews, a Spinner and several ConstraintLayout containers. It also offers static methods
 * that inflate the layout or bind an existing root. The inflate overloads converge on
 * ViewDataBinding.inflateInternal with this layout id and the bind overloads on
 * ViewDataBinding.bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The Impl constructor casts the found views and passes
 * them here in parameter order, and the final fields keep those views for the binding's life.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.bible.R;

/**
 * Data binding for R.layout.activity_user_list, the list of the user's own memos, pending and
 * done. The view fields are set once by the Impl's constructor from the views mapBindings found by
 * id.
 */
public abstract class ActivityUserListBinding extends ViewDataBinding {
  /**
   * Unlike the other btn fields this is an ImageView, not a Button; it comes from slot 5,
   * R.id.btn_add.
   */
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDone;

  /**
   * Six ConstraintLayout fields share one type, so only argument order keeps them apart. In field
   * order they come from slots 9, 15, 8, 12, 18 and 6.
   */
  @NonNull
  public final ConstraintLayout fieldExpandContinue;

  @NonNull
  public final ConstraintLayout fieldExpandDone;

  @NonNull
  public final ConstraintLayout fieldNoItem;

  @NonNull
  public final ConstraintLayout fieldRcContinue;

  @NonNull
  public final ConstraintLayout fieldRcDone;

  @NonNull
  public final ConstraintLayout fieldSort;

  @NonNull
  public final ImageView imgContinue;

  @NonNull
  public final ImageView imgExpand;

  /**
   * rcDoneView is slot 19 and rcView is slot 13; they are passed in this order even though their
   * slots run the other way.
   */
  @NonNull
  public final RecyclerView rcDoneView;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final Spinner spinnerUser;

  /**
   * In field order, the five TextView fields come from slots 10, 14, 20, 16 and 1.
   */
  @NonNull
  public final TextView textContinue;

  @NonNull
  public final TextView textContinueNoItem;

  @NonNull
  public final TextView textDoneNoItem;

  @NonNull
  public final TextView textExpand;

  @NonNull
  public final TextView textTitle;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public ActivityUserListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnAdd, Button btnCancel, Button btnDelete, Button btnDone, ConstraintLayout fieldExpandContinue, ConstraintLayout fieldExpandDone, ConstraintLayout fieldNoItem, ConstraintLayout fieldRcContinue, ConstraintLayout fieldRcDone, ConstraintLayout fieldSort, ImageView imgContinue, ImageView imgExpand, RecyclerView rcDoneView, RecyclerView rcView, Spinner spinnerUser, TextView textContinue, TextView textContinueNoItem, TextView textDoneNoItem, TextView textExpand, TextView textTitle) {
    // The Impl passes 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.fieldExpandContinue = fieldExpandContinue;
    this.fieldExpandDone = fieldExpandDone;
    this.fieldNoItem = fieldNoItem;
    this.fieldRcContinue = fieldRcContinue;
    this.fieldRcDone = fieldRcDone;
    this.fieldSort = fieldSort;
    this.imgContinue = imgContinue;
    this.imgExpand = imgExpand;
    this.rcDoneView = rcDoneView;
    this.rcView = rcView;
    this.spinnerUser = spinnerUser;
    this.textContinue = textContinue;
    this.textContinueNoItem = textContinueNoItem;
    this.textDoneNoItem = textDoneNoItem;
    this.textExpand = textExpand;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/activity_user_list_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, null, false, component);
  }

  public static ActivityUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_user_list inflation, or the cast cannot hold.
   */
  @Deprecated
  public static ActivityUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserListBinding)bind(component, view, R.layout.activity_user_list);
  }
}
