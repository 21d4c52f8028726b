/*
 * Wraps the inflated item_dialog_select_chapter_verse layout, exposing its root and two child
 * views as final fields. The inflate overloads build the tree from that resource and pass the root
 * to bind, which looks up text_idx and then underline and throws on the first one missing.
 * layoutItem is the root LinearLayout itself.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemDialogSelectChapterVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textIdx;

  @NonNull
  public final View underline;

  private ItemDialogSelectChapterVerseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull TextView textIdx, @NonNull View underline) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.textIdx = textIdx;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectChapterVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectChapterVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true, addView then adds the root to parent as
    // its last child.
    View root = inflater.inflate(R.layout.item_dialog_select_chapter_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectChapterVerseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Cast, not looked up: findChildViewById checks only views below the root, and the root is
      // the item layout.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.text_idx;
      TextView textIdx = ViewBindings.findChildViewById(rootView, id);
      if (textIdx == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ItemDialogSelectChapterVerseBinding((LinearLayout) rootView, layoutItem, textIdx,
          underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
