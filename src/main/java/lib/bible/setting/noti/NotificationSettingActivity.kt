/*
 * Shows the notification settings screen, where two checkboxes turn the prayer and emotion
 * notifications on or off. Each checkbox starts from its stored boolean. Changing it writes the
 * new value back and shows or cancels the matching notification through NotificationHelper.
 * Tapping a row flips its checkbox, so row taps and direct checkbox taps go through the same
 * listener. onCreate must assign the binding before calling initView, because initView reads it.
 */
package lib.bible.setting.noti

import android.os.Bundle
import android.widget.CheckBox
import android.widget.Toast
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityNotificationSettingBinding
import lib.page.core.BibleApp
import lib.page.core.NotificationHelper
import lib.page.core.Prefs
import lib.page.core.ThemeManager
import lib.page.core.util.ToastUtil2

class NotificationSettingActivity : LockScreenActivity2() {
	private lateinit var binding: ActivityNotificationSettingBinding

	fun initView() {
		val pray = Prefs.getBoolean("NOTIFICATION_PRAY", false)
		val emotion = Prefs.getBoolean("NOTIFICATION_EMOTION", false)

		setCheckTheme(binding.checkPrayToggle)
		setCheckTheme(binding.checkEmotionToggle)

		// The saved state is applied before the change listeners are attached below, so restoring
		// it does not post or cancel any notification.
		binding.checkPrayToggle.isChecked = pray
		binding.checkEmotionToggle.isChecked = emotion

		binding.favoriteLayout.setOnClickListener {
			ToastUtil2.message(R.string.caution_noti_ment, Toast.LENGTH_LONG)
		}

		// The stored flag and the shown notification change together, so the pref always matches
		// the last toggle the user made.
		binding.checkPrayToggle.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				Prefs.putBoolean("NOTIFICATION_PRAY", true)
				NotificationHelper.showPrayNotification()
			} else {
				Prefs.putBoolean("NOTIFICATION_PRAY", false)
				NotificationHelper.cancelPrayNotification()
			}
		}

		binding.checkEmotionToggle.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				Prefs.putBoolean("NOTIFICATION_EMOTION", true)
				NotificationHelper.showEmotionNotification()
			} else {
				Prefs.putBoolean("NOTIFICATION_EMOTION", false)
				NotificationHelper.cancelEmotionNotification()
			}
		}

		binding.emotionSettingLayout.setOnClickListener {
			// Setting isChecked fires the listener above, which stores the value and shows or
			// cancels the notification.
			binding.checkEmotionToggle.isChecked = !binding.checkEmotionToggle.isChecked
		}

		binding.praySettingLayout.setOnClickListener {
			binding.checkPrayToggle.isChecked = !binding.checkPrayToggle.isChecked
		}

		// The Quran variant of the app uses its own icon and texts
		if (BibleApp.settings().mainBibleType().equals(BibleApp.settings().quranBibleType(), false)) {
			// Only an exact, case-sensitive match of the two type strings swaps in the Quran icon
			// and texts.
			binding.imageItemSettingIcon2.setImageResource(R.drawable.setting_pray_icon_qq)
			binding.emotionTitle.text = resources.getString(R.string.setting_noti3_title_quran)
			binding.emotionDesc.text = resources.getString(R.string.setting_noti3_desc_quran)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The binding has to be set here before initView runs; otherwise accessing the lateinit
		// property throws.
		binding = ActivityNotificationSettingBinding.inflate(layoutInflater)
		setContentView(binding.root)
		ThemeManager.applyStatusBarColor(this)

		initView()

		binding.buttonClose.setBackgroundColor(ThemeManager.appBarColor)
		binding.layoutSettingTitle.setBackgroundColor(ThemeManager.appBarColor)

		binding.buttonClose.setOnClickListener { finish() }
	}

	fun setCheckTheme(checkBox: CheckBox) {
		checkBox.setButtonDrawable(ThemeManager.checkboxSettingDrawable)
	}
}
