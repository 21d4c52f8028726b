/*
 * Wraps the noti_review_test layout: a LinearLayout root, also exposed as containerNotiReview,
 * with button_next and text_content as required children. inflate leads to bind, which throws
 * NullPointerException naming the first of those two it cannot find, so each instance holds all
 * three views.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class NotiReviewTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton buttonNext;

    @NonNull
    public final LinearLayout containerNotiReview;

    @NonNull
    public final TextView textContent;

    private NotiReviewTestBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonNext,
            @NonNull LinearLayout containerNotiReview, @NonNull TextView textContent) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.containerNotiReview = containerNotiReview;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotiReviewTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotiReviewTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so bind gets the layout root; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.noti_review_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotiReviewTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked in order: if both children are absent, the message names button_next, since
            // the first break skips the text_content lookup.
            id = R.id.button_next;
            ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            // Cast rather than looked up, as ViewBindings.findChildViewById only searches below
            // rootView; another root type throws ClassCastException.
            LinearLayout containerNotiReview = (LinearLayout) rootView;
            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            return new NotiReviewTestBinding((LinearLayout) rootView, buttonNext, containerNotiReview,
                    textContent);
        }
        // Reached only via a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
