/*
 * Declares the binding for the user item layout: it holds nine views as final fields and the vm
 * and data variables, and it offers static factories that inflate layout_user_item or bind an
 * existing view from it. A subclass fills the view fields through the constructor and implements
 * setVm and setData. The getters return whatever value was last stored.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;
import lib.bible.userdelivery.UserContentViewModel;
import lib.page.core.UserInfo;

public abstract class LayoutUserItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout fieldShow;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageButton imgEdit;
    @NonNull
    public final CheckBox imgShow;
    @NonNull
    public final ImageView imgUserPhoto;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textPlusDay;
    /**
     * Kept protected so the implementing subclass can store the value directly in its setter
     * before it marks the binding dirty.
     */
    @Bindable
    protected UserContentViewModel mVm;
    @Bindable
    protected UserInfo mData;

    /**
     * The subclass passes the views in a fixed order taken from its mapped bindings array; a wrong
     * order would assign the wrong view to a field or fail the cast.
     */
    public LayoutUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout fieldShow, ImageView imgDelete, ImageButton imgEdit, CheckBox imgShow, ImageView imgUserPhoto, TextView textContent, TextView textCount, TextView textDate, TextView textPlusDay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldShow = fieldShow;
        this.imgDelete = imgDelete;
        this.imgEdit = imgEdit;
        this.imgShow = imgShow;
        this.imgUserPhoto = imgUserPhoto;
        this.textContent = textContent;
        this.textCount = textCount;
        this.textDate = textDate;
        this.textPlusDay = textPlusDay;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind, so views update on the
     * next binding pass, not at once.
     */
    public abstract void setVm(@Nullable UserContentViewModel Vm);
    @Nullable
    public UserContentViewModel getVm() {
        return mVm;
    }

    public abstract void setData(@Nullable UserInfo Data);
    @Nullable
    public UserInfo getData() {
        return mData;
    }

        /**
         * An overload that takes an explicit binding component; the non-deprecated overloads below
         * call it with the default component.
         */
        @Deprecated
        @NonNull
        public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            return ViewDataBinding.<LayoutUserItemBinding>inflateInternal(inflater, R.layout.layout_user_item, root, attachToRoot, bindingComponent);
        }

        @Deprecated
        @NonNull
        public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
          // Inflates with no parent and no attaching, so the caller must add the root view to a
          // hierarchy.
          return ViewDataBinding.<LayoutUserItemBinding>inflateInternal(inflater, R.layout.layout_user_item, null, false, bindingComponent);
        }

    @NonNull
    public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

        @Deprecated
        public static LayoutUserItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
          // The cast assumes the view was inflated from layout_user_item; bind(view) below
          // supplies the default component.
          return (LayoutUserItemBinding)bind(bindingComponent, view, R.layout.layout_user_item);
        }
    
    public static LayoutUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
