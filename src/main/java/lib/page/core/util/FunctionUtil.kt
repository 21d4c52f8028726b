package lib.page.core.util

import kotlin.random.Random

object FunctionUtil {
    /** A random index in 0 until [bound]; 0 when [bound] is not positive. */
    @JvmStatic
    fun randomInt(bound: Int): Int = if (bound <= 0) 0 else Random.nextInt(bound)
}
