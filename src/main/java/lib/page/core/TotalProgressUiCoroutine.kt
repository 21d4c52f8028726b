/*
 * Formats current and total with thousands grouping into a "total current/total (percent%)" line,
 * using the app's R.string.total label, and writes it to the total progress text.
 */
package lib.page.core

import java.text.DecimalFormat
import java.text.Format
import lib.bible.R

/**
 * 전체 진행률 UI를 업데이트한다.
 */
internal fun MainNavigator.totalProgressUiCoroutine(
    currentValue: Float,
    totalValue: Float
) {
    val myFormatter: Format = DecimalFormat("###,###")
    val lis = myFormatter.format(currentValue)
    val targetNum = myFormatter.format(totalValue)
    val percent = ((currentValue / totalValue) * 100).toInt()
    val counted =
        "${AppContextHolder.getAppContext().getString(R.string.total)} $lis/$targetNum ($percent%)"
    mFragment.binding.containerContent.textProgressTotal.setText(counted)
}
