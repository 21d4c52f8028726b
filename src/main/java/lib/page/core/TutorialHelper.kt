/*
 * Decides whether to show the tutorial banner from a Prefs flag and the app's first install time
 * in PackageManager.
 */
package lib.page.core

import android.content.pm.PackageManager

/** Decides when the main screen offers its tutorial banner. */
object TutorialHelper {
    /** Set once the user has opened the tutorial from the banner. */
    const val tutorialClickedKey = "TUTORIAL_BANNER_CLICKED"

    /** How long after installing the banner is offered. */
    private const val OFFER_PERIOD_MS = 7L * 24 * 60 * 60 * 1000

    /**
     * True while the tutorial has not been opened from the banner and the app [packageName] was
     * installed less than a week ago (an unknown install time counts as recent).
     */
    fun shouldShowTutorial(packageManager: PackageManager, packageName: String): Boolean {
        // Once the flag is set the banner never returns, whatever the install age.
        if (Prefs.getBoolean(tutorialClickedKey, false)) return false
        val installed = try {
            packageManager.getPackageInfo(packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package gives 0, which the check below treats as a recent install.
            0L
        }
        // For example, an app installed 3 days ago is under the 7-day period, so this is true;
        // after 8 days it is false.
        return installed <= 0L || System.currentTimeMillis() - installed < OFFER_PERIOD_MS
    }
}
