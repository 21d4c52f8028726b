package lib.page.core.util

/**
 * Ids shared with the lock-screen receiver side: the full-screen notification that brings the app
 * over the lock screen is posted under [FULLSCREEN_NOTI_ID], and a screen of the app cancels it
 * once it is in front.
 */
object BaseLockScreenReceiver {
    const val FULLSCREEN_NOTI_ID = 0x10C5
}
