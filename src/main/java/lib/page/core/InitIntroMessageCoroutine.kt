package lib.page.core

import android.view.View

/**
 * 인트로 메시지의 AI 이미지를 숨긴다.
 */
internal fun MainNavigator.initIntroMessageCoroutine() {
    // introMsgAi is nullable in the binding. When it is null, nothing is hidden.
    mFragment.binding.containerContent.introMsgAi?.visibility = View.GONE
}
