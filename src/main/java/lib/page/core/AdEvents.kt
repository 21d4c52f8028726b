/*
 * Plain event and callback types that carry ad state between the ad code and screens over
 * EventBus; they hold data and do no work. AppOpenEvent is the only one with mutable state. Its
 * handled flag can be raised but never lowered, so a receiver can tell whether another receiver
 * has already dealt with that same posted instance.
 */
package lib.page.core

/**
 * Posted on EventBus while the app-open ad runs. [code]: -1 idle, 0 failed, 1 loaded, 2 shown,
 * 3 dismissed, 4 not ready / finished without an ad. Screens waiting on the splash move on for
 * 0, 3 and 4.
 */
class AppOpenEvent(val message: String, val code: Int) {
    var handled: Boolean = false
        private set

    /**
     * This is one-way: nothing resets handled, so once a posted event is marked it stays handled
     * for every later reader.
     */
    fun markHandled() {
        handled = true
    }
}

/** Posted when the ad configuration of a screen changes (ad info shown / hidden). */
class AdInfoEvent(val visible: Boolean)

/** Posted when ads are switched on or off while a screen is up. */
class AdStartEvent(val enabled: Boolean)

/** Posted by a rectangle controller when its activity is destroyed; banners of it release. */
class BannerDestroyEvent(val activity: BaseActivity2)

/** Posted by a rectangle controller when its activity pauses; banners of it release. */
class BannerPauseEvent(val activity: BaseActivity2)

/** Asks the rectangle controller to refresh its banner on the next cycle. */
class RefreshEvent(val isRefresh: Boolean)

/** Called when a full-screen ad shown through NativeAdHelper goes away (shown or not). */
interface DismissCallback {
    fun dismiss()
}

/** Called when the app-open ad flow ends, whether an ad was shown or not. */
interface ShowAdCompleteCallback {
    fun showAdComplete()
}
