/*
 * Plain view binding for the AI history fragment layout: it holds the root ConstraintLayout and
 * eight child views, each looked up once by id, with no observing or rebinding. Both inflate
 * variants end in bind, which searches the inflated tree for each required id in turn and either
 * builds the binding or throws, naming the first id it could not find. getRoot returns the same
 * root view that bind received.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class FragmentAiHistoryBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which is what the ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final View dividerButton;

  @NonNull
  public final LinearLayout fieldBottom;

  @NonNull
  public final LinearLayout fieldEmpty;

  @NonNull
  public final ConstraintLayout fieldTop;

  @NonNull
  public final RecyclerView recycler;

  private FragmentAiHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull Button buttonClose, @NonNull Button buttonEdit, @NonNull View dividerButton,
      @NonNull LinearLayout fieldBottom, @NonNull LinearLayout fieldEmpty,
      @NonNull ConstraintLayout fieldTop, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.buttonClose = buttonClose;
    this.buttonEdit = buttonEdit;
    this.dividerButton = dividerButton;
    this.fieldBottom = fieldBottom;
    this.fieldEmpty = fieldEmpty;
    this.fieldTop = fieldTop;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards, so bind receives the
    // inflated view itself rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_ai_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiHistoryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Lookups run in a fixed order, so if both button_close and recycler are absent, the exception
    // names button_close, the earlier of the two.
    missingId: {
      id = R.id.btn_add;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_edit;
      Button buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.divider_button;
      View dividerButton = ViewBindings.findChildViewById(rootView, id);
      if (dividerButton == null) {
        break missingId;
      }

      id = R.id.field_bottom;
      LinearLayout fieldBottom = ViewBindings.findChildViewById(rootView, id);
      if (fieldBottom == null) {
        break missingId;
      }

      id = R.id.field_empty;
      LinearLayout fieldEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmpty == null) {
        break missingId;
      }

      id = R.id.field_top;
      ConstraintLayout fieldTop = ViewBindings.findChildViewById(rootView, id);
      if (fieldTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentAiHistoryBinding((ConstraintLayout) rootView, btnAdd, buttonClose,
          buttonEdit, dividerButton, fieldBottom, fieldEmpty, fieldTop, recycler);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
