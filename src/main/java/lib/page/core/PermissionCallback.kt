/*
 * Receives the outcome of a PermissionRequester request: full grant, or the list still missing.
 */
package lib.page.core

/**
 * Result of a [PermissionRequester] run. deniedPermissions holds the permissions that are still
 * not granted after the system prompt.
 */
interface PermissionCallback {
    fun onPermissionGranted()
    fun onPermissionDenied(deniedPermissions: List<String>)
}
