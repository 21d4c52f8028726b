/*
 * Declares the AI interpretation item binding, which exposes two views: a ConstraintLayout
 * container and the text inside it. It has no bindable variables. The static inflate and bind
 * overloads all end in the library's inflateInternal or bind call for
 * R.layout.item_ai_interpretation, so the concrete binding comes from whatever the library
 * associates with that layout. The non-deprecated forms supply DataBindingUtil's default
 * component.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class ItemAiInterpretationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnContent;

  @NonNull
  public final TextView textContent;

  /**
   * Receives views already cast from the mapped array by the concrete binding, plus the number of
   * observable slots it tracks.
   */
  public ItemAiInterpretationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnContent, TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContent = btnContent;
    this.textContent = textContent;
  }

  /**
   * Non-deprecated overload that passes DataBindingUtil's default component to the four-argument
   * form.
   */
  @NonNull
  public static ItemAiInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiInterpretationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Declared nullable, so callers should check the result before touching textContent or
   * btnContent.
   */
  @Nullable
  public static ItemAiInterpretationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiInterpretationBinding>inflateInternal(inflater, R.layout.item_ai_interpretation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAiInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemAiInterpretationBinding>inflateInternal(inflater, R.layout.item_ai_interpretation, null, false, component);
  }

  @Nullable
  @Deprecated
  public static ItemAiInterpretationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that has already been inflated from item_ai_interpretation. The result is
    // cast to this abstract type.
    return (ItemAiInterpretationBinding)bind(component, view, R.layout.item_ai_interpretation);
  }
}
