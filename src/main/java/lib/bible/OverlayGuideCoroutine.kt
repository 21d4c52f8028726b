/*
 * Creates an OverlayDeliveryGuide and shows it through the activity's support fragment manager.
 */
package lib.bible

import lib.bible.overlay.OverlayDeliveryGuide

fun overlayGuideCoroutine(activity: MainActivity) {
    val dialog = OverlayDeliveryGuide()
    dialog.show(activity.supportFragmentManager, "")
}
