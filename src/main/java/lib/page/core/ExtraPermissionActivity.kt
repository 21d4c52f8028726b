/*
 * Lays a short guide line over the system settings page the app has just opened, then gets out of
 * the way. onCreate picks the text from the "type" extra, adds it as a full-width strip pinned to
 * the bottom of the root layout, logs an event for the type and schedules a close after SHOW_MS. A
 * tap anywhere on the root closes it sooner, and onDestroy removes the pending close.
 */
package lib.page.core

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import lib.page.core.databinding.ActivityExtraPermissionBinding
import lib.page.core.util.EventLogger

/**
 * Guide shown on top of a system settings page the app just opened (extra "type", e.g.
 * "permission_overlay"): a short line telling what to switch on. Any tap closes it, and it closes
 * itself after [SHOW_MS] so the settings page underneath can be used.
 */
class ExtraPermissionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityExtraPermissionBinding
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtraPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives an empty type, which falls to the generic permission text and logs
        // "extra_permission_guide_" with nothing after it.
        val type = intent.getStringExtra("type") ?: ""
        val guide = TextView(this).apply {
            text = when (type) {
                "permission_overlay" -> getString(R.string.permission_overlay_toast)
                else -> getString(R.string.txt_permission_require_desc, getString(R.string.app_name))
            }
            setTextColor(Color.WHITE)
            // Black with alpha CC, so the page underneath stays partly visible behind the strip.
            setBackgroundColor(Color.parseColor("#CC000000"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER
            // 16 dp in pixels: on a density of 2.0 this is 32 px on every side.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Bottom, start and end constraints together pin the strip to the bottom across the
            // whole width.
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        (binding.root as ConstraintLayout).addView(guide, params)

        binding.root.setOnClickListener { finish() }
        EventLogger.sendEventLog("extra_permission_guide_$type")
        // The check skips finish when a tap has already started closing the activity.
        handler.postDelayed({ if (!isFinishing) finish() }, SHOW_MS)
    }

    override fun onDestroy() {
        // Removing every callback and message keeps the delayed close from running after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val SHOW_MS = 3000L
    }
}
