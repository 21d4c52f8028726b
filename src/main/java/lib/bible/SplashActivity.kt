/*
 * Shows the splash screen, then waits for AppOpenEvent messages delivered on the main thread and
 * leaves for the main screen only through next(). Codes 0, 3 and 4 call next(); codes -1, 1 and 2
 * only log, and code 2 also notifies adController. next() picks the route: if the tutorial was
 * seen, a bundle with the book items goes to AppState.startMain, otherwise MainActivity is started
 * with the NOTI_REQUEST_PASS flag passed along.
 */
package lib.bible

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import lib.bible.databinding.ActivitySplashRealBinding
import lib.page.core.AppOpenEvent
import lib.page.core.AppState
import lib.page.core.BaseActivity2
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import org.greenrobot.eventbus.Subscribe
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.Utils
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class SplashActivity : BaseActivity2() {

    lateinit var binding: ActivitySplashRealBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen runs before super.onCreate, as the androidx splash screen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        getOpenAD()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_real)
        // The main image is hidden only when the package name contains either string; every other
        // package keeps it, and a null appPackageName throws here.
        when {
            BibleApp.appPackageName!!.contains("quickquran") -> {
                binding.imgMain.visibility = View.GONE
            }
            BibleApp.appPackageName!!.contains("quicktanakh") -> {
                binding.imgMain.visibility = View.GONE
            }
        }
    }

    fun next() {
        if (Utils.isSawTutorial()) {
            CLog.d("DEVAS", "isSawTutorial")
            val bundle = Bundle()
            bundle.putBoolean("CLICK_ICON", true)
            val bookItems = BibleApp2.getBookItems()
            // The list is cast to Serializable so it can travel inside the Bundle.
            bundle.putSerializable("current_item_list", bookItems as Serializable)
            AppState.startMain(bundle)
            finish()
        } else {
            CLog.i("next")
            val isNotiReqPass =
                intent.getBooleanExtra("NOTI_REQUEST_PASS", false)
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            if (isNotiReqPass) {
                intent.putExtra("NOTI_REQUEST_PASS", true)
            }
            startActivity(intent)
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppOpenEvent(event: AppOpenEvent) {
        when (event.code) {
            -1 -> {
                CLog.d("DEVAS", "IDLE")
                event.markHandled()
            }

            0 -> {
                CLog.d("DEVAS", "FAIL")
                event.markHandled()
                EventLogger.sendEventLog("overlay_app_open_event_fail")
                next()
            }

            1 -> {
                CLog.d("DEVAS", "LOADED")
                event.markHandled()
                EventLogger.sendEventLog("overlay_app_open_event_Load")
            }

            2 -> {
                CLog.d("DEVAS", "SHOW")
                CLog.d("DEVB_APP_OPEN", "EVENT SHOW!!")
                event.markHandled()
                adController?.onAppOpenShow()
                EventLogger.sendEventLog("overlay_app_open_event_show")
            }

            // Codes 3 and 4 move on without calling markHandled, unlike the other codes.
            3 -> {
                CLog.d("DEVAS", "DISMISS")
                EventLogger.sendEventLog("overlay_app_open_event_dismiss")
                next()
            }

            4 -> {
                CLog.d("DEVAS", "NOTREADY")
                next()
            }
        }
    }
}
