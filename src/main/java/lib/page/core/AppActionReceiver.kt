/*
 * Dispatches on a string command extra to one of three actions: open the main lock mode, request
 * weather data, or stop the lock screen service named by a class string. A missing or unknown
 * command is only logged.
 */
package lib.page.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import lib.page.core.util.CLog
import lib.page.core.weather.WeatherController

/**
 * Receiver of the in-app broadcast [App.RECEIVER_ACTION], registered (not exported) by the lock
 * screen service while it runs. The broadcast names what the service should do in the extra
 * [EXTRA_COMMAND]: show the lock screen now, refresh the weather, or stop the service.
 */
class AppActionReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_COMMAND = "command"
        const val COMMAND_SHOW_LOCK_SCREEN = "show_lock_screen"
        const val COMMAND_REFRESH_WEATHER = "refresh_weather"
        const val COMMAND_STOP_SERVICE = "stop_service"

        private const val TAG = "AppActionReceiver"
        private const val SERVICE_CLASS = "lib.bible.monitoring.LockScreenService"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast with any other action is ignored before the extra is read.
        if (intent.action != App.RECEIVER_ACTION) return
        val command = intent.getStringExtra(EXTRA_COMMAND)
        CLog.i(TAG, "onReceive() command : $command")
        when (command) {
            COMMAND_SHOW_LOCK_SCREEN -> BibleApp.openMainLockMode(context)
            // A new WeatherController is created for each command; nothing is kept between
            // broadcasts.
            COMMAND_REFRESH_WEATHER -> WeatherController().requestWeatherData(context)
            // The service is addressed by class name within this package's context, so this class
            // needs no compile-time reference to it. stopService does nothing when that service is
            // not running.
            COMMAND_STOP_SERVICE -> context.stopService(Intent().setClassName(context, SERVICE_CLASS))
            else -> CLog.w(TAG, "unknown command : $command")
        }
    }
}
