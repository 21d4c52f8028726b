/*
 * Binds the content popup layout. Its ConstraintLayout root holds title, book info, main and help
 * text, a scroll view, favorite, share and verse navigation buttons, done, next and prev buttons,
 * two ad containers and an underline. inflate builds the tree from activity_content_popup and
 * passes the root to bind. bind finds every child by id in a fixed order, wraps the included
 * banner in its own ContainerBannerBinding, and returns a binding only once all seventeen children
 * are found. A missing child ends construction with a NullPointerException naming it, so callers
 * never get a partly filled binding.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

public final class ActivityContentPopupBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the view returned by getRoot; the typed children below are
     * all found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding of the included banner container found under ad_layout, not the raw view;
     * the banner's own views are reached through it.
     */
    @NonNull
    public final ContainerBannerBinding adLayout;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final ImageButton buttonFavorite;

    @NonNull
    public final Button buttonNext;

    @NonNull
    public final Button buttonPrev;

    @NonNull
    public final ImageButton buttonShare;

    @NonNull
    public final ImageButton buttonVerseNext;

    @NonNull
    public final ImageButton buttonVersePrev;

    /**
     * layoutAd and adLayout are distinct children, looked up by different ids (layout_ad and
     * ad_layout).
     */
    @NonNull
    public final LinearLayout layoutAd;

    @NonNull
    public final LinearLayout layoutPopup;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView textBookInfo;

    @NonNull
    public final TextView textHelpContent;

    @NonNull
    public final TextView textMainContent;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final View underline;

    private ActivityContentPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContainerBannerBinding adLayout, @NonNull Button buttonDone,
            @NonNull ImageButton buttonFavorite, @NonNull Button buttonNext, @NonNull Button buttonPrev,
            @NonNull ImageButton buttonShare, @NonNull ImageButton buttonVerseNext,
            @NonNull ImageButton buttonVersePrev, @NonNull LinearLayout layoutAd,
            @NonNull LinearLayout layoutPopup, @NonNull LinearLayout layoutTitle,
            @NonNull ScrollView scroll, @NonNull TextView textBookInfo,
            @NonNull TextView textHelpContent, @NonNull TextView textMainContent,
            @NonNull TextView textTitle, @NonNull View underline) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.buttonDone = buttonDone;
        this.buttonFavorite = buttonFavorite;
        this.buttonNext = buttonNext;
        this.buttonPrev = buttonPrev;
        this.buttonShare = buttonShare;
        this.buttonVerseNext = buttonVerseNext;
        this.buttonVersePrev = buttonVersePrev;
        this.layoutAd = layoutAd;
        this.layoutPopup = layoutPopup;
        this.layoutTitle = layoutTitle;
        this.scroll = scroll;
        this.textBookInfo = textBookInfo;
        this.textHelpContent = textHelpContent;
        this.textMainContent = textMainContent;
        this.textTitle = textTitle;
        this.underline = underline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContentPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params that a parent would supply are not applied and
        // the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContentPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards so that bind gets the popup root. Passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_content_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContentPopupBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching, so when a null result breaks out of this
        // block, id identifies the missing view. Lookups run in the order the fields are declared.
        missingId: {
            id = R.id.ad_layout;
            // Looked up as a plain View because it is an included layout; only after the null
            // check is it passed to ContainerBannerBinding.bind.
            View adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }
            // The banner binding is created before the remaining lookups, so if a later view is
            // missing, it is discarded along with everything else.
            ContainerBannerBinding binding_adLayout = ContainerBannerBinding.bind(adLayout);

            id = R.id.button_done;
            Button buttonDone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }

            id = R.id.button_favorite;
            ImageButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
            if (buttonFavorite == null) {
                break missingId;
            }

            id = R.id.button_next;
            Button buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.button_prev;
            Button buttonPrev = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrev == null) {
                break missingId;
            }

            id = R.id.button_share;
            ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.button_verse_next;
            ImageButton buttonVerseNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonVerseNext == null) {
                break missingId;
            }

            id = R.id.button_verse_prev;
            ImageButton buttonVersePrev = ViewBindings.findChildViewById(rootView, id);
            if (buttonVersePrev == null) {
                break missingId;
            }

            id = R.id.layout_ad;
            LinearLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAd == null) {
                break missingId;
            }

            id = R.id.layout_popup;
            LinearLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
            if (layoutPopup == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.text_book_info;
            TextView textBookInfo = ViewBindings.findChildViewById(rootView, id);
            if (textBookInfo == null) {
                break missingId;
            }

            id = R.id.text_help_content;
            TextView textHelpContent = ViewBindings.findChildViewById(rootView, id);
            if (textHelpContent == null) {
                break missingId;
            }

            id = R.id.text_main_content;
            TextView textMainContent = ViewBindings.findChildViewById(rootView, id);
            if (textMainContent == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.underline;
            // Looked up as a plain View, so a view of any type carrying the underline id satisfies
            // this check.
            View underline = ViewBindings.findChildViewById(rootView, id);
            if (underline == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The root is cast to
            // ConstraintLayout, so binding a different root type throws ClassCastException.
            return new ActivityContentPopupBinding((ConstraintLayout) rootView, binding_adLayout,
                    buttonDone, buttonFavorite, buttonNext, buttonPrev, buttonShare, buttonVerseNext,
                    buttonVersePrev, layoutAd, layoutPopup, layoutTitle, scroll, textBookInfo,
                    textHelpContent, textMainContent, textTitle, underline);
        }
        // getResourceName gives the full package:type/entry name; for example, a missing
        // text_title yields a message ending in id/text_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
