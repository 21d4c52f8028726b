/*
 * Rebuilds the field's children on every call: an optional full-width picture 160 dp tall, then
 * the memo text padded 12 dp on each side.
 */
package lib.page.core

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * Fills the "my memo" field of the delivery completion dialog with the user's memo: its text and,
 * when it has one, its picture. The field is shown only when [show] is set and there is a memo.
 */
object MemoViewBinder {
    fun bind(field: LinearLayout, show: Boolean, memo: UserInfo?) {
        // Clears views from an earlier bind so that repeated calls do not stack pictures and
        // texts.
        field.removeAllViews()
        if (!show || memo == null) {
            field.visibility = View.GONE
            return
        }
        val context = field.context
        val padding = DimenUtil.dpToPx(12)
        // An empty image string means the memo has no picture, and only the text is added.
        if (memo.image.isNotEmpty()) {
            val image = ImageView(context).apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            field.addView(
                image,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(160))
            )
            Glide.with(image).load(memo.image).into(image)
        }
        field.addView(TextView(context).apply {
            text = memo.text
            textSize = 16f
            setPadding(padding, padding, padding, padding)
        })
        field.visibility = View.VISIBLE
    }
}
