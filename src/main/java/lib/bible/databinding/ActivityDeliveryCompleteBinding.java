/*
 * Declares the data-binding base type for the delivery completion screen. It exposes ad
 * containers, two next-action button rows, a Lottie animation view and the pray and bible text
 * views as final fields. The static bind and inflate helpers all route through ViewDataBinding
 * with the activity_delivery_complete layout, using the default binding component unless one is
 * supplied. The concrete subclass does the view lookup and passes the found views into the
 * constructor.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.databinding.ContainerRectBannerBinding;

public abstract class ActivityDeliveryCompleteBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout adLayout;
    /**
     * adView and rectAdView hold bindings of included banner layouts rather than the views
     * themselves.
     */
    @NonNull
    public final ContainerBannerBinding adView;
    @NonNull
    public final LinearLayout btnNextBible;
    @NonNull
    public final LinearLayout btnNextPray;
    @NonNull
    public final ConstraintLayout fieldTop;
    @NonNull
    public final LottieAnimationView lottieMain;
    @NonNull
    public final ContainerRectBannerBinding rectAdView;
    @NonNull
    public final TextView textBibleSub;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textPopupPush;
    @NonNull
    public final TextView textPrayCount;
    @NonNull
    public final TextView textPrayMain;
    @NonNull
    public final TextView textPraySub;
    @NonNull
    public final TextView textPrayType;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the remaining arguments
     * are stored unchanged into the matching fields.
     */
    public ActivityDeliveryCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout adLayout, ContainerBannerBinding adView, LinearLayout btnNextBible,
        LinearLayout btnNextPray, ConstraintLayout fieldTop, LottieAnimationView lottieMain,
        ContainerRectBannerBinding rectAdView, TextView textBibleSub, TextView textCount,
        TextView textPopupPush, TextView textPrayCount, TextView textPrayMain, TextView textPraySub,
        TextView textPrayType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.adView = adView;
        this.btnNextBible = btnNextBible;
        this.btnNextPray = btnNextPray;
        this.fieldTop = fieldTop;
        this.lottieMain = lottieMain;
        this.rectAdView = rectAdView;
        this.textBibleSub = textBibleSub;
        this.textCount = textCount;
        this.textPopupPush = textPopupPush;
        this.textPrayCount = textPrayCount;
        this.textPrayMain = textPrayMain;
        this.textPraySub = textPraySub;
        this.textPrayType = textPrayType;
    }
    /**
     * The view must be the root of an activity_delivery_complete layout, because the overload it
     * calls fixes that layout id.
     */
    public static ActivityDeliveryCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeliveryCompleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDeliveryCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so it relies on the layout id
        // resolving to a subclass of this binding.
        return (ActivityDeliveryCompleteBinding)bind(component, view, R.layout.activity_delivery_complete);
    }
    @Deprecated
    @NonNull
    public static ActivityDeliveryCompleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout under root, attaching it only when
        // attachToRoot is true, and returns the binding for the new view.
        return (ActivityDeliveryCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_delivery_complete, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeliveryCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDeliveryCompleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and false, so the layout is inflated detached and gets no layout
        // params from a parent.
        return (ActivityDeliveryCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_delivery_complete, null, false, component);
    }
}
