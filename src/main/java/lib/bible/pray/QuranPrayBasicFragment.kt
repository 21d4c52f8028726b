/*
 * Shows one Quran delivery entry held in the view model's prayContent. Every new table resets the
 * page, opens the bible database the entry names, sets the prev/next buttons from the category,
 * fills the texts and verse lists, and rebuilds copybuffer, the plain text that the copy button
 * puts on the clipboard. Prev/next ask ContentDatabase for the neighbouring entry and push it back
 * into the view model, so the same observer redraws the page. Saving and sharing switch the page
 * into a capture layout, draw it to a bitmap and switch back.
 */
package lib.bible.pray

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentQuranMainBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.bible.userdelivery.UserEditActivity
import lib.page.core.BibleApp
import lib.page.core.BibleDbHelper
import lib.page.core.ContentDatabase
import lib.page.core.ImgUtill
import lib.page.core.Prefs
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * The basic Quran delivery (category type "50"): the entry's texts ("content1".."content5" with
 * their "_title"s) and its verse groups ("verse1_top", "verse1_bottom".."verse10_bottom", each a
 * comma-separated list of verse ids with a "_title"), read from the shared PrayViewModel. Entries
 * of a "moving" category can be stepped through with prev/next; the page can be copied, saved or
 * shared as an image.
 */
class QuranPrayBasicFragment : Fragment() {

    /**
     * Scoped to the activity, so the entry, date, verse count and button count are shared with the
     * host and its other fragments.
     */
    private val viewModel by activityViewModels<PrayViewModel>()
    lateinit var binding: FragmentQuranMainBinding
    /**
     * Replaced whenever an entry names a bible_version. While it is null, verseItem returns null
     * and every verse group comes out empty.
     */
    private var baseDbHelper: BibleDbHelper? = null
    /**
     * Reset to the category name by each showContent and then extended by setText and showVerses
     * in display order; copy() reads it as it stands.
     */
    private var copybuffer: String = ""

    /**
     * Registered as a property initializer, since activity-result launchers have to be registered
     * before the fragment is created. Only a RESULT_OK return shows the confirmation toast.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                ToastUtil2.message(getString(R.string.msg_my_delivery_main_mylist_add_done))
            }
        }

    /**
     * Builds the binding, wires the observers and clicks, and asks a PrayActivity host to show its
     * delivery area; any other host skips that call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quran_main, container, false)
        binding.lifecycleOwner = this
        initView()
        initClickListener()
        (activity as? PrayActivity)?.visibleDelivery(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects for the fragment's whole lifetime and ignores every event but ShowDateEvent,
        // whose text goes to datestr and from there to textDate.
        lifecycleScope.launch {
            viewModel.flowEvent.collect {
                if (it is PrayViewModel.PrayFlowEvent.ShowDateEvent) viewModel.setDateStr(it.dateStr)
            }
        }
    }

    private fun initView() {
        // Today's date fills the field until datestr delivers a value.
        binding.textDate.text = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        viewModel.datestr.observe(viewLifecycleOwner) { binding.textDate.text = it }
        viewModel.prayContent.observe(viewLifecycleOwner) { showContent(it) }
    }

    /** The bible file whose name holds [version] between the first "_" and the following ".". */
    private fun dbNameFor(version: String): String {
        // Every entry is checked and the last match wins; with no match the empty name is
        // returned.
        var result = ""
        for (entry in BibleApp.bibleSet.getBibleInfoByName().entries) {
            val name = entry.value.firstOrNull() ?: continue
            // Example: a file named "bible_abc.db" splits to "abc.db" after the first underscore
            // and to "abc" before the dot. A name without an underscore yields null and never
            // matches.
            val code = name.split("_").getOrNull(1)?.split(".")?.getOrNull(0)
            if (code == version) result = name
        }
        return result
    }

