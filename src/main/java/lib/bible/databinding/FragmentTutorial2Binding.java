/*
 * Holds direct references to the five required children of the second tutorial layout: three
 * buttons, a guideline and an image. inflate builds the view tree and hands it to bind. bind looks
 * up each child by ID and, if all are present, wraps them with the root in an immutable holder. If
 * any child is missing, bind throws with that view's resource name.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class FragmentTutorial2Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonEnd;

    @NonNull
    public final Button buttonSkip;

    @NonNull
    public final Button buttonStart;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView imageTutorial;

    /**
     * The constructor is private, so every instance comes from bind, which has already checked
     * each view for null.
     */
    private FragmentTutorial2Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonEnd,
            @NonNull Button buttonSkip, @NonNull Button buttonStart, @NonNull Guideline guideLine,
            @NonNull ImageView imageTutorial) {
        this.rootView = rootView;
        this.buttonEnd = buttonEnd;
        this.buttonSkip = buttonSkip;
        this.buttonStart = buttonStart;
        this.guideLine = guideLine;
        this.imageTutorial = imageTutorial;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * resolved against any parent.
     */
    @NonNull
    public static FragmentTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorial2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, so bind receives the layout's own
        // root rather than the parent. If attachToParent is true and parent is null, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_tutorial2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching, so a break from the labelled block leaves id naming
     * the first view not found. Lookups run in field order: if both button_skip and image_tutorial
     * are absent, only button_skip is reported.
     */
    @NonNull
    public static FragmentTutorial2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_end;
            Button buttonEnd = ViewBindings.findChildViewById(rootView, id);
            if (buttonEnd == null) {
                break missingId;
            }

            id = R.id.button_skip;
            Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkip == null) {
                break missingId;
            }

            id = R.id.button_start;
            Button buttonStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }

            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.image_tutorial;
            ImageView imageTutorial = ViewBindings.findChildViewById(rootView, id);
            if (imageTutorial == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentTutorial2Binding((ConstraintLayout) rootView, buttonEnd, buttonSkip,
                    buttonStart, guideLine, imageTutorial);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, which goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
