/*
 * Sets up the app at process start. It registers shared services in AppState, checks the installed
 * version code against the one saved in the "VERSION" preferences, and then sets the API base URL
 * and the analytics app name. When the version differs, every file in the app's databases
 * directory whose path contains "bible_" is deleted and the new code is saved. A failed package
 * lookup is only printed, and startup carries on without clearing.
 */
package net.melnovan.cht

import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import lib.page.core.AnalyticsTracker
import lib.page.core.ApiClient
import lib.page.core.AppContextHolder
import lib.page.core.AppState
import lib.page.core.BaseApplication
import lib.page.core.Bootstrap
import lib.page.core.CacheSettings
import lib.page.core.ServiceModule
import lib.page.core.util.CLog

open class Application : BaseApplication() {
    fun clearBibleDatabases() {
        val databaseDirPath = applicationInfo.dataDir + "/databases"

        val databaseDir = File(databaseDirPath)
        // listFiles yields null when the directory is missing or unreadable; then nothing is
        // deleted.
        if (databaseDir.listFiles() != null) {
            for (tmpFile in databaseDir.listFiles()!!) {
                if (tmpFile.absolutePath.contains("bible_")) {
                    // Logs the path and whether the delete succeeded.
                    CLog.i(tmpFile.absoluteFile.path + " => " + tmpFile.delete())
                }
            }
        }
    }

    @get:Throws(PackageManager.NameNotFoundException::class)
    val versionCode: Int
        get() = packageManager.getPackageInfo(packageName, 0).versionCode

    override fun onCreate() {
        super.onCreate()
        // Set before any service is initialised.
        AppContextHolder.initialized = true

        initServices()

        try {
            checkVersionChange()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        ApiClient.currentBaseUrl = ApiClient.getAdCmsUrl()
        AnalyticsTracker.getInstance().setAppName("melnovan_cht")
    }

    fun initServices() {
        Bootstrap.init()
        AppState.setCacheSettings(CacheSettings())
        AppState.setServiceModule(ServiceModule())

        // Runs after the cache settings and service module are registered in AppState.
        AppState.getDataSource().initialize()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun checkVersionChange() {

        val preferences = getSharedPreferences("VERSION", Context.MODE_PRIVATE)
        // Only flips the flag to false on the first launch; nothing here reads it afterwards.
        if (preferences.getBoolean("first_time", true)) {
            val editor = preferences.edit()
            editor.putBoolean("first_time", false)
            editor.commit()
        }
        // A missing entry reads as 0, so a first launch also clears. Stored 41 against installed
        // 42 clears and saves 42, and a downgrade triggers the same way.
        if (versionCode != preferences.getInt("last_version_code", 0)) {
            clearBibleDatabases()
            // commit writes synchronously, so the new code is stored before onCreate continues.
            preferences.edit().putInt("last_version_code", versionCode).commit()
        }

    }

}
