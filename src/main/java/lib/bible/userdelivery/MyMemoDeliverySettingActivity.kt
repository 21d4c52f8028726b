/*
 * Settings screen for memo deliveries. It reads every setting from Prefs into the views, then
 * attaches listeners that write each change straight back, so there is no separate save step. Four
 * memo kinds each have an on/off toggle, an interval chosen through DeliveryTimeDialog and a
 * next-delivery timestamp stored as the current time plus that interval. Two more toggles store
 * the bubble and loading flags, and five buttons pick a delivery count from 1 to 5.
 */
package lib.bible.userdelivery

import android.content.Intent
import android.os.Bundle
import android.view.View
import java.util.Calendar
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityMyMemoDeliverySettingBinding
import lib.page.core.BibleApp
import lib.page.core.DeliveryTimeDialog
import lib.page.core.Prefs
import lib.page.core.ThemeManager
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

/**
 * onCreate inflates the binding and then runs applyTheme and initView, which both depend on
 * mBinding already being set.
 */
class MyMemoDeliverySettingActivity : LockScreenActivity2() {

    companion object {
        /**
         * All four delivery toggles default to off, so a kind stays switched off until the user
         * turns it on.
         */
        val goalDefaultBoolean = false
        val wishDefaultBoolean = false
        val todoDefaultBoolean = false
        val noteDefaultBoolean = false

        /**
         * The bubble and loading toggles default to on when nothing is stored.
         */
        val MY_MEMO_BUBBLE_DEFAULT = true
        val MY_MEMO_LOADING_DEFAULT = true

        val myPraySubjectDefaltTime = 24 * 60 * 60 * 1000L
        val myPrayWishDefaltTime = 24 * 60 * 60 * 1000L
        val myPrayTodoDefaltTime = 12 * 60 * 60 * 1000L
        val myPrayNoteDefaltTime = 24 * 60 * 60 * 1000L

        /**
         * The goal toggle is stored under a key that says SUBJECT, not GOAL. The same naming
         * carries over to goalInterval and keyGoalDeliveryTime, so these stored key strings
         * must stay as they are or saved settings stop being read.
         */
        val myPrayGoalDefaltBooleanStr = "MY_PRAY_SUBJECT_DEFALT_BOOLEAN"
        val myPrayWishDefaltBooleanStr = "MY_PRAY_WISH_DEFALT_BOOLEAN"
        val myPrayTodoDefaltBooleanStr = "MY_PRAY_TODO_DEFALT_BOOLEAN"
        val myPrayNoteDefaltBooleanStr = "MY_PRAY_NOTE_DEFALT_BOOLEAN"

        val keyShowMyMemo = "MY_MEMO_BUBBLE_KEY"

        /**
         * Interval keys hold the chosen gap between deliveries in milliseconds, as a Long.
         */
        val goalInterval = "MY_PRAY_SUBJECT_INTERVAL"
        val wishInterval = "MY_PRAY_WISH_INTERVAL"
        val todoInterval = "MY_PRAY_TODO_INTERVAL"
        val noteInterval = "MY_PRAY_NOTE_INTERVAL"

        /**
         * Delivery-time keys hold an absolute epoch-millisecond timestamp, written as the current
         * time plus that kind's interval.
         */
        val keyGoalDeliveryTime = "MY_PRAY_SUBJECT_DELIVERY"
        val keyWishDeliveryTime = "MY_PRAY_WISH_DELIVERY"
        val keyTodoDeliveryTime = "MY_PRAY_TODO_DELIVERY"
        val keyNoteDeliveryTime = "MY_PRAY_NOTE_DELIVERY"

        /**
         * One hour in milliseconds. Both the interval math and the label text multiply or divide
         * by it.
         */
        val ONE_HOUR = 60 * 60 * 1000L

        val keyMyDeliveryShowCount = "MY_PRAY_DELIVERY_ACCESS_COUNT"
        val myDeliveryShowGuideCount = "MY_DELIVERY_SHOW_GUIDE_COUNT"
        val keyMyDeliveryGuideDone = "MY_DELIVERY_GUIDE_DONE"
        val keyMyDeliveryCount = "MY_DELIVERY_COUNT_KEY"
        /**
         * This count is used when none is stored, and it preselects the third count button.
         */
        val myDeliveryCountDefault = 3
        val keyMyDeliveryDoneShow = "MY_DELIVERY_DONE_SHOW"
        val keyMyDeliveryContinueShow = "MY_DELIVERY_CONTINUE_SHOW"
    }

