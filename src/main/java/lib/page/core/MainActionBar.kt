/*
 * Drives the main screen's action bar: it wires every header button to its dialog, activity or
 * external app, and keeps the book, verse, bible and favorite labels in step with what the
 * fragment shows. initialize is the entry point: it binds the clicks, links the date label to the
 * clock, applies theme colors and sets up the remote-config banner. Fields filled by
 * loadRemoteConfig (icon image, link, text, display days and counts) are read later by
 * refreshCoupangBanner and by the click handlers. mCurrentItem is only set by updateBookInfo. Most
 * actions read or change shared state through LastReadPosition, BookmarkStore, Prefs and
 * BibleApp.bibleSet.
 */
package lib.page.core

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.BaseDialogFragment
import lib.bible.MainActivity
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.ActionbarMainBinding
import lib.bible.popup.DialogSelectBible
import lib.bible.popup.DialogSelectBook
import lib.bible.popup.DialogSelectBookOld
import lib.bible.pray.PrayActivity
import lib.page.core.permissions.CommonPermissionBottomSheetDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions
import lib.page.core.weather.WeatherActivity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the action bar binding and the owning MainFragment. Many views it touches, such as the
 * side bible button, live in the fragment's own binding, so the fragment's views must exist before
 * any method here runs.
 */
