/*
 * Shows the overlay chooser with Bible-reading and prayer-delivery buttons. When the content
 * database has category 202, it also shows a delivery card with its text, category title and a
 * list of linked book items. onCreate records the first-run time and sets isUpdateOk. It then
 * loads the card named by the overlay_item_id extra, or a random card, and fills it through
 * initDeliveryData; without category 202 it collapses the layout with setNoJamun. initView then
 * themes the buttons and runs initPray and initBible, whose counts and labels come from the prayer
 * database, pending-delivery state and last read position. baseDbHelper is created in
 * initDeliveryData and read by gettypeData, so book lookup depends on that order.
 */
package lib.bible.overlay

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.bible.MainActivity
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.ActivityOverlaySelectBinding
import lib.bible.pray.PrayItemAdapterForOverlay
import lib.page.core.AlarmSettings
import lib.page.core.App
import lib.page.core.ArrayUtils
import lib.page.core.BaseActivity2
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.BibleDbHelper
import lib.page.core.ContentDatabase
import lib.page.core.DatabaseHelper
import lib.bible.pray.dialog.DialogDeliveryGuide
import lib.page.core.ContentItem
import lib.page.core.DimenUtil
import lib.page.core.util.EventLogger
import lib.page.core.LastReadPosition
import lib.page.core.PrayItem
import lib.page.core.Prefs
import lib.page.core.ThemeManager
import lib.page.core.util.CLog

class OverlaySelectActivity : BaseActivity2() {

    lateinit var binding: ActivityOverlaySelectBinding
    /**
     * onCreate overwrites this before initView runs. When it is true, initPray forces the prayer
     * count to zero.
     */
    var isUpdateOk = true

