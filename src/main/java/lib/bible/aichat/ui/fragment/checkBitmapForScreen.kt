/*
 * Gives a bitmap of the fragment's view to whatever awaits the deferred held in the reference.
 */
package lib.bible.aichat.ui.fragment

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CompletableDeferred

internal suspend fun AnswerFragment.checkBitmapForScreen(screen: ObjectRef<CompletableDeferred<Bitmap>>) =
    screen.element.complete(getBitmapFromView())
