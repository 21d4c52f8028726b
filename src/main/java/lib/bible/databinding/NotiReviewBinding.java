/*
 * Wraps the noti_review layout, resolving four required child views and five optional ones into
 * public fields, with the LinearLayout root also exposed as containerNotiReview. bind interleaves
 * optional lookups, which never fail, with required ones checked in order, so an instance either
 * carries every required view or is never created. Optional fields stay null when their views are
 * absent, and callers must check them.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class NotiReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Nullable
    public final ImageButton buttonNext;

    @NonNull
    public final LinearLayout containerNotiReview;

    /**
     * imageviewNothingReview and imgNothingReview are looked up separately under different ids;
     * either, both or neither may be null.
     */
    @Nullable
    public final ImageView imageviewNothingReview;

    @Nullable
    public final ImageView imgNothingReview;

    @Nullable
    public final LinearLayout layoutButtonNext;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View layoutNothingReview;

    @NonNull
    public final LinearLayout layoutReview;

    @NonNull
    public final LinearLayout layoutTitle;

    @Nullable
    public final TextView textBookInfo;

    @NonNull
    public final TextView textContent;

    private NotiReviewBinding(@NonNull LinearLayout rootView, @Nullable ImageButton buttonNext,
            @NonNull LinearLayout containerNotiReview,
            @Nullable ImageView imageviewNothingReview, @Nullable ImageView imgNothingReview,
            @Nullable LinearLayout layoutButtonNext, @NonNull View layoutNothingReview,
            @NonNull LinearLayout layoutReview, @NonNull LinearLayout layoutTitle,
            @Nullable TextView textBookInfo, @NonNull TextView textContent) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.containerNotiReview = containerNotiReview;
        this.imageviewNothingReview = imageviewNothingReview;
        this.imgNothingReview = imgNothingReview;
        this.layoutButtonNext = layoutButtonNext;
        this.layoutNothingReview = layoutNothingReview;
        this.layoutReview = layoutReview;
        this.layoutTitle = layoutTitle;
        this.textBookInfo = textBookInfo;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotiReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotiReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the inflated result passed to bind.
        View root = inflater.inflate(R.layout.noti_review, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotiReviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageButton buttonNext = ViewBindings.findChildViewById(rootView, R.id.button_next);
            // The root is cast, not searched, because ViewBindings.findChildViewById only visits
            // descendants; a root of another type throws ClassCastException.
            LinearLayout containerNotiReview = (LinearLayout) rootView;
            ImageView imageviewNothingReview = ViewBindings.findChildViewById(rootView, R.id.imageview_nothing_review);
            ImageView imgNothingReview = ViewBindings.findChildViewById(rootView, R.id.img_nothing_review);
            LinearLayout layoutButtonNext = ViewBindings.findChildViewById(rootView, R.id.layout_button_next);
            // From here the required lookups begin; id is set before each so that a break leaves
            // it naming the missing view, e.g. R.id.layout_review when layout_nothing_review was
            // found but layout_review was not.
            id = R.id.layout_nothing_review;
            View layoutNothingReview = ViewBindings.findChildViewById(rootView, id);
            if (layoutNothingReview == null) {
                break missingId;
            }

            id = R.id.layout_review;
            LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
            if (layoutReview == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            // Optional again: it does not change id, so a null here is simply stored and the next
            // check still refers to text_content.
            TextView textBookInfo = ViewBindings.findChildViewById(rootView, R.id.text_book_info);
            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            return new NotiReviewBinding((LinearLayout) rootView, buttonNext, containerNotiReview,
                    imageviewNothingReview, imgNothingReview, layoutButtonNext, layoutNothingReview,
                    layoutReview, layoutTitle, textBookInfo, textContent);
        }
        // Turns the stored id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
