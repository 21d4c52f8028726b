/*
 * Reapplies the process default locale to both the activity's and the application's Resources, in
 * onCreate and again in every onResume. The resume call matters because a screen can come back in
 * the device language without being recreated. Each Resources object is updated only when its
 * first locale differs from the default.
 */
package lib.bible

import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale
import lib.page.core.BaseActivity2

/**
 * Base of the app's screens that may open over the lock screen (BaseActivity2 already lets them
 * show while locked). It also keeps the screen in the app's chosen language: the app sets that
 * language as the process default locale, and some system round trips (permission screens, the
 * lock screen itself) hand the activity back with the device language.
 */
abstract class LockScreenActivity2 : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixLocale()
    }

    override fun onResume() {
        super.onResume()
        fixLocale()
    }

    /**
     * Puts the process default locale back into this activity's resources (and the application's)
     * when they differ, so strings read afterwards, e.g. by a permission sheet about to open, are in
     * the app's language.
     */
    fun fixLocale() {
        try {
            val locale = Locale.getDefault()
            // updateConfiguration changes these Resources in place, so strings loaded from them
            // after this call use the new locale.
            applyLocale(resources.configuration, locale)?.let {
                @Suppress("DEPRECATION")
                resources.updateConfiguration(it, resources.displayMetrics)
            }
            val appResources = applicationContext.resources
            applyLocale(appResources.configuration, locale)?.let {
                @Suppress("DEPRECATION")
                appResources.updateConfiguration(it, appResources.displayMetrics)
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so the screen still opens in whatever language
            // it already had.
            e.printStackTrace()
        }
    }

    /** A copy of [current] with [locale], or null when it already uses it. */
    private fun applyLocale(current: Configuration, locale: Locale): Configuration? {
        // An empty locale list counts as different, so the locale is applied. Locale equality
        // compares language, country and variant: with ko_KR current and ko as the default, a new
        // configuration is made.
        val currentLocale = if (current.locales.isEmpty) null else current.locales.get(0)
        if (currentLocale == locale) return null
        // Works on a copy, so the live configuration stays unchanged until updateConfiguration
        // applies the result.
        val configuration = Configuration(current)
        configuration.setLocale(locale)
        return configuration
    }
}
