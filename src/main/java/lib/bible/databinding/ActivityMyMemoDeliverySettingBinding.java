/*
 * Holds typed, non-null references to each view of the memo delivery setting screen, and offers
 * static factories that either inflate that layout or bind a tree already inflated from it. Every
 * factory resolves to the layout resource R.layout.activity_my_memo_delivery_setting. Because the
 * class is abstract, the object returned is a subclass such as
 * ActivityMyMemoDeliverySettingBindingImpl, whose constructor pulls each view out of the tree and
 * hands them to the constructor here. The non-deprecated overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones, which do the work. The fields are final
 * and assigned once, so the view references never change for the life of a binding.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class ActivityMyMemoDeliverySettingBinding extends ViewDataBinding {
  /**
   * The five count buttons are declared in alphabetical field order (Five, Four, One, Three, Two),
   * not numeric order, and the constructor parameters follow that same order.
   */
  @NonNull
  public final Button btnCountFive;

  @NonNull
  public final Button btnCountFour;

  @NonNull
  public final Button btnCountOne;

  @NonNull
  public final Button btnCountThree;

  @NonNull
  public final Button btnCountTwo;

  /**
   * These four rows are typed as LinearLayout even though their names start with btn, so any code
   * that uses them as a Button would fail.
   */
  @NonNull
  public final LinearLayout btnMyNote;

  @NonNull
  public final LinearLayout btnMySubject;

  @NonNull
  public final LinearLayout btnMyTodo;

  @NonNull
  public final LinearLayout btnMyWish;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final CheckBox checkMyNote;

  @NonNull
  public final CheckBox checkMySubject;

  @NonNull
  public final CheckBox checkMyTodo;

  @NonNull
  public final CheckBox checkMyWish;

  /**
   * These two check boxes stand apart from the four per-kind ones and are named for bubble and
   * loading behaviour.
   */
  @NonNull
  public final CheckBox checkboxBubble;

  @NonNull
  public final CheckBox checkboxLoading;

  /**
   * There is one ConstraintLayout container per memo kind; each holds that kind's icon, title,
   * ment, time and check views.
   */
  @NonNull
  public final ConstraintLayout fieldMyNote;

  @NonNull
  public final ConstraintLayout fieldMySubject;

  @NonNull
  public final ConstraintLayout fieldMyTodo;

  @NonNull
  public final ConstraintLayout fieldMyWish;

  @NonNull
  public final TextView headerDelivery;

  @NonNull
  public final TextView headerSetting;

  @NonNull
  public final ImageView iconMyNote;

  @NonNull
  public final ImageView iconMySubject;

  @NonNull
  public final ImageView iconMyTodo;

  @NonNull
  public final ImageView iconMyWish;

  @NonNull
  public final LinearLayout layoutSettingTitle;

  @NonNull
  public final LinearLayout praySettingMain;

  @NonNull
  public final TextView textMyNoteMent;

  @NonNull
  public final TextView textMyNoteTime;

  @NonNull
  public final TextView textMyNoteTitle;

  @NonNull
  public final TextView textMySubjectMent;

  @NonNull
  public final TextView textMySubjectTime;

  @NonNull
  public final TextView textMySubjectTitle;

  @NonNull
  public final TextView textMyTodoMent;

  @NonNull
  public final TextView textMyTodoTime;

  @NonNull
  public final TextView textMyTodoTitle;

  @NonNull
  public final TextView textMyWishMent;

  @NonNull
  public final TextView textMyWishTime;

  @NonNull
  public final TextView textMyWishTitle;

  /**
   * Only stores what it is given and does no lookup or cast, so a caller must pass the views in
   * exactly this parameter order, which is alphabetical by field name. _localFieldCount goes to
   * the base class as the number of observed fields; the subclass passes 0.
   */
  public ActivityMyMemoDeliverySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCountFive, Button btnCountFour, Button btnCountOne,
      Button btnCountThree, Button btnCountTwo, LinearLayout btnMyNote, LinearLayout btnMySubject,
      LinearLayout btnMyTodo, LinearLayout btnMyWish, Button buttonClose, CheckBox checkMyNote,
      CheckBox checkMySubject, CheckBox checkMyTodo, CheckBox checkMyWish, CheckBox checkboxBubble,
      CheckBox checkboxLoading, ConstraintLayout fieldMyNote, ConstraintLayout fieldMySubject,
      ConstraintLayout fieldMyTodo, ConstraintLayout fieldMyWish, TextView headerDelivery,
      TextView headerSetting, ImageView iconMyNote, ImageView iconMySubject, ImageView iconMyTodo,
      ImageView iconMyWish, LinearLayout layoutSettingTitle, LinearLayout praySettingMain,
      TextView textMyNoteMent, TextView textMyNoteTime, TextView textMyNoteTitle,
      TextView textMySubjectMent, TextView textMySubjectTime, TextView textMySubjectTitle,
      TextView textMyTodoMent, TextView textMyTodoTime, TextView textMyTodoTitle,
      TextView textMyWishMent, TextView textMyWishTime, TextView textMyWishTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountFive = btnCountFive;
    this.btnCountFour = btnCountFour;
    this.btnCountOne = btnCountOne;
    this.btnCountThree = btnCountThree;
    this.btnCountTwo = btnCountTwo;
    this.btnMyNote = btnMyNote;
    this.btnMySubject = btnMySubject;
    this.btnMyTodo = btnMyTodo;
    this.btnMyWish = btnMyWish;
    this.buttonClose = buttonClose;
    this.checkMyNote = checkMyNote;
    this.checkMySubject = checkMySubject;
    this.checkMyTodo = checkMyTodo;
    this.checkMyWish = checkMyWish;
    this.checkboxBubble = checkboxBubble;
    this.checkboxLoading = checkboxLoading;
    this.fieldMyNote = fieldMyNote;
    this.fieldMySubject = fieldMySubject;
    this.fieldMyTodo = fieldMyTodo;
    this.fieldMyWish = fieldMyWish;
    this.headerDelivery = headerDelivery;
    this.headerSetting = headerSetting;
    this.iconMyNote = iconMyNote;
    this.iconMySubject = iconMySubject;
    this.iconMyTodo = iconMyTodo;
    this.iconMyWish = iconMyWish;
    this.layoutSettingTitle = layoutSettingTitle;
    this.praySettingMain = praySettingMain;
    this.textMyNoteMent = textMyNoteMent;
    this.textMyNoteTime = textMyNoteTime;
    this.textMyNoteTitle = textMyNoteTitle;
    this.textMySubjectMent = textMySubjectMent;
    this.textMySubjectTime = textMySubjectTime;
    this.textMySubjectTitle = textMySubjectTitle;
    this.textMyTodoMent = textMyTodoMent;
    this.textMyTodoTime = textMyTodoTime;
    this.textMyTodoTitle = textMyTodoTitle;
    this.textMyWishMent = textMyWishMent;
    this.textMyWishTime = textMyWishTime;
    this.textMyWishTitle = textMyWishTitle;
  }

  /**
   * Inflates under root. When attachToRoot is true the new tree is added to root; when it is
   * false, root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityMyMemoDeliverySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view receives no layout parameters from a container.
   */
  @NonNull
  public static ActivityMyMemoDeliverySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout id and returns the binding, typed by the explicit type
   * argument; a null component means no custom binding component is used.
   */
  @Deprecated
  @NonNull
  public static ActivityMyMemoDeliverySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyMemoDeliverySettingBinding>inflateInternal(inflater, R.layout.activity_my_memo_delivery_setting, root, attachToRoot, component);
  }

  /**
   * Has the same effect as the four-argument form with root fixed to null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityMyMemoDeliverySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyMemoDeliverySettingBinding>inflateInternal(inflater, R.layout.activity_my_memo_delivery_setting, null, false, component);
  }

  /**
   * Use this for a view tree that was inflated from this layout without binding, for example by
   * plain LayoutInflater.
   */
  public static ActivityMyMemoDeliverySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMemoDeliverySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the base class binds against this layout. The cast assumes the
    // view really came from activity_my_memo_delivery_setting.
    return (ActivityMyMemoDeliverySettingBinding)bind(component, view, R.layout.activity_my_memo_delivery_setting);
  }
}
