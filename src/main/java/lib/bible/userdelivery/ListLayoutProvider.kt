/*
 * Returns the same row layout for any item; adapter uses it.
 */
package lib.bible.userdelivery

import lib.bible.R
import lib.page.core.UserInfo

object ListLayoutProvider : (UserInfo) -> Int {

    override fun invoke(item: UserInfo): Int = R.layout.layout_user_delivery
}
