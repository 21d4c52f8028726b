/*
 * Exposes the views of the book-selection popup layout as typed final fields, so callers reach its
 * buttons, lists and tooltip panels without looking them up. The static inflate overloads build
 * the tree from R.layout.dialog_select_book_popup, and the bind overloads wrap a tree that already
 * exists. Both paths end in the data-binding library, which builds a concrete subclass such as
 * DialogSelectBookPopupBindingImpl and passes the located views into the constructor. No binding
 * variables are declared here, so once the binding is constructed the fields are its whole
 * contract.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.bible.R;

public abstract class DialogSelectBookPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnViewType;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonComplete;
    @NonNull
    public final Button buttonDone;
    @NonNull
    public final LinearLayout fieldBook;
    @NonNull
    public final LinearLayout fieldBubbleContent;
    @NonNull
    public final ConstraintLayout fieldClose;
    @NonNull
    public final LinearLayout fieldCloseBook;
    @NonNull
    public final LinearLayout fieldCloseRecommend;
    @NonNull
    public final ConstraintLayout fieldList;
    @NonNull
    public final LinearLayout fieldRecommend;
    @NonNull
    public final LinearLayout fieldTitle;
    @NonNull
    public final LinearLayout fieldTooltip;
    @NonNull
    public final LinearLayout fieldTooltipRecommend;
    @NonNull
    public final ConstraintLayout fieldType;
    @NonNull
    public final ConstraintLayout layoutTitle;
    @NonNull
    public final View lineClose;
    @NonNull
    public final View lineType;
    /**
     * The book and recommend sections each hold an image list and a text list. Nothing in this
     * class decides which list of each pair is shown.
     */
    @NonNull
    public final RecyclerView recyclerBookImage;
    @NonNull
    public final RecyclerView recyclerBookText;
    @NonNull
    public final RecyclerView recyclerRecommendImage;
    @NonNull
    public final RecyclerView recyclerRecommendText;
    @NonNull
    public final TextView textChooseCount;
    @NonNull
    public final TextView textHint;
    @NonNull
    public final TextView textSelectBook;
    @NonNull
    public final TextView textSelectRecommend;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textViewOrder;

    /**
     * Receives every view already located and stores each argument in the field of the same name.
     * Many parameters share a type, so a subclass that swaps two arguments still compiles but
     * wires the wrong widget to a field.
     */
    public DialogSelectBookPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnViewType, Button buttonCancel, Button buttonComplete, Button buttonDone,
        LinearLayout fieldBook, LinearLayout fieldBubbleContent, ConstraintLayout fieldClose,
        LinearLayout fieldCloseBook, LinearLayout fieldCloseRecommend, ConstraintLayout fieldList,
        LinearLayout fieldRecommend, LinearLayout fieldTitle, LinearLayout fieldTooltip,
        LinearLayout fieldTooltipRecommend, ConstraintLayout fieldType, ConstraintLayout layoutTitle,
        View lineClose, View lineType, RecyclerView recyclerBookImage, RecyclerView recyclerBookText,
        RecyclerView recyclerRecommendImage, RecyclerView recyclerRecommendText, TextView textChooseCount,
        TextView textHint, TextView textSelectBook, TextView textSelectRecommend, TextView textTitle,
        TextView textViewOrder) {
        // _localFieldCount is the number of observable fields the base class tracks. The concrete
        // subclass passes 0 because this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewType = btnViewType;
        this.buttonCancel = buttonCancel;
        this.buttonComplete = buttonComplete;
        this.buttonDone = buttonDone;
        this.fieldBook = fieldBook;
        this.fieldBubbleContent = fieldBubbleContent;
        this.fieldClose = fieldClose;
        this.fieldCloseBook = fieldCloseBook;
        this.fieldCloseRecommend = fieldCloseRecommend;
        this.fieldList = fieldList;
        this.fieldRecommend = fieldRecommend;
        this.fieldTitle = fieldTitle;
        this.fieldTooltip = fieldTooltip;
        this.fieldTooltipRecommend = fieldTooltipRecommend;
        this.fieldType = fieldType;
        this.layoutTitle = layoutTitle;
        this.lineClose = lineClose;
        this.lineType = lineType;
        this.recyclerBookImage = recyclerBookImage;
        this.recyclerBookText = recyclerBookText;
        this.recyclerRecommendImage = recyclerRecommendImage;
        this.recyclerRecommendText = recyclerRecommendText;
        this.textChooseCount = textChooseCount;
        this.textHint = textHint;
        this.textSelectBook = textSelectBook;
        this.textSelectRecommend = textSelectRecommend;
        this.textTitle = textTitle;
        this.textViewOrder = textViewOrder;
    }

    /**
     * Uses the app-wide default DataBindingComponent, which is null unless one was installed with
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static DialogSelectBookPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectBookPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment. The layout root's layout_ attributes are
        // therefore not resolved against any container until the caller adds the root somewhere.
        return ViewDataBinding.<DialogSelectBookPopupBinding>inflateInternal(inflater, R.layout.dialog_select_book_popup, null, false, component);
    }

    @NonNull
    public static DialogSelectBookPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectBookPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params and, when attachToRoot is true, also receives the
        // inflated tree. The binding is returned in both cases, never the parent.
        return ViewDataBinding.<DialogSelectBookPopupBinding>inflateInternal(inflater, R.layout.dialog_select_book_popup, root, attachToRoot, component);
    }

    /**
     * Wraps a view tree inflated elsewhere from this same layout. The layout id passed on lets the
     * library build the matching binding.
     */
    public static DialogSelectBookPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static DialogSelectBookPopupBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds because the library maps R.layout.dialog_select_book_popup to a subclass
        // of this type.
        return (DialogSelectBookPopupBinding)bind(component, view, R.layout.dialog_select_book_popup);
    }
}
