package lib.page.core

/**
 * Index-based lookups. getString may return null.
 */
interface StringResolver {
    fun getLabel(i: Int): String
    fun isEnabled(i: Int): Boolean
    fun getString(i: Int):String?
}
