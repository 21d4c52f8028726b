/*
 * Shows one app-open ad by walking a filtered list of AdMob units. showOpenAd keeps only the units
 * marked to show with type "admob", and tryUnit loads them one at a time, moving to the next index
 * when a unit id is missing or a load fails. Every path ends in one showAdComplete call: when the
 * list runs out, when the activity is gone, or when the loaded ad is dismissed or fails to show.
 * Progress is posted on the default EventBus.
 */
package lib.page.core

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.FirebaseOpenAdConfig
import org.greenrobot.eventbus.EventBus

/**
 * The app-open ad shown on the splash: the units of "multi_unit" are tried in order; the first
 * that loads is shown. Progress is posted as [AppOpenEvent] (1 loaded, 2 shown); the flow ends
 * with exactly one call of the [ShowAdCompleteCallback], after the ad closed or when none loaded.
 */
object AppOpenAdManager {

    fun showOpenAd(activity: BaseActivity2, callback: ShowAdCompleteCallback, multiUnit: FirebaseOpenAdConfig.MultiUnit?) {
        // A null config or list gives an empty list, and tryUnit then completes at once.
        val units = multiUnit?.list?.filter { it.isShow && it.type == "admob" }.orEmpty()
        tryUnit(activity, callback, units, 0)
    }

    private fun tryUnit(activity: BaseActivity2, callback: ShowAdCompleteCallback, units: List<FirebaseOpenAdConfig.KeysetModel>, index: Int) {
        // Ends the chain when the list is used up or the activity can no longer show anything;
        // with two units that both fail to load, the third call (index 2) completes.
        if (index >= units.size || activity.isFinishing || activity.isDestroyed) {
            callback.showAdComplete()
            return
        }
        val unit = units[index]
        // A unit with no ad_unit_id, or one that is not a String, is skipped without sending a
        // request.
        val unitId = unit.keySet["ad_unit_id"] as? String
        if (unitId.isNullOrBlank()) {
            tryUnit(activity, callback, units, index + 1)
            return
        }
        AppOpenAd.load(activity, unitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                EventBus.getDefault().post(AppOpenEvent(unit.name, 1))
                // The activity may have closed while the request ran; the loaded ad is then
                // dropped and the flow completes without showing it.
                if (activity.isFinishing || activity.isDestroyed) {
                    callback.showAdComplete()
                    return
                }
                // The callback is set before show so that the dismiss or show failure of this ad
                // reaches showAdComplete.
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        EventBus.getDefault().post(AppOpenEvent(unit.name, 2))
                    }

                    override fun onAdDismissedFullScreenContent() {
                        callback.showAdComplete()
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        callback.showAdComplete()
                    }
                })
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                CLog.d("AdCore", "app open ${unit.name} failed: ${error.message}")
                EventLogger.sendEventLog("app_open_fail_${unit.type}")
                // Moves on to the next unit after logging the failure as an event named after the
                // unit's type.
                tryUnit(activity, callback, units, index + 1)
            }
        })
    }
}
