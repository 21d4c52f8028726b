/*
 * Plays one pass of the quran_overlay animation over a background loaded by Glide, shows the click
 * count, and then sends the user on to OverlayQuranSelectActivity. The end of the animation
 * triggers getOpenAD. The result comes back as an AppOpenEvent handled on the main thread. Codes
 * 0, 3 and 4 run nextStep, which sets the first-popup flag, passes on any overlay_item_id extra
 * and finishes the screen; codes -1, 1 and 2 leave it in place. The back key is ignored.
 */
package lib.bible.overlay

import android.animation.Animator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import lib.bible.R
import lib.bible.databinding.ActivityOverlayLoadingQuranBinding
import lib.page.core.App
import lib.page.core.AppOpenEvent
import lib.page.core.BaseActivity2
import com.bumptech.glide.request.target.CustomTarget
import lib.page.core.DatabaseHelper
import lib.page.core.Prefs
import org.greenrobot.eventbus.Subscribe
import com.bumptech.glide.request.transition.Transition
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class OverlayQuranAdActivitiy : BaseActivity2() {

    companion object {
        /**
         * These keys have the same string values as the public keys in OverlayAdActivity, so both
         * screens set the same preference.
         */
        private val OVERLAY_GUIDE_COMPLETE_KEY = "overaly_guide_complete"
        private val OVERLAY_FIRST_POPUP_KEY = "overaly_first_complete"
    }

    var action: String? = null


    var adKey: String? = null

    lateinit var binding: ActivityOverlayLoadingQuranBinding

    var isShow = false
    var isDelivery = false
    var isUpdateOk: Boolean = false
    var deliveryCount: Int = 0
    var duration = 5000L

    var animation = -1
    var repeatAnimation = -1

    var canClose: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_overlay_loading_quran
        )
        binding.setLifecycleOwner(this)

        // The background is applied only when Glide delivers the bitmap, so the field can first
        // appear without it. Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this)
            .asBitmap()
            .load(R.drawable.overlay_bg)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    val drawable = BitmapDrawable(resources, resource)
                    binding.lotteLoadingField.background = drawable
                }

                // Nothing is done on clear, so the last drawable stays as the background.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        deliveryCount = DatabaseHelper.getInstance().getGroupedItems(true).size

        // A stored 0 is replaced with the current time, which makes isUpdateOk true on first run.
        // Otherwise it is true only within 86,400,000 ms, so a time saved 25 hours ago (90,000,000
        // ms) gives false.
        var lastPrayTime = Prefs.getLong("REG_DAILY_PRAY", 0)
        if (lastPrayTime == 0L) {
            lastPrayTime = System.currentTimeMillis()
            Prefs.putLong("REG_DAILY_PRAY", lastPrayTime)
        }

        /*기도에 사요된 시간계산*/
        isUpdateOk = System.currentTimeMillis() - lastPrayTime < 1000 * 60 * 60 * 24

        // getOpenAD runs when the one-pass animation ends, so the ad request waits for the
        // animation to finish.
        binding.lottieQq.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                getOpenAD()
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationStart(p0: Animator) {}
        })


        binding.lotteLoadingField.visibility = View.VISIBLE


        binding.lottieQq.setAnimation(R.raw.quran_overlay)
        binding.lottieQq.repeatCount = 0
        binding.lottieQq.playAnimation()

        // The count defaults to 1. Exactly 1 picks overlay_click_count; any other value, 0
        // included, picks overlay_click_counts. Locale.US keeps the number in ASCII digits
        // whatever the device locale.
        val count = Prefs.getInt("DATE_OVERLAY_CLICKED_COUNT", 1)
        if (count == 1) binding.countField.text =
            String.format(
                Locale.US,
                getString(R.string.overlay_click_count), count
            )
        else binding.countField.text =
            String.format(
                Locale.US,
                getString(R.string.overlay_click_counts), count
            )
    }

    fun nextStep() {
        // The first overlay landing: from now on main may show the overlay guide once.
        Prefs.putBoolean(OVERLAY_FIRST_POPUP_KEY, true)

        val intent = Intent(App.getAppContext(), OverlayQuranSelectActivity::class.java)

        // The extra is copied only when present, so the next screen receives none when this one
        // got none.
        if (getIntent().hasExtra("overlay_item_id")) {
            intent.putExtra("overlay_item_id", getIntent().getIntExtra("overlay_item_id", -1))
        }

        CLog.d("GHLEEB", intent.getIntExtra("nextStep overlay_item_id", 0).toString())
        startActivity(intent)

        // This is called right after startActivity so the fade applies to this switch. finish
        // keeps this screen out of the back stack.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppOpenEvent(event: AppOpenEvent) {
        when (event.code) {
            4 -> {
                CLog.d("GHLEES", "NOTREADY , ${event.message}")
                nextStep()
            }

            -1 -> {
                event.message
            }
            // adController may be null, in which case the show is only logged.
            2 -> {
                CLog.d("JHCHOI_APP_OPEN", "EVENT SHOW!!")
                event.message
                adController?.onAppOpenShow()
                EventLogger.sendEventLog("overlay_app_open_event_show")
            }

            0 -> {
                event.message
                EventLogger.sendEventLog("overlay_app_open_event_fail")
                nextStep()
                CLog.d("JHCHOI_APP_OPEN", "EVENT SHOW FAIL!!")
            }

            1 -> {
                event.message
                EventLogger.sendEventLog("overlay_app_open_event_Load")
                CLog.d("JHCHOI_APP_OPEN", "EVENT SHOW LOADED!!")
            }

            3 -> {
                EventLogger.sendEventLog("overlay_app_open_event_dismiss")
                nextStep()
                CLog.d("JHCHOI_APP_OPEN", "EVENT SHOW DISMISS!!")
            }
        }
    }

    /**
     * With no super call, the back key cannot close the screen while the ad flow runs.
     */
    override fun onBackPressed() {
        // Disables back button
    }
}
