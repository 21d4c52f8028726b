/*
 * Declares the abstract binding for the fragment_pray_summary layout. It holds a public final
 * reference to each addressable view of that layout, each assigned once by the constructor. Static
 * bind and inflate helpers delegate to the data-binding library with
 * R.layout.fragment_pray_summary and cast the result to this type. A concrete subclass calls the
 * constructor after resolving the views from the inflated tree, and must pass them in the
 * parameter order declared here. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while the overloads that take a component are deprecated.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.bible.R;

/**
 * ViewDataBinding supplies the root view and rebinding machinery; this type adds only the view
 * fields and the factory methods.
 */
public abstract class FragmentPraySummaryBinding extends ViewDataBinding {

    /**
     * Every field is final, so the set of views is fixed at construction. Adding or removing a
     * view means changing the field, the constructor parameter and the assignment together.
     */
    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final LinearLayout btnPrayCopy;

    @NonNull
    public final LinearLayout btnPrayDownload;

    @NonNull
    public final LinearLayout btnPrayShare;

    @NonNull
    public final ImageButton btnPre;

    @NonNull
    public final LinearLayout btnToggle;

    @NonNull
    public final ImageButton btnTop;

    @NonNull
    public final LinearLayout buttonQuizBible;

    @NonNull
    public final ImageView content1ImageField;

    @NonNull
    public final ImageView downButtonQuizBible;

    @NonNull
    public final ImageView imagePrayLogo;

    @NonNull
    public final ImageView imgToggle;

    @NonNull
    public final ConstraintLayout layoutPrayBtnlayout;

    @NonNull
    public final LinearLayout layoutPrayExport;

    @NonNull
    public final NestedScrollView layoutPrayScroll;

    @NonNull
    public final LinearLayout layoutToggle;

    @NonNull
    public final Button popupBtn;

    @NonNull
    public final TextView prayCategoryName;

    /**
     * Verse lists: one top list and bottom lists numbered 1 to 10. Each has a title TextView field
     * with the same number further down, and bottom list 1 also has an extra content title.
     */
    @NonNull
    public final RecyclerView recyclerPrayVerse10Bottom;

    @NonNull
    public final RecyclerView recyclerPrayVerse1Bottom;

    @NonNull
    public final RecyclerView recyclerPrayVerse1Top;

    @NonNull
    public final RecyclerView recyclerPrayVerse2Bottom;

    @NonNull
    public final RecyclerView recyclerPrayVerse3Bottom;

    @NonNull
    public final RecyclerView recyclerPrayVerse4Bottom;

    @NonNull
    public final RecyclerView recyclerPrayVerse5Bottom;

    @NonNull
    public final RecyclerView recyclerPrayVerse6Bottom;

    @NonNull
    public final RecyclerView recyclerPrayVerse7Bottom;

    @NonNull
    public final RecyclerView recyclerPrayVerse8Bottom;

    @NonNull
    public final RecyclerView recyclerPrayVerse9Bottom;

    @NonNull
    public final TextView textDate;

    /**
     * Five content blocks, each with a body text and a title text; block 1 also has a sub text and
     * the content1ImageField image.
     */
    @NonNull
    public final TextView textPrayContent1;

    @NonNull
    public final TextView textPrayContent1Sub;

    @NonNull
    public final TextView textPrayContent1Title;

    @NonNull
    public final TextView textPrayContent2;

    @NonNull
    public final TextView textPrayContent2Title;

    @NonNull
    public final TextView textPrayContent3;

    @NonNull
    public final TextView textPrayContent3Title;

    @NonNull
    public final TextView textPrayContent4;

    @NonNull
    public final TextView textPrayContent4Title;

    @NonNull
    public final TextView textPrayContent5;

    @NonNull
    public final TextView textPrayContent5Title;

    @NonNull
    public final TextView textPrayTitle;

    @NonNull
    public final TextView textPrayVerse10BottomTitle;

    @NonNull
    public final TextView textPrayVerse1BottomTitle;

