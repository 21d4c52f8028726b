/*
 * Shows an overlay chooser screen with two paths, continuing Bible reading or opening pending
 * prayer deliveries, plus a button that opens a delivery guide dialog. onCreate records the
 * first-run time and sets isUpdateOk before initView runs, because initPray reads that flag to
 * decide the prayer count. initView fills the prayer section, then the Bible section, then wires
 * the guide button, and records any exception to Crashlytics. Book and Bible-database lookup
 * helpers sit beside this flow.
 */
package lib.bible.overlay

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.bible.MainActivity
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.ActivityOverlaySelectQuranBinding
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
import lib.page.core.util.EventLogger
import lib.page.core.LastReadPosition
import lib.page.core.PrayItem
import lib.page.core.Prefs
import lib.page.core.ThemeManager
import lib.page.core.util.CLog

class OverlayQuranSelectActivity : BaseActivity2() {

    lateinit var binding: ActivityOverlaySelectQuranBinding
    /**
     * Defaults to true, but onCreate overwrites it before any init method reads it. When it is
     * true, initPray shows a zero count and disables the prayer button.
     */
    var isUpdateOk = true

    private lateinit var baseDbHelper: BibleDbHelper

    private fun setNoJamun() {
    }


    /**
     * Parses itemid as an Int, so a non-numeric id throws NumberFormatException instead of
     * returning null.
     */
    public fun getBook(itemid: String): BookItem? {

        val item = BibleApp2.getItemById(itemid.toInt())

        return item

    }

    /**
     * Compares version with the part of each entry's first name between the first "_" and the next
     * "."; for example, "a_b.c" gives "b". The loop does not stop at a match, so the last matching
     * entry wins, and "" is returned when nothing matches.
     */
    public fun getbibleversion(version: String): String {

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
     * Returns the first row for the id from baseDbHelper. An empty result gives null, and so does
     * any Throwable raised while querying or parsing, because it is swallowed.
     */
    fun gettypeData(itemid: String): BookItem? {

        var item: BookItem? = null

        try {
            var c = baseDbHelper.queryItemById(itemid.toInt())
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

        val lastpage = LastReadPosition.getListIndex()
        var offset = AlarmSettings.offset()

        // The shown number is the stored list index shifted by AlarmSettings.offset(); for
        // example, index 4 with offset 1 shows 5.
        binding.textBibleSub.text =
            resources.getString(R.string.overlay_select_read_blbie_sub, (lastpage.toInt() + offset).toString())

        binding.btnNextBible.setOnClickListener {
            EventLogger.sendEventLog("overlay_select_no_delivery")
            val okIntent = Intent(this, MainActivity::class.java)
            okIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            okIntent.putExtra("delivery_pass", true)
            // finishAffinity closes this task's activities before MainActivity starts in a new
            // task with delivery_pass set.
            finishAffinity()
            startActivity(okIntent)
        }

    }

    fun initPray() {
        val m = DatabaseHelper.getInstance().getGroupedItems(true)
        var item: PrayItem? = null
        val o = LinkedHashMap<Int, ArrayList<PrayItem>>()
        var allCount: Int = 0

        // Only the first non-null group in key order supplies item, because o gains an entry on
        // that pass and later passes skip the check. allCount still sums the sizes of every group.
        for (i in m.keys) {
            val items = m[i]
            if (items != null) {
                if (o.size == 0) {
                    o[i] = arrayListOf(items[0])
                    item = items[0]
                }
                allCount += items.size
            }
        }

        // Within the first 24 hours this zeroes the count, which sends the code into the disabled
        // branch below whatever items are stored.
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
            // The subtitle is replaced only if the item has a category_code and the content
            // database maps it to a category_name. Any missing link leaves the current subtitle
            // text.
            item?.data?.let { content ->
                val categoryCode = content["category_code"]
                categoryCode?.let {
                    val instance = ContentDatabase.instance()
                    if (instance != null) {
                        instance.queryCategoryByCode(it)?.let { m ->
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

        binding.btnPrayDelivery.setBackgroundResource(ThemeManager.deliveryStrokeBackground)

        // One try covers all three steps, so an exception in initPray also skips initBible and the
        // guide button listener.
        try {

            initPray()

            initBible()
            binding.btnPrayDelivery.setOnClickListener {

                val diaLog = DialogDeliveryGuide()
                diaLog.show(supportFragmentManager, "DialogDeliveryGuide")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_select_quran)

        // The time is stored only on the first run and reused afterwards, so the 24-hour window
        // counts from that first launch.
        var executePray: Long = Prefs.getLong("REG_DAILY_PRAY", 0L)

        if (executePray == 0L) {
            executePray = System.currentTimeMillis()
            Prefs.putLong("REG_DAILY_PRAY", executePray)
        }

        // true during the first 24 hours after the first recorded run
        val gap = System.currentTimeMillis() - executePray
        isUpdateOk = gap < 1000 * 60 * 60 * 24

        // The body is empty here, so the layout is used as inflated.
        setNoJamun()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // adController is forced non-null, so a null value throws here.
        adController!!.setColor(App.getAppContext().resources.getColor(R.color.theme29_statusbar))
    }
}
