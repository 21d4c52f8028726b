/*
 * Declares typed, final references to the views of the fragment_quran_main layout, along with the
 * static entry points that produce such a binding. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that was already inflated
 * from the same layout. Each non-deprecated overload forwards to a deprecated one, passing
 * DataBindingUtil.getDefaultComponent() as the component. The class is abstract, so a subclass has
 * to locate the views and pass them to the constructor, which only stores them.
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
 * Callers reach each view through a public final field instead of calling findViewById. The fields
 * are set once in the constructor and never reassigned.
 */
public abstract class FragmentQuranMainBinding extends ViewDataBinding {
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
    public final ImageButton btnTop;
    /**
     * The contentN image and icon fields are plain ImageViews. This class sets no image on any of
     * them, so filling them is left to the code that uses the binding.
     */
    @NonNull
    public final ImageView content1ImageField;
    @NonNull
    public final ImageView content2ImageField;
    @NonNull
    public final ImageView content3IconField;
    @NonNull
    public final ImageView content3ImageField;
    @NonNull
    public final ImageView content4ImageField;
    @NonNull
    public final LinearLayout fieldMyPrayAdd;
    @NonNull
    public final ImageView imagePrayLogo;
    /**
     * The layoutBottomMother0 to 3 containers are declared together with their
     * layoutTitleBottomMother and layoutPrayVerse title rows. Their visibility and children are
     * decided outside this class.
     */
    @NonNull
    public final LinearLayout layoutBottomMother0;
    @NonNull
    public final LinearLayout layoutBottomMother1;
    @NonNull
    public final LinearLayout layoutBottomMother2;
    @NonNull
    public final LinearLayout layoutBottomMother3;
    @NonNull
    public final ConstraintLayout layoutPrayBtnlayout;
    @NonNull
    public final LinearLayout layoutPrayExport;
    @NonNull
    public final NestedScrollView layoutPrayScroll;
    @NonNull
    public final LinearLayout layoutPrayVerse10BottomTitle;
    @NonNull
    public final LinearLayout layoutPrayVerse7BottomTitle;
    @NonNull
    public final LinearLayout layoutPrayVerse8BottomTitle;
    @NonNull
    public final LinearLayout layoutPrayVerse9BottomTitle;
    @NonNull
    public final LinearLayout layoutTitleBottomMother1;
    /**
     * These line fields are typed as plain View, so callers can only use View methods on them,
     * such as setVisibility, unless they cast.
     */
    @NonNull
    public final View linePrayVerse10BottomTitle;
    @NonNull
    public final View linePrayVerse7BottomTitle;
    @NonNull
    public final View linePrayVerse8BottomTitle;
    @NonNull
    public final View linePrayVerse9BottomTitle;
    @NonNull
    public final Button popupBtn;
    @NonNull
    public final TextView prayCategoryName;
    /**
     * Each verse RecyclerView arrives without an adapter or layout manager from this class; the
     * code that uses the binding must supply both before items appear.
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
    /**
     * The text fields start with whatever text the layout gives them. This class never writes to
     * them.
     */
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textPrayContent1;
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

