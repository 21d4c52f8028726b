/*
 * Gives the search screen layout typed access to its views through view binding. inflate loads
 * activity_search and hands the root to bind. bind looks up each required child by id in a fixed
 * order and wraps the ad container in a ContainerBannerBinding. If every lookup succeeds it builds
 * the holder. The first missing id breaks out of a labeled block and is reported by resource name
 * in a NullPointerException, so a built instance has every field non-null.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the nested binding built over the ad_layout child, not the child view itself.
   */
  @NonNull
  public final ContainerBannerBinding adLayout;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final LinearLayout buttonAi;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final LinearLayout buttonBible;

  @NonNull
  public final LinearLayout buttonBook;

  @NonNull
  public final ImageButton buttonSearch;

  @NonNull
  public final LinearLayout buttonSearchVerse;

  @NonNull
  public final TextView buttonTextBible;

  @NonNull
  public final TextView buttonTextBook;

  @NonNull
  public final ImageView downButtonBible;

  @NonNull
  public final ImageView downButtonBook;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout layoutSearchHeader;

  @NonNull
  public final RecyclerView listSearchResult;

  @NonNull
  public final TextView textAi;

  @NonNull
  public final TextView textResultCount;

  @NonNull
  public final TextView txtSearchVerse;

  /**
   * Private, so only bind can create instances, after all lookups have succeeded.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ContainerBannerBinding adLayout,
      @NonNull LinearLayout bgMain, @NonNull LinearLayout buttonAi, @NonNull ImageButton buttonBack,
      @NonNull LinearLayout buttonBible, @NonNull LinearLayout buttonBook,
      @NonNull ImageButton buttonSearch, @NonNull LinearLayout buttonSearchVerse,
      @NonNull TextView buttonTextBible, @NonNull TextView buttonTextBook,
      @NonNull ImageView downButtonBible, @NonNull ImageView downButtonBook,
      @NonNull EditText editSearch, @NonNull LinearLayout layoutSearchHeader,
      @NonNull RecyclerView listSearchResult, @NonNull TextView textAi,
      @NonNull TextView textResultCount, @NonNull TextView txtSearchVerse) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bgMain = bgMain;
    this.buttonAi = buttonAi;
    this.buttonBack = buttonBack;
    this.buttonBible = buttonBible;
    this.buttonBook = buttonBook;
    this.buttonSearch = buttonSearch;
    this.buttonSearchVerse = buttonSearchVerse;
    this.buttonTextBible = buttonTextBible;
    this.buttonTextBook = buttonTextBook;
    this.downButtonBible = downButtonBible;
    this.downButtonBook = downButtonBook;
    this.editSearch = editSearch;
    this.layoutSearchHeader = layoutSearchHeader;
    this.listSearchResult = listSearchResult;
    this.textAi = textAi;
    this.textResultCount = textResultCount;
    this.txtSearchVerse = txtSearchVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the view is added by hand,
    // which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the exact view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      ContainerBannerBinding binding_adLayout = ContainerBannerBinding.bind(adLayout);

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here instead of taking the missing-id path.
      LinearLayout bgMain = (LinearLayout) rootView;

      id = R.id.button_ai;
      LinearLayout buttonAi = ViewBindings.findChildViewById(rootView, id);
      if (buttonAi == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_bible;
      LinearLayout buttonBible = ViewBindings.findChildViewById(rootView, id);
      if (buttonBible == null) {
        break missingId;
      }

      id = R.id.button_book;
      LinearLayout buttonBook = ViewBindings.findChildViewById(rootView, id);
      if (buttonBook == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.button_search_verse;
      LinearLayout buttonSearchVerse = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchVerse == null) {
        break missingId;
      }

      id = R.id.button_text_bible;
      TextView buttonTextBible = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextBible == null) {
        break missingId;
      }

      id = R.id.button_text_book;
      TextView buttonTextBook = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextBook == null) {
        break missingId;
      }

      id = R.id.down_button_bible;
      ImageView downButtonBible = ViewBindings.findChildViewById(rootView, id);
      if (downButtonBible == null) {
        break missingId;
      }

      id = R.id.down_button_book;
      ImageView downButtonBook = ViewBindings.findChildViewById(rootView, id);
      if (downButtonBook == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_header;
      LinearLayout layoutSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHeader == null) {
        break missingId;
      }

      id = R.id.list_search_result;
      RecyclerView listSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (listSearchResult == null) {
        break missingId;
      }

      id = R.id.text_ai;
      TextView textAi = ViewBindings.findChildViewById(rootView, id);
      if (textAi == null) {
        break missingId;
      }

      id = R.id.text_result_count;
      TextView textResultCount = ViewBindings.findChildViewById(rootView, id);
      if (textResultCount == null) {
        break missingId;
      }

      id = R.id.txt_search_verse;
      TextView txtSearchVerse = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchVerse == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned non-null.
      return new ActivitySearchBinding((LinearLayout) rootView, binding_adLayout, bgMain, buttonAi,
          buttonBack, buttonBible, buttonBook, buttonSearch, buttonSearchVerse, buttonTextBible,
          buttonTextBook, downButtonBible, downButtonBook, editSearch, layoutSearchHeader,
          listSearchResult, textAi, textResultCount, txtSearchVerse);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
