/*
 * Fills the rows of the settings screen's layout binding with icons, titles and stored values, and
 * attaches click handlers to each row. Construction runs bindAll at once, so each row shows the
 * current values as soon as the controller exists. A click either flips a toggle or opens a
 * dialog. The choice is then written to AlarmSettings or ThemePrefsHolder, and the row's summary
 * text is updated. Labels for stored theme and verse-count values come from resource arrays paired
 * by index with parallel key arrays.
 */
package lib.page.core

import android.os.Bundle
import android.view.View
import java.io.Serializable
import lib.bible.R
import lib.bible.databinding.ActivitySetting2Binding
import lib.bible.setting.SettingActivity
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * The activity supplies resources for text lookups, and its mCurrentItemList is passed on when the
 * theme changes.
 */
class SettingController(
    val binding: ActivitySetting2Binding,
    val mActivity: SettingActivity
) {

    init {
        // Binding runs during construction, so the binding, the activity and the stores it reads
        // must all be ready before the controller is created.
        bindAll()
    }

    // 토글 아이콘 통일 적용
    fun applyToggleDrawables() {
        // Only the bold and progress rows get the themed checkbox drawable; the switch-screen row
        // is hidden, so its toggle is not restyled.
        binding.itemContentBold.checkItemSettingToggle.setButtonDrawable(
            ThemeManager.checkboxSettingDrawable
        )
        binding.itemShowProgress.checkItemSettingToggle.setButtonDrawable(
            ThemeManager.checkboxSettingDrawable
        )

    }

    // ---------------------- 세부 설정 바인드 ----------------------

    fun bindContentBold() = with(binding.itemContentBold) {
        imageItemSettingIcon.setImageResource(R.drawable.setting_font_bold)
        textItemSettingTitle.setText(R.string.title_content_bold)
        checkItemSettingToggle.visibility = View.VISIBLE
        // The initial state comes from AlarmSettings through isBoldEnabled, so the toggle matches
        // the stored value when the screen opens.
        checkItemSettingToggle.isChecked = isBoldEnabled()
        textItemSettingSummary.setText(R.string.des_content_bold)

        // The whole row is the click target. The checkbox is flipped in code and the new value is
        // written, e.g. an unchecked box becomes checked and setContentBold(true) is called.
        root.onThrottleClick {
            val newChecked = !checkItemSettingToggle.isChecked
            checkItemSettingToggle.isChecked = newChecked
            AlarmSettings.setContentBold(newChecked)
        }
    }

    fun bindContentSize() = with(binding.itemContentSize) {
        imageItemSettingIcon.setImageResource(R.drawable.setting_font)
        textItemSettingTitle.setText(R.string.title_content_size)
        // The summary first shows the stored size as plain digits; a dialog choice later replaces
        // it with the dialog's title text.
        textItemSettingSummary.setText(getContentSizeText())

        root.onThrottleClick {
            val dialog = ContentSizeDialog()
            dialog.setListener(object : ContentSizeDialog.SizeSelectListener {
                override fun onSizeSelected(size: Int?, title: String?) {
                    // A null size leaves both the stored size and the summary unchanged.
                    size ?: return
                    AlarmSettings.setContentSize(size)
                    textItemSettingSummary.setText(title)
                }
            })
            dialog.show()
        }
    }

    /**
     * Hides the notification colour row completely; bindAll calls this, so that row is never shown
     * on this screen.
     */
    fun hideNotiColor() {
        val item = binding.itemNotiColor
        item.root.setVisibility(View.GONE)
    }
    fun bindShowProgress() = with(binding.itemShowProgress) {
        imageItemSettingIcon.setImageResource(R.drawable.setting_progress)
        textItemSettingTitle.setText(R.string.title_show_progress)
        checkItemSettingToggle.visibility = View.VISIBLE
        // Unlike the bold row, this toggle reads and writes ThemePrefsHolder rather than
        // AlarmSettings.
        checkItemSettingToggle.isChecked = isShowProgressEnabled()
        textItemSettingSummary.setText(R.string.des_show_progress)

        root.onThrottleClick {
            val newChecked = !checkItemSettingToggle.isChecked
            checkItemSettingToggle.isChecked = newChecked
            ThemePrefsHolder.setShowProgress(newChecked)
        }
    }

    // --------------------------------------------------------
    // 항목별 값 유틸
    // --------------------------------------------------------
    fun isBoldEnabled(): Boolean = AlarmSettings.isBold()

    /**
     * Converts the stored number straight to text, e.g. 18 becomes "18", with no label lookup.
     */
    fun getContentSizeText(): String = AlarmSettings.getContentSize().toString()

    fun isShowProgressEnabled(): Boolean = ThemePrefsHolder.isShowProgress()

    /**
     * Any negative saved index means no side selection and yields the localized "nothing" string.
     * A non-negative index is used directly on getSideNames, so it must be below that list's size.
     */
    fun getTogetherText(): String {
        val none = mActivity.resources.getString(R.string.nothing)

        val idx = AlarmSettings.getSavedSideIndex()
        return if (idx >= 0) {
            BibleApp.bibleSet.getSideNames()[idx]
        } else {
            none
        }
    }

    /**
     * Always false; only the hidden switch-screen row reads it.
     */
    fun isSwitchScreenEnabled(): Boolean =
        false

    /**
     * Pairs a resource label array with a parallel key array and looks up the current theme name.
     * The quran and tanakh primary types each swap in their own labels and keys. Returns null when
     * the stored name is not a key in the active set.
     */
    fun getThemeTitle(): String? {
        var engArr = mActivity.resources.getStringArray(R.array.items_theme_color)
        var valueArr = arrayOf("random", "night", "sunset", "blue", "mint", "black", "classic", "allblack", "green", "dark_green", "white", "light_orange", "green_hill", "green_mountain", "pink")

        val bibleApp = BibleApp
        if(bibleApp.bibleSet.primaryBible == bibleApp.bibleSet.quranType){
            engArr = mActivity.resources.getStringArray(R.array.items_theme_color_quran)
            valueArr = arrayOf("random", "quran_main_midnight_purple", "quran_main_purple", "quran_main_skyblue", "quran_main_green", "quran_black", "quran_beige", "quran_blue", "quran_main_teal", "quran_main_brown")
        }else if(bibleApp.bibleSet.primaryBible == bibleApp.bibleSet.tanakhType) {
            engArr = mActivity.resources.getStringArray(R.array.items_theme_color_tanakh)
            valueArr = arrayOf("random", "tanakh_main_skyblue", "night", "sunset", "blue", "mint", "black", "classic", "allblack", "green", "dark_green", "white", "light_orange", "green_hill", "green_mountain", "pink")
        }

        // Iterates over the label array's indices, so valueArr needs at least as many entries as
        // engArr. For example, index 0 maps "random" to the first label, and any keys beyond the
        // labels stay unmapped.
        val themeMap = engArr.indices.associateBy({ valueArr[it] }, { engArr[it] })
        return themeMap[ThemePrefsHolder.getThemeName()]
    }

    /**
     * Maps counts 1 to 5 onto titles_verse_count by position, e.g. a stored count of 3 returns the
     * third title. A count outside 1..5 returns null.
     */
    fun getVerseCountTitle(): String? {
        val engArr = mActivity.resources.getStringArray(R.array.titles_verse_count)
        val valueArr = intArrayOf(1, 2, 3, 4, 5).toTypedArray()
        val map = engArr.indices.associateBy({ valueArr[it] }, { engArr[it] })
        return map[AlarmSettings.getVerseCount()]
    }


    // --------------------------------------------------------
    // 함께 보기
    // --------------------------------------------------------
    fun bindShowTogether() = with(binding.itemShowTogether) {
        // Icon and title depend on the primary bible type; the tanakh case reuses the quran icon
        // but keeps the general title.
        if(BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.quranType){
            // 현재 성경이 코란인 경우에 다르게 표현
            imageItemSettingIcon.setImageResource(R.drawable.setting_together_quran)
            textItemSettingTitle.setText(R.string.title_show_together_quran)
        }else if(BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.tanakhType){
            imageItemSettingIcon.setImageResource(R.drawable.setting_together_quran)
            textItemSettingTitle.setText(R.string.title_show_together)
        }else{
            imageItemSettingIcon.setImageResource(R.drawable.setting_together)
            textItemSettingTitle.setText(R.string.title_show_together)
        }
        // The summary shows the saved side name, or the "nothing" text when the saved index is
        // negative.
        textItemSettingSummary.setText(getTogetherText())

        root.onThrottleClick {
            // 만약 현재 선택된 키가 즐겨찾기라면 누구와 같이 보기도 실행하지 못하도록 하자.
            if (LastReadPosition.getCurrentType() != ModeConstants.ItemType.ItemTypeValues.favorite) {
                // A new dialog is created on each click and reports the chosen index through the
                // listener.
                val dialog = ShowTogetherDialog()
                dialog.setListener(object : ShowTogetherDialog.OnKeySelectedListener {
                    override fun onKeySelected(index: Int) {
                        // The index is stored first. A non-negative index also sets the
                        // MainContentState title to that side name, while a negative index only
                        // shows the "nothing" text and leaves the title unchanged.
                        AlarmSettings.setSelectedPosition(index)
                        val name: String
                        if (index >= 0) {
                            name = BibleApp.bibleSet.getSideNames()[index]
                            MainContentState.setTitle(name)
                        } else {
                            name = mActivity.resources.getString(R.string.nothing)
                        }
                        textItemSettingSummary.setText(name)
                    }
                })
                dialog.show()
            } else {
                // In favorite mode a toast is shown instead of the dialog, with quran-specific
                // wording when quran is the primary type.
                if(BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.quranType) {
                    ToastUtil2.messageTop(R.string.err_prohibit_favorite_with_side_bible_quran, 0)
                }else {
                    ToastUtil2.messageTop(R.string.err_prohibit_favorite_with_side_bible, 0)
                }
            }
        }
    }

    // --------------------------------------------------------
    // 스위치 스크린
    // --------------------------------------------------------
    fun bindSwitchScreen() = with(binding.itemSwitchScreen) {
        root.visibility = View.GONE // 항상 안보이도록
        // Even though the row is hidden, it is still filled in, reusing the progress icon and
        // strings along with the always-false switch state.
        imageItemSettingIcon.setImageResource(R.drawable.setting_progress)
        textItemSettingTitle.setText(R.string.title_show_progress)
        checkItemSettingToggle.visibility = View.VISIBLE
        checkItemSettingToggle.isChecked = isSwitchScreenEnabled()
        textItemSettingSummary.setText(R.string.des_show_progress)
    }

    // --------------------------------------------------------
    // 테마
    // --------------------------------------------------------
    fun bindTheme() = with(binding.itemTheme) {
        imageItemSettingIcon.setImageResource(R.drawable.setting_theme)
        textItemSettingTitle.setText(R.string.title_theme)
        // The summary can be set to null when the stored theme name has no label in the current
        // set.
        textItemSettingSummary.setText(getThemeTitle())
        root.onThrottleClick {
            val dialog = SettingThemeDialog()
            dialog.setListener(object : SettingThemeDialog.OnThemeSelectedListener {
                override fun onSelected(themeName: String?) {
                    // A null theme name leaves the stored theme and the screen unchanged.
                    themeName ?: return
                    ThemePrefsHolder.setThemeName(themeName)
                    // After saving, openSettings receives the activity's current item list and
                    // CLICK_ICON false. The cast requires mCurrentItemList to be Serializable, or
                    // it throws ClassCastException.
                    BibleApp.openSettings(Bundle().apply {
                        putSerializable("current_item_list", mActivity.mCurrentItemList as Serializable)
                        putBoolean("CLICK_ICON", false)
                    })
                }
            })
            dialog.show()
        }
    }

    // --------------------------------------------------------
    // 구절 개수
    // --------------------------------------------------------
    fun bindVerseCount() = with(binding.itemVerseCount) {
        imageItemSettingIcon.setImageResource(R.drawable.setting_verses)
        textItemSettingTitle.setText(R.string.title_verse_count)
        // The summary can be null when the stored count falls outside 1 to 5.
        textItemSettingSummary.setText(getVerseCountTitle())
        root.onThrottleClick {
            val dialog = VerseCountDialog()
            dialog.setListener(object : VerseCountDialog.VerseCountListener {
                override fun onVerseCountSelected(count: Int?, title: String?) {
                    // A null count changes nothing. Otherwise the count is stored and the dialog's
                    // title becomes the summary.
                    count ?: return
                    AlarmSettings.setVerseCount(count)
                    textItemSettingSummary.setText(title)
                }
            })
            dialog.show()
        }
    }

    // -------------------------------------------------
    // 전체 바인딩
    // -------------------------------------------------
    fun bindAll() {
        bindSwitchScreen() // 항상 숨김 자리 보존
        // None of these calls uses another's result, so each row is set up from storage on its
        // own. Only hideNotiColor and applyToggleDrawables change views without reading stored
        // values.
        bindTheme()
        bindContentSize()
        bindContentBold()
        bindVerseCount()
        bindShowTogether()
        bindShowProgress()
        hideNotiColor()
        applyToggleDrawables()
    }

}
