/*
 * Returns the same row layout for any item; doneAdapter uses it.
 */
package lib.bible.userdelivery

import lib.bible.R
import lib.page.core.UserInfo

object DoneLayoutProvider : (UserInfo) -> Int {

    override fun invoke(item: UserInfo): Int = R.layout.layout_user_delivery
}
