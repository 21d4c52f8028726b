/*
 * Formats current and total into a "label current/total (percent%)" line for the book progress
 * text. The counted text is put in front only when the current side and the primary side share a
 * language.
 */
package lib.page.core

import java.text.DecimalFormat
import java.text.Format

/**
 * 책 진행률 UI를 업데이트한다.
 */
internal fun MainNavigator.bookProgressUiCoroutine(
    currentValue: Float,
    totalValue: Float,
    countedLabel: String,
    counted: String
) {
    val myFormatter: Format = DecimalFormat("###,###")
    val lis = myFormatter.format(currentValue)
    val targetNum = myFormatter.format(totalValue)
    // Truncates toward zero: 3 of 8 gives 37.5, shown as 37.
    val percent = ((currentValue / totalValue) * 100).toInt()
    val listening = "$countedLabel $lis/$targetNum ($percent%)"

    if (BibleApp.bibleSet.getLanguage(BibleApp.bibleSet.getSideName()) == BibleApp.bibleSet.getLanguage(BibleApp.bibleSet.getPrimarySideName())) {
        mFragment.binding.containerContent.textProgressBook.setText("$counted $listening")
    } else {
        mFragment.binding.containerContent.textProgressBook.setText(listening)
    }
}
