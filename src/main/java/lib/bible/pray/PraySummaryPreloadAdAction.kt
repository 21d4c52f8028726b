/*
 * Preloads an ad on the pray activity when an ad id is given; a null id skips it.
 */
package lib.bible.pray

class PraySummaryPreloadAdAction(private val activity: PrayActivity, private val adId: String?):() -> Unit {
    override fun invoke() {
        adId?.let { activity.preloadAd(it) }
    }

}
