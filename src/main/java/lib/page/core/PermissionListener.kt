/*
 * A two-way answer that a permission screen hands back to whoever opened it.
 */
package lib.page.core

/**
 * Result of a permission prompt shown by a screen (notification sheet, phone-state dialog): exactly
 * one of the two is called per decision.
 */
interface PermissionListener {
    fun onGranted()
    fun onDenied()
}
