/*
 * When asked to show the emotion Bible button, makes it visible and starts the intro message;
 * otherwise hides both the button and the intro message.
 */
package lib.page.core

import android.view.View

/**
 * 감정별 성경 버튼 표시 상태에 따른 콘텐츠 갱신을 처리한다.
 */
internal suspend fun MainNavigator.emotionBibleVisibilityCoroutine(showButton: Boolean) {
    if (showButton) {
        mFragment.binding.containerContent.buttonEmotionBible.visibility = View.VISIBLE
        startIntroMessage()
    } else {
        mFragment.binding.containerContent.buttonEmotionBible.visibility = View.GONE
        mFragment.binding.containerContent.introMsg.visibility = View.GONE
    }
}
