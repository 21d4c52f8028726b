/*
 * Draws the export layout onto the given canvas, restores the screen views, then publishes the
 * bitmap through the shared reference.
 */
package lib.bible.pray

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.jvm.internal.Ref

private suspend fun PraySummaryFragment.bitmapCoroutine(
    canvas: Canvas,
    bitmapRef: Ref.ObjectRef<Bitmap?>,
    it: Bitmap,
) {
    binding.layoutPrayExport.draw(canvas);
    goneViewForScreen(false)
    bitmapRef.element = it
}
