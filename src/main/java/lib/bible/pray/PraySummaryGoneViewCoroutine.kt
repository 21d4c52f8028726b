package lib.bible.pray

import android.graphics.Bitmap
import lib.page.core.AnimatorRef
import lib.page.core.CompletableResult

private suspend fun PraySummaryFragment.goneViewCoroutine(
    isSave: Boolean,
    bitmapRef: AnimatorRef<CompletableResult<Bitmap?>>,
) {
    // When isSave is false, null is completed first, ahead of the bitmap completion.
    if (isSave) {
        // nothing to do
    } else {
        bitmapRef.value.complete(null)
    }

    // The size comes from the scroll layout's first child, which must exist.
    bitmapRef.value.complete(
        getBitmapFromView(
            binding.layoutPrayScroll,
            binding.layoutPrayScroll.getChildAt(0)
                .getWidth(),
            binding.layoutPrayScroll.getChildAt(0).getHeight()
        )
    )
}
