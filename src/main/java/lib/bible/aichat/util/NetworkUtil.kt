/*
 * Tells whether the device currently has a usable network; the question screen checks it before
 * sending a typed question or an interpretation request.
 */
package lib.bible.aichat.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {
    /**
     * True when the active network can reach the internet (Wi-Fi, cellular, ethernet or VPN).
     */
    fun checkNetworkEnable(context: Context): Boolean {
        // A missing service, no active network or no capabilities each yield false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // True as soon as the internet capability or any one of the four listed transports is
        // reported.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
