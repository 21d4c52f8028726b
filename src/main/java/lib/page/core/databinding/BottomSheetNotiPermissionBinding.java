/*
 * Holds typed references to the notification-permission sheet's done button, container and title.
 * inflate creates the tree without attaching it, attaches it only on request, and hands the root
 * to bind. bind looks up btn_done, field_all and text_title in that order. It builds the binding
 * only when all three exist, so its fields are never null.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.page.core.R;

/**
 * View binding for R.layout.bottom_sheet_noti_permission, the notification-permission bottom sheet. Every view with an id is looked up once in bind();
 * a layout that lacks one of them fails there with the missing id named.
 */
public final class BottomSheetNotiPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout fieldAll;

  @NonNull
  public final TextView textTitle;

  private BottomSheetNotiPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull LinearLayout fieldAll, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.fieldAll = fieldAll;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are discarded and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.bottom_sheet_noti_permission, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotiPermissionBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so that a missing view can be named.
    int id;
    // Each failed lookup breaks here straight to the error path with id left at the view that
    // failed.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.field_all;
      LinearLayout fieldAll = ViewBindings.findChildViewById(rootView, id);
      if (fieldAll == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting needs the layout's top element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new BottomSheetNotiPermissionBinding((LinearLayout) rootView, btnDone, fieldAll, textTitle);
    }
    // For example, if field_all is missing, btn_done passes and the message names field_all rather
    // than text_title, which is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
