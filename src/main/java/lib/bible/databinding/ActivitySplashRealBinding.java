/*
 * Abstract data-binding base for the splash layout, exposing its two image views as final fields.
 * The static inflate and bind overloads load or attach activity_splash_real through
 * ViewDataBinding and cast the result to this type. The overloads not marked deprecated fetch the
 * default component from DataBindingUtil and pass it to the deprecated ones that take an explicit
 * component.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySplashRealBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgMain;
    @NonNull
    public final android.widget.ImageView imgMainQuran;
    /**
     * _localFieldCount goes straight to ViewDataBinding, and the concrete subclass passes 0.
     */
    public ActivitySplashRealBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgMain, android.widget.ImageView imgMainQuran) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMain = imgMain;
        this.imgMainQuran = imgMainQuran;
    }
    @NonNull
    public static ActivitySplashRealBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySplashRealBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes inflateInternal returns a binding of this type for
        // activity_splash_real, and it throws ClassCastException if not.
        return (ActivitySplashRealBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, lib.bible.R.layout.activity_splash_real, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashRealBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySplashRealBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload passes no parent and never attaches, so the caller places getRoot() in a
        // view tree.
        return (ActivitySplashRealBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, lib.bible.R.layout.activity_splash_real, null, false, bindingComponent);
    }
    public static ActivitySplashRealBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashRealBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The static ViewDataBinding.bind chooses the binding class from the layout id and
        // attaches it to the existing view.
        return (ActivitySplashRealBinding)bind(bindingComponent, view, lib.bible.R.layout.activity_splash_real);
    }
}
