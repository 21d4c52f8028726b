package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

/**
 * <code>LayoutNotification2</code>의 View Binding을 제공합니다.
 *
 */
public final class LayoutNotification2Binding
implements ViewBinding
{
	/**
	 * 레이아웃의 루트 View입니다.
	 */
	@NonNull
	private final LinearLayout rootView;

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
	 * 루트 <code>LinearLayout</code>입니다.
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
	private LayoutNotification2Binding(@NonNull LinearLayout rootView,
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
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * <code>LayoutNotification2Binding</code>를 생성합니다.
	 *
	 * @param inflater 레이아웃 체계를 확장시킬 LayoutInflater
	 */
	@NonNull
	public static LayoutNotification2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * <code>LayoutNotification2Binding</code>를 생성합니다.
	 *
	 * @param inflater 레이아웃 체계를 확장시킬 LayoutInflater
	 * @param parent   계층구조에 추가할 부모입니다.
	 * @param attachToParent   부모에 추가하고 레이아웃에 잘 맞추려면 true,
	 *                         계층적 구조를 만들려면 false를 제공하여야 합니다.
	 */
	@NonNull
	public static LayoutNotification2Binding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params only. Attaching happens in the addView call below,
		// which throws if parent is null while attachToParent is true.
		View root = inflater.inflate(R.layout.layout_notification2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	/**
	 * 이미 생성된 계층 구조에 대해 <code>LayoutNotification2Binding</code>를 생성합니다.
	 *
	 * @param rootView 바인딩할 계층의 루트 View입니다.
	 */
	@NonNull
	public static LayoutNotification2Binding bind(@NonNull View rootView) {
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

			// rootLayout is the root itself, cast and not looked up, so it is the same object as
			// rootView. A non-LinearLayout root throws ClassCastException.
			LinearLayout rootLayout = (LinearLayout) rootView;

			id = R.id.title_field;
			TextView titleField = ViewBindings.findChildViewById(rootView, id);
			if (titleField == null) {
				break missingId;
			}

			// The same root is passed twice, as rootView and as rootLayout.
			return new LayoutNotification2Binding((LinearLayout) rootView, contentField,
				iconField, rootLayout, titleField);
		}

		// id still holds the ID of the failed lookup, and getResourceName turns it into a readable
		// name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
