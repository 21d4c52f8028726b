/*
 * Data-binding base for the combined book, chapter and verse selector dialog, holding its three
 * lists, four buttons, title row and underline as final fields. The inflate overloads build the
 * tree from R.layout.dialog_selector, and the bind overloads wrap an existing tree. Each path ends
 * in the data-binding library, which creates the concrete subclass and passes the views into the
 * constructor in parameter order. No binding variables are declared.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.bible.R;

public abstract class DialogSelectorBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bookList;
    @NonNull
    public final Button buttonBook;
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
     * Each argument goes into the field of the same name. The RecyclerView and Button parameters
     * repeat types, so swapped arguments still compile but bind the wrong widget.
     */
    public DialogSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView bookList, Button buttonBook, Button buttonChapter, Button buttonDone,
        Button buttonVerse, LinearLayout layoutTitle, RecyclerView listChapter,
        RecyclerView listVerse, View titleUnderline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookList = bookList;
        this.buttonBook = buttonBook;
        this.buttonChapter = buttonChapter;
        this.buttonDone = buttonDone;
        this.buttonVerse = buttonVerse;
        this.layoutTitle = layoutTitle;
        this.listChapter = listChapter;
        this.listVerse = listVerse;
        this.titleUnderline = titleUnderline;
    }

    @NonNull
    public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
        // called.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not applied until the caller places
        // the root in a container.
        return ViewDataBinding.<DialogSelectorBinding>inflateInternal(inflater, R.layout.dialog_selector, null, false, component);
    }

    @NonNull
    public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params and, if attachToRoot is true, also receives the tree.
        // The binding is returned either way.
        return ViewDataBinding.<DialogSelectorBinding>inflateInternal(inflater, R.layout.dialog_selector, root, attachToRoot, component);
    }

    public static DialogSelectorBinding bind(@NonNull View view) {
        // For a view inflated from dialog_selector without going through this class's inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static DialogSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the library maps R.layout.dialog_selector to a subclass of this
        // type.
        return (DialogSelectorBinding)bind(component, view, R.layout.dialog_selector);
    }
}
