package lib.bible.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import lib.page.core.AlarmSettings;
import lib.page.core.BibleApp;
import lib.page.core.TimeUtils;
import lib.page.core.util.CLog;

public class ScreenOnOffReceiver extends BroadcastReceiver {
	public int	lastState = -1;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		CLog.i("ScreenOnOffReceiver onReceive() action : "+intent.getAction());
		String action = intent.getAction();
		
		// Screen-off triggers the UI only when not snoozed and not in quiet hours. Boot-completed
		// triggers it unconditionally.
		if ((canShowUi() && TextUtils.equals(Intent.ACTION_SCREEN_OFF, action)
				|| TextUtils.equals(Intent.ACTION_BOOT_COMPLETED, action))) {
			CLog.i("ScreenTrace", "Screen On Now");
			showAppUi2(context);
		}
	}
	
	public final void showAppUi2(Context context) {
		String TAG = "ScreenTrace";
		CLog.i(TAG, "ScreenOnOffReceiver showAppUi()");

		BibleApp.INSTANCE.openMainLockMode(context);
	}
	
	public final boolean canShowUi() {
		boolean isSnoozed = isSnoozed();
		boolean isInQuiet = isInQuietHours();
		boolean can = !isSnoozed && !isInQuiet;
		return can;
	}

	/**
	 * Has a side effect: an expired repeat snooze is pushed forward and an expired one-shot snooze
	 * is cleared. Calling this twice can give different results.
	 */
	public final boolean isSnoozed() {
		boolean result = false;
		AlarmSettings alarmSettings = AlarmSettings.INSTANCE;
		String snoozeType = alarmSettings.getOffAppTimeout();
		// Throws NumberFormatException if the stored value is not a number.
		long snoozeUntil = Long.parseLong(alarmSettings.getOffAppUntil());
		long current = System.currentTimeMillis();

		// "0" means no snooze is registered
		if (!snoozeType.contentEquals("0")) {
			result = true;
			if (snoozeType.contentEquals("repeat_10")) {
				if (current > snoozeUntil) {
					// new snooze time
					long newSnoozeUntil = current + 600000;
					alarmSettings.setOffApp("repeat_10", String.valueOf(newSnoozeUntil));
					result = false;
				}
			}
			else if (snoozeType.contentEquals("repeat_30")) {
				if (current > snoozeUntil) {
					// new snooze time
					long newSnoozeUntil = current + 1800000;
					alarmSettings.setOffApp("repeat_30", String.valueOf(newSnoozeUntil));
					result = false;
				}
			} else {
				if (current > snoozeUntil) {
					alarmSettings.setOffApp("0", "0");
					result = false;
				}
			}
		}
		return result;
	}

	public final boolean isInQuietHours() {
		AlarmSettings alarmSettings = AlarmSettings.INSTANCE;
		boolean hasQuietHours = alarmSettings.isQuietHoursEnabled();
		boolean result = false;
		String quietTime = alarmSettings.getQuietHours();
		int length = quietTime.length();
		// Expects exactly 11 characters, two 5-character times split at index 5, e.g.
		// "22:00-07:00". Any other length means no quiet hours.
		if (length == 11) {
			String start = quietTime.substring(0, 5);
			String end = quietTime.substring(6, 11);
			// All three are times of day ("HH:mm") on the same reference day, so they compare directly.
			long currentTime = TimeUtils.parseTime("HH:mm", TimeUtils.formatTime("HH:mm", System.currentTimeMillis()));
			long startTime = TimeUtils.parseTime("HH:mm", start);
			long endTime = TimeUtils.parseTime("HH:mm", end);

			// A start after the end means the range crosses midnight (e.g. "22:00-07:00"): then the
			// current time is inside when it is after the start or before the end. parseTime gives -1
			// for text that is not a time (a parsed time is always a whole minute, never -1).
			boolean inRange = startTime <= endTime
					? currentTime >= startTime && currentTime <= endTime
					: currentTime >= startTime || currentTime <= endTime;
			if (hasQuietHours && startTime != -1L && endTime != -1L && inRange) {
				result = true;
			}
		}
		return result;
	}
}
