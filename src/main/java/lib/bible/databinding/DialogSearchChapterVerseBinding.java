/*
 * View binding for dialog_search_chapter_verse. inflate creates the layout, and bind then looks up
 * eleven required descendants by id and passes them, with the root cast to LinearLayout, to the
 * private constructor. The lookups run in a fixed order inside a labeled block. The first missing
 * view breaks out with its id still held in id, and the code after the block turns that id into a
 * resource name and throws NullPointerException. A successful bind therefore has every public
 * field non-null; a partial binding is never returned.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class DialogSearchChapterVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBook;

  @NonNull
  public final Button buttonBookQuran;

  @NonNull
  public final Button buttonChapter;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonVerse;

  @NonNull
  public final Button buttonVerseQuran;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTitleQuran;

  @NonNull
  public final RecyclerView listBook;

  @NonNull
  public final RecyclerView listChapter;

  @NonNull
  public final RecyclerView listVerse;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private DialogSearchChapterVerseBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBook, @NonNull Button buttonBookQuran, @NonNull Button buttonChapter,
      @NonNull Button buttonDone, @NonNull Button buttonVerse, @NonNull Button buttonVerseQuran,
      @NonNull ConstraintLayout layoutTitle, @NonNull ConstraintLayout layoutTitleQuran,
      @NonNull RecyclerView listBook, @NonNull RecyclerView listChapter,
      @NonNull RecyclerView listVerse) {
    this.rootView = rootView;
    this.buttonBook = buttonBook;
    this.buttonBookQuran = buttonBookQuran;
    this.buttonChapter = buttonChapter;
    this.buttonDone = buttonDone;
    this.buttonVerse = buttonVerse;
    this.buttonVerseQuran = buttonVerseQuran;
    this.layoutTitle = layoutTitle;
    this.layoutTitleQuran = layoutTitleQuran;
    this.listBook = listBook;
    this.listChapter = listChapter;
    this.listVerse = listVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchChapterVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchChapterVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root instead of parent, though
    // parent can still supply layout params. Attaching happens in the next step. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_search_chapter_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchChapterVerseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break skips the return at the end of the block and lands on the error path, with id naming
    // the view that failed.
    missingId: {
      id = R.id.button_book;
      // Searches the descendants of rootView for the id. A null result means the view is absent
      // from this tree.
      Button buttonBook = ViewBindings.findChildViewById(rootView, id);
      if (buttonBook == null) {
        break missingId;
      }

      id = R.id.button_book_quran;
      Button buttonBookQuran = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookQuran == null) {
        break missingId;
      }

      id = R.id.button_chapter;
      Button buttonChapter = ViewBindings.findChildViewById(rootView, id);
      if (buttonChapter == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_verse;
      Button buttonVerse = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerse == null) {
        break missingId;
      }

      id = R.id.button_verse_quran;
      Button buttonVerseQuran = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerseQuran == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_quran;
      ConstraintLayout layoutTitleQuran = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleQuran == null) {
        break missingId;
      }

      id = R.id.list_book;
      RecyclerView listBook = ViewBindings.findChildViewById(rootView, id);
      if (listBook == null) {
        break missingId;
      }

      id = R.id.list_chapter;
      RecyclerView listChapter = ViewBindings.findChildViewById(rootView, id);
      if (listChapter == null) {
        break missingId;
      }

      id = R.id.list_verse;
      RecyclerView listVerse = ViewBindings.findChildViewById(rootView, id);
      if (listVerse == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of any other type throws ClassCastException here
      // even after every lookup has succeeded.
      return new DialogSearchChapterVerseBinding((LinearLayout) rootView, buttonBook,
          buttonBookQuran, buttonChapter, buttonDone, buttonVerse, buttonVerseQuran, layoutTitle,
          layoutTitleQuran, listBook, listChapter, listVerse);
    }
    // For example, if button_chapter is absent, the two book buttons were found, id holds
    // R.id.button_chapter, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
