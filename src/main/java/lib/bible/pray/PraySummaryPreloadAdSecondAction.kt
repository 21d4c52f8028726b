/*
 * Same as the first preload action: preloads the ad only when the id is not null.
 */
package lib.bible.pray

class PraySummaryPreloadAdSecondAction(private val activity: PrayActivity, private val adId: String?):() -> Unit {

    override fun invoke() {
        adId?.let { activity.preloadAd(it) }
    }

}
