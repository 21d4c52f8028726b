package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

/**
 * <code>LayoutNotification111</code>의 View Binding을 제공합니다.
 *
 */
public final class LayoutNotification111Binding
implements ViewBinding
{
	/**
	 * 레이아웃의 루트 View입니다.
	 */
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * ID <code>content_field</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView contentField;

	/**
	 * ID <code>icon_field</code>의 <code>ImageView</code>입니다.
	 */
	@NonNull
	public final ImageView iconField;

	/**
	 * ID <code>root_layout</code>의 <code>LinearLayout</code>입니다.
	 */
	@NonNull
	public final LinearLayout rootLayout;

	/**
	 * ID <code>title_field</code>의 <code>TextView</code>입니다.
	 */
	@NonNull
	public final TextView titleField;

	/**
	 * 생성자입니다.
	 */
	private LayoutNotification111Binding(@NonNull RelativeLayout rootView,
		@NonNull TextView contentField, @NonNull ImageView iconField,
		@NonNull LinearLayout rootLayout, @NonNull TextView titleField) {
		this.rootView = rootView;
		this.contentField = contentField;
		this.iconField = iconField;
		this.rootLayout = rootLayout;
		this.titleField = titleField;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * <code>LayoutNotification111Binding</code>를 생성합니다.
	 *
	 * @param inflater 레이아웃 체계를 확장시킬 LayoutInflater
	 */
	@NonNull
	public static LayoutNotification111Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * <code>LayoutNotification111Binding</code>를 생성합니다.
	 *
	 * @param inflater 레이아웃 체계를 확장시킬 LayoutInflater
	 * @param parent   계층구조에 추가할 부모입니다.
	 * @param attachToParent   부모에 추가하고 레이아웃에 잘 맞추려면 true,
	 *                         계층적 구조를 만들려면 false를 제공하여야 합니다.
	 */
	@NonNull
	public static LayoutNotification111Binding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only for layout params. attachToParent is handled by the addView
		// call below, which needs a non-null parent.
		View root = inflater.inflate(R.layout.layout_notification1_11, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	/**
	 * 이미 생성된 계층 구조에 대해 <code>LayoutNotification111Binding</code>를 생성합니다.
	 *
	 * @param rootView 바인딩할 계층의 루트 View입니다.
	 */
	@NonNull
	public static LayoutNotification111Binding bind(@NonNull View rootView) {
		// 이 코드는 레이아웃 파일에 남아 있지 않은 뷰를 참조하는 경우에만 실패합니다.
		int id;
		missingId:
		{
			// Lookups stop at the first null, so the exception names only the first missing ID in
			// this order.
			id = R.id.content_field;
			TextView contentField = ViewBindings.findChildViewById(rootView, id);
			if (contentField == null) {
				break missingId;
			}

			id = R.id.icon_field;
			ImageView iconField = ViewBindings.findChildViewById(rootView, id);
			if (iconField == null) {
				break missingId;
			}

			// In this layout rootLayout is a child found by ID root_layout, not the root, because
			// the root is a RelativeLayout.
			id = R.id.root_layout;
			LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
			if (rootLayout == null) {
				break missingId;
			}

			id = R.id.title_field;
			TextView titleField = ViewBindings.findChildViewById(rootView, id);
			if (titleField == null) {
				break missingId;
			}

			// A root that is not a RelativeLayout throws ClassCastException here instead of the
			// missing-view exception.
			return new LayoutNotification111Binding((RelativeLayout) rootView, contentField,
				iconField, rootLayout, titleField);
		}

		// id still holds the ID of the failed lookup, and getResourceName turns it into a readable
		// name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
