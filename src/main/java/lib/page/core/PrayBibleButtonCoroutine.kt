/*
 * Sets the pray-mother field and the easy and content Bible buttons from the four combinations of
 * isAgain and isContentShown, showing at most one of the three and hiding the rest.
 */
package lib.page.core

import android.view.View

/**
 * 묵상 버튼 상태와 콘텐츠 화면 표시에 따라 버튼 영역을 조정한다.
 */
internal suspend fun MainNavigator.prayBibleButtonCoroutine(isAgain: Boolean) {
    // isAgain with content hidden shows none; content shown without isAgain shows the pray-mother
    // field; both true show the content button; both false fall through to the easy button.
    if (isAgain && !this.isContentShown) {
        mFragment.binding.containerContent.fieldPrayMother.visibility = View.GONE
        mFragment.binding.containerContent.buttonEasyBible.visibility = View.GONE
        mFragment.binding.containerContent.buttonContentBible.visibility = View.GONE
    } else if (!isAgain && this.isContentShown) {
        mFragment.binding.containerContent.fieldPrayMother.visibility = View.VISIBLE
        mFragment.binding.containerContent.buttonEasyBible.visibility = View.GONE
        mFragment.binding.containerContent.buttonContentBible.visibility = View.GONE
    } else if (isAgain && this.isContentShown) {
        mFragment.binding.containerContent.fieldPrayMother.visibility = View.GONE
        mFragment.binding.containerContent.buttonEasyBible.visibility = View.GONE
        mFragment.binding.containerContent.buttonContentBible.visibility = View.VISIBLE
    } else {
        mFragment.binding.containerContent.fieldPrayMother.visibility = View.GONE
        mFragment.binding.containerContent.buttonEasyBible.visibility = View.VISIBLE
        mFragment.binding.containerContent.buttonContentBible.visibility = View.GONE
    }
}