    @NonNull
    public final TextView textPrayVerse1ContentBottomTitle;

    @NonNull
    public final TextView textPrayVerse1TopTitle;

    @NonNull
    public final TextView textPrayVerse2BottomTitle;

    @NonNull
    public final TextView textPrayVerse3BottomTitle;

    @NonNull
    public final TextView textPrayVerse4BottomTitle;

    @NonNull
    public final TextView textPrayVerse5BottomTitle;

    @NonNull
    public final TextView textPrayVerse6BottomTitle;

    @NonNull
    public final TextView textPrayVerse7BottomTitle;

    @NonNull
    public final TextView textPrayVerse8BottomTitle;

    @NonNull
    public final TextView textPrayVerse9BottomTitle;

    @NonNull
    public final TextView textQuizBible;

    @NonNull
    public final TextView textToggle;

    public FragmentPraySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnNext, LinearLayout btnPrayCopy, LinearLayout btnPrayDownload,
        LinearLayout btnPrayShare, ImageButton btnPre, LinearLayout btnToggle,
        ImageButton btnTop, LinearLayout buttonQuizBible, ImageView content1ImageField,
        ImageView downButtonQuizBible, ImageView imagePrayLogo, ImageView imgToggle,
        ConstraintLayout layoutPrayBtnlayout, LinearLayout layoutPrayExport,
        NestedScrollView layoutPrayScroll, LinearLayout layoutToggle, Button popupBtn,
        TextView prayCategoryName, RecyclerView recyclerPrayVerse10Bottom,
        RecyclerView recyclerPrayVerse1Bottom, RecyclerView recyclerPrayVerse1Top,
        RecyclerView recyclerPrayVerse2Bottom, RecyclerView recyclerPrayVerse3Bottom,
        RecyclerView recyclerPrayVerse4Bottom, RecyclerView recyclerPrayVerse5Bottom,
        RecyclerView recyclerPrayVerse6Bottom, RecyclerView recyclerPrayVerse7Bottom,
        RecyclerView recyclerPrayVerse8Bottom, RecyclerView recyclerPrayVerse9Bottom,
        TextView textDate, TextView textPrayContent1, TextView textPrayContent1Sub,
        TextView textPrayContent1Title, TextView textPrayContent2,
        TextView textPrayContent2Title, TextView textPrayContent3,
        TextView textPrayContent3Title, TextView textPrayContent4,
        TextView textPrayContent4Title, TextView textPrayContent5,
        TextView textPrayContent5Title, TextView textPrayTitle,
        TextView textPrayVerse10BottomTitle, TextView textPrayVerse1BottomTitle,
        TextView textPrayVerse1ContentBottomTitle, TextView textPrayVerse1TopTitle,
        TextView textPrayVerse2BottomTitle, TextView textPrayVerse3BottomTitle,
        TextView textPrayVerse4BottomTitle, TextView textPrayVerse5BottomTitle,
        TextView textPrayVerse6BottomTitle, TextView textPrayVerse7BottomTitle,
        TextView textPrayVerse8BottomTitle, TextView textPrayVerse9BottomTitle,
        TextView textQuizBible, TextView textToggle) {
        // The superclass must be initialised first; the assignments follow, and each final field
        // is set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPrayCopy = btnPrayCopy;
        this.btnPrayDownload = btnPrayDownload;
        this.btnPrayShare = btnPrayShare;
        this.btnPre = btnPre;
        this.btnToggle = btnToggle;
        this.btnTop = btnTop;
        this.buttonQuizBible = buttonQuizBible;
        this.content1ImageField = content1ImageField;
        this.downButtonQuizBible = downButtonQuizBible;
        this.imagePrayLogo = imagePrayLogo;
        this.imgToggle = imgToggle;
        this.layoutPrayBtnlayout = layoutPrayBtnlayout;
        this.layoutPrayExport = layoutPrayExport;
        this.layoutPrayScroll = layoutPrayScroll;
        this.layoutToggle = layoutToggle;
        this.popupBtn = popupBtn;
        this.prayCategoryName = prayCategoryName;
        this.recyclerPrayVerse10Bottom = recyclerPrayVerse10Bottom;
        this.recyclerPrayVerse1Bottom = recyclerPrayVerse1Bottom;
        this.recyclerPrayVerse1Top = recyclerPrayVerse1Top;
        this.recyclerPrayVerse2Bottom = recyclerPrayVerse2Bottom;
        this.recyclerPrayVerse3Bottom = recyclerPrayVerse3Bottom;
        this.recyclerPrayVerse4Bottom = recyclerPrayVerse4Bottom;
        this.recyclerPrayVerse5Bottom = recyclerPrayVerse5Bottom;
        this.recyclerPrayVerse6Bottom = recyclerPrayVerse6Bottom;
        this.recyclerPrayVerse7Bottom = recyclerPrayVerse7Bottom;
        this.recyclerPrayVerse8Bottom = recyclerPrayVerse8Bottom;
        this.recyclerPrayVerse9Bottom = recyclerPrayVerse9Bottom;
        this.textDate = textDate;
        this.textPrayContent1 = textPrayContent1;
        this.textPrayContent1Sub = textPrayContent1Sub;
        this.textPrayContent1Title = textPrayContent1Title;
        this.textPrayContent2 = textPrayContent2;
        this.textPrayContent2Title = textPrayContent2Title;
        this.textPrayContent3 = textPrayContent3;
        this.textPrayContent3Title = textPrayContent3Title;
        this.textPrayContent4 = textPrayContent4;
        this.textPrayContent4Title = textPrayContent4Title;
        this.textPrayContent5 = textPrayContent5;
        this.textPrayContent5Title = textPrayContent5Title;
        this.textPrayTitle = textPrayTitle;
        this.textPrayVerse10BottomTitle = textPrayVerse10BottomTitle;
        this.textPrayVerse1BottomTitle = textPrayVerse1BottomTitle;
        this.textPrayVerse1ContentBottomTitle = textPrayVerse1ContentBottomTitle;
        this.textPrayVerse1TopTitle = textPrayVerse1TopTitle;
        this.textPrayVerse2BottomTitle = textPrayVerse2BottomTitle;
        this.textPrayVerse3BottomTitle = textPrayVerse3BottomTitle;
        this.textPrayVerse4BottomTitle = textPrayVerse4BottomTitle;
        this.textPrayVerse5BottomTitle = textPrayVerse5BottomTitle;
        this.textPrayVerse6BottomTitle = textPrayVerse6BottomTitle;
        this.textPrayVerse7BottomTitle = textPrayVerse7BottomTitle;
        this.textPrayVerse8BottomTitle = textPrayVerse8BottomTitle;
        this.textPrayVerse9BottomTitle = textPrayVerse9BottomTitle;
        this.textQuizBible = textQuizBible;
        this.textToggle = textToggle;
    }

    /**
     * Binds a view that is already inflated, using the default component; this matches calling the
     * deprecated overload below with DataBindingUtil.getDefaultComponent().
     */
    public static FragmentPraySummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPraySummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id. The cast relies on that id
        // resolving to a subclass of this type.
        return (FragmentPraySummaryBinding)bind(component, view, R.layout.fragment_pray_summary);
    }

    @NonNull
    public static FragmentPraySummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root,
        // if non-null, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPraySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no parent layout parameters and is not
        // attached to any hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPraySummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout through DataBindingUtil with the given
        // component and returns the binding created for it. Since the layout id is fixed here, the
        // cast always targets the binding of fragment_pray_summary.
        return (FragmentPraySummaryBinding)inflateInternal(inflater, R.layout.fragment_pray_summary, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPraySummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the overload above with root null and attachToRoot false, so the caller must add
        // getRoot() of the result to a view hierarchy.
        return (FragmentPraySummaryBinding)inflateInternal(inflater, R.layout.fragment_pray_summary, null, false, component);
    }
}
