/*
 * Declares the data-binding contract for the item_ai_verse layout. A check box and a title text
 * view are exposed as final fields, alongside three bindable variables: a VerseBook item, its list
 * position and a VerseViewmodel. Subclasses implement the setters, while the getters return the
 * stored fields directly. Every static inflate and bind overload uses R.layout.item_ai_verse, and
 * the shorter forms pass DataBindingUtil's default component.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;
import lib.bible.aichat.VerseViewmodel;
import lib.bible.aichat.data.VerseBook;

public abstract class ItemAiVerseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected VerseBook mData;

  /**
   * Boxed so it can stay null until set; the concrete binding passes it unchanged to the view
   * model on a click.
   */
  @Bindable
  protected Integer mPos;

  @Bindable
  protected VerseViewmodel mVm;

  /**
   * Receives the check box and the title view after the subclass has mapped the inflated tree.
   */
  public ItemAiVerseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.textTitle = textTitle;
  }

  public abstract void setData(@Nullable VerseBook data);

  @Nullable
  public VerseBook getData() {
    return mData;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setVm(@Nullable VerseViewmodel vm);

  @Nullable
  public VerseViewmodel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemAiVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_ai_verse and returns the binding for its root; with
    // attachToRoot true the view is also added to root.
    return ViewDataBinding.<ItemAiVerseBinding>inflateInternal(inflater, R.layout.item_ai_verse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiVerseBinding>inflateInternal(inflater, R.layout.item_ai_verse, null, false, component);
  }

  public static ItemAiVerseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiVerseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAiVerseBinding)bind(component, view, R.layout.item_ai_verse);
  }
}
