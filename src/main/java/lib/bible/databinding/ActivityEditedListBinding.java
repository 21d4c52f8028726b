/*
 * Binds the edited-content list screen. Its LinearLayout root holds a header icon and title, an
 * included banner, an included empty-state item, a RecyclerView of content, and a row of cancel,
 * edit, ok and delete-all buttons with a divider. inflate creates the tree from
 * activity_edited_list and passes it to bind. bind resolves children by id in order and wraps the
 * two included layouts in their own bindings. Any missing child aborts with a NullPointerException
 * naming it, and the root view is exposed both through getRoot and as bgEditedContentList.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

public final class ActivityEditedListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContainerBannerBinding adLayout;

    /**
     * Same object as the root view, not a separate child.
     */
    @NonNull
    public final LinearLayout bgEditedContentList;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final ImageButton buttonDeleteAll;

    @NonNull
    public final Button buttonEdit;

    @NonNull
    public final Button buttonOk;

    @NonNull
    public final View dividerButton;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView iconHeader;

    /**
     * Binding of the included empty-state layout, reached through the item_no_item view.
     */
    @NonNull
    public final ItemNoItemBinding itemNoItem;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final RecyclerView listContent;

    @NonNull
    public final TextView titleHeader;

    /**
     * Private, so instances come only from bind, which checks every argument before calling it.
     */
    private ActivityEditedListBinding(@NonNull LinearLayout rootView,
            @NonNull ContainerBannerBinding adLayout, @NonNull LinearLayout bgEditedContentList,
            @NonNull Button buttonCancel, @NonNull ImageButton buttonDeleteAll,
            @NonNull Button buttonEdit, @NonNull Button buttonOk, @NonNull View dividerButton,
            @NonNull RelativeLayout header, @NonNull ImageView iconHeader,
            @NonNull ItemNoItemBinding itemNoItem, @NonNull LinearLayout layoutButtons,
            @NonNull RecyclerView listContent, @NonNull TextView titleHeader) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.bgEditedContentList = bgEditedContentList;
        this.buttonCancel = buttonCancel;
        this.buttonDeleteAll = buttonDeleteAll;
        this.buttonEdit = buttonEdit;
        this.buttonOk = buttonOk;
        this.dividerButton = dividerButton;
        this.header = header;
        this.iconHeader = iconHeader;
        this.itemNoItem = itemNoItem;
        this.layoutButtons = layoutButtons;
        this.listContent = listContent;
        this.titleHeader = titleHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so bind sees the list root. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_edited_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditedListBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id last searched, so a break lands on the throw with the first missing
        // view's id. For example, if button_edit is absent, the buttons after it are never looked
        // up.
        missingId: {
            id = R.id.ad_layout;
            View adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }
            ContainerBannerBinding binding_adLayout = ContainerBannerBinding.bind(adLayout);

            // Taken from rootView itself with no lookup, since findChildViewById searches only the
            // root's descendants. This entry therefore cannot trigger the missing-id path.
            LinearLayout bgEditedContentList = (LinearLayout) rootView;

            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_delete_all;
            ImageButton buttonDeleteAll = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeleteAll == null) {
                break missingId;
            }

            id = R.id.button_edit;
            Button buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }

            id = R.id.button_ok;
            Button buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.divider_button;
            View dividerButton = ViewBindings.findChildViewById(rootView, id);
            if (dividerButton == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.icon_header;
            ImageView iconHeader = ViewBindings.findChildViewById(rootView, id);
            if (iconHeader == null) {
                break missingId;
            }

            id = R.id.item_no_item;
            // Found as a plain View and wrapped by ItemNoItemBinding.bind only after the null
            // check.
            View itemNoItem = ViewBindings.findChildViewById(rootView, id);
            if (itemNoItem == null) {
                break missingId;
            }
            ItemNoItemBinding binding_itemNoItem = ItemNoItemBinding.bind(itemNoItem);

            id = R.id.layout_buttons;
            LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.list_content;
            // No adapter or layout manager is set on the list here.
            RecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
            if (listContent == null) {
                break missingId;
            }

            id = R.id.title_header;
            TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
            if (titleHeader == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout and passed as both the root and
            // bgEditedContentList, so both fields refer to one view.
            return new ActivityEditedListBinding((LinearLayout) rootView, binding_adLayout,
                    bgEditedContentList, buttonCancel, buttonDeleteAll, buttonEdit, buttonOk,
                    dividerButton, header, iconHeader, binding_itemNoItem, layoutButtons, listContent,
                    titleHeader);
        }
        // The message carries the full resource name; for example, a missing list_content gives
        // one ending in id/list_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
