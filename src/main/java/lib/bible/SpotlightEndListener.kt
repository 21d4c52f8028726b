/*
 * Reacts to the end of the spotlight tutorial by logging an old-user or new-user event, setting
 * NO_AD_ONETIME, and then opening the item on the fragment's current page.
 */
package lib.bible

import lib.page.core.Prefs
import lib.page.core.SpotlightListener
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

class SpotlightEndListener(
    private val fragment: MainFragment
) : SpotlightListener {

    override fun onSpotlightStart() {
        // 스포트라이트가 시작될 때 호출됨
    }

    override fun onSpotlightEnd() {
        // 스포트라이트가 끝날 때 호출됨
        CLog.d("DEVA", "end spotlight")
        if (Prefs.getBoolean("IS_UPDATE_USER_STRING", false)) {
            EventLogger.sendEventLog("spotlight_end_old_user")
        } else {
            EventLogger.sendEventLog("spotlight_end_new_user")
        }
        Prefs.putBoolean("NO_AD_ONETIME", true)
        // The click runs only when the box list is non-empty, and pageIndex must then be a valid
        // index into it.
        if (fragment.viewModel.boxFlow.value.isNotEmpty() == true) {
            fragment.viewModel.itemClick(
                fragment.viewModel.boxFlow.value.get(fragment.viewModel.pageIndex.value).info
            )
        }
    }
}
