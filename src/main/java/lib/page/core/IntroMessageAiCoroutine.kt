package lib.page.core

import android.view.View

/**
 * 인트로 메시지의 AI 이미지를 숨긴다.
 */
internal fun MainNavigator.introMessageAiCoroutine() {
    // Same effect as initIntroMessageCoroutine. A null introMsgAi leaves nothing to hide.
    mFragment.binding.containerContent.introMsgAi?.visibility = View.GONE
}