    private fun verseItem(id: String): BookItem? {
        val helper = baseDbHelper ?: return null
        return try {
            // Ids come from a comma-split string, so spaces around them are trimmed. A non-numeric
            // id throws, is caught and counts as a missing verse. The cursor is closed by use
            // either way.
            helper.queryItemById(id.trim().toInt()).use { cursor ->
                if (cursor.moveToFirst()) BookItem.fromCursor(cursor) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun showContent(table: Hashtable<String, String>) {
        CLog.d("QuranPrayBasic", "content -> $table")
        // Reset before the groups below add their sizes through plusVerseCount, so the count
        // covers only this entry.
        viewModel.verseCount = 0
        // Without a bible_version the previous helper stays in use, and a failing BibleDbHelper
        // also leaves the previous one in place.
        table["bible_version"]?.let { version ->
            try {
                baseDbHelper = BibleDbHelper(dbNameFor(version), 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Each new entry starts at the top of the page.
        binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)

        var categoryName = ""
        // Without a ContentDatabase the category name stays empty and prev/next keep whatever
        // visibility they had.
        ContentDatabase.currentInstance()?.let { db ->
            val code = table["category_code"] ?: "1"
            val category = db.queryCategoryByCode(code)
            categoryName = category["category_name"] ?: ""
            (activity as? PrayActivity)?.preloadAd(adName(code))
            // The comparison below treats content_index as running from 1 to this count. With 5
            // entries, index "1" hides prev and index "5" hides next.
            val maxIndex = db.countContentInCategory(code)
            if (category["moving"] == "1") {
                binding.btnPre.visibility = if (table["content_index"] == "1") View.INVISIBLE else View.VISIBLE
                binding.btnNext.visibility =
                    if (table["content_index"] == maxIndex.toString()) View.INVISIBLE else View.VISIBLE
            } else {
                binding.btnPre.visibility = View.INVISIBLE
                binding.btnNext.visibility = View.INVISIBLE
            }
        }
        // Everything setText and showVerses append below follows this name, so the copied text
        // mirrors the page from top to bottom.
        copybuffer = categoryName
        binding.textPrayTitle.text = categoryName
        binding.prayCategoryName.text = categoryName

        // One list for all eleven verse groups, filled in display order: the top group first, then
        // bottom groups 1 to 10.
        val verseIds = ArrayList<Int>()
        setText(binding.textPrayVerse1TopTitle, "verse1_top_title", table)
        showVerses(binding.recyclerPrayVerse1Top, "verse1_top", table, verseIds)

        val contents = listOf(
            binding.textPrayContent1Title to binding.textPrayContent1,
            binding.textPrayContent2Title to binding.textPrayContent2,
            binding.textPrayContent3Title to binding.textPrayContent3,
            binding.textPrayContent4Title to binding.textPrayContent4,
            binding.textPrayContent5Title to binding.textPrayContent5,
        )
        contents.forEachIndexed { i, (title, text) ->
            setText(title, "content${i + 1}_title", table)
            setText(text, "content${i + 1}", table)
        }

        val bottomTitles = listOf(
            binding.textPrayVerse1BottomTitle, binding.textPrayVerse2BottomTitle, binding.textPrayVerse3BottomTitle,
            binding.textPrayVerse4BottomTitle, binding.textPrayVerse5BottomTitle, binding.textPrayVerse6BottomTitle,
            binding.textPrayVerse7BottomTitle, binding.textPrayVerse8BottomTitle, binding.textPrayVerse9BottomTitle,
            binding.textPrayVerse10BottomTitle,
        )
        val bottomLists = listOf(
            binding.recyclerPrayVerse1Bottom, binding.recyclerPrayVerse2Bottom, binding.recyclerPrayVerse3Bottom,
            binding.recyclerPrayVerse4Bottom, binding.recyclerPrayVerse5Bottom, binding.recyclerPrayVerse6Bottom,
            binding.recyclerPrayVerse7Bottom, binding.recyclerPrayVerse8Bottom, binding.recyclerPrayVerse9Bottom,
            binding.recyclerPrayVerse10Bottom,
        )
        for (i in bottomLists.indices) {
            setText(bottomTitles[i], "verse${i + 1}_bottom_title", table)
            showVerses(bottomLists[i], "verse${i + 1}_bottom", table, verseIds)
        }
        // The title rows of groups 7..10 have their own frame and line.
        val frames = listOf(
            binding.layoutPrayVerse7BottomTitle to binding.linePrayVerse7BottomTitle,
            binding.layoutPrayVerse8BottomTitle to binding.linePrayVerse8BottomTitle,
            binding.layoutPrayVerse9BottomTitle to binding.linePrayVerse9BottomTitle,
            binding.layoutPrayVerse10BottomTitle to binding.linePrayVerse10BottomTitle,
        )
        // Frame i belongs to group i + 7, and only the title key decides its visibility: a group
        // with verses but no title keeps its title frame hidden.
        frames.forEachIndexed { i, (frame, line) ->
            val shown = table.containsKey("verse${i + 7}_bottom_title")
            frame.visibility = if (shown) View.VISIBLE else View.GONE
            line.visibility = if (shown) View.VISIBLE else View.GONE
        }
    }

    private fun setText(view: TextView, key: String, table: Hashtable<String, String>) {
        // A missing key hides the view and adds nothing to copybuffer. An empty value still shows
        // the view and adds a blank line.
        val value = table[key]
        if (value != null) {
            view.text = value
            copybuffer += "\n$value"
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /** Fills one verse group; its verses join the ids of the whole entry for the verse popup. */
    private fun showVerses(list: RecyclerView, key: String, table: Hashtable<String, String>, verseIds: ArrayList<Int>) {
        val ids = table[key]?.split(",")
        // A missing key hides the whole group. A key whose ids all fail to resolve still shows an
        // empty list.
        if (ids == null) {
            list.visibility = View.GONE
            return
        }
        val items = ArrayList<BookItem>()
        for (id in ids) {
            val item = verseItem(id) ?: continue
            items.add(item)
            // The id read back from the database is stored, not the string from the table.
            verseIds.add(item.id)
            copybuffer += "\n ${item.title} ${item.chapter}:${item.verse} \n ${item.contents} "
        }
        viewModel.plusVerseCount(items.size)
        list.visibility = View.VISIBLE
        list.layoutManager = LinearLayoutManager(activity)
        // The last argument is where this group's first verse sits in verseIds: with 3 verses
        // above and 2 here, the size is 5 and the offset is 3. The list passed is the same one
        // that later groups go on filling.
        list.adapter = PrayItemAdapterForQuran(items, verseIds, verseIds.size - items.size)
    }

    private fun adName(categoryCode: String): String {
        // Counts as the cck variant only when the stored bible type is kbibleType; with no stored
        // value, gbibleType is assumed.
        val cck = Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.kbibleType
        return if (cck) "delivery_pray_${categoryCode}_move_cck" else "delivery_pray_${categoryCode}_move"
    }

    private fun initClickListener() {
        binding.btnTop.onThrottleClick { binding.layoutPrayScroll.fullScroll(View.FOCUS_UP) }
        // The top button shows only while the page is scrolled away from the top.
        binding.layoutPrayScroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.btnTop.visibility = if (scrollY != 0) View.VISIBLE else View.GONE
        }
        binding.fieldMyPrayAdd.setOnClickListener {
            EventLogger.sendEventLog("my_delivery_pray_add_in_pray")
            activityResultLauncher.launch(Intent(binding.root.context, UserEditActivity::class.java))
        }
        binding.btnNext.setOnClickListener { move(next = true) }
        binding.btnPre.setOnClickListener { move(next = false) }
        binding.btnPrayCopy.setOnClickListener { copy() }
        binding.btnPrayDownload.setOnClickListener { view ->
            lifecycleScope.launch(Dispatchers.Main) {
                capture()?.let { ImgUtill.ImageSave(view, it) }
            }
        }
        binding.btnPrayShare.setOnClickListener { view ->
            lifecycleScope.launch(Dispatchers.Main) {
                capture()?.let { ImgUtill.shareBitmap(view, it) }
            }
        }
    }

    /** Every second step shows the category's ad. */
    private fun move(next: Boolean) {
        // There is nothing to step from until an entry has been delivered.
        val content = viewModel.prayContent.value ?: return
        // This fallback is used only for the event and ad names; the query below falls back to
        // category 1.
        val code = content["category_code"] ?: "101"
        EventLogger.sendEventLog("delivery_${code}_btn_${if (next) "next" else "prev"}")
        // The press count grows on every prev or next. Reaching 2 shows the native ad and resets
        // the count, even when the host is not a PrayActivity and no ad appears.
        viewModel.plusBtnCount()
        if (viewModel.nextOrPrevCount == 2) {
            val prayActivity = activity as? PrayActivity
            // The callback given with the ad preloads the same ad name for the following time.
            prayActivity?.showNativeAd(adName(code), R.raw.quran_basic_start) {
                prayActivity.preloadAd(adName(code))
            }
            viewModel.initBtnCount()
        }
        val categoryCode = content["category_code"]?.toIntOrNull() ?: 1
        val index = content["content_index"]?.toIntOrNull() ?: 1
        val db = ContentDatabase.currentInstance() ?: return
        // With no neighbour in that direction the query gives null and the page stays as it is. A
        // found table goes through setprayContent, whose observer calls showContent.
        val table = if (next) db.queryNextContent(categoryCode, index) else db.queryPreviousContent(categoryCode, index)
        table?.let { viewModel.setprayContent(it) }
    }

    private fun copy() {
        // With no activity or no clipboard service, the method ends here without a toast.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The clipboard text is the page text followed by a fixed closing line.
        clipboard.setPrimaryClip(ClipData.newPlainText("copy", copybuffer + "\n" + getString(R.string.clipboard_last_ment)))
        Toast.makeText(activity, resources.getString(R.string.complete_copy), Toast.LENGTH_SHORT).show()
    }

    /** The whole page as one picture, without the buttons and with the logo and category name. */
    private suspend fun capture(): Bitmap? {
        // The scroll view's child gives the full page size, including the part scrolled out of
        // view.
        val content = binding.layoutPrayScroll.getChildAt(0) ?: return null
        setCaptureMode(true)
        // Lets the visibility changes reach layout before drawing.
        delay(300)
        return try {
            // A page not yet laid out yields no bitmap. The return still passes through finally,
            // so the buttons come back.
            if (content.width <= 0 || content.height <= 0) return null
            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // A new ARGB_8888 bitmap starts fully transparent, so it is painted white first.
            canvas.drawColor(Color.WHITE)
            binding.layoutPrayExport.draw(canvas)
            bitmap
        } finally {
            // Runs whether drawing succeeds or throws, so the page never stays in capture mode.
            setCaptureMode(false)
        }
    }

    private fun setCaptureMode(capture: Boolean) {
        // Outside a capture, the category name is removed and the logo keeps its space but is
        // hidden. During a capture both show, and the three buttons are hidden without giving up
        // their space, so the layout does not shift.
        binding.prayCategoryName.visibility = if (capture) View.VISIBLE else View.GONE
        binding.imagePrayLogo.visibility = if (capture) View.VISIBLE else View.INVISIBLE
        val buttons = if (capture) View.INVISIBLE else View.VISIBLE
        binding.btnPrayDownload.visibility = buttons
        binding.btnPrayShare.visibility = buttons
        binding.btnPrayCopy.visibility = buttons
    }
}
