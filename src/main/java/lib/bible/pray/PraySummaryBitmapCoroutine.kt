package lib.bible.pray

import android.graphics.Bitmap
import android.graphics.Canvas
import lib.page.core.AnimatorRef

private suspend fun PraySummaryFragment.bitmapCoroutine(
    canvas: Canvas,
    bitmapRef: AnimatorRef<Bitmap?>,
    it: Bitmap,
) {
    // Drawing happens before goneViewForScreen(false), so the capture comes before that view
    // change.
    binding.layoutPrayExport.draw(canvas);
    goneViewForScreen(false)
    bitmapRef.value = it
}