    /**
     * Assigned in onCreate before any other method touches it. Reading it earlier would throw,
     * because it is lateinit.
     */
    lateinit var mBinding: ActivityMyMemoDeliverySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMyMemoDeliverySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Both calls below read mBinding, so they must come after the inflate above.
        applyTheme()

        initView()
    }

    /**
     * Clears all five count buttons and then marks only btn, so exactly one count shows as
     * selected after a click.
     */
    private fun updateSelection(btn: View) {
        mBinding.btnCountOne.isSelected = false
        mBinding.btnCountTwo.isSelected = false
        mBinding.btnCountThree.isSelected = false
        mBinding.btnCountFour.isSelected = false
        mBinding.btnCountFive.isSelected = false

        btn.isSelected = true
    }

    fun applyTheme() {
        val themeManager = ThemeManager
        themeManager.applyStatusBarColor(this)
            // Inside apply, this refers to ThemeManager, so appBarColor is read from it and finish
            // needs the labelled activity receiver.
            themeManager.apply {
            mBinding.buttonClose.setBackgroundColor(appBarColor)
            mBinding.layoutSettingTitle.setBackgroundColor(appBarColor)
            mBinding.buttonClose.setOnClickListener { this@MyMemoDeliverySettingActivity.finish() }
        }

        // The non-null assertion throws if appPackageName is null. When the package name contains
        // "quicktanakh", the goal icon is swapped for its tanakh drawable.
        val language = BibleApp.appPackageName!!

        if (language.contains("quicktanakh")) {
            mBinding.iconMySubject.setImageResource(R.drawable.pray_my_subject_tanakh)
        }

    }

    /**
     * Exact 15 minutes, 30 minutes and one hour each get their own string. Any other value is
     * divided by ONE_HOUR with truncation, so 43,200,000 ms gives 12, and a value under an hour
     * would give 0.
     */
    fun convertMinToText(timeInMillis: Long): String {
        CLog.d("GHLEE", "covert $timeInMillis")
        return if (timeInMillis == 15 * 60 * 1000L) {
            resources.getString(R.string.noti_permission_sub_every_minute, 15)
        } else if (timeInMillis == 30 * 60 * 1000L) {
            resources.getString(R.string.noti_permission_sub_every_minute, 30)
        } else if (timeInMillis == 1 * ONE_HOUR) {
            resources.getString(R.string.noti_permission_sub_every_hour, 1)
        } else {
            val timeInHour = (timeInMillis / ONE_HOUR).toInt()
            resources.getString(R.string.noti_permission_sub_every_hours, timeInHour)
        }
    }

    /**
     * Appends " >" to the interval label, which becomes the text of each tappable interval row.
     */
    fun parseTime(timeInMillis: Long): String {
        return "${convertMinToText(timeInMillis)} >"
    }

    fun initView() {
        // Stored values are loaded before any listener is attached, so setting isChecked here
        // fires no listener and resets no delivery time.
        mBinding.textMySubjectTime.text = parseTime(Prefs.getLong(goalInterval, myPraySubjectDefaltTime))
        mBinding.textMyWishTime.text = parseTime(Prefs.getLong(wishInterval, myPrayWishDefaltTime))
        mBinding.textMyTodoTime.text = parseTime(Prefs.getLong(todoInterval, myPrayTodoDefaltTime))
        mBinding.textMyNoteTime.text = parseTime(Prefs.getLong(noteInterval, myPrayNoteDefaltTime))

        mBinding.checkMySubject.isChecked = Prefs.getBoolean(myPrayGoalDefaltBooleanStr, goalDefaultBoolean)
        mBinding.checkMyWish.isChecked = Prefs.getBoolean(myPrayWishDefaltBooleanStr, wishDefaultBoolean)
        mBinding.checkMyTodo.isChecked = Prefs.getBoolean(myPrayTodoDefaltBooleanStr, todoDefaultBoolean)
        mBinding.checkMyNote.isChecked = Prefs.getBoolean(myPrayNoteDefaltBooleanStr, noteDefaultBoolean)

        mBinding.checkboxBubble.isChecked = Prefs.getBoolean(keyShowMyMemo, MY_MEMO_BUBBLE_DEFAULT)
        // The loading toggle uses its key from AdDialog.memoRunningKey(), and its listener below
        // writes through the same call.
        mBinding.checkboxLoading.isChecked = Prefs.getBoolean(AdDialog.memoRunningKey(), MY_MEMO_LOADING_DEFAULT)



        // Switching on stores the flag and schedules the next delivery one interval from now.
        // Switching off only stores false and leaves the last delivery time in Prefs.
        mBinding.checkMySubject.setOnCheckedChangeListener { _, isChecked ->
            Prefs.putBoolean(myPrayGoalDefaltBooleanStr, isChecked)
            if(isChecked)
                // For example, with no stored interval this is the current time plus 86,400,000 ms
                // (one day).
                Prefs.putLong(keyGoalDeliveryTime, System.currentTimeMillis() + Prefs.getLong(goalInterval, myPraySubjectDefaltTime))
        }

        mBinding.checkMyWish.setOnCheckedChangeListener { _, isChecked ->
            Prefs.putBoolean(myPrayWishDefaltBooleanStr, isChecked)
            if(isChecked)
                Prefs.putLong(keyWishDeliveryTime, System.currentTimeMillis() + Prefs.getLong(wishInterval, myPrayWishDefaltTime))
        }

        mBinding.checkMyTodo.setOnCheckedChangeListener { _, isChecked ->
            Prefs.putBoolean(myPrayTodoDefaltBooleanStr, isChecked)
            if(isChecked)
                Prefs.putLong(keyTodoDeliveryTime, System.currentTimeMillis() + Prefs.getLong(todoInterval, myPrayTodoDefaltTime))
        }

        mBinding.checkMyNote.setOnCheckedChangeListener { _, isChecked ->
            Prefs.putBoolean(myPrayNoteDefaltBooleanStr, isChecked)
            if(isChecked)
                Prefs.putLong(keyNoteDeliveryTime, System.currentTimeMillis() + Prefs.getLong(noteInterval, myPrayNoteDefaltTime))
        }

        mBinding.checkboxBubble.setOnCheckedChangeListener { _, isChecked ->
            EventLogger.sendEventLog("my_memo_lock_state_change_to_${isChecked}")
            Prefs.putBoolean(keyShowMyMemo, isChecked)
        }

        mBinding.checkboxLoading.setOnCheckedChangeListener { _, isChecked ->
            EventLogger.sendEventLog("my_memo_ad_state_change_to_${isChecked}")
            Prefs.putBoolean(AdDialog.memoRunningKey(), isChecked)
        }

        mBinding.fieldMySubject.setOnClickListener {
            // The dialog opens with the current interval, and the picked value arrives in the
            // callback as an index.
            val dialog = DeliveryTimeDialog(this, Prefs.getLong(goalInterval, myPraySubjectDefaltTime))
            dialog.show()
            dialog.setOnTimeSelected {
                // Index 1 maps to 15 minutes and index 2 to 30 minutes. From 3 up, the result is
                // (index - 2) hours, so 3 gives one hour and 14 gives 12 hours.
                val interval = when (it) {
                    1 -> 15 * 60 * 1000L
                    2 -> 30 * 60 * 1000L
                    else -> (it - 2) * ONE_HOUR
                }

                Prefs.putLong(goalInterval, interval)
                mBinding.textMySubjectTime.text = parseTime(interval)

                // Choosing a new interval always restarts the countdown from the current time,
                // whether or not the toggle is on.
                val defaultTime = Calendar.getInstance().time.time + interval
                CLog.d("GHLEEtime", "defaultTime - > $defaultTime")
                Prefs.putLong(keyGoalDeliveryTime, defaultTime)

            }
        }

        // Same flow as the goal row, using the wish keys and defaults.
        mBinding.fieldMyWish.setOnClickListener {
            val dialog = DeliveryTimeDialog(this, Prefs.getLong(wishInterval, myPrayWishDefaltTime))
            dialog.show()
            dialog.setOnTimeSelected {
                val interval = when (it) {
                    1 -> 15 * 60 * 1000L
                    2 -> 30 * 60 * 1000L
                    else -> (it - 2) * ONE_HOUR
                }
            
                Prefs.putLong(wishInterval, interval)
                mBinding.textMyWishTime.text = parseTime(interval)
                val defaultTime = Calendar.getInstance().time.time + interval
                Prefs.putLong(keyWishDeliveryTime, defaultTime)
            }
        }

        mBinding.fieldMyTodo.setOnClickListener {
            val dialog = DeliveryTimeDialog(this, Prefs.getLong(todoInterval, myPrayTodoDefaltTime))
            dialog.show()
            dialog.setOnTimeSelected {
                val interval = when (it) {
                    1 -> 15 * 60 * 1000L
                    2 -> 30 * 60 * 1000L
                    else -> (it - 2) * ONE_HOUR
                }
                Prefs.putLong(todoInterval, interval)
                mBinding.textMyTodoTime.text = parseTime(interval)
                val defaultTime = Calendar.getInstance().time.time + interval
                Prefs.putLong(keyTodoDeliveryTime, defaultTime)
            }
        }

        // Same flow as the goal row, using the note keys and defaults.
        mBinding.fieldMyNote.setOnClickListener {
            val dialog = DeliveryTimeDialog(this, Prefs.getLong(noteInterval, myPrayNoteDefaltTime))
            dialog.show()
            dialog.setOnTimeSelected {
                val interval = when (it) {
                    1 -> 15 * 60 * 1000L
                    2 -> 30 * 60 * 1000L
                    else -> (it - 2) * ONE_HOUR
                }

                Prefs.putLong(noteInterval, interval)
                mBinding.textMyNoteTime.text = parseTime(interval)

                val defaultTime = Calendar.getInstance().time.time + interval
                Prefs.putLong(keyNoteDeliveryTime, defaultTime)
            }
        }


        // Each list button opens UserListActivity with a Delivery_Type extra. The goal row passes
        // "pray", and the other rows pass their own kind name.
        mBinding.btnMySubject.setOnClickListener {
            val intent = Intent(this, UserListActivity::class.java)
            intent.putExtra("Delivery_Type", "pray")
            this.startActivity(intent)
        }

        mBinding.btnMyWish.setOnClickListener {
            val intent = Intent(this, UserListActivity::class.java)
            intent.putExtra("Delivery_Type", "wish")
            this.startActivity(intent)
        }

        mBinding.btnMyTodo.setOnClickListener {
            val intent = Intent(this, UserListActivity::class.java)
            intent.putExtra("Delivery_Type", "todo")
            this.startActivity(intent)
        }

        mBinding.btnMyNote.setOnClickListener {
            val intent = Intent(this, UserListActivity::class.java)
            intent.putExtra("Delivery_Type", "note")
            this.startActivity(intent)
        }

        // 개수 선택
        val memoCount = Prefs.getInt(keyMyDeliveryCount, myDeliveryCountDefault)
        // A stored count outside 1 to 5 matches no branch, which leaves every count button
        // unselected.
        when(memoCount) {
            1 -> mBinding.btnCountOne.isSelected = true
            2 -> mBinding.btnCountTwo.isSelected = true
            3 -> mBinding.btnCountThree.isSelected = true
            4 -> mBinding.btnCountFour.isSelected = true
            5 -> mBinding.btnCountFive.isSelected = true
        }

        // Each count button marks itself through updateSelection and then stores its own count, so
        // the stored value always matches the highlighted button.
        mBinding.btnCountOne.setOnClickListener {
                updateSelection(it)
                Prefs.putInt(keyMyDeliveryCount, 1)
            }

        mBinding.btnCountTwo.setOnClickListener {
                updateSelection(it)
                Prefs.putInt(keyMyDeliveryCount, 2)
            }

        mBinding.btnCountThree.setOnClickListener {
                updateSelection(it)
                Prefs.putInt(keyMyDeliveryCount, 3)
            }

        mBinding.btnCountFour.setOnClickListener {
            updateSelection(it)
            Prefs.putInt(keyMyDeliveryCount, 4)
        }

        mBinding.btnCountFive.setOnClickListener {
                updateSelection(it)
                Prefs.putInt(keyMyDeliveryCount, 5)
            }
    }
}
