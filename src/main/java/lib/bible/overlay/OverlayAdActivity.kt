/*
 * Shows a loading screen that plays one pass of a Lottie animation and a click-count label, then
 * sends the user on to OverlaySelectActivity. When the animation ends, getOpenAD is called. The
 * outcome arrives later as an AppOpenEvent, handled on the main thread. Codes 0, 3 and 4 call
 * nextStep, which sets the first-popup flag, passes on any overlay_item_id extra and finishes this
 * screen; codes -1, 1 and 2 leave it waiting. Back presses are ignored.
 */
package lib.bible.overlay

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import lib.bible.R
import lib.bible.databinding.ActivityOverlayLoadingBinding
import lib.page.core.App
import lib.page.core.AppOpenEvent
import lib.page.core.BaseActivity2
import lib.page.core.BibleApp
import lib.page.core.DatabaseHelper
import lib.page.core.Prefs
import org.greenrobot.eventbus.Subscribe
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import org.greenrobot.eventbus.ThreadMode

class OverlayAdActivity : BaseActivity2() {

    companion object {
        /**
         * OverlayQuranAdActivitiy keeps private copies of these keys with the same string values,
         * so both screens write the same preference flag.
         */
        val OVERLAY_GUIDE_COMPLETE_KEY = "overaly_guide_complete"
        val OVERLAY_FIRST_POPUP_KEY = "overaly_first_complete"
    }

    lateinit var binding: ActivityOverlayLoadingBinding

    var isShow = false
    var isDelivery = false
    var isUpdateOk: Boolean = false
    var deliveryCount: Int = 0
    var duration = 5000L

    var animation = -1
    var repeatAnimation = -1

    var canClose: Boolean = false

    var action :String?= null

    var adKey :String?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_overlay_loading
        )
        binding.setLifecycleOwner(this)


        deliveryCount = DatabaseHelper.getInstance().getGroupedItems(true).size

        // A stored 0 means no time is saved yet, so the current time is stored and used, which
        // makes isUpdateOk true on first run. The window is 1000*60*60*24 = 86,400,000 ms, so a
        // time saved 25 hours ago (90,000,000 ms) gives false.
        var lastPrayTime = Prefs.getLong("REG_DAILY_PRAY",0)
        if(lastPrayTime == 0L){
            lastPrayTime = System.currentTimeMillis()
            Prefs.putLong("REG_DAILY_PRAY",lastPrayTime)
        }
        /*기도에 사요된 시간계산*/
        isUpdateOk = System.currentTimeMillis() - lastPrayTime <  1000 * 60* 60 * 24

        // The ad request waits for the intro animation to finish; with repeatCount 0 the animation
        // plays once before onAnimationEnd fires.
        binding.lotteAniField.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                getOpenAD();
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationStart(p0: Animator) {}
        })



        binding.lotteLoadingField.visibility = View.VISIBLE

        // appPackageName must already be set here, because !! throws on null; package names
        // containing quicktanakh get their own animation.
        if (BibleApp.appPackageName!!.contains("quicktanakh")) {
            binding.lotteAniField.setAnimation(R.raw.re_quicktanakh)
        } else {
            binding.lotteAniField.setAnimation(R.raw.re_bible)
        }
        binding.lotteAniField.repeatCount = 0
        binding.lotteAniField.playAnimation()



        // The count defaults to 1 when nothing is stored. Exactly 1 uses the overlay_click_count
        // format; any other value, 0 included, uses overlay_click_counts.
        val count = Prefs.getInt("DATE_OVERLAY_CLICKED_COUNT",1)
        if(count == 1)
         binding.countField.text = String.format(getString(R.string.overlay_click_count),count)
        else
            binding.countField.text = String.format(getString(R.string.overlay_click_counts),count)
    }

    fun nextStep() {
        // The first overlay landing: from now on main may show the overlay guide once.
        Prefs.putBoolean(OVERLAY_FIRST_POPUP_KEY, true)

        val intent = Intent(App.getAppContext(), OverlaySelectActivity::class.java)

        if(getIntent().hasExtra("overlay_item_id")){
            intent.putExtra("overlay_item_id", getIntent().getIntExtra("overlay_item_id",-1))
        }

        CLog.d("GHLEEB", intent.getIntExtra("nextStep overlay_item_id",0).toString())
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
     * Leaving out the super call means the back key cannot close the screen while the ad flow
     * runs.
     */
    override fun onBackPressed() {
        // Disables back button

    }

}
