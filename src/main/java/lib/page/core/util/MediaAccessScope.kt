package lib.page.core.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * How much of the photo library the app may read. From Android 14 the user can grant access to
 * selected photos only ([Partial]).
 */
enum class MediaAccessScope {
    Full,
    Partial,
    Denied
}

private fun Context.isGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** The photo access this app holds now. */
fun Context.getMediaAccessScope(): MediaAccessScope {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                isGranted(Manifest.permission.READ_MEDIA_IMAGES) -> MediaAccessScope.Full

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> MediaAccessScope.Partial

        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) -> MediaAccessScope.Full

        else -> MediaAccessScope.Denied
    }
}

/** True when the CAMERA permission is granted. */
fun getHasCameraPermission(context: Context): Boolean =
    context.isGranted(Manifest.permission.CAMERA)
