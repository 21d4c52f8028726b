/*
 * Shows a layout named by the "popup_layout" intent extra inside the popup field of a titleless
 * activity, and closes at once when the extra is missing. onCreate attaches the inflated view and
 * then calls addMoveField, so touches on the popup field drag it around. startX and startY carry
 * the finger's down position from one touch event to the next. Tapping the inflated content
 * finishes the activity.
 */
package lib.page.core.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import lib.page.core.BaseActivity2
import lib.page.core.R
import lib.page.core.databinding.ActivityOverlayContentsBinding

class OverViewActivity : BaseActivity2() {
    lateinit var binding: ActivityOverlayContentsBinding

    /**
     * Finger position at ACTION_DOWN, in the dragged view's own coordinates; every later
     * ACTION_MOVE measures against it.
     */
    var startX = 0f
    var startY = 0f
    @SuppressLint("ClickableViewAccessibility")
    fun addMoveField(touchArea: View) {
        touchArea.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = motionEvent.getX()
                    startY = motionEvent.getY()
                }
                MotionEvent.ACTION_MOVE -> {
                    // The view moves under the finger, so the offset is taken from the down point
                    // and not from the last event. For example, down at x=10 and a move at x=15
                    // shift the view 5 px, after which the finger sits at x=10 in view coordinates
                    // again.
                    val dx = motionEvent.getX() - startX
                    val dy = motionEvent.getY() - startY
                    view.x += dx
                    view.y += dy
                }
            }
            // Consuming every event keeps the MOVE stream coming after DOWN.
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_contents)
        // overlay layout
        val overlayLayout = intent.getIntExtra("popup_layout", -1)
        // -1 is the default returned when the extra is absent.
        if (overlayLayout == -1) {
            finish()
        } else {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With no parent given, the root's layout params are not applied, so explicit
            // WRAP_CONTENT params are passed to addView.
            val displayView = inflater.inflate(overlayLayout, null)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.popupField.addView(displayView, params)
            addMoveField(binding.popupField)
            displayView.setOnClickListener { finish() }
        }
    }
}
