/*
 * Wraps the dialog_edited_list layout, whose LinearLayout root holds a done button, a title row
 * with its text and a RecyclerView list. Both inflate methods end in bind, and bind can also take
 * a view that was inflated elsewhere. bind finds each required child and hands all of them to the
 * private constructor, so every public field is set once and never changes afterwards.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class DialogEditedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTitle;

  private DialogEditedListBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDone,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView list, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.layoutTitle = layoutTitle;
    this.list = list;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to create layout parameters from, so
    // the root's layout_* attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that it only supplies layout parameters,
    // and attaching happens in the next step. Calling this with attachToParent true and a null
    // parent therefore throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_edited_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id set to the first
    // missing view in the listed order. For example, if the list is missing, id is R.id.list when
    // control reaches the throw.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This cast assumes that the given root is itself a LinearLayout; any other view type throws
      // ClassCastException.
      return new DialogEditedListBinding((LinearLayout) rootView, buttonDone, layoutTitle, list,
          textTitle);
    }
    // Resolves the numeric id to its resource name so that the error message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
