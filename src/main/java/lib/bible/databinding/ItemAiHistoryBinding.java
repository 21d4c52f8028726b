/*
 * Declares the AI history item binding: seven views plus three bindable inputs. The inputs are a
 * ChatViewmodel, a QuestionUserContent record and a Boolean edit flag. Setters are abstract, and
 * ItemAiHistoryBindingImpl implements them by storing the value and scheduling a rebind. Getters
 * return whatever was last set. The static inflate and bind overloads all end in the library's
 * inflateInternal or bind call for R.layout.item_ai_history. The non-deprecated forms supply
 * DataBindingUtil's default component.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;
import lib.bible.aichat.ChatViewmodel;
import lib.bible.aichat.user.QuestionUserContent;

public abstract class ItemAiHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final CardView fieldContent;

  @NonNull
  public final ConstraintLayout fieldMain;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textQuestion;

  /**
   * The bindable inputs are protected so the implementing class can assign them directly in its
   * setters. Each stays null until its setter is called.
   */
  @Bindable
  protected ChatViewmodel mVm;

  @Bindable
  protected QuestionUserContent mData;

  @Bindable
  protected Boolean mIsEdit;

  /**
   * _localFieldCount tells the superclass how many observable slots the concrete binding tracks.
   * The view arguments arrive already cast from the mapped array.
   */
  public ItemAiHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonDelete, View dot1, View dot2, CardView fieldContent,
      ConstraintLayout fieldMain, TextView textDate, TextView textQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.fieldContent = fieldContent;
    this.fieldMain = fieldMain;
    this.textDate = textDate;
    this.textQuestion = textQuestion;
  }

  public abstract void setVm(@Nullable ChatViewmodel vm);

  @Nullable
  public ChatViewmodel getVm() {
    return mVm;
  }

  public abstract void setData(@Nullable QuestionUserContent data);

  @Nullable
  public QuestionUserContent getData() {
    return mData;
  }

  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  /**
   * Non-deprecated overload that passes DataBindingUtil's default component to the four-argument
   * form.
   */
  @NonNull
  public static ItemAiHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Declared nullable, so callers should check the result before using its views.
   */
  @Nullable
  public static ItemAiHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. inflateInternal inflates R.layout.item_ai_history under root
   * and returns the binding the library pairs with that layout, typed as this class.
   */
  @NonNull
  @Deprecated
  public static ItemAiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiHistoryBinding>inflateInternal(inflater, R.layout.item_ai_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemAiHistoryBinding>inflateInternal(inflater, R.layout.item_ai_history, null, false, component);
  }

  @Nullable
  @Deprecated
  public static ItemAiHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that has already been inflated from item_ai_history. The result is cast to
    // this abstract type.
    return (ItemAiHistoryBinding)bind(component, view, R.layout.item_ai_history);
  }
}
