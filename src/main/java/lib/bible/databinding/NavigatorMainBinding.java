/*
 * Wraps the navigator_main layout, whose root is a LinearLayout, and resolves eight child views
 * into public final fields, all of them required. Both inflate overloads end in bind, so each
 * instance comes from one pass of child lookups and then holds fixed references into that tree. If
 * any child is absent, bind throws before an instance exists, so callers never see a partly filled
 * binding.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;
import lib.page.core.ui.slidetounlock.SlideLayout;

public final class NavigatorMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton bgSliderThumb;

    @NonNull
    public final ImageButton buttonNext;

    @NonNull
    public final ImageButton buttonPrev;

    @NonNull
    public final FrameLayout containerSlider;

    @NonNull
    public final ImageView imgSliderThumb;

    @NonNull
    public final SlideLayout layoutSlider;

    @NonNull
    public final FrameLayout sliderThumb;

    @NonNull
    public final TextView textSliderThumb;

    private NavigatorMainBinding(@NonNull LinearLayout rootView, @NonNull ImageButton bgSliderThumb,
            @NonNull ImageButton buttonNext, @NonNull ImageButton buttonPrev,
            @NonNull FrameLayout containerSlider, @NonNull ImageView imgSliderThumb,
            @NonNull SlideLayout layoutSlider, @NonNull FrameLayout sliderThumb,
            @NonNull TextView textSliderThumb) {
        this.rootView = rootView;
        this.bgSliderThumb = bgSliderThumb;
        this.buttonNext = buttonNext;
        this.buttonPrev = buttonPrev;
        this.containerSlider = containerSlider;
        this.imgSliderThumb = imgSliderThumb;
        this.layoutSlider = layoutSlider;
        this.sliderThumb = sliderThumb;
        this.textSliderThumb = textSliderThumb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigatorMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigatorMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: a given parent only supplies layout params here, and
        // attaching is done separately, so bind always receives the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.navigator_main, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the descendants of rootView in a fixed order; ViewBindings.findChildViewById does
     * not match rootView itself, and a root that is not a LinearLayout makes the final cast throw
     * ClassCastException.
     */
    @NonNull
    public static NavigatorMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a null result breaks out with id naming that
        // view. Example: if bg_slider_thumb and button_next are found but button_prev is not, the
        // block exits at the third check with id equal to R.id.button_prev.
        missingId: {
            id = R.id.bg_slider_thumb;
            ImageButton bgSliderThumb = ViewBindings.findChildViewById(rootView, id);
            if (bgSliderThumb == null) {
                break missingId;
            }

            id = R.id.button_next;
            ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.button_prev;
            ImageButton buttonPrev = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrev == null) {
                break missingId;
            }

            id = R.id.container_slider;
            FrameLayout containerSlider = ViewBindings.findChildViewById(rootView, id);
            if (containerSlider == null) {
                break missingId;
            }

            id = R.id.img_slider_thumb;
            ImageView imgSliderThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgSliderThumb == null) {
                break missingId;
            }

            id = R.id.layout_slider;
            SlideLayout layoutSlider = ViewBindings.findChildViewById(rootView, id);
            if (layoutSlider == null) {
                break missingId;
            }

            id = R.id.slider_thumb;
            FrameLayout sliderThumb = ViewBindings.findChildViewById(rootView, id);
            if (sliderThumb == null) {
                break missingId;
            }

            id = R.id.text_slider_thumb;
            TextView textSliderThumb = ViewBindings.findChildViewById(rootView, id);
            if (textSliderThumb == null) {
                break missingId;
            }

            return new NavigatorMainBinding((LinearLayout) rootView, bgSliderThumb, buttonNext,
                    buttonPrev, containerSlider, imgSliderThumb, layoutSlider, sliderThumb,
                    textSliderThumb);
        }
        // Reached only through a break; getResourceName turns the integer id into its
        // package:type/entry name so the NullPointerException message names the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
