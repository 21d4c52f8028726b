/*
 * Completion screen for a finished delivery. onCreate reads the three extras, logs the finished
 * type, colours the header, fills the counts and starts the animation. The next-prayer button
 * opens PrayActivity with the day's grouped items serialized as JSON, and the bible button returns
 * to MainActivity; both close this screen. The isNoti flag is shared by the next-prayer extras and
 * by back handling.
 */
package lib.bible.complete

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.bible.LockScreenActivity2
import lib.bible.MainActivity
import lib.bible.R
import lib.bible.databinding.ActivityDeliveryCompleteBinding
import lib.bible.pray.PrayActivity
import lib.page.core.DatabaseHelper
import lib.page.core.LastReadPosition
import lib.page.core.PrayContainer
import lib.page.core.ThemeManager
import lib.page.core.util.EventLogger

/**
 * Shown when a delivery has been read to the end: a completion animation, the number of verses read
 * in it and today, and two ways on: the next delivery of the day or the bible itself.
 *
 * Extras: "type" (the finished delivery's category type, or "skip_quran"), "verseCount" (verses
 * read in it), "is_noti" (opened from a notification, so leaving goes to the main screen).
 */
class DeliveryCompleteActivity : LockScreenActivity2() {

    lateinit var binding: ActivityDeliveryCompleteBinding
    /**
     * Empty when the extra is missing, which logs the event as "delivery_complete_" and picks the
     * non-Quran animation.
     */
    private var type: String = ""
    private var verseCount = 0
    private var isNoti = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        type = intent.getStringExtra("type") ?: ""
        verseCount = intent.getIntExtra("verseCount", 0)
        isNoti = intent.getBooleanExtra("is_noti", false)
        EventLogger.sendEventLog("delivery_complete_$type")

        binding.fieldTop.setBackgroundColor(ThemeManager.appBarColor)
        showCounts()
        playAnimation()

        binding.btnNextPray.setOnClickListener {
            EventLogger.sendEventLog("click_delivery_complete_next_pray")
            val next = Intent(this, PrayActivity::class.java)
            next.putExtra("from_box", true)
            next.putExtra("is_noti_pray", isNoti)
            // The day's queue, as MainActivity.showDailyDelivery hands it on.
            next.putExtra("daily_praies", Gson().toJson(PrayContainer(DatabaseHelper.getInstance().getGroupedItems(true))))
            startActivity(next)
            // Finishing here keeps this screen out of the back stack behind the next delivery.
            finish()
        }
        binding.btnNextBible.setOnClickListener {
            EventLogger.sendEventLog("click_delivery_complete_next_bible")
            goMain()
        }
    }

    private fun showCounts() {
        binding.textPrayCount.text = resources.getString(R.string.txt_read_verse, verseCount.toString())
        // When reading today's count throws, the delivery's own count is shown instead, e.g. a
        // verseCount of 7 shows "7".
        val today = try {
            LastReadPosition.getTodayReadCount()
        } catch (e: Exception) {
            verseCount.toString()
        }
        binding.textCount.text = today
        // The view is hidden whenever the count text is empty.
        binding.textCount.visibility = if (today.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The start animation plays once, then the completion loop keeps playing. */
    private fun playAnimation() {
        // Any type containing "quran", including "skip_quran", takes the two-part Quran animation;
        // every other type plays the single delivery animation once.
        val quran = type.contains("quran")
        binding.lottieMain.setAnimation(if (quran) R.raw.quran_complete_start else R.raw.delivery_pray)
        binding.lottieMain.playAnimation()
        if (quran) {
            lifecycleScope.launch {
                // Waits one run of the start animation before switching to the endless loop, with
                // a negative duration treated as 0; lifecycleScope cancels the wait if the
                // activity is destroyed first.
                delay(binding.lottieMain.duration.coerceAtLeast(0L))
                binding.lottieMain.setAnimation(R.raw.quran_complete_repeat)
                binding.lottieMain.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
                binding.lottieMain.playAnimation()
            }
        }
    }

    private fun goMain() {
        val main = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the activities
        // above it instead of stacking a new main screen.
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(main)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Opened from a notification there is no screen below, so back leads to the main screen.
        if (isNoti) goMain() else super.onBackPressed()
    }
}
