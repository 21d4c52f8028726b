/*
 * Data-binding base for the prayer selection dialog, exposing its close button, selection
 * container, title row and title text as final fields. The inflate overloads build the tree from
 * R.layout.dialog_select_pray, and the bind overloads wrap an existing one. Both go through the
 * data-binding library, which constructs the concrete subclass with the located views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class DialogSelectPrayBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClose;
    @NonNull
    public final LinearLayout containerSelection;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final TextView textTitle;

    /**
     * Each argument is stored in the field of the same name, so a subclass must pass the views in
     * this order.
     */
    public DialogSelectPrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnClose, LinearLayout containerSelection, LinearLayout layoutTitle,
        TextView textTitle) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.containerSelection = containerSelection;
        this.layoutTitle = layoutTitle;
        this.textTitle = textTitle;
    }

    @NonNull
    public static DialogSelectPrayBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectPrayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null root and no attachment, so the caller must add the returned root view to a
        // container.
        return ViewDataBinding.<DialogSelectPrayBinding>inflateInternal(inflater, R.layout.dialog_select_pray, null, false, component);
    }

    @NonNull
    public static DialogSelectPrayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectPrayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree is added to root, but the binding is returned rather
        // than root.
        return ViewDataBinding.<DialogSelectPrayBinding>inflateInternal(inflater, R.layout.dialog_select_pray, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from dialog_select_pray. The layout id is passed on so the
     * library picks the matching binding.
     */
    public static DialogSelectPrayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static DialogSelectPrayBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSelectPrayBinding)bind(component, view, R.layout.dialog_select_pray);
    }
}