class MainActionBar(
    val binding: ActionbarMainBinding,
    val mFragment: MainFragment
) {

    val bookButton: LinearLayout = binding.buttonBook

    /**
     * launchPackage matches these tags as substrings of installed package names, not as exact
     * package names.
     */
    private val calendarTag = "calendar"
    private val clockTag = "clock"

    /**
     * The fields from here to maxCount are set only by loadRemoteConfig. An empty iconUrl means
     * the banner clicks open no link.
     */
    private var iconImg = ""
    var iconUrl = ""
    private var iconText = ""
    private var showIcon = false
    private var wantDay = 0
    private var maxCount = 0

    /**
     * updateBookInfo assigns this. bindVerseClick reads it without a check, so it throws if no
     * book has been shown yet. bindSearchClick checks isInitialized first.
     */
    lateinit var mCurrentItem: BookItem

    /**
     * Non-null only while the permission sheet opened by the book button is showing. The dismiss
     * listener clears it, so repeated taps cannot stack a second sheet.
     */
    var permissionDialog: CommonPermissionBottomSheetDialog? = null

    private val couponLayout: ConstraintLayout = binding.layoutCoupang
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Builds the date label by formatting the same millis twice, once for the date and once for
     * the weekday, then joining them as "date Weekday".
     */
    private fun formatCurrentDate(current: Long): String {
        val now = current
        val datePart = DateUtils.formatDateTime(mFragment.context, now, DateUtils.FORMAT_SHOW_DATE)
        val week = DateUtils.formatDateTime(mFragment.context, now, DateUtils.FORMAT_SHOW_WEEKDAY)
        // capitalize the first letter of the weekday name
        val me1 = week.substring(0, 1)
        val rep1 = Regex(Regex.escape(me1))
        val weekdayFormatted = rep1.replace(week, me1.uppercase(Locale.getDefault()))
        return String.format("%s %s", datePart, weekdayFormatted)
    }

    /**
     * Each handler is registered through ViewExtensions.onThrottleClick. The book button is bound
     * with the default quizMission of false.
     */
    fun bindAllClicks() {

        bindClockClick()
        bindDateClick()
        bindSideBibleClick()

        bindBibleClick()
        bindEditedListClick()
        bindVerseClick()
        onClickBookButton()

        bindFavoriteClick()
        bindDeliveryClick()

        bindSearchClick()
        bindSettingClick()

        bindCoupangTextClick()
        bindCoupangClick()
    }

    /**
     * The clock and date labels open the first installed app whose package name contains "clock"
     * or "calendar".
     */
    private fun bindClockClick() {
        ViewExtensions.onThrottleClick(binding.textClock) {
            launchPackage(clockTag)
        }
    }
    private fun bindDateClick() {
        ViewExtensions.onThrottleClick(binding.textDate) {
            launchPackage(calendarTag)
        }
    }

    /**
     * The side bible button belongs to the fragment's content container, not to this bar's
     * binding.
     */
    private fun bindSideBibleClick() {
        ViewExtensions.onThrottleClick(mFragment.binding.containerContent.buttonSideBible) {
            DialogManager.showSideMenuDialog(mFragment)
        }
    }

    /**
     * Which branch runs depends on "show_weather_delivery" with default true.
     * refreshCoupangBanner reads the same key with default true, so an unset key shows the weather
     * image and opens weather here.
     */
    private fun bindCoupangClick() {
        ViewExtensions.onThrottleClick(binding.gotoCoupang) {
            // The same preference decides the image refreshCoupangBanner sets, so the image and
            // the action always match.
            if (Prefs.getBoolean("show_weather_delivery", true)) {
                val weather = Intent(getAppContext(), WeatherActivity::class.java)
                weather.putExtra("isDelivery", false);
                weather.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getAppContext().startActivity(weather);
            } else {
                // TooltipHelper's count is cleared only when a link is actually opened.
                if (iconUrl != "") {
                    TooltipHelper.clearCount()
                    BibleApp.openUrl(iconUrl)
                }
            }
        }
    }

    private fun bindFavoriteClick() {

        ViewExtensions.onThrottleClick(binding.buttonFavorite) {

            // In recommend mode the item to bookmark is not in the adapter. The first recommended
            // book is read from the repository on the IO dispatcher and turned into a BookItem,
            // with a missing bookId or chapter becoming 0 and a missing title becoming "".
            if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.recommend) {
                val repository =
                    RecommendRepository.getOrCreate(AppContext.getSelectedTranslation())
                if (repository != null) {
                    val dao = repository
                    mFragment.lifecycleScope.launch(Dispatchers.IO) {
                        val item = dao.getRecommendBooks(1).getOrNull(0)
                        if (item != null) {
                            val bookItem =
                                BibleApp2.getBookItem(
                                    item.bookId ?: 0, item.chapter ?: 0,
                                    BibleApp2.getBookTitle(item.title.toString()) ?: ""
                                )
                            if (bookItem != null) {
                                // toggleBookmark returns the new state: true means the item is now
                                // saved, false means it was removed. The icon and the toast both
                                // follow that value.
                                val isFavorite = BookmarkStore.toggleBookmark(bookItem)
                                // Switches back to Main because the icon and the toast touch
                                // views.
                                withContext(Dispatchers.Main) {
                                    selectFavoriteIcon(isFavorite)

                                    if (isFavorite) {
                                        ToastUtil2.messageTop(R.string.favorite_saved, 0)
                                    } else {
                                        ToastUtil2.messageTop(R.string.favorite_deleted, 0)
                                    }
                                    EventLogger.sendEventLog("click_button_favorite")
                                }
                            }
                        }
                    }
                }
            } else {
                // Outside recommend mode the toggle runs at once on the click thread, using the
                // adapter's first item.
                val isFavorite =
                    BookmarkStore.toggleBookmark(mFragment.primaryContentSub.firstItem)

                selectFavoriteIcon(isFavorite)

                if (isFavorite) {
                    ToastUtil2.messageTop(R.string.favorite_saved, 0)
                } else {
                    ToastUtil2.messageTop(R.string.favorite_deleted, 0)
                }
                EventLogger.sendEventLog("click_button_favorite")
            }
        }

    }

    private fun bindCoupangTextClick() {
        ViewExtensions.onThrottleClick(binding.textCoupang) {
            // The text bubble acts only when the weather shortcut is off. While the weather
            // shortcut is on, tapping the text does nothing.
            if (!Prefs.getBoolean("show_weather_delivery", true)) {
                TooltipHelper.clearCount()

                if (iconUrl != "")
                    BibleApp.openUrl(iconUrl)

            }
        }
    }

    private fun bindVerseClick() {
        ViewExtensions.onThrottleClick(binding.buttonVerse) {
            // book, chapter select
            if (LastReadPosition.getCurrentType() != ModeConstants.ItemType.ItemTypeValues.recommend) {
                TimelineSelectDialog()
                    .setBook(mFragment.primaryContentSub.firstItem)
                    .setListener(object : TimelineSelectDialog.VerseSelectListener {
                        override fun onVerseSelected(book: Int, verse: Int) {
                            mFragment.jumpContent(mCurrentItem.title, book, verse)
                        }
                    })
                    .show()
            } else {
                EventLogger.sendEventLog("click_button_chapter_verse")
                // This try only covers the synchronous part. Work inside the launched coroutine
                // runs later, outside it.
                try {
                    val recommendDao =
                        RecommendRepository.getOrCreate(AppContext.getSelectedTranslation())
                    if (recommendDao != null) {
                        val repository =
                            recommendDao
                        mFragment.lifecycleScope.launch(Dispatchers.IO) {

                            // The current category is looked up on IO, and the dialog is opened on
                            // Main only when one exists.
                            val categoryItem = repository.getCurrentCategoryItem()

                            if (categoryItem != null) {
                                withContext(Dispatchers.Main) {
                                    CatalogueDialog(
                                        mFragment.requireContext(),
                                        categoryItem, true
                                    ).apply {
                                        // isRemove true means the dialog changed the subscription,
                                        // so the fragment reloads its current position.
                                        dismissListener = { isRemove ->
                                            if (isRemove) {
                                                mFragment.subscribeItem(ItemController.MoveType.CURRENT)
                                            }
                                        }
                                        show()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun bindBibleClick() {
        ViewExtensions.onThrottleClick(binding.buttonBible) {
            // Two separate callbacks: the key listener reports a chosen translation index, and the
            // bible listener reports a switch to the bookmarked list.
            DialogSelectBible(mFragment.requireContext())
                .withFragment(mFragment)
                .withKeyListener(object : DialogSelectBible.KeySelectedListener {
                    override fun onKeySelected(selectIndex: Int) {
                        // selectIndex is an index into getBibleList(), which is in getSideNames()
                        // order.
                        val selectBibleName =
                            BibleApp.bibleSet.getSideNames()[selectIndex]

                        // Recommend mode changes the bible name and reloads. Other modes record
                        // the choice as the primary bible (kept over a restart) and swap the items
                        // in place.
                        if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.recommend) {
                            BibleApp2.switchDatabase(selectBibleName)
                            mFragment.subscribeItem(ItemController.MoveType.CURRENT)
                        } else {
                            CLog.d("sample_dev3","bibleName     "+selectBibleName)

                            BibleApp.bibleSet.setPrimaryIndex(selectIndex)
                            val items = BibleApp2.refreshCurrentItemList(selectBibleName)
                            mFragment.primaryContentSub.contentAdapter.replaceCurrentItems(items)
                        }
                    }
                })
                .withListener(object : DialogSelectBible.BibleSelectedListener {
                    override fun onBibleSelected() {
                        // Shows the bookmarks of level 0 and labels the button as the first of
                        // ids.size levels. For example, with 3 levels the format gets 1 and 3.
                        val ids = BookmarkStore.getLevelIds()

                        val bookItems = BookmarkStore.getBookItems(0)
                        val content = mFragment.primaryContentSub
                        content.contentAdapter.replaceCurrentItems(bookItems)
                        binding.textButtonEditedList.text =
                            String.format(mFragment.getString(R.string.view_list), 1, ids.size)

                        try {
                            // If the fragment is detached, activity is null and the !! throws. The
                            // catch records it to Crashlytics instead of crashing.
                            val activity = mFragment.activity as MainActivity?
                            activity!!.clearQuizAnim()
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                    }
                })
                .show()
        }
    }

    private fun bindEditedListClick() {
        ViewExtensions.onThrottleClick(binding.buttonEditedList) {

            val item = mFragment.primaryContentSub.firstItem
            // The dialog needs a current item. With none, only the error toast appears.
            if (item != null) {

                val dialog = EditedDialog()
                dialog.setItem(item)
                    .setListener(object : EditedDialog.SelectListener {
                        override fun onSelected(level: Int) {
                            val itemList = BookmarkStore.getBookItems(level)
                            // An empty level is ignored, so the list and the label keep showing
                            // the previous level.
                            if (itemList.size > 0) {
                                val content = mFragment.primaryContentSub
                                content.contentAdapter.replaceCurrentItems(itemList)

                                val ids = BookmarkStore.getLevelIds()

                                // level is zero-based and is shown one-based. For example,
                                // choosing level 2 of 4 gives the format 3 and 4.
                                binding.textButtonEditedList.text =
                                    String.format(
                                        mFragment.getString(R.string.view_list),
                                        level + 1,
                                        ids.size
                                    )
                            }
                        }
                    }).show()
            } else {
                ToastUtil2.messageTop(R.string.err_no_favorite_items, 0)
            }
        }
    }

    private fun bindDeliveryClick() {
        ViewExtensions.onThrottleClick(binding.buttonDelivery) {
            // Starts the fragment's pray settings contract with the fixed input "data". The result
            // is handled where the contract is registered.
            mFragment.praySettingContract.launch("data")
        }
    }

    private fun bindSearchClick() {
        ViewExtensions.onThrottleClick(binding.buttonSearch) {
            val bundle = Bundle()
            if (this@MainActionBar::mCurrentItem.isInitialized) {
                // The book title is sent only if updateBookInfo has run. The primary bible name is
                // always sent.
                bundle.putString("book", mCurrentItem.title)
            }
            bundle.putString("bible", BibleApp.bibleSet.getPrimarySideName())
            BibleApp.openSearch(bundle)
        }
    }

    private fun bindSettingClick() {
        ViewExtensions.onThrottleClick(binding.buttonSetting) {
            val bundle = Bundle()
            val items = mFragment.primaryContentSub.items

            // The cast throws ClassCastException if the adapter's list is not Serializable.
            bundle.putSerializable("current_item_list", items as Serializable)
            bundle.putBoolean("CLICK_ICON", false)
            // The hosting activity is finished before settings opens, so returning from settings
            // does not land on this screen.
            mFragment.activity?.finish()

            BibleApp.openSettings(bundle)
        }
    }

    fun onClickBookButton(quizMission: Boolean = false) {
        ViewExtensions.onThrottleClick(binding.buttonBook) {

            // Sets the IS_CLICK_BOOK preference before anything else, so it is recorded even when
            // the permission sheet is shown instead of the selector.
            Prefs.putBoolean("IS_CLICK_BOOK", true)
            EventLogger.sendEventLog(
                "click_button_book" + (when (LastReadPosition.getCurrentType()) {
                    ModeConstants.ItemType.ItemTypeValues.bible -> "_bible"
                    ModeConstants.ItemType.ItemTypeValues.favorite -> "_favorite"
                    ModeConstants.ItemType.ItemTypeValues.recommend -> "_recommend"
                    else -> ""
                })
            )
            // The sheet is shown only while permissions are missing and the one-time guide flag is
            // unset. Once the flag is true, later taps go straight to the selector.
            if (!Utils.isRequirePermissionOK(this@MainActionBar.binding.root.context)
                && !Prefs.getBoolean("ONETIME_CATEGORY_GUIDE_REQ", false)
            ) {
                if (this.permissionDialog == null) {
                    CommonPermissionBottomSheetDialog.newInstance(
                        MainActivity::class.java.name,
                        quizMission, true,
                        true
                    ).apply {
                        permissionDialog = this

                        addDismissListener { action ->
                            permissionDialog = null
                            // Only the "category" dismiss action opens the selector and sets the
                            // one-time flag. Any other dismissal leaves the flag unset, so the
                            // sheet can appear on the next tap.
                            if (action == "category") {
                                CLog.e("WTF111 : " + this)
                                showBookSelector()
                                Prefs.putBoolean("ONETIME_CATEGORY_GUIDE_REQ", true)

                            } else {
                                CLog.i("WTF Dismiss Null : " + this)
                            }
                        }
                        show(
                            mFragment.requireActivity().supportFragmentManager,
                            "permissionDialog"
                        )
                    }
                }
                // Ends the click here whether or not a new sheet was created, so the selector
                // never opens behind the permission sheet.
                return@onThrottleClick
            }
            showBookSelector()
        }
    }

    private fun showBookSelector() {
        // Quran and Tanakh primaries use DialogSelectBookOld, which has no recommend entry. All
        // other primaries use DialogSelectBook.
        val dialogFragment: BaseDialogFragment =
            if (!(BibleApp.bibleSet.primaryBible == BibleApp.bibleSet
                    .quranType || BibleApp.bibleSet.primaryBible == BibleApp.bibleSet
                    .tanakhType)
            ) {

                DialogSelectBook()
                    .setCurrentItem(mFragment.primaryContentSub.firstItem)
                    .setListener(object : DialogSelectBook.BookSelectListener {
                        override fun onBookSelected(bookName: String?, bookIndex: Int, book: Int) {
                            if (bookName != null) {
                                mFragment.jumpContent(bookName, bookIndex, book)

                                // Choosing a book from the new picker switches the mode to bible
                                // and clears the recommend repository's users on IO.
                                LastReadPosition.setCurrentType(ModeConstants.ItemType.ItemTypeValues.bible)

                                val repository =
                                    RecommendRepository.getOrCreate(AppContext.getSelectedTranslation())
                                if (repository != null) {
                                    mFragment.lifecycleScope.launch(Dispatchers.IO) {
                                        repository.clearRecommendUsers()
                                    }
                                }
                            }
                        }
                    }).setRecommnadListener {
                        mFragment.jumpRecommend()
                    }


            } else {

                DialogSelectBookOld()
                    .setCurrentItem(mFragment.primaryContentSub.firstItem)
                    .setListener(object : DialogSelectBookOld.SelectionListener {
                        override fun onBookSelected(bookName: String, bookIndex: Int, book: Int) {
                            if (bookName != null) {
                                mFragment.jumpContent(bookName, bookIndex, book)
                            }
                        }
                    })
            }

        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state. If the activity is null, nothing is shown.
        mFragment.activity?.supportFragmentManager?.beginTransaction()
            ?.add(dialogFragment, "DialogSelectBook")
            ?.commitAllowingStateLoss()
    }

    /**
     * The order matters: refreshCoupangBanner loads remote config first and then reads the fields
     * it fills. applyThemeColors runs after hideDeliveryButton, so the delivery icon is set even
     * when the button is invisible.
     */
    fun initialize() {
        bindAllClicks()

        // The date label has no timer of its own. It is rebuilt from the current time whenever the
        // clock text changes, so the date follows the clock, for example across midnight.
        binding.textClock.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                CLog.d("SAMPLE_TIME", "afterTextChanged")
                binding.textDate.text = formatCurrentDate(System.currentTimeMillis())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        hideDeliveryButton()
        applyThemeColors()

        refreshSideBibleVisibility()

        refreshCoupangBanner()

        try {
            // The layout hook is added only when the delivery guide is complete and the delivery
            // guide flag is still false.
            if (Prefs.getBoolean(PrayActivity.DELIVERY_GUIDE_COMPLETE_KEY, false)
                && !Prefs.getBoolean(PrayActivity.KEY_GUIDE_DELIVERY_BOOLEAN, false)
            ) {
                binding.buttonDelivery.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    // The listener removes itself after the first layout pass, so the fragment
                    // gets the measurements exactly once, after the views have real sizes.
                    override fun onGlobalLayout() {
                        fragmentLayoutSize()
                        binding.buttonDelivery.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }

                    private fun fragmentLayoutSize() {
                        // The first argument is half the delivery button's width plus the setting
                        // button's width, for example 60 / 2 + 48 = 78. The second is the delivery
                        // button's height.
                        mFragment.globalLayoutSizeGet(binding.buttonDelivery.measuredWidth / 2 +
                                binding.buttonSetting.measuredWidth, binding.buttonDelivery.height)
                    }
                })
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Stores the item for the verse and search handlers, then chooses labels by mode. Bible mode
     * shows book, verse and bible name. Any other mode hides the book section and shows the
     * edited-list button.
     */
    fun updateBookInfo(item: BookItem) {
        mCurrentItem = item
        val bookItem = mCurrentItem
        val bookTitle = bookItem.title
        val bookNumber = bookItem.chapter
        val bookVerse = bookItem.verse

        binding.buttonFavorite.visibility = View.VISIBLE
        if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.bible) {
            // A Quran primary shows the chapter's name from bibleSet and only the verse number.
            // Other bibles show the title and "chapter:verse".
            if (BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.quranType) {
                CLog.d("sample_dev2", "it  id   " + bookItem.chapter)
                binding.textButtonBook.text = BibleApp.bibleSet.getChapterName(bookItem.chapter)
                binding.textButtonVerse.text = bookVerse.toString()
            } else {
                binding.textButtonBook.text = bookTitle
                binding.textButtonVerse.text = "$bookNumber:$bookVerse"
            }
            try {
                // Titles of 20 or more characters keep the first 19 characters plus "..". For
                // example, a 25-character title becomes 21 characters.
                if (binding.textButtonBook.text.length >= 20) {
                    binding.textButtonBook.text =
                        binding.textButtonBook.text.subSequence(0, 19).toString() + ".."
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            binding.buttonTextBible.text = BibleApp.bibleSet.getPrimarySideName()
            binding.layoutBook.visibility = View.VISIBLE
            binding.buttonEditedList.visibility = View.GONE
        } else {
            binding.buttonTextBible.setText(R.string.favorite_text)
            binding.layoutBook.visibility = View.GONE
            binding.buttonEditedList.visibility = View.VISIBLE
        }
    }

    fun updateEditedListText(level: Int) {
        // Without any bookmark levels the label keeps its old text. Otherwise level is shown
        // one-based, as in bindEditedListClick.
        val ids = BookmarkStore.getLevelIds()
        if (ids.size > 0) {
            val editedList = binding.textButtonEditedList
            editedList.text =
                String.format(editedList.context.getString(R.string.view_list), level + 1, ids.size)
        }
    }

    /**
     * Unlike updateBookInfo, this sets the labels directly and always hides the edited-list
     * button, without checking the mode.
     */
    fun updateBookTexts(bookName: String?, bookIndex: Int?) {
        binding.textButtonBook.text = bookName
        binding.textButtonVerse.text = bookIndex.toString()
        binding.buttonTextBible.text = BibleApp.bibleSet.getPrimarySideName()
        binding.buttonEditedList.visibility = View.GONE
    }

    fun updateSideBible() {
        // A saved side index of -1 or less means no side bible. This method only shows the button
        // and sets its name; it never hides it.
        if (AlarmSettings.getSavedSideIndex() > -1) {
            val sideBibleName = BibleApp.bibleSet.getSideDisplayName()
            mFragment.binding.containerContent.buttonTextSideBible.text = sideBibleName
            mFragment.binding.containerContent.buttonSideBible.visibility = View.VISIBLE
        }
    }

    /**
     * Sets visibility both ways but not the name, so updateSideBible is still needed to fill in
     * the label.
     */
    fun refreshSideBibleVisibility() {
        if (AlarmSettings.getSavedSideIndex() > -1) {
            mFragment.binding.containerContent.buttonSideBible.visibility = View.VISIBLE
        } else {
            mFragment.binding.containerContent.buttonSideBible.visibility = View.GONE
        }
    }

    fun applyThemeColors() {
        ThemeManager.apply {
            this.applyActionBarBackground(binding.layoutDateTime)

            // Icons and colors come from ThemeManager's current values, so calling this again
            // after a theme change re-skins the bar.
            binding.buttonSearch.setImageResource(searchButton)
            binding.buttonFavorite.setImageResource(favoriteButton)
            binding.buttonSetting.setImageResource(settingButton)

            if (BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.quranType) {
                binding.buttonDelivery.setImageResource(deliveryIconQuran)
            } else {
                binding.buttonDelivery.setImageResource(deliveryButton)
            }

            this.apply {
                binding.textClock.setTextColor(textClockColorStateList)
                FontUtil.setFont(binding.textClock, "font/Barlow-Medium.ttf")

                binding.textDate.setTextColor(textDateColorStateList)
                binding.textButtonBook.setTextColor(textMainColor)
                binding.textButtonVerse.setTextColor(textMainColor)
                binding.textButtonEditedList.setTextColor(textMainColor)
                binding.buttonTextBible.setTextColor(textMainColor)
                mFragment.binding.containerContent.buttonTextSideBible.setTextColor(textMainColor)

                // Every arrow icon, including the side bible arrow in the fragment's container, is
                // tinted with primaryColor.
                binding.downButtonBook.clearColorFilter()
                binding.downButtonVerse.clearColorFilter()
                binding.iconEditedList.clearColorFilter()
                binding.downButtonBible.clearColorFilter()
                mFragment.binding.containerContent.downButtonSideBible.clearColorFilter()

                binding.downButtonBook.setColorFilter(primaryColor)
                binding.downButtonVerse.setColorFilter(primaryColor)
                binding.iconEditedList.setColorFilter(primaryColor)
                binding.downButtonBible.setColorFilter(primaryColor)
                mFragment.binding.containerContent.downButtonSideBible.setColorFilter(primaryColor)
            }

            // Raises the banner and its text bubble above sibling views.
            binding.layoutCoupang.bringToFront()
            binding.textCoupang.bringToFront()
        }
    }

    // Shows the remote-config icon (or the weather shortcut) and its speech bubble,
    // limited by the daily remaining count kept in TooltipHelper.
    private fun refreshCoupangBanner() {
        loadRemoteConfig()

        val instance = TooltipHelper

        // A remaining count below 2 is cleared before the remote values are applied.
        if (instance.getRemainCount() < 2) {
            instance.clearCount()
        }

        CLog.d("sample_dev", "isShowicon   " + showIcon)

        // The bubble is hidden only when both the remote icon and the weather shortcut are off. In
        // that case the steps below, which keep the count, are skipped.
        if (!showIcon && !Prefs.getBoolean("show_weather_delivery", true)) {
            binding.textCoupang.visibility = View.GONE
        } else {
            CLog.d("sample_dev", "show_weather_delivery   " + Prefs.getBoolean("show_weather_delivery", true))
            if (Prefs.getBoolean("show_weather_delivery", true)) {
                binding.layoutCoupang.visibility = View.VISIBLE
                binding.gotoCoupang.setImageResource(R.drawable.main_go_weather)
                binding.layoutCoupang.visibility = View.VISIBLE
                binding.textIcon.text = getAppContext().getString(R.string.weather_icon_title)
            } else {
                Glide.with(mFragment).load(iconImg).placeholder(R.drawable.defult_img).error(R.drawable.defult_img)
                    .fallback(R.drawable.defult_img).into(binding.gotoCoupang)
                binding.textIcon.text = iconText
            }

            // A saved value of 0 means none was stored yet, so the remote wantDay is saved. The
            // check at 647 then updates it whenever the remote value changes.
            if (instance.getSavedWantDay() == 0) {
                instance.setSavedWantDay(wantDay)
            }

            CLog.i("sample_dev", "txtMaxCount    " + this.maxCount)
            instance.setWantDay(this.wantDay)

            instance.setMaxCount(maxCount)

            if (instance.getSavedWantDay() != this.wantDay) {
                instance.setSavedWantDay(wantDay)
            }

            // The count is refilled only when it is below maxCount. The yyyyMMdd strings compare
            // as integers in calendar order, so any later day than the stored last date resets it
            // to maxCount.
            if (instance.getRemainCount() < maxCount) {
                val today = SimpleDateFormat("yyyyMMdd").format(Date())
                if (Integer.parseInt(today) > Integer.parseInt(instance.getLastDate())) {
                    instance.resetCount(maxCount)
                }
            }

            // Below 2 the bubble stays hidden. Otherwise the banner is shown and, if TooltipHelper
            // allows, the bubble appears and is hidden again after 7000 ms.
            if (instance.getRemainCount() < 2) {
                binding.textCoupang.visibility = View.GONE
            } else {
                binding.layoutCoupang.visibility = View.VISIBLE
                if (instance.shouldShowText()) {
                    binding.textCoupang.visibility = View.VISIBLE
                    Handler().postDelayed({ binding.textCoupang.visibility = View.GONE }, 7000L)
                } else {
                    binding.textCoupang.visibility = View.GONE
                }
            }
        }
    }

    private fun hideDeliveryButton() {
        // With no current content database, the delivery button becomes INVISIBLE, so it keeps its
        // space and the neighbors do not shift. Nothing here makes it visible again.
        val contentDatabase = ContentDatabase.currentInstance()
        if (contentDatabase == null) {
            binding.buttonDelivery.visibility = View.INVISIBLE
        }
    }

    // Opens the first installed app whose package name contains the tag.
    private fun launchPackage(tag: String) {
        val manager: PackageManager = mFragment.context?.packageManager ?: return

        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val apps: List<PackageInfo> = manager.getInstalledPackages(PackageManager.GET_ACTIVITIES)

        // Scans packages in the order the PackageManager returns them. A match without a launch
        // intent is skipped, and the first one that has an intent is started.
        for (info in apps) {
            val packageName = info.packageName
            if (packageName.contains(tag)) {
                val launchIntent = manager.getLaunchIntentForPackage(info.packageName) ?: continue
                mFragment.context?.startActivity(launchIntent)
                return
            }
        }
    }

    fun selectFavoriteIcon(select: Boolean) {
        // Posting to Main lets callers on the IO dispatcher, such as setFavoriteIcon, update the
        // icon.
        mFragment.lifecycleScope.launch(Dispatchers.Main) {
            binding.buttonFavorite.isSelected = select
        }
    }

    private fun loadRemoteConfig() {
        try {
            // getString below reads the currently active values. The fetch and activate calls run
            // asynchronously and are not awaited here.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings =
                FirebaseRemoteConfigSettings.Builder().build()
            mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig!!.fetchAndActivate()

            val packageNameStr = getAppContext().packageName
            val splitPackageNameStr = packageNameStr.split(".")
            // The key is the last segment of the package name plus "_icon". For example,
            // "a.b.sample" gives "sample_icon".
            val lastString = splitPackageNameStr[splitPackageNameStr.size - 1]
            val configName = "${lastString}_icon"

            val adConfigureStr = mFirebaseRemoteConfig!!.getString(configName)

            CLog.d("sample_dev", "bannerConfigure    $adConfigureStr")

            var React_adConfigureStr = ""
            // Copies adConfigureStr character by character, so the result equals the original
            // string.
            for (i in adConfigureStr) {
                React_adConfigureStr += "" + i
            }

            CLog.d("sample_dev", "configName   ::   [$configName]   내용 ::  $React_adConfigureStr")

            // An empty config string parses to null and takes the else branch. Malformed JSON
            // throws and is handled by the catch.
            val adConfig = Gson().fromJson<AdConfig>(React_adConfigureStr, AdConfig::class.java)

            if (adConfig != null) {

                CLog.d(
                    "sample_dev",
                    "adConfig.is_show_icon   ${adConfig.is_show_icon}" +
                            "\nadConfig.icon_img   ${adConfig.icon_img}" +
                            "\nadConfig.icon_url   ${adConfig.icon_url}" +
                            "\nadConfig.icon_txt     ${adConfig.icon_txt}" +
                            "\nadConfig.txt_want_day     ${adConfig.txt_want_day}" +
                            "\nadConfig.txt_max_count    ${adConfig.txt_max_count}"
                )

                showIcon = adConfig.is_show_icon
                // A null icon_img, icon_url or icon_txt makes the !! throw. The catch then resets
                // showIcon to false and disables the icon.
                iconImg = adConfig.icon_img!!
                iconUrl = adConfig.icon_url!!
                iconText = adConfig.icon_txt!!
                wantDay = adConfig.txt_want_day
                maxCount = adConfig.txt_max_count

                if (!showIcon) {
                    TooltipHelper.disableIcon()
                }

            } else {
                showIcon = false
                TooltipHelper.disableIcon()
            }
        } catch (e: Exception) {
            Log.d("MainActionbar", "FirebaseRemoteConfig  error   :::   $e")
            showIcon = false
            TooltipHelper.disableIcon()
        }
    }

    fun setFavoriteIcon(bookItem: BookItem) {
        // The bookmark lookup runs on IO at the favorite level and checks the adapter's first
        // item. selectFavoriteIcon then applies the result on Main.
        mFragment.lifecycleScope.launch(Dispatchers.IO) {
            val isBookmarked =
                BookmarkStore.isBookmarked(ModeConstants.FavoriteLevel.favoriteLevel, mFragment.primaryContentSub.firstItem)
            selectFavoriteIcon(isBookmarked)
        }
    }
}
