/*
 * Keeps a text label's visibility in step with the control named by its labelFor. Before each
 * frame it finds the nearest matching view and copies that view's visibility. A control that is
 * visible itself but inside a hidden container counts as GONE. A change cancels the frame so that
 * it is drawn again in the new state. The listener is added on attach and removed on detach, from
 * the same observer it was added to.
 */
package lib.page.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView

/**
 * The word shown with a control that has none of its own; android:labelFor names the control.
 * The word is shown, hidden or kept in place as the control is (or its container, where the word
 * stands outside it), so a control that the code hides takes its word with it.
 */
class ControlWord @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * This is the observer the listener was added to. Removal must use that one, because
     * viewTreeObserver can return a different object later.
     */
    private var observer: ViewTreeObserver? = null

    private val follow = ViewTreeObserver.OnPreDrawListener {
        val control = control() ?: return@OnPreDrawListener true
        // A control shown as such but inside a hidden container is hidden too.
        val wanted = if (control.visibility == VISIBLE && !control.isShown) GONE else control.visibility
        // When nothing changes the frame is drawn as is, which keeps the listener from cancelling
        // frames endlessly.
        if (wanted == visibility) return@OnPreDrawListener true
        visibility = wanted
        false // this frame is drawn again with the word in its new state
    }

    /** The nearest view with the labelFor id, looked for from this word's parent outwards. */
    private fun control(): View? {
        // Inner scopes are searched first, so the nearest match wins. findViewById also checks the
        // scope view itself. With no labelFor set (NO_ID) nothing is found and the word is left
        // alone.
        var scope = parent as? View
        while (scope != null) {
            scope.findViewById<View>(labelFor)?.let { return it }
            scope = scope.parent as? View
        }
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observer = viewTreeObserver.also { it.addOnPreDrawListener(follow) }
    }

    override fun onDetachedFromWindow() {
        // Removing a listener from an observer that is no longer alive throws, so a dead observer
        // is skipped.
        observer?.takeIf { it.isAlive }?.removeOnPreDrawListener(follow)
        observer = null
        super.onDetachedFromWindow()
    }
}
