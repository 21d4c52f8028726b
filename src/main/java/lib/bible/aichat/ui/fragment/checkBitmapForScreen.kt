package lib.bible.aichat.ui.fragment

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref.ObjectRef as AnimatorRef
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes the caller's deferred with a bitmap captured from the fragment's view.
 */
internal suspend fun AnswerFragment.checkBitmapForScreen(screen: AnimatorRef<CompletableDeferred<Bitmap>>) =
    screen.element.complete(getBitmapFromView())
