/*
 * Resets the user's recommendation data through the repository and stores the result in the
 * referenced live data.
 */
package lib.bible

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref.ObjectRef
import lib.page.core.RecommendRepository

suspend fun recommendResetCoroutine(resultRef : ObjectRef<MutableLiveData<Boolean>>) {
    val result = RecommendRepository.resetUserData()
    // setValue must run on the main thread, so this coroutine has to resume there.
    resultRef.element.setValue(result)
}
