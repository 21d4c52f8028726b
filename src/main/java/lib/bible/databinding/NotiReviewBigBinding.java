/*
 * Wraps the noti_review_big layout and resolves its views into public fields, requiring five child
 * views and leaving three optional. The LinearLayout root doubles as containerNotiReview, so two
 * fields point to the same object. inflate leads to bind, which either returns a complete binding
 * or throws naming the first required view it could not find.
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

public final class NotiReviewBigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * May be null: bind looks up button_next without a check, so callers must test it before use;
     * the same holds for layoutButtonNext and layoutTitle.
     */
    @Nullable
    public final ImageButton buttonNext;

    /**
     * Same object as rootView, not found by a lookup.
     */
    @NonNull
    public final LinearLayout containerNotiReview;

    @NonNull
    public final ImageView imgNothingReview;

    @Nullable
    public final LinearLayout layoutButtonNext;

    @NonNull
    public final LinearLayout layoutNothingReview;

    @NonNull
    public final LinearLayout layoutReview;

    @Nullable
    public final LinearLayout layoutTitle;

    @NonNull
    public final TextView textBookInfo;

    @NonNull
    public final TextView textContent;

    private NotiReviewBigBinding(@NonNull LinearLayout rootView, @Nullable ImageButton buttonNext,
            @NonNull LinearLayout containerNotiReview, @NonNull ImageView imgNothingReview,
            @Nullable LinearLayout layoutButtonNext, @NonNull LinearLayout layoutNothingReview,
            @NonNull LinearLayout layoutReview, @Nullable LinearLayout layoutTitle,
            @NonNull TextView textBookInfo, @NonNull TextView textContent) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.containerNotiReview = containerNotiReview;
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
    public static NotiReviewBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotiReviewBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the layout root rather than the
        // parent; attaching follows only on request.
        View root = inflater.inflate(R.layout.noti_review_big, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotiReviewBigBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Optional lookups pass the id directly and never touch the id variable, so an error
            // message can only name a required view. A missing button_next simply leaves the field
            // null.
            ImageButton buttonNext = ViewBindings.findChildViewById(rootView, R.id.button_next);
            // The root is cast rather than searched, since ViewBindings.findChildViewById only
            // looks below rootView; a root that is not a LinearLayout throws ClassCastException
            // here.
            LinearLayout containerNotiReview = (LinearLayout) rootView;
            id = R.id.img_nothing_review;
            ImageView imgNothingReview = ViewBindings.findChildViewById(rootView, id);
            if (imgNothingReview == null) {
                break missingId;
            }

            LinearLayout layoutButtonNext = ViewBindings.findChildViewById(rootView, R.id.layout_button_next);
            id = R.id.layout_nothing_review;
            LinearLayout layoutNothingReview = ViewBindings.findChildViewById(rootView, id);
            if (layoutNothingReview == null) {
                break missingId;
            }

            id = R.id.layout_review;
            LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
            if (layoutReview == null) {
                break missingId;
            }

            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layout_title);
            // Example: with layout_title absent and text_book_info present, layoutTitle stays null
            // and binding continues; with text_book_info absent, the block breaks here and the
            // exception names text_book_info.
            id = R.id.text_book_info;
            TextView textBookInfo = ViewBindings.findChildViewById(rootView, id);
            if (textBookInfo == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            return new NotiReviewBigBinding((LinearLayout) rootView, buttonNext, containerNotiReview,
                    imgNothingReview, layoutButtonNext, layoutNothingReview, layoutReview,
                    layoutTitle, textBookInfo, textContent);
        }
        // Reached only by a break; id still holds the required id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