    /**
     * Takes each view as a separate positional argument in alphabetical field order. A subclass
     * passing two views of the same type in swapped order still compiles but binds the wrong
     * views, so argument order has to follow this list exactly.
     */
    public FragmentQuranMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnNext, LinearLayout btnPrayCopy, LinearLayout btnPrayDownload,
        LinearLayout btnPrayShare, ImageButton btnPre, ImageButton btnTop,
        ImageView content1ImageField, ImageView content2ImageField, ImageView content3IconField,
        ImageView content3ImageField, ImageView content4ImageField, LinearLayout fieldMyPrayAdd,
        ImageView imagePrayLogo, LinearLayout layoutBottomMother0, LinearLayout layoutBottomMother1,
        LinearLayout layoutBottomMother2, LinearLayout layoutBottomMother3,
        ConstraintLayout layoutPrayBtnlayout, LinearLayout layoutPrayExport,
        NestedScrollView layoutPrayScroll, LinearLayout layoutPrayVerse10BottomTitle,
        LinearLayout layoutPrayVerse7BottomTitle, LinearLayout layoutPrayVerse8BottomTitle,
        LinearLayout layoutPrayVerse9BottomTitle, LinearLayout layoutTitleBottomMother1,
        View linePrayVerse10BottomTitle, View linePrayVerse7BottomTitle,
        View linePrayVerse8BottomTitle, View linePrayVerse9BottomTitle, Button popupBtn,
        TextView prayCategoryName, RecyclerView recyclerPrayVerse10Bottom,
        RecyclerView recyclerPrayVerse1Bottom, RecyclerView recyclerPrayVerse1Top,
        RecyclerView recyclerPrayVerse2Bottom, RecyclerView recyclerPrayVerse3Bottom,
        RecyclerView recyclerPrayVerse4Bottom, RecyclerView recyclerPrayVerse5Bottom,
        RecyclerView recyclerPrayVerse6Bottom, RecyclerView recyclerPrayVerse7Bottom,
        RecyclerView recyclerPrayVerse8Bottom, RecyclerView recyclerPrayVerse9Bottom,
        TextView textDate, TextView textPrayContent1, TextView textPrayContent1Title,
        TextView textPrayContent2, TextView textPrayContent2Title, TextView textPrayContent3,
        TextView textPrayContent3Title, TextView textPrayContent4, TextView textPrayContent4Title,
        TextView textPrayContent5, TextView textPrayContent5Title, TextView textPrayTitle,
        TextView textPrayVerse10BottomTitle, TextView textPrayVerse1BottomTitle,
        TextView textPrayVerse1TopTitle, TextView textPrayVerse2BottomTitle,
        TextView textPrayVerse3BottomTitle, TextView textPrayVerse4BottomTitle,
        TextView textPrayVerse5BottomTitle, TextView textPrayVerse6BottomTitle,
        TextView textPrayVerse7BottomTitle, TextView textPrayVerse8BottomTitle,
        TextView textPrayVerse9BottomTitle) {
        // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields
        // from it. After this call, each argument is stored unchanged, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPrayCopy = btnPrayCopy;
        this.btnPrayDownload = btnPrayDownload;
        this.btnPrayShare = btnPrayShare;
        this.btnPre = btnPre;
        this.btnTop = btnTop;
        this.content1ImageField = content1ImageField;
        this.content2ImageField = content2ImageField;
        this.content3IconField = content3IconField;
        this.content3ImageField = content3ImageField;
        this.content4ImageField = content4ImageField;
        this.fieldMyPrayAdd = fieldMyPrayAdd;
        this.imagePrayLogo = imagePrayLogo;
        this.layoutBottomMother0 = layoutBottomMother0;
        this.layoutBottomMother1 = layoutBottomMother1;
        this.layoutBottomMother2 = layoutBottomMother2;
        this.layoutBottomMother3 = layoutBottomMother3;
        this.layoutPrayBtnlayout = layoutPrayBtnlayout;
        this.layoutPrayExport = layoutPrayExport;
        this.layoutPrayScroll = layoutPrayScroll;
        this.layoutPrayVerse10BottomTitle = layoutPrayVerse10BottomTitle;
        this.layoutPrayVerse7BottomTitle = layoutPrayVerse7BottomTitle;
        this.layoutPrayVerse8BottomTitle = layoutPrayVerse8BottomTitle;
        this.layoutPrayVerse9BottomTitle = layoutPrayVerse9BottomTitle;
        this.layoutTitleBottomMother1 = layoutTitleBottomMother1;
        this.linePrayVerse10BottomTitle = linePrayVerse10BottomTitle;
        this.linePrayVerse7BottomTitle = linePrayVerse7BottomTitle;
        this.linePrayVerse8BottomTitle = linePrayVerse8BottomTitle;
        this.linePrayVerse9BottomTitle = linePrayVerse9BottomTitle;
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
        this.textPrayVerse1TopTitle = textPrayVerse1TopTitle;
        this.textPrayVerse2BottomTitle = textPrayVerse2BottomTitle;
        this.textPrayVerse3BottomTitle = textPrayVerse3BottomTitle;
        this.textPrayVerse4BottomTitle = textPrayVerse4BottomTitle;
        this.textPrayVerse5BottomTitle = textPrayVerse5BottomTitle;
        this.textPrayVerse6BottomTitle = textPrayVerse6BottomTitle;
        this.textPrayVerse7BottomTitle = textPrayVerse7BottomTitle;
        this.textPrayVerse8BottomTitle = textPrayVerse8BottomTitle;
        this.textPrayVerse9BottomTitle = textPrayVerse9BottomTitle;
    }

    @NonNull
    public static FragmentQuranMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuranMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentQuranMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always uses R.layout.fragment_quran_main. The cast holds because the library's mapper
        // creates a binding of this class for that layout id.
        return (FragmentQuranMainBinding)ViewDataBinding.<FragmentQuranMainBinding>inflateInternal(inflater, R.layout.fragment_quran_main, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentQuranMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentQuranMainBinding)ViewDataBinding.<FragmentQuranMainBinding>inflateInternal(inflater, R.layout.fragment_quran_main, null, false, component);
    }

    /**
     * The view must be the root of a tree already inflated from fragment_quran_main, for example
     * one inflated without data binding.
     */
    public static FragmentQuranMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentQuranMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can check the view against fragment_quran_main
        // before it builds and returns the binding for it.
        return (FragmentQuranMainBinding)bind(component, view, R.layout.fragment_quran_main);
    }
}
