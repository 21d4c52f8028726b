/*
 * Wraps the popup_slide_main layout, resolving ten child views into required public fields and
 * exposing the LinearLayout root twice, through getRoot and as popupMain. inflate leads to bind,
 * which walks the ids in a fixed order and either returns a binding holding every view or throws
 * naming the first absent one. The fields are fixed after construction and point into the one
 * inflated tree.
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

public final class PopupSlideMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bookFavorite;

    @NonNull
    public final Button btnLockscreen;

    @NonNull
    public final LinearLayout layoutFavorite;

    /**
     * Same object as rootView; bind casts the root instead of searching for it.
     */
    @NonNull
    public final LinearLayout popupMain;

    @NonNull
    public final TextView textFavorite;

    @NonNull
    public final TextView titleFavorite;

    @NonNull
    public final TextView todayCount;

    @NonNull
    public final LinearLayout todayLayout;

    @NonNull
    public final TextView todayTxt;

    @NonNull
    public final TextView yesterdayCount;

    @NonNull
    public final TextView yesterdayTxt;

    /**
     * Private: only bind creates instances, after every lookup has succeeded.
     */
    private PopupSlideMainBinding(@NonNull LinearLayout rootView, @NonNull TextView bookFavorite,
            @NonNull Button btnLockscreen, @NonNull LinearLayout layoutFavorite,
            @NonNull LinearLayout popupMain, @NonNull TextView textFavorite,
            @NonNull TextView titleFavorite, @NonNull TextView todayCount,
            @NonNull LinearLayout todayLayout, @NonNull TextView todayTxt,
            @NonNull TextView yesterdayCount, @NonNull TextView yesterdayTxt) {
        this.rootView = rootView;
        this.bookFavorite = bookFavorite;
        this.btnLockscreen = btnLockscreen;
        this.layoutFavorite = layoutFavorite;
        this.popupMain = popupMain;
        this.textFavorite = textFavorite;
        this.titleFavorite = titleFavorite;
        this.todayCount = todayCount;
        this.todayLayout = todayLayout;
        this.todayTxt = todayTxt;
        this.yesterdayCount = yesterdayCount;
        this.yesterdayTxt = yesterdayTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root gets no layout params from a container and stays detached.
     */
    @NonNull
    public static PopupSlideMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSlideMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent, which bind
        // needs for its lookups and cast.
        View root = inflater.inflate(R.layout.popup_slide_main, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSlideMainBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that, after a break, the code below knows which
        // view was missing.
        int id;
        missingId: {
            // Order matters for the message: if several views are absent, only the first in this
            // sequence is reported. Example: with today_count and yesterday_txt both missing, the
            // block breaks at today_count and yesterday_txt is never looked up.
            id = R.id.book_favorite;
            TextView bookFavorite = ViewBindings.findChildViewById(rootView, id);
            if (bookFavorite == null) {
                break missingId;
            }

            id = R.id.btn_lockscreen;
            Button btnLockscreen = ViewBindings.findChildViewById(rootView, id);
            if (btnLockscreen == null) {
                break missingId;
            }

            id = R.id.layout_favorite;
            LinearLayout layoutFavorite = ViewBindings.findChildViewById(rootView, id);
            if (layoutFavorite == null) {
                break missingId;
            }

            // Cast rather than searched, since ViewBindings.findChildViewById visits only
            // descendants; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout popupMain = (LinearLayout) rootView;
            id = R.id.text_favorite;
            TextView textFavorite = ViewBindings.findChildViewById(rootView, id);
            if (textFavorite == null) {
                break missingId;
            }

            id = R.id.title_favorite;
            TextView titleFavorite = ViewBindings.findChildViewById(rootView, id);
            if (titleFavorite == null) {
                break missingId;
            }

            id = R.id.today_count;
            TextView todayCount = ViewBindings.findChildViewById(rootView, id);
            if (todayCount == null) {
                break missingId;
            }

            id = R.id.today_layout;
            LinearLayout todayLayout = ViewBindings.findChildViewById(rootView, id);
            if (todayLayout == null) {
                break missingId;
            }

            id = R.id.today_txt;
            TextView todayTxt = ViewBindings.findChildViewById(rootView, id);
            if (todayTxt == null) {
                break missingId;
            }

            id = R.id.yesterday_count;
            TextView yesterdayCount = ViewBindings.findChildViewById(rootView, id);
            if (yesterdayCount == null) {
                break missingId;
            }

            id = R.id.yesterday_txt;
            TextView yesterdayTxt = ViewBindings.findChildViewById(rootView, id);
            if (yesterdayTxt == null) {
                break missingId;
            }

            return new PopupSlideMainBinding((LinearLayout) rootView, bookFavorite, btnLockscreen,
                    layoutFavorite, popupMain, textFavorite, titleFavorite, todayCount, todayLayout,
                    todayTxt, yesterdayCount, yesterdayTxt);
        }
        // Reached only via a break; getResourceName yields the package:type/entry name used in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
