package lib.bible.aichat.ui.fragment

import android.graphics.Bitmap
import lib.page.core.AnimatorRef
import lib.page.core.CompletableDeferred

/**
 * Completes the caller's deferred with a bitmap captured from the fragment's view.
 */
internal suspend fun AnswerFragment.checkBitmapForScreen(screen: AnimatorRef<CompletableDeferred<Bitmap>>) =
    screen.element.complete(getBitmapFromView())
