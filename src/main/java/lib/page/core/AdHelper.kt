/*
 * Two checks the ad providers run before loading or showing. One looks up a unit's switch in the
 * shared AdLoopController list; the other checks the activity's lifecycle.
 */
package lib.page.core

import lib.page.core.util.Utils

/**
 * Gates shared by the ad providers: whether a unit may run and whether an activity can host an ad.
 */
object AdHelper {

    /** Prefs key of the "no ads on Android Go" switch written from remote config. */
    private const val KEY_NOT_SHOW_ON_GO = "SPECIFIC_OS_NOT_SHOW_AD"

    /**
     * True when the unit named [unitId] is switched on in the CMS list (a unit missing from the
     * list counts as on) and the device is not an Android Go device that refuses ads.
     */
    fun isEnabled(unitId: String): Boolean {
        if (unitId.isBlank()) {
            return false
        }
        // The pref defaults to true, so an Android Go device shows no ads unless the stored value
        // is false.
        if (Utils.checkAndroidGo() && Prefs.getBoolean(KEY_NOT_SHOW_ON_GO, true)) {
            return false
        }
        val model = AdLoopController.getInstance().dataSource.models?.get(unitId)
        // A null models map or an unknown key gives true. Only a listed model with enable false
        // turns the unit off.
        return model?.enable ?: true
    }

    /** True while [activity] is alive enough to host an ad view. */
    fun canShow(activity: BaseActivity2): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }
}