    /**
     * Hides the delivery card and replaces the buttons' bottom anchors. The Bible button is pinned
     * under guideline_top, and the prayer button sits 40dp below it.
     */
    private fun setNoJamun() {
        binding.scrollMain.visibility = View.GONE

        val layout = binding.layoutMain
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.clear(R.id.btn_next_bible, ConstraintSet.BOTTOM)
        constraintSet.clear(R.id.btn_next_pray, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.btn_next_bible, ConstraintSet.TOP, R.id.guideline_top, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(R.id.btn_next_pray, ConstraintSet.TOP, R.id.btn_next_bible, ConstraintSet.BOTTOM, DimenUtil.dp(40))
        constraintSet.applyTo(layout)
    }

    private lateinit var baseDbHelper: BibleDbHelper

    /**
     * The String-to-Int conversion throws on a non-numeric id instead of returning null.
     */
    fun getBook(itemid: String): BookItem? {
        val item = BibleApp2.getItemById(itemid.toInt())
        return item
    }

    /**
     * Compares version with the part of each entry's first name between the first "_" and the next
     * "."; for example, "a_b.c" gives "b". The last match wins, and "" means nothing matched.
     */
    fun getbibleversion(version: String): String {

        var resultDbname: String = ""

        var bibleinfo = BibleApp.bibleSet

        for (jj in bibleinfo.bibleInfoById.entries) {
            if (jj.value[0].split("_").get(1).split(".").get(0) == version) {
                resultDbname = jj.value[0]
            }
        }

        CLog.d("OVLOG", "resultDbname - ? $resultDbname")

        return resultDbname

    }

    /**
     * Returns the first row for the id from baseDbHelper. It returns null when there is no row or
     * when any Throwable occurs.
     */
    fun gettypeData(itemid: String): BookItem? {

        var item: BookItem? = null

        try {
            val c = baseDbHelper.queryItemById(itemid.toInt())
            if (c.count > 0) {
                c.moveToFirst()
                item = BookItem.fromCursor(c)
            }
            c.close()
        } catch (e: Throwable) {
        }

        return item
    }

    fun initBible() {

        val lastPage = LastReadPosition.getListIndex()
        val offset = AlarmSettings.offset()
        // The shown number is the last list index plus AlarmSettings.offset(); for example, index
        // 4 with offset 1 shows 5.
        binding.textBibleSub.text =
            resources.getString(R.string.overlay_select_read_blbie_sub, (lastPage.toInt() + offset).toString())

        binding.btnNextBible.setOnClickListener {
            EventLogger.sendEventLog("overlay_select_no_delivery")
            val okIntent = Intent(this, MainActivity::class.java)
            okIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            okIntent.putExtra("delivery_pass", true)
            // finishAffinity closes this task's activities first, then MainActivity starts in a
            // new task with delivery_pass set.
            finishAffinity()
            startActivity(okIntent)
        }

    }


    fun initDeliveryData(delivery: ContentItem?) {

        // When the versioned BibleDbHelper cannot be built, this flag switches item lookup from
        // that database to BibleApp2.
        var isBibleMode = false

        try {
            // The delivery id is passed as the version key. If getbibleversion or BibleDbHelper
            // throws, the error is recorded and isBibleMode is set.
            baseDbHelper = BibleDbHelper(getbibleversion(delivery?.id.toString()), 1)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            isBibleMode = true
        }

        CLog.d("OVLOGB", "initDeliveryData $delivery")

        delivery?.content?.let {
            binding.textContent.text = it
        }

        binding.textBottomTitle.text = delivery?.title

        // The title comes from the category id. A null delivery or a missing name keeps the
        // current title.
        val f = delivery?.let { ContentDatabase.instance()?.queryCategoryName(it.categoryId) }

        f?.let {
            binding.textTitle.text = it
        }

        // bookIds is a comma-separated list; for example, "12,34" gives "12" and "34". Ids that
        // resolve to no item are skipped.
        val bookIds = delivery?.bookIds?.split(",")

        bookIds?.let {
            if (bookIds.isNotEmpty()) {
                val grid = ArrayList<Int>()
                val itemList = ArrayList<BookItem>()

                for (itemId in bookIds) {
                    if (isBibleMode) {
                        var item = getBook(itemId)
                        item?.let {
                            itemList.add(item!!)
                            grid.add(item!!.id)
                        }
                    } else {
                        var baseitem = gettypeData(itemId)
                        baseitem?.let {
                            itemList.add(baseitem!!)
                            grid.add(baseitem!!.id)
                        }
                    }
                    // The adapter is rebuilt on each pass, so after the loop it holds every
                    // resolved item. grid and itemList always grow together, so the third argument
                    // is always 0.
                    binding.recylcerBottom.apply {
                        this.layoutManager = LinearLayoutManager(this@OverlaySelectActivity)
                        this.adapter = PrayItemAdapterForOverlay(itemList, grid, grid.size - itemList.size)
                    }
                }
            }
        }
    }

    fun initPray() {
        val m = DatabaseHelper.getInstance().getGroupedItems(true)
        var item: PrayItem? = null
        val o = LinkedHashMap<Int, ArrayList<PrayItem>>()
        // Only the first non-null group in key order supplies item, because o gets an entry on
        // that pass and later passes skip the check.
        for (i in m.keys) {
            val items = m[i]
            items?.let { it ->
                if (o.size == 0) {
                    o[i] = arrayListOf(it[0])
                    item = it[0]
                }
            }
        }

        var allCount: Int = DatabaseHelper.getInstance().getTotalCount()
        val offsetRemain = LastReadPosition.getPendingDeliveryCount()
        allCount += offsetRemain.first

        // During the first 24 hours the count is forced to 0, which disables the button below.
        if (isUpdateOk) allCount = 0

        binding.textCount.text = allCount.toString()
        if (allCount == 0) {
            binding.btnNextPray.isEnabled = false
            binding.textCount.visibility = View.INVISIBLE
            binding.textPraySub.setTextColor(resources.getColor(R.color.text_nor_light, null))
            binding.textPrayMain.setTextColor(resources.getColor(R.color.text_nor_light_opacity, null))
            binding.textPraySub.text = getString(R.string.overlay_select_pray_sub)
        } else {
            binding.textCount.text = allCount.toString()
            // A non-empty pending tag picks a parenthesized list title, and an unknown tag makes
            // the subtitle visible without changing its text. Only an empty tag falls through to
            // the category name of the first prayer item.
            if (offsetRemain.second.isNotEmpty()) {
                binding.textPraySub.visibility = View.VISIBLE
                when (offsetRemain.second) {
                    "wish" -> binding.textPraySub.text = "(" + resources.getString(R.string.my_delivery_main_mywish_title) + ")"
                    "todo" -> binding.textPraySub.text = "(" + resources.getString(R.string.my_delivery_main_mytodo_title) + ")"
                    "pray" -> binding.textPraySub.text = "(" + resources.getString(R.string.my_delivery_main_mylist_title) + ")"
                }
            } else {
                item?.data?.let { content ->
                    val categoryCode = content["category_code"]
                    categoryCode?.let {
                        val instance = ContentDatabase.instance()
                        instance?.queryCategoryByCode(it)?.let { m ->
                            val title = m["category_name"]
                            title?.let {
                                binding.textPraySub.visibility = View.VISIBLE
                                binding.textPraySub.text = getString(R.string.overlay_select_read_delivery_sub, title)
                            }
                        }
                    }
                }
            }
        }

        binding.btnNextPray.setOnClickListener {
            EventLogger.sendEventLog("overlay_select_yes_delivery")
            try {
                // If opening main from this activity throws, the exception is recorded and the
                // open is retried with the application context. finish runs either way.
                BibleApp.openMain(this)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                BibleApp.openMain(App.getAppContext())
            }
            finish()
        }
    }

    fun initView() {
        // The nested run blocks let overlayButtonBg and deliveryStrokeBackground resolve on
        // ThemeManager, while the views resolve on binding.
        ThemeManager.run {
            binding.run {
                btnNextPray.setBackgroundResource(overlayButtonBg)
                btnNextBible.setBackgroundResource(overlayButtonBg)
                btnPrayDelivery.setBackgroundResource(deliveryStrokeBackground)
            }
        }

        // A throw in initPray skips initBible and the guide listener; it is only recorded.
        try {
            initPray()
            initBible()
            binding.btnPrayDelivery.setOnClickListener {
                DialogDeliveryGuide().show(supportFragmentManager, "DialogDeliveryGuide")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_select)

        // The time is written only on the first launch, so the 24-hour window counts from that
        // launch.
        var executePray: Long = Prefs.getLong("REG_DAILY_PRAY", 0L)

        if (executePray == 0L) {
            executePray = System.currentTimeMillis()
            Prefs.putLong("REG_DAILY_PRAY", executePray)
        }

        // true during the first 24 hours after the first recorded run
        val gap = System.currentTimeMillis() - executePray
        isUpdateOk = gap < 1000 * 60 * 60 * 24

        // Without category 202 the card is collapsed. With category 202 but no card found,
        // initDeliveryData is skipped and the card keeps its inflated content.
        if(ContentDatabase.instance()?.hasCategory202() == true) {
            ContentDatabase.instance()?.let { db ->
                val delivery: ContentItem? = if(intent.hasExtra("overlay_item_id")) {
                    // The 0 default is never used, because hasExtra was checked first.
                    db.queryContentById(intent.getIntExtra("overlay_item_id", 0))
                } else {
                    db.queryRandomContentCard()
                }
                delivery?.let {
                    initDeliveryData(it)
                }
            }
        } else {
            setNoJamun()
        }

        // initView runs in both branches and after isUpdateOk is set, since initPray reads that
        // flag.
        initView()

        // quicktanakh builds use their own main background
        if (BibleApp.appPackageName!!.contains("quicktanakh")) {
            binding.imgMain.setBackgroundResource(R.drawable.bg_main_theme34)
        }

    }

    override fun onResume() {
        super.onResume()
        // adController is forced non-null, and the status bar takes the current theme's color.
        adController!!.setColor(ThemeManager.statusBarColor)
    }

}
