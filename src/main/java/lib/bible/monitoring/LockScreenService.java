/*
 * Runs as a started foreground service. Each start registers three broadcast receivers (screen on
 * and off, package changes, app actions) at most once each, and shows the app's running
 * notification. It refreshes content when there are current items and a bible type is set, prompts
 * for the lock screen permission while it is not recorded as granted, and requests weather data.
 * onDestroy unregisters whichever receivers were registered.
 */
package lib.bible.monitoring;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lib.page.core.AppActionReceiver;
import lib.page.core.BibleApp;
import lib.page.core.BibleApp2;
import lib.page.core.NotificationHelper;
import lib.page.core.App;
import lib.page.core.PackageChangeReceiver;
import lib.page.core.Prefs;
import lib.page.core.util.CLog;
import lib.page.core.util.Utils;
import lib.page.core.weather.WeatherController;

public class LockScreenService extends Service {
	public BroadcastReceiver screenReceiver;
	public BroadcastReceiver packageReceiver;
	public BroadcastReceiver appActionReceiver;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		CLog.i("LockScreenService onCreate()");
		CLog.d("DevTrace", "LockScreenService onCreate()");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		CLog.i("LockScreenService onDestroy()");
		// Receivers are registered only in onStartCommand, so any of them can still be null here
		// and is skipped.
		if (packageReceiver != null) {
			unregisterReceiver(packageReceiver);
		}
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
		}
		if (appActionReceiver != null) {
			unregisterReceiver(appActionReceiver);
		}
	}
	
	public final void registerPackageReceiver() {
		// The null check means repeated start commands register each receiver only once.
		if (packageReceiver == null) {
			packageReceiver = new PackageChangeReceiver();
			IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
			intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
			intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
			intentFilter.addDataScheme("package");
			// On Android 8.0 and up the receiver is registered as not exported.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				registerReceiver(packageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(packageReceiver, intentFilter);
			}
		}
	}
	
	public final void registerScreenReceiver() {
		if (screenReceiver == null) {
			IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
			intentFilter.addAction("android.intent.action.SCREEN_OFF");
			screenReceiver = new ScreenOnOffReceiver();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				registerReceiver(screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(screenReceiver, intentFilter);
			}
		}
	}

	public final void registerAppActionReceiver() {
		if (appActionReceiver == null) {
			appActionReceiver = new AppActionReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(App.RECEIVER_ACTION);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				registerReceiver(appActionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(appActionReceiver, intentFilter);
			}
		}
	}
	
	public final void startForegroundNotification() {
		try {
			// Both startForeground calls use notification id 1000; on API 29 and up a service type
			// value is passed as well.
			Notification appNotification = NotificationHelper.INSTANCE.buildAppRunningNotification();
			if (Build.VERSION.SDK_INT >= 29){
				startForeground(1000, appNotification, 1073741824);
			} else {
				startForeground(1000, appNotification);
			}

			Notification lowPriorityReviewNotification = NotificationHelper.INSTANCE.buildLowPriorityReviewNotification(this);
			// When the review notification can be built it replaces the running notification under
			// the same id.
			if (lowPriorityReviewNotification != null) {
				if (Build.VERSION.SDK_INT >= 29) {
					startForeground(1000, lowPriorityReviewNotification, 1073741824);
				} else {
					startForeground(1000, lowPriorityReviewNotification);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is only logged and sent to Crashlytics, so the start command goes on.
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		CLog.i("LockScreenService onStartCommand()");
		CLog.d("DevTrace", "LockScreenService onStartCommand()");
		registerScreenReceiver();
		registerPackageReceiver();
		registerAppActionReceiver();
		startForegroundNotification();
		// Refreshes only when the current item list is not empty and the stored bible type is not
		// 0.
		if (!BibleApp2.INSTANCE.getCurrentItemList().isEmpty() &&
				Prefs.getInt("KEY_BIBLE_TYPE", 0, false) != 0) {
			refreshContent();
		}
		// The permission notification is shown on every start for as long as the granted flag
		// stays false.
		if (Utils.isLockPermissionRequired()) {
			boolean isGranted = Prefs.getBoolean("lockscreen_permission_granted", false);
			if (!isGranted) {
				NotificationHelper.showLockscreenPermissionNotification();
			}
		}

		// 날씨 요청
		WeatherController weatherController = new WeatherController();
		weatherController.requestWeatherData(this);
		
		// START_NOT_STICKY: if the system kills the service, it is not recreated until it is
		// started again.
		return START_NOT_STICKY;
	}
	
	public void refreshContent() {
	}
}
