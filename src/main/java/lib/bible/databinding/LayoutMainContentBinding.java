/*
 * Binds the views of the main-content layout resource to typed final fields, so callers reach each
 * child without their own lookups. `inflate` builds the view tree, optionally adds it to a parent,
 * then hands the root to `bind`. `bind` looks up every required child by resource ID and only then
 * calls the private constructor, so a returned binding never holds a null reference. The first
 * absent ID ends the lookup and raises a NullPointerException naming that ID. The root must be a
 * LinearLayout because `bind` casts it, and that same object is exposed both by `getRoot` and as
 * `layoutContent`.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

/**
 * <code>LayoutMainContent</code>의 View Binding을 제공합니다.
 *
 */
public final class LayoutMainContentBinding
implements ViewBinding
{
	/**
	 * 레이아웃의 루트 View입니다.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * ID <code>btn_ai</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView btnAi;

	/**
	 * ID <code>btn_extra1</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView btnExtra1;

	/**
	 * ID <code>btn_extra2</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView btnExtra2;

	/**
	 * ID <code>btn_extra3</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView btnExtra3;

	/**
	 * ID <code>btn_extra4</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView btnExtra4;

	/**
	 * ID <code>btn_extra5</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView btnExtra5;

	/**
	 * 루트 <code>LinearLayout</code>입니다.
	 */
	@NonNull
	public final LinearLayout layoutContent;

	/**
	 * ID <code>layout_content1</code>의 <code>LinearLayout</code>입니다.
	 */
	@NonNull
	public final LinearLayout layoutContent1;

	/**
	 * ID <code>layout_content2</code>의 <code>LinearLayout</code>입니다.
	 */
	@NonNull
	public final LinearLayout layoutContent2;

	/**
	 * ID <code>layout_content3</code>의 <code>LinearLayout</code>입니다.
	 */
	@NonNull
	public final LinearLayout layoutContent3;

	/**
	 * ID <code>layout_content4</code>의 <code>LinearLayout</code>입니다.
	 */
	@NonNull
	public final LinearLayout layoutContent4;

	/**
	 * ID <code>layout_content5</code>의 <code>LinearLayout</code>입니다.
	 */
	@NonNull
	public final LinearLayout layoutContent5;

	/**
	 * ID <code>space_2</code>의 <code>Space</code>입니다.
	 */
	@NonNull
	public final Space space2;

	/**
	 * ID <code>space_3</code>의 <code>Space</code>입니다.
	 */
	@NonNull
	public final Space space3;

	/**
	 * ID <code>space_4</code>의 <code>Space</code>입니다.
	 */
	@NonNull
	public final Space space4;

	/**
	 * ID <code>space_5</code>의 <code>Space</code>입니다.
	 */
	@NonNull
	public final Space space5;

	/**
	 * ID <code>text_help_content1</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textHelpContent1;

	/**
	 * ID <code>text_help_content2</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textHelpContent2;

	/**
	 * ID <code>text_help_content3</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textHelpContent3;

	/**
	 * ID <code>text_help_content4</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textHelpContent4;

	/**
	 * ID <code>text_help_content5</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textHelpContent5;

	/**
	 * ID <code>text_main_content1</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textMainContent1;

	/**
	 * ID <code>text_main_content2</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textMainContent2;

	/**
	 * ID <code>text_main_content3</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textMainContent3;

	/**
	 * ID <code>text_main_content4</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textMainContent4;

	/**
	 * ID <code>text_main_content5</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textMainContent5;

	/**
	 * ID <code>text_title1</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textTitle1;

	/**
	 * ID <code>text_title2</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textTitle2;

	/**
	 * ID <code>text_title3</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textTitle3;

	/**
	 * ID <code>text_title4</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textTitle4;

	/**
	 * ID <code>text_title5</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView textTitle5;

	/**
	 * 생성자입니다.
	 */
	private LayoutMainContentBinding(@NonNull LinearLayout rootView,
		@NonNull TextView btnAi, @NonNull TextView btnExtra1, @NonNull TextView btnExtra2,
		@NonNull TextView btnExtra3, @NonNull TextView btnExtra4, @NonNull TextView btnExtra5,
		@NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutContent1,
		@NonNull LinearLayout layoutContent2, @NonNull LinearLayout layoutContent3,
		@NonNull LinearLayout layoutContent4, @NonNull LinearLayout layoutContent5,
		@NonNull Space space2, @NonNull Space space3, @NonNull Space space4, @NonNull Space space5,
		@NonNull TextView textHelpContent1, @NonNull TextView textHelpContent2,
		@NonNull TextView textHelpContent3, @NonNull TextView textHelpContent4,
		@NonNull TextView textHelpContent5, @NonNull TextView textMainContent1,
		@NonNull TextView textMainContent2, @NonNull TextView textMainContent3,
		@NonNull TextView textMainContent4, @NonNull TextView textMainContent5,
		@NonNull TextView textTitle1, @NonNull TextView textTitle2, @NonNull TextView textTitle3,
		@NonNull TextView textTitle4, @NonNull TextView textTitle5) {
		// Stores the references exactly as given, with no lookup or null check of its own. Being
		// private, it is reached only from `bind`, which has already confirmed that each of the 31
		// child arguments is non-null.
		this.rootView = rootView;
		this.btnAi = btnAi;
		this.btnExtra1 = btnExtra1;
		this.btnExtra2 = btnExtra2;
		this.btnExtra3 = btnExtra3;
		this.btnExtra4 = btnExtra4;
		this.btnExtra5 = btnExtra5;
		this.layoutContent = layoutContent;
		this.layoutContent1 = layoutContent1;
		this.layoutContent2 = layoutContent2;
		this.layoutContent3 = layoutContent3;
		this.layoutContent4 = layoutContent4;
		this.layoutContent5 = layoutContent5;
		this.space2 = space2;
		this.space3 = space3;
		this.space4 = space4;
		this.space5 = space5;
		this.textHelpContent1 = textHelpContent1;
		this.textHelpContent2 = textHelpContent2;
		this.textHelpContent3 = textHelpContent3;
		this.textHelpContent4 = textHelpContent4;
		this.textHelpContent5 = textHelpContent5;
		this.textMainContent1 = textMainContent1;
		this.textMainContent2 = textMainContent2;
		this.textMainContent3 = textMainContent3;
		this.textMainContent4 = textMainContent4;
		this.textMainContent5 = textMainContent5;
		this.textTitle1 = textTitle1;
		this.textTitle2 = textTitle2;
		this.textTitle3 = textTitle3;
		this.textTitle4 = textTitle4;
		this.textTitle5 = textTitle5;
	}

	/**
	 * Implements the ViewBinding contract with a narrowed return type. Callers get the root as a
	 * LinearLayout and can use its methods without casting.
	 */
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * <code>LayoutMainContentBinding</code>를 생성합니다.
	 *
	 * @param inflater 레이아웃 체계를 확장시킬 LayoutInflater
	 */
	@NonNull
	public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the inflated root gets no layout params generated from a parent and
		// is not attached anywhere. The caller must add it to a hierarchy.
		return inflate(inflater, null, false);
	}

	/**
	 * <code>LayoutMainContentBinding</code>를 생성합니다.
	 *
	 * @param inflater 레이아웃 체계를 확장시킬 LayoutInflater
	 * @param parent   계층구조에 추가할 부모입니다.
	 * @param attachToParent   부모에 추가하고 레이아웃에 잘 맞추려면 true,
	 *                         계층적 구조를 만들려면 false를 제공하여야 합니다.
	 */
	@NonNull
	public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation always passes false for attaching, so `inflate` returns the layout's own root
		// rather than the parent. When a parent is given, it still supplies the layout params the
		// root is created with.
		View root = inflater.inflate(R.layout.layout_main_content, parent, false);
		// A true `attachToParent` requires a non-null `parent`, since `addView` is called on it
		// directly. The root is appended as the parent's last child.
		if (attachToParent) {
			parent.addView(root);
		}

		// Binding happens after attaching. If a child ID is missing, the exception is thrown while
		// the root already sits inside the parent.
		return bind(root);
	}

	/**
	 * 이미 생성된 계층 구조에 대해 <code>LayoutMainContentBinding</code>를 생성합니다.
	 *
	 * @param rootView 바인딩할 계층의 루트 View입니다.
	 */
	@NonNull
	public static LayoutMainContentBinding bind(@NonNull View rootView) {
		// 이 코드는 레이아웃 파일에 남아 있지 않은 뷰를 참조하는 경우에만 실패합니다.
		int id;
		// Before each search, the ID is written to `id`, so a break leaves `id` holding exactly
		// the lookup that failed. The only way out of this block on success is the return inside
		// it, so falling through always means a missing view. For example, if `btn_extra3` is
		// absent, `id` equals `R.id.btn_extra3` at the break, and the two views already found are
		// discarded.
		missingId:
		{
			id = R.id.btn_ai;
			// The generic result is assigned to the declared type, which inserts a cast. A child
			// that has this ID but is a different widget class fails with ClassCastException here,
			// not with the missing-view exception below.
			TextView btnAi = ViewBindings.findChildViewById(rootView, id);
			if (btnAi == null) {
				// Lookups run in the fixed order written. The first missing ID decides the error
				// message, and later IDs are never searched.
				break missingId;
			}

			id = R.id.btn_extra1;
			TextView btnExtra1 = ViewBindings.findChildViewById(rootView, id);
			if (btnExtra1 == null) {
				break missingId;
			}

			id = R.id.btn_extra2;
			TextView btnExtra2 = ViewBindings.findChildViewById(rootView, id);
			if (btnExtra2 == null) {
				break missingId;
			}

			id = R.id.btn_extra3;
			TextView btnExtra3 = ViewBindings.findChildViewById(rootView, id);
			if (btnExtra3 == null) {
				break missingId;
			}

			id = R.id.btn_extra4;
			TextView btnExtra4 = ViewBindings.findChildViewById(rootView, id);
			if (btnExtra4 == null) {
				break missingId;
			}

			id = R.id.btn_extra5;
			TextView btnExtra5 = ViewBindings.findChildViewById(rootView, id);
			if (btnExtra5 == null) {
				break missingId;
			}

			// The root itself serves as `layoutContent` and is taken by cast, not by lookup, so it
			// has no null check. A root that is not a LinearLayout throws ClassCastException here,
			// but only if all six button lookups above succeeded.
			LinearLayout layoutContent = (LinearLayout) rootView;

			// The five numbered content containers are found among the root's descendants in the
			// same way as the buttons, each checked before the next search starts.
			id = R.id.layout_content1;
			LinearLayout layoutContent1 = ViewBindings.findChildViewById(rootView, id);
			if (layoutContent1 == null) {
				break missingId;
			}

			id = R.id.layout_content2;
			LinearLayout layoutContent2 = ViewBindings.findChildViewById(rootView, id);
			if (layoutContent2 == null) {
				break missingId;
			}

			id = R.id.layout_content3;
			LinearLayout layoutContent3 = ViewBindings.findChildViewById(rootView, id);
			if (layoutContent3 == null) {
				break missingId;
			}

			id = R.id.layout_content4;
			LinearLayout layoutContent4 = ViewBindings.findChildViewById(rootView, id);
			if (layoutContent4 == null) {
				break missingId;
			}

			id = R.id.layout_content5;
			LinearLayout layoutContent5 = ViewBindings.findChildViewById(rootView, id);
			if (layoutContent5 == null) {
				break missingId;
			}

			// Only four Space views are bound, with IDs `space_2` through `space_5`. Each follows
			// the same find-then-break pattern.
			id = R.id.space_2;
			Space space2 = ViewBindings.findChildViewById(rootView, id);
			if (space2 == null) {
				break missingId;
			}

			id = R.id.space_3;
			Space space3 = ViewBindings.findChildViewById(rootView, id);
			if (space3 == null) {
				break missingId;
			}

			id = R.id.space_4;
			Space space4 = ViewBindings.findChildViewById(rootView, id);
			if (space4 == null) {
				break missingId;
			}

			id = R.id.space_5;
			Space space5 = ViewBindings.findChildViewById(rootView, id);
			if (space5 == null) {
				break missingId;
			}

			// The help, main and title TextViews each come as five numbered views. Adding or
			// removing one means changing the field, the constructor parameter, this lookup and
			// the argument list below together.
			id = R.id.text_help_content1;
			TextView textHelpContent1 = ViewBindings.findChildViewById(rootView, id);
			if (textHelpContent1 == null) {
				break missingId;
			}

			id = R.id.text_help_content2;
			TextView textHelpContent2 = ViewBindings.findChildViewById(rootView, id);
			if (textHelpContent2 == null) {
				break missingId;
			}

			id = R.id.text_help_content3;
			TextView textHelpContent3 = ViewBindings.findChildViewById(rootView, id);
			if (textHelpContent3 == null) {
				break missingId;
			}

			id = R.id.text_help_content4;
			TextView textHelpContent4 = ViewBindings.findChildViewById(rootView, id);
			if (textHelpContent4 == null) {
				break missingId;
			}

			id = R.id.text_help_content5;
			TextView textHelpContent5 = ViewBindings.findChildViewById(rootView, id);
			if (textHelpContent5 == null) {
				break missingId;
			}

			id = R.id.text_main_content1;
			TextView textMainContent1 = ViewBindings.findChildViewById(rootView, id);
			if (textMainContent1 == null) {
				break missingId;
			}

			id = R.id.text_main_content2;
			TextView textMainContent2 = ViewBindings.findChildViewById(rootView, id);
			if (textMainContent2 == null) {
				break missingId;
			}

			id = R.id.text_main_content3;
			TextView textMainContent3 = ViewBindings.findChildViewById(rootView, id);
			if (textMainContent3 == null) {
				break missingId;
			}

			id = R.id.text_main_content4;
			TextView textMainContent4 = ViewBindings.findChildViewById(rootView, id);
			if (textMainContent4 == null) {
				break missingId;
			}

			id = R.id.text_main_content5;
			TextView textMainContent5 = ViewBindings.findChildViewById(rootView, id);
			if (textMainContent5 == null) {
				break missingId;
			}

			id = R.id.text_title1;
			TextView textTitle1 = ViewBindings.findChildViewById(rootView, id);
			if (textTitle1 == null) {
				break missingId;
			}

			id = R.id.text_title2;
			TextView textTitle2 = ViewBindings.findChildViewById(rootView, id);
			if (textTitle2 == null) {
				break missingId;
			}

			id = R.id.text_title3;
			TextView textTitle3 = ViewBindings.findChildViewById(rootView, id);
			if (textTitle3 == null) {
				break missingId;
			}

			id = R.id.text_title4;
			TextView textTitle4 = ViewBindings.findChildViewById(rootView, id);
			if (textTitle4 == null) {
				break missingId;
			}

			id = R.id.text_title5;
			TextView textTitle5 = ViewBindings.findChildViewById(rootView, id);
			if (textTitle5 == null) {
				break missingId;
			}

			// Reached only after all 30 lookups have succeeded. `rootView` is cast again for the
			// private root field, so the argument passed as root and `layoutContent` are the same
			// object. The argument order must match the constructor's parameter order, because
			// many parameters share the TextView type and a swap would still compile.
			return new LayoutMainContentBinding(
				(LinearLayout) rootView, btnAi, btnExtra1, btnExtra2, btnExtra3, btnExtra4,
				btnExtra5, layoutContent, layoutContent1, layoutContent2, layoutContent3,
				layoutContent4, layoutContent5, space2, space3, space4, space5,
				textHelpContent1, textHelpContent2, textHelpContent3, textHelpContent4,
				textHelpContent5, textMainContent1, textMainContent2, textMainContent3,
				textMainContent4, textMainContent5, textTitle1, textTitle2, textTitle3,
				textTitle4, textTitle5);
		}

		// Turns the int ID left in `id` into its full resource name for the message. Resources
		// throws NotFoundException instead if the ID is unknown to the resources of `rootView`.
		String missingId = rootView.getResources().getResourceName(id);
		// A missing required view is reported as a NullPointerException carrying the resource
		// name. Code that wants to handle a binding failure must catch that type.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
