/*
 * Wraps the camera permission check so it can be called with the stored Context.
 */
package lib.page.core

import android.content.Context

import lib.page.core.util.getHasCameraPermission

class CameraPermissionChecker(private val context: Context) {

    fun hasCameraPermission(): Boolean {
        return getHasCameraPermission(context)
    }
}
