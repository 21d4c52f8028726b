/*
 * Helps the weather delivery with temperature text and the newest location the device already
 * holds. No fresh fix is ever requested, and each provider is read on its own so that one refusing
 * access does not spoil the rest.
 */
package lib.page.core.weather

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/** Location and temperature helpers of the weather delivery. */
object LocationUtils {

    /** Temperature as shown: rounded to whole degrees, e.g. 21.6 gives "22". */
    fun getTemp(temp: Double): String {
        // roundToInt throws on NaN, and org.json's optDouble gives NaN for a missing value, so "-"
        // is returned here.
        if (temp.isNaN()) return "-"
        // Ties round up, so 21.5 gives "22" and -2.5 gives "-2".
        return temp.roundToInt().toString()
    }

    /**
     * The freshest location the device already knows (no new fix is requested), or null without
     * a location permission or a known location.
     */
    @SuppressLint("MissingPermission")
    fun lastKnownLocation(context: Context): Location? {
        // Either permission is enough. With coarse access only, a provider that needs fine access
        // throws, and that is handled below.
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // The permission is checked here by hand, which is why the lint warning is suppressed on
        // this function.
        if (!fine && !coarse) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // Only enabled providers are asked, and a provider with no stored fix adds nothing.
        return manager.getProviders(true)
            .mapNotNull { provider ->
                try {
                    manager.getLastKnownLocation(provider)
                } catch (e: SecurityException) {
                    null
                }
            }
            .maxByOrNull { it.time }
    }
}
