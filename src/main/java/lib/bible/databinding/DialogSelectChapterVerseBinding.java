/*
 * Wraps the chapter-and-verse dialog layout in a plain view binding. inflate builds the tree from
 * R.layout.dialog_select_chapter_verse, and bind looks up the seven required views and fails fast
 * if any is absent. Unlike the data-binding classes beside it, this class has no variables or
 * rebind cycle. It only holds references, and getRoot returns the root LinearLayout.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class DialogSelectChapterVerseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonChapter;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final Button buttonVerse;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RecyclerView listChapter;

    @NonNull
    public final RecyclerView listVerse;

    @NonNull
    public final View titleUnderline;

    /**
     * Private so that instances come only from bind, after every view has been checked non-null.
     */
    private DialogSelectChapterVerseBinding(@NonNull LinearLayout rootView,
        @NonNull Button buttonChapter, @NonNull Button buttonDone, @NonNull Button buttonVerse,
        @NonNull LinearLayout layoutTitle, @NonNull RecyclerView listChapter,
        @NonNull RecyclerView listVerse, @NonNull View titleUnderline) {
        this.rootView = rootView;
        this.buttonChapter = buttonChapter;
        this.buttonDone = buttonDone;
        this.buttonVerse = buttonVerse;
        this.layoutTitle = layoutTitle;
        this.listChapter = listChapter;
        this.listVerse = listVerse;
        this.titleUnderline = titleUnderline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectChapterVerseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's layout_ attributes are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectChapterVerseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than the
        // parent. Attaching separately afterwards keeps bind working on that root.
        View root = inflater.inflate(R.layout.dialog_select_chapter_verse, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectChapterVerseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it, with
        // id still holding the id that was not found. Reaching the return means all seven views
        // exist.
        missingId: {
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

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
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

            id = R.id.title_underline;
            View titleUnderline = ViewBindings.findChildViewById(rootView, id);
            if (titleUnderline == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a tree whose root is any other type
            // throws a ClassCastException.
            return new DialogSelectChapterVerseBinding((LinearLayout) rootView, buttonChapter,
                buttonDone, buttonVerse, layoutTitle, listChapter, listVerse, titleUnderline);
        }
        // getResourceName turns the int id into its package:type/entry name. A missing list_verse
        // is therefore reported by that entry name rather than by a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
