/*
 * Completes a shared deferred with a bitmap of the pray scroll view, sized to the scroll view's
 * first child.
 */
package lib.bible.pray

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

private suspend fun PraySummaryFragment.goneViewCoroutine(
    isSave: Boolean,
    bitmapRef: Ref.ObjectRef<CompletableDeferred<Bitmap?>>,
) {
    // With isSave false the deferred resolves to null here, and a CompletableDeferred keeps its
    // first value, so the snapshot below only lands when isSave is true.
    if (isSave) {
        // nothing to do
    } else {
        bitmapRef.element.complete(null)
    }

    bitmapRef.element.complete(
        getBitmapFromView(
            binding.layoutPrayScroll,
            binding.layoutPrayScroll.getChildAt(0)
                .getWidth(),
            binding.layoutPrayScroll.getChildAt(0).getHeight()
        )
    )
}
