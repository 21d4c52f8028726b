/*
 * Binds the dialog_noti_favorite_last_item layout, which is a LinearLayout root containing a title
 * row with its text, a book-progress text and two buttons, one to go to a verse and one to
 * restart. Both inflate overloads end in bind, which finds the five children by id and passes them
 * to the private constructor. Either every field is set or bind throws, so callers can use the
 * fields without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class DialogNotiFavoriteLastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonGoVerse;

  @NonNull
  public final Button buttonRestartFavorite;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textBookProgressInfo;

  @NonNull
  public final TextView textTitle;

  private DialogNotiFavoriteLastItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonGoVerse, @NonNull Button buttonRestartFavorite,
      @NonNull LinearLayout layoutTitle, @NonNull TextView textBookProgressInfo,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonGoVerse = buttonGoVerse;
    this.buttonRestartFavorite = buttonRestartFavorite;
    this.layoutTitle = layoutTitle;
    this.textBookProgressInfo = textBookProgressInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotiFavoriteLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotiFavoriteLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies the parent's layout parameters without
    // adding the view. The explicit addView then does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_noti_favorite_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotiFavoriteLastItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a missing view breaks out with its own id. If only
    // text_book_progress_info is missing, the three lookups before it succeed and the message
    // names that id.
    missingId: {
      id = R.id.button_go_verse;
      Button buttonGoVerse = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoVerse == null) {
        break missingId;
      }

      id = R.id.button_restart_favorite;
      Button buttonRestartFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestartFavorite == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.text_book_progress_info;
      TextView textBookProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBookProgressInfo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting the root here means bind accepts only a LinearLayout, and any other type throws
      // ClassCastException.
      return new DialogNotiFavoriteLastItemBinding((LinearLayout) rootView, buttonGoVerse,
          buttonRestartFavorite, layoutTitle, textBookProgressInfo, textTitle);
    }
    // Converts the saved id into a resource name so that the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
