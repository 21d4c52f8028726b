/*
 * Singleton factory function that builds a new MainActivityHelper on every invocation.
 */
package lib.bible

import lib.page.core.MainActivityHelper

object MainActivityHelperProvider : () -> MainActivityHelper {
    override fun invoke(): MainActivityHelper {
        return MainActivityHelper()
    }
}
