/*
 * Moves the fragment's delivery pager to each emitted page index. Negative indices are only logged
 * and leave the pager where it is.
 */
package lib.bible

import kotlinx.coroutines.flow.FlowCollector
import lib.page.core.util.CLog

class PageIndexCollector(private val fragment: MainFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        CLog.d("GHLEETT", " pageIndex Collect : " + value)
        CLog.w("pageIndex Collect : " + value)
        if (value >= 0) {
            fragment.delivery_pager.setCurrentItem(value)
        }
    }
}
