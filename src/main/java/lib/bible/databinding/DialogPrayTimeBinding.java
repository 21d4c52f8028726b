/*
 * Holds the root and three child views of dialog_pray_time, resolved by id when the binding is
 * created. Both inflate overloads end in bind, which checks each required view in turn and fails
 * with the missing view's resource name if one is absent. After construction the object only
 * returns these references, and getRoot always gives the LinearLayout it was built with.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class DialogPrayTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPrayOk;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TimePicker timePicker;

  private DialogPrayTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPrayOk, @NonNull TextView textDes,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.btnPrayOk = btnPrayOk;
    this.textDes = textDes;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the view gets parent-derived layout params without being
    // attached; attachment happens just below, and only when requested. parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pray_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrayTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each failed lookup breaks out of the labelled block with id holding that view's id. A full
    // success returns inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.btn_pray_ok;
      AppCompatButton btnPrayOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayOk == null) {
        break missingId;
      }

      id = R.id.text_des;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; any other view type throws
      // ClassCastException.
      return new DialogPrayTimeBinding((LinearLayout) rootView, btnPrayOk, textDes, timePicker);
    }
    // The resource name is resolved only on failure, to make the exception name the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
