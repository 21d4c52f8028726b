/*
 * Keeps the icon bubble's state in Prefs: a remaining count, the day of the last refill, a
 * want-day interval and the time the bubble last showed. shouldShowText both checks and spends
 * that budget, so it belongs only where the bubble is really shown. The tooltip part copies a
 * message to the clipboard and shows it in a PopupWindow under or over an anchor. A delayed post
 * on the anchor closes it.
 */
package lib.page.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lib.bible.R

/**
 * Two small helpers of the main screen:
 * - the speech-bubble budget of the action bar's remote-config icon: how many more times the bubble
 *   may show ([getRemainCount]), refilled to the configured maximum once a day, shown again only
 *   after "want day" days;
 * - the tooltip shown when the reading text is long-pressed, which also copies its message.
 */
object TooltipHelper {
    private const val KEY_REMAIN_COUNT = "tooltip_icon_remain_count"
    private const val KEY_MAX_COUNT = "tooltip_icon_max_count"
    private const val KEY_WANT_DAY = "tooltip_icon_want_day"
    private const val KEY_SAVED_WANT_DAY = "tooltip_icon_saved_want_day"
    private const val KEY_LAST_DATE = "tooltip_icon_last_date"
    private const val KEY_LAST_SHOWN = "tooltip_icon_last_shown"
    private const val TOOLTIP_MILLIS = 3000L

    /**
     * The US locale keeps the digits ASCII, so stored days read the same in every language.
     */
    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /**
     * 0 until resetCount has run, so no bubble shows before the first refill.
     */
    fun getRemainCount(): Int = Prefs.getInt(KEY_REMAIN_COUNT, 0)

    /** No more bubbles until the count is refilled (the icon was used, or the count ran low). */
    fun clearCount() {
        Prefs.putInt(KEY_REMAIN_COUNT, 0)
    }

    /** Refills the bubble count to [maxCount] and remembers today as the refill day. */
    fun resetCount(maxCount: Int) {
        Prefs.putInt(KEY_REMAIN_COUNT, maxCount)
        // getLastDate returns this yyyyMMdd day, which lets a caller refill only once per day.
        Prefs.putString(KEY_LAST_DATE, today())
    }

    /** Day of the last refill as yyyyMMdd ("0" before the first one). */
    fun getLastDate(): String = Prefs.getString(KEY_LAST_DATE, "0")

    fun setMaxCount(maxCount: Int) {
        Prefs.putInt(KEY_MAX_COUNT, maxCount)
    }

    fun setWantDay(wantDay: Int) {
        Prefs.putInt(KEY_WANT_DAY, wantDay)
    }

    fun getSavedWantDay(): Int = Prefs.getInt(KEY_SAVED_WANT_DAY, 0)

    fun setSavedWantDay(wantDay: Int) {
        Prefs.putInt(KEY_SAVED_WANT_DAY, wantDay)
    }

    /**
     * True when the bubble may show now: some count is left and at least "want day" days passed
     * since it last showed. Showing uses up one of the count.
     */
    fun shouldShowText(): Boolean {
        val remain = getRemainCount()
        if (remain <= 0) return false
        // A stored want day wins; the saved want day is used only when none was stored.
        val wantDay = Prefs.getInt(KEY_WANT_DAY, getSavedWantDay())
        val lastShown = Prefs.getLong(KEY_LAST_SHOWN, 0L)
        val dayMillis = 24L * 60 * 60 * 1000
        // lastShown 0 means never shown, so the first bubble skips the wait. With wantDay 2, 48
        // hours must pass; a wantDay of 0 or less never blocks.
        if (lastShown > 0 && System.currentTimeMillis() - lastShown < wantDay * dayMillis) return false
        // Recording the time and decrementing here make this call the showing itself; for example,
        // remain 3 becomes 2.
        Prefs.putLong(KEY_LAST_SHOWN, System.currentTimeMillis())
        Prefs.putInt(KEY_REMAIN_COUNT, remain - 1)
        return true
    }

    /** The remote config turned the icon off: no bubbles and a fresh start when it comes back. */
    fun disableIcon() {
        clearCount()
        Prefs.putInt(KEY_SAVED_WANT_DAY, 0)
        // Removing the last-shown time lets the next bubble show without waiting once the count is
        // refilled.
        Prefs.remove(KEY_LAST_SHOWN)
    }

    /** The text a long press copies: the app's name and its share address [url]. */
    fun buildMessage(fragment: Fragment, url: String): String =
        fragment.getString(R.string.app_name) + "\n" + url

    /**
     * Copies [message] to the clipboard and shows it in a small popup at [gravity] of [anchor]
     * (above it for Gravity.TOP, below it otherwise) for a few seconds.
     */
    fun showTooltip(anchor: View, context: Context, message: String, gravity: Int) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // The copy happens before the window check, so the message reaches the clipboard even when
        // no popup can show.
        clipboard?.setPrimaryClip(ClipData.newPlainText("bible", message))
        // A popup needs an anchor attached to a window; without a token, showing it would throw.
        if (anchor.windowToken == null) return
        // 8dp of padding, converted to pixels with the screen density.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        val text = TextView(context).apply {
            this.text = message
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xE0333333.toInt())
            setTextColor(0xFFFFFFFF.toInt())
        }
        // Not focusable, so the popup takes no key or focus from the screen under it.
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        // Measured before showing, so that its height is known for the upward offset.
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // showAsDropDown places the popup below the anchor. Moving it up by the anchor's height
        // plus its own puts it just above; for example, a 48px anchor and a 40px popup give -88.
        val yOffset = if (gravity == Gravity.TOP) -(anchor.height + text.measuredHeight) else 0
        popup.showAsDropDown(anchor, 0, yOffset)
        // isShowing is checked because the popup may already be gone by then.
        anchor.postDelayed({ if (popup.isShowing) popup.dismiss() }, TOOLTIP_MILLIS)
    }
}
