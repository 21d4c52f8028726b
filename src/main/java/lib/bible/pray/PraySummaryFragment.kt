/*
 * Renders one prayer content record from the shared PrayViewModel, held in prayContent as a
 * Hashtable of string keys, and toggles each title, text and verse list by whether its key is
 * present. Each prayContent emission rebuilds the screen. It resets the verse count, picks a
 * BibleDbHelper through getbibleversion, turns comma-separated verse ids into BookItem rows
 * through gettypeData, and builds copybuffer as plain text for the copy button. Next and previous
 * query ContentDatabase for the neighbouring record and push it back into the view model, which
 * runs the observer again. Download and share call goneViewForScreen, which hides the action
 * buttons, captures the scroll content as a bitmap and then restores them.
 */
package lib.bible.pray

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Hashtable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPraySummaryBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.BaseActivity2
import lib.page.core.ImgUtill
import lib.page.core.BibleDbHelper
import lib.page.core.ChapterSelectDialog
import lib.page.core.ContentDatabase
import lib.page.core.DimenUtil
import lib.page.core.HtmlTextUtils
import lib.page.core.LastReadPosition
import lib.page.core.Prefs
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Implements View.OnClickListener so the toggle, copy, next and previous buttons share one
 * onClick, which dispatches on view identity; download and share use their own lambdas instead.
 */
class PraySummaryFragment : androidx.fragment.app.Fragment(), View.OnClickListener {

    /**
     * Assigned only when an emitted record carries bible_version, so a record without it keeps the
     * previous helper. Before the first assignment, gettypeData turns the access error into null
     * and the book title lookup records it to Crashlytics.
     */
    private lateinit var baseDbHelper: BibleDbHelper

    lateinit var binding: FragmentPraySummaryBinding
    /**
     * Tracks whether layoutToggle was opened by btnToggle; only onClick flips it, and doNext makes
     * layoutToggle visible without touching it.
     */
    var isToggled = false
    /**
     * Plain-text copy of the rendered content. It restarts from the category name on each render
     * and is appended in screen order, and only the copy button reads it.
     */
    private var copybuffer = ""
    /**
     * Evaluated once when the fragment is constructed; it is true when the stored bible type
     * equals gbibleType, and also when nothing is stored because gbibleType is the default. It
     * picks the ad ids without the _cck suffix.
     */
    private var isBBQ = Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.gbibleType

    /**
     * Scoped to the host activity, so prayContent, datestr, the counters and flowEvent are shared
     * with the activity and any other fragment that uses it.
     */
    val viewModel by activityViewModels<PrayViewModel>()

    /**
     * Set from queryCategoryByCode on each render; the datestr observer checks isInitialized
     * because dates can arrive before the first render.
     */
    lateinit var category: Hashtable<String, String>

    /**
     * Reads binding, so it must run after onCreateView has assigned binding.
     */
    fun initClickListner() {
        binding.btnTop.onThrottleClick {
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
        }
        // Shows the back-to-top button whenever the content is scrolled away from the very top and
        // hides it at scrollY 0.
        binding.layoutPrayScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.btnTop.visibility = if (scrollY == 0) View.GONE else View.VISIBLE
        })
        binding.btnToggle.setOnClickListener(this)

        binding.btnPrayCopy.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnPre.setOnClickListener(this)

        // The event name carries the current category code, or 101 when the record has none; no
        // event is sent without a context or a record.
        binding.btnPrayDownload.setOnClickListener { view ->
            context?.let { context ->
                viewModel.prayContent.value?.let { prayContent ->
                    val categoryCode = prayContent["category_code"] ?: "101"
                    EventLogger.sendEventLog("click_download_$categoryCode")
                }
            }
            // goneViewForScreen suspends for at least the one-second capture delay, and a null
            // bitmap skips the save.
            lifecycleScope.launch(Dispatchers.Main) {
                goneViewForScreen(true)?.let {
                    ImgUtill.ImageSave(view, it)
                }
            }
        }

        // Same capture path as download, but hands the bitmap to shareBitmap and logs click_share_
        // with the category code.
        binding.btnPrayShare.setOnClickListener { view ->
            context?.let { context ->
                viewModel.prayContent.value?.let { prayContent ->
                    val categoryCode = prayContent["category_code"] ?: "101"
                    EventLogger.sendEventLog("click_share_$categoryCode")
                }
            }
            lifecycleScope.launch(Dispatchers.Main) {
                goneViewForScreen(true)?.let {
                    ImgUtill.shareBitmap(view, it)
                }
            }
        }
    }

    /**
     * Registers the datestr and prayContent observers on viewLifecycleOwner, so they detach with
     * the view; it must run after binding is set.
     */
    fun initView() {
        // Shows today's date in the default locale until datestr or a render replaces it.
        val format = SimpleDateFormat("yyyy-MM-dd")
        binding.textDate.text = format.format(Date())

        // For category code 152 the date from datestr is ignored, so the "index / count" text set
        // during render stays; for any other code, or before the first render, datestr overwrites
        // the date line.
        viewModel.datestr.observe(viewLifecycleOwner) { date ->

            if (!this::category.isInitialized || !category["category_code"].equals("152")) {
                binding.textDate.text = date
            }

        }

        // Main render: every emitted table repaints every section, and a key that is absent hides
        // its view rather than leaving old content.
        viewModel.prayContent.observe(viewLifecycleOwner) {
            val categoryCode = it["category_code"]
            if (categoryCode != null) {
                // Preloads the two ad ids that onClick later shows. For code 101 with isBBQ these
                // are delivery_pray_101 and delivery_pray_101_move; otherwise _cck is appended,
                // giving delivery_pray_101_cck and delivery_pray_101_move_cck.
                if (isBBQ) {
                    (activity as BaseActivity2).preloadAd("delivery_pray_$categoryCode")
                    (activity as BaseActivity2).preloadAd("delivery_pray_${categoryCode}_move")

                } else {
                    (activity as BaseActivity2).preloadAd("delivery_pray_${categoryCode}_cck")
                    (activity as BaseActivity2).preloadAd("delivery_pray_${categoryCode}_move_cck")
                }
            }
            // Reset before the plusVerseCount calls below, so after the render verseCount is the
            // total of this record's verses; that total decides whether popupBtn shows.
            viewModel.verseCount = 0
            val bibleVersion: String? = it["bible_version"]
            // The version code is mapped to a database file name by getbibleversion; an empty
            // result still builds a helper.
            if (bibleVersion != null) {
                baseDbHelper = BibleDbHelper(getbibleversion(bibleVersion), 1)
            }


            // Collects the ids of every verse shown in this render, across all sections and in
            // screen order. Each adapter receives the whole list plus the index of its own first
            // item, and the popup button passes it on.
            val verseArrayitems = ArrayList<Int>()

            // Each new record starts scrolled to the top.
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)

            var textView: TextView = binding.textPrayVerse1TopTitle
            var recycler: RecyclerView =
                binding.recyclerPrayVerse1Top
            var recyclerAdapter: PrayItemAdapter
            // When no ContentDatabase instance exists, the titles, top verses and content sections
            // are skipped, but the bottom verse sections below still render.
            ContentDatabase.currentInstance()?.let { contentDatabase ->

                CLog.d("GHLEE", "table - > $it")
                // The category_code key must exist; the non-null assertion throws otherwise.
                category = contentDatabase.queryCategoryByCode(it["category_code"]!!)

                CLog.d("GHLEE", "category - > $category")

                // Restarts the copy text for this record, so text from the previous record is
                // dropped.
                copybuffer = category["category_name"].toString()
                binding.textPrayTitle.text = category["category_name"]
                binding.prayCategoryName.text = category["category_name"]

                // The title lookup goes through baseDbHelper; any failure, including an
                // uninitialized helper, is sent to Crashlytics and leaves the old text.
                val bookId = it["book_id"]
                if (bookId != null) {
                    try {
                        binding.textQuizBible.text = getString(
                            R.string.quiz_title,
                            baseDbHelper.getBookTitle(bookId),
                            it["book_chapter"]
                                ?: ""
                        )
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                val categoryCode = it["category_code"]
                // Count of records in this category, used both for the end-of-list check and for
                // the "index / count" label.
                val countContentInCategory = contentDatabase.countContentInCategory(categoryCode ?: "")
                val moving = category["moving"]
                // Navigation shows only for categories whose moving flag is "1". Prev hides at
                // content_index "1", and next hides when content_index equals the count as a
                // string. For example, with 30 records, "30" hides next and "29" shows it.
                if (moving.equals("1")) {
                    if (it["content_index"].equals("1")) {
                        binding.btnPre.visibility = View.INVISIBLE
                        binding.btnPre.isEnabled = false
                    } else {
                        binding.btnPre.visibility = View.VISIBLE
                        binding.btnPre.isEnabled = true
                    }
                    val contentIndex = it["content_index"]
                    if (contentIndex != null && contentIndex == "$countContentInCategory") {
                        binding.btnNext.visibility = View.INVISIBLE
                        binding.btnNext.isEnabled = false
                    } else {
                        binding.btnNext.visibility = View.VISIBLE
                        binding.btnNext.isEnabled = true
                    }
                } else {
                    // Non-moving categories hide and disable both buttons, so onClick never
                    // receives next or previous from them.
                    binding.btnNext.visibility = View.INVISIBLE
                    binding.btnNext.isEnabled = false
                    binding.btnPre.visibility = View.INVISIBLE
                    binding.btnPre.isEnabled = false
                }
                // Replaces the date with position text, for example "5 / 30"; for any code but 152
                // the datestr observer can later overwrite it.
                if (category["category_code"] != null) {
                    val moveCount = it["content_index"]
                    binding.textDate.text = "$moveCount / $countContentInCategory"
                }

                // Reads prayContent at click time rather than the table this render used, so it
                // follows later emissions.
                binding.buttonQuizBible.setOnClickListener { _ ->
                    val prayContent = viewModel.prayContent.value
                    if (prayContent != null) {
                        val bookIndex = prayContent["book_id"]
                        // Passed to ChapterSelectDialog.setData as the starting verse.
                        var index = 1
                        if (bookIndex == null) {
                            return@setOnClickListener
                        }

                        // The dialog title comes from BibleApp2 rather than baseDbHelper, so it
                        // does not depend on bible_version.
                        val bookName = BibleApp2.getBookTitle(bookIndex)
                        val chapterIndex = prayContent["book_chapter"]
                        if (chapterIndex == null) {
                            return@setOnClickListener
                        }
                        CLog.d("GHLEE", "table -> $prayContent")
                        try {
                            val chapterDialog = ChapterSelectDialog()
                            // On a selection it first adds this screen's verse count to
                            // LastReadPosition, then asks the view model to jump within the
                            // category. Code 152 is used when the record has none, and chapter is
                            // passed before book.
                            chapterDialog.setOnSelectListener(object : ChapterSelectDialog.OnChapterSelectListener {
                                override fun onSelected(book: Int, chapter: Int, verse: Int?) {
                                    LastReadPosition.addVerseCount(viewModel.verseCount)
                                    CLog.d("GHLEE", "book $book chapter $chapter")
                                    viewModel.jumpPrayContent(
                                        prayContent["category_code"] ?: "152",
                                        chapter,
                                        book
                                    )

                                }
                            })
                            // Integer.parseInt throws on a non-numeric chapter, and the catch
                            // below only prints it, so no dialog opens.
                            chapterDialog.setData(
                                bookName,
                                Integer.parseInt(chapterIndex),
                                index,
                                bookIndex
                            )
                            chapterDialog.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }


                }



                textView = binding.textPrayVerse1TopTitle
                // Renders HTML and also appends the tag-stripped text to copybuffer; see
                // setTextViewcontent.
                setTextViewcontent(textView, "verse1_top_title", it)

                //상단 본문
                if (it.containsKey("verse1_top")) {
                    // Top verse section: the only recycler whose layout manager is set here.
                    recycler = binding.recyclerPrayVerse1Top
                    recycler.visibility = View.VISIBLE
                    //불러온 텍스트
                    val verseitems = ArrayList<BookItem>()
                    // Splits the comma-separated id list; see checkBottomverse for what empty or
                    // spaced ids produce.
                    val verseList = checkBottomverse(it, "verse1_top")
                    verseList?.forEach {
                        try {
                            // Ids that resolve to no row are skipped, so they never reach the
                            // adapter, the id list or the copy text.
                            val item = gettypeData(it) ?: return@forEach
                            verseitems.add(item)
                            verseArrayitems.add(item.id)
                            // Each verse adds "\n title chapter:verse \n contents " to the copy
                            // text; for example, title Psalms, chapter 23, verse 1 gives "\n
                            // Psalms 23:1 \n …".
                            copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                        } catch (e: Exception) {
                            return@forEach
                        }
                    }
                    // Adds only verses that resolved, so skipped ids do not count toward popupBtn.
                    viewModel.plusVerseCount(verseitems.size)
                    // The offset is the index of this section's first verse in verseArrayitems;
                    // the top section always gets 0 because it runs first.
                    recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                    recycler.layoutManager = LinearLayoutManager(activity)
                    recycler.adapter = recyclerAdapter
                } else {
                    binding.recyclerPrayVerse1Top.visibility = View.GONE
                }
                textView = binding.textPrayContent1Title
                setTextViewcontent(textView, "content1_title", it)

                if (it.containsKey("content1")) {
                    // Set as plain text and not added to copybuffer, unlike the other content
                    // fields.
                    binding.textPrayContent1.text = it["content1"]
                    binding.textPrayContent1.visibility = View.VISIBLE
                } else {
                    binding.textPrayContent1.visibility = View.GONE
                }

                // The image name gets a .webp suffix and is resolved through bibleSet.getDataUrl.
                // Glide uses the application context, so the load is not bound to this fragment's
                // lifecycle.
                if (it.containsKey("content1_image")) {
                    binding.content1ImageField.visibility = View.VISIBLE
                    activity?.applicationContext?.let { context ->
                        Glide.with(context)
                            .load(BibleApp.bibleSet.getDataUrl("${it["content1_image"]}.webp"))
                            .into(binding.content1ImageField)
                    }
                } else {
                    binding.content1ImageField.visibility = View.GONE
                }

                // Titles and bodies for content2 through content5 are each shown or hidden by key
                // presence, and each adds to the copy text in this order.
                textView = binding.textPrayContent2Title
                setTextViewcontent(textView, "content2_title", it)

                textView = binding.textPrayContent2
                setTextViewcontent(textView, "content2", it)

                textView = binding.textPrayContent3Title
                setTextViewcontent(textView, "content3_title", it)

                textView = binding.textPrayContent3
                setTextViewcontent(textView, "content3", it)

                textView = binding.textPrayContent4Title
                setTextViewcontent(textView, "content4_title", it)

                textView = binding.textPrayContent4
                setTextViewcontent(textView, "content4", it)

                textView = binding.textPrayContent5Title
                setTextViewcontent(textView, "content5_title", it)

                textView = binding.textPrayContent5
                setTextViewcontent(textView, "content5", it)

            }

            // Runs even without a ContentDatabase, and so do all later sections. This title is the
            // only bottom title rendered as HTML and tag-stripped for copying; the other
            // content-bottom title is always hidden.
            if (it.containsKey("verse1_bottom_title")) {
                binding.textPrayVerse1BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse1BottomTitle.text =
                    HtmlTextUtils.toHtml(it["verse1_bottom_title"] ?: "")
                binding.textPrayVerse1ContentBottomTitle.visibility = View.GONE
                copybuffer = copybuffer + "\n " + HtmlTextUtils.removeAllTags(it["verse1_bottom_title"] ?: "")
            } else {
                binding.textPrayVerse1BottomTitle.visibility = View.GONE
                binding.textPrayVerse1ContentBottomTitle.visibility = View.GONE
            }

            // From here on the bottom verse sections share one pattern: split ids, resolve rows,
            // extend the shared id list, add to the copy text and count.
            if (it.containsKey("verse1_bottom")) {
                recycler = binding.recyclerPrayVerse1Bottom
                recycler.visibility = View.VISIBLE
                //불러온 텍스트
                val verseitems = ArrayList<BookItem>()
                val verseList = checkBottomverse(it, "verse1_bottom")
                verseList?.forEach {
                    try {
                        val item = gettypeData(it) ?: return@forEach
                        verseitems.add(item)
                        verseArrayitems.add(item.id)
                        copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                    } catch (e: Exception) {
                        return@forEach
                    }
                }
                // Offset example: 3 top verses and 2 here gives verseArrayitems size 5 minus 2, so
                // this adapter starts at index 3.
                recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                recycler.adapter = recyclerAdapter
                viewModel.plusVerseCount(verseitems.size)
            } else {
                binding.recyclerPrayVerse1Bottom.visibility = View.GONE
            }

            // Bottom titles 2 through 10 are set as plain text and appended to the copy text
            // unstripped.
            if (it.containsKey("verse2_bottom_title")) {
                binding.textPrayVerse2BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse2BottomTitle.text = it["verse2_bottom_title"]
                copybuffer = copybuffer + "\n " + it["verse2_bottom_title"]
            } else {
                binding.textPrayVerse2BottomTitle.visibility = View.GONE
            }

            // Offset here equals the number of verses resolved in all earlier sections.
            if (it.containsKey("verse2_bottom")) {
                recycler = binding.recyclerPrayVerse2Bottom
                recycler.visibility = View.VISIBLE
                //불러온 텍스트
                val verseitems = ArrayList<BookItem>()
                val verseList = checkBottomverse(it, "verse2_bottom")
                verseList?.forEach {
                    try {
                        val item = gettypeData(it) ?: return@forEach
                        verseitems.add(item)
                        verseArrayitems.add(item.id)
                        copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                    } catch (e: Exception) {
                        return@forEach
                    }
                }
                recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                recycler.adapter = recyclerAdapter
                // Counted after the adapter is attached; only the total matters for popupBtn.
                viewModel.plusVerseCount(verseitems.size)
            } else {
                binding.recyclerPrayVerse2Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse3_bottom_title")) {
                binding.textPrayVerse3BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse3BottomTitle.text = it["verse3_bottom_title"]
                copybuffer = copybuffer + "\n " + it["verse3_bottom_title"]
            } else {
                binding.textPrayVerse3BottomTitle.visibility = View.GONE
            }

            // Same pattern as the sections above.
            if (it.containsKey("verse3_bottom")) {
                recycler = binding.recyclerPrayVerse3Bottom
                recycler.visibility = View.VISIBLE
                //불러온 텍스트
                val verseitems = ArrayList<BookItem>()
                val verseList = checkBottomverse(it, "verse3_bottom")
                verseList?.forEach {
                    try {
                        val item = gettypeData(it) ?: return@forEach
                        verseitems.add(item)
                        verseArrayitems.add(item.id)
                        copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                    } catch (e: Exception) {
                        return@forEach
                    }

                }
                recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                recycler.adapter = recyclerAdapter
                viewModel.plusVerseCount(verseitems.size)
            } else {
                binding.recyclerPrayVerse3Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse4_bottom_title")) {
                binding.textPrayVerse4BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse4BottomTitle.text = it["verse4_bottom_title"]
                copybuffer = copybuffer + "\n " + it["verse4_bottom_title"]
            } else {
                binding.textPrayVerse4BottomTitle.visibility = View.GONE
            }
            // Same pattern as the sections above.
            if (it.containsKey("verse4_bottom")) {
                recycler = binding.recyclerPrayVerse4Bottom
                recycler.visibility = View.VISIBLE
                //불러온 텍스트
                val verseitems = ArrayList<BookItem>()
                val verseList = checkBottomverse(it, "verse4_bottom")
                verseList?.forEach {
                    try {
                        val item = gettypeData(it) ?: return@forEach
                        verseitems.add(item)
                        verseArrayitems.add(item.id)
                        copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                    } catch (e: Exception) {
                        return@forEach
                    }
                }
                recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                recycler.adapter = recyclerAdapter
                viewModel.plusVerseCount(verseitems.size)
            } else {
                binding.recyclerPrayVerse4Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse5_bottom_title")) {
                binding.textPrayVerse5BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse5BottomTitle.text = it["verse5_bottom_title"]
                copybuffer = copybuffer + "\n " + it["verse5_bottom_title"]
            } else {
                binding.textPrayVerse5BottomTitle.visibility = View.GONE
            }

            // Same pattern as the sections above.
            if (it.containsKey("verse5_bottom")) {
                recycler = binding.recyclerPrayVerse5Bottom
                recycler.visibility = View.VISIBLE
                //불러온 텍스트
                val verseitems = ArrayList<BookItem>()
                val verseList = checkBottomverse(it, "verse5_bottom")
                verseList?.forEach {
                    try {
                        val item = gettypeData(it) ?: return@forEach
                        verseitems.add(item)
                        verseArrayitems.add(item.id)
                        copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                    } catch (e: Exception) {
                        return@forEach
                    }
                }
                recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                recycler.adapter = recyclerAdapter
                viewModel.plusVerseCount(verseitems.size)
            } else {
                binding.recyclerPrayVerse5Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse6_bottom_title")) {
                binding.textPrayVerse6BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse6BottomTitle.text = it["verse6_bottom_title"]
                copybuffer = copybuffer + "\n " + it["verse6_bottom_title"]
            } else {
                binding.textPrayVerse6BottomTitle.visibility = View.GONE
            }

            // Same pattern as the sections above.
            if (it.containsKey("verse6_bottom")) {
                recycler = binding.recyclerPrayVerse6Bottom
                recycler.visibility = View.VISIBLE
                //불러온 텍스트
                val verseitems = ArrayList<BookItem>()
                val verseList = checkBottomverse(it, "verse6_bottom")
                verseList?.forEach {
                    try {
                        val item = gettypeData(it) ?: return@forEach
                        verseitems.add(item)
                        verseArrayitems.add(item.id)
                        copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                    } catch (e: Exception) {
                        return@forEach
                    }
                }
                recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                recycler.adapter = recyclerAdapter
                viewModel.plusVerseCount(verseitems.size)
            } else {
                binding.recyclerPrayVerse6Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse7_bottom_title")) {
                binding.textPrayVerse7BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse7BottomTitle.text = it["verse7_bottom_title"]
                copybuffer = copybuffer + "\n " + it["verse7_bottom_title"]
            } else {
                binding.textPrayVerse7BottomTitle.visibility = View.GONE
            }

            // Same pattern as the sections above.
            if (it.containsKey("verse7_bottom")) {
                recycler = binding.recyclerPrayVerse7Bottom
                recycler.visibility = View.VISIBLE
                //불러온 텍스트
                val verseitems = ArrayList<BookItem>()
                val verseList = checkBottomverse(it, "verse7_bottom")
                verseList?.forEach {
                    try {
                        val item = gettypeData(it) ?: return@forEach
                        verseitems.add(item)
                        verseArrayitems.add(item.id)
                        copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                    } catch (e: Exception) {
                        return@forEach
                    }
                }
                recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                recycler.adapter = recyclerAdapter
                viewModel.plusVerseCount(verseitems.size)
            } else {
                binding.recyclerPrayVerse7Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse8_bottom_title")) {
                binding.textPrayVerse8BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse8BottomTitle.text = it["verse8_bottom_title"]
                copybuffer = copybuffer + "\n " + it["verse8_bottom_title"]
            } else {
                binding.textPrayVerse8BottomTitle.visibility = View.GONE
            }

            // Same pattern as the sections above.
            if (it.containsKey("verse8_bottom")) {
                recycler = binding.recyclerPrayVerse8Bottom
                recycler.visibility = View.VISIBLE
                //불러온 텍스트
                val verseitems = ArrayList<BookItem>()
                val verseList = checkBottomverse(it, "verse8_bottom")
                verseList?.forEach {
                    try {
                        val item = gettypeData(it) ?: return@forEach
                        verseitems.add(item)
                        verseArrayitems.add(item.id)
                        copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                    } catch (e: Exception) {
                        return@forEach
                    }
                }
                recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                recycler.adapter = recyclerAdapter
                viewModel.plusVerseCount(verseitems.size)
            } else {
                binding.recyclerPrayVerse8Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse9_bottom_title")) {
                binding.textPrayVerse9BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse9BottomTitle.text = it["verse9_bottom_title"]
                copybuffer = copybuffer + "\n " + it["verse9_bottom_title"]
            } else {
                binding.textPrayVerse9BottomTitle.visibility = View.GONE
            }

            // Same pattern as the sections above.
            if (it.containsKey("verse9_bottom")) {
                recycler = binding.recyclerPrayVerse9Bottom
                recycler.visibility = View.VISIBLE
                //불러온 텍스트
                val verseitems = ArrayList<BookItem>()
                val verseList = checkBottomverse(it, "verse9_bottom")
                verseList?.forEach {
                    try {
                        val item = gettypeData(it) ?: return@forEach
                        verseitems.add(item)
                        verseArrayitems.add(item.id)
                        copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                    } catch (e: Exception) {
                        return@forEach
                    }
                }
                recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                recycler.adapter = recyclerAdapter
                viewModel.plusVerseCount(verseitems.size)
            } else {
                binding.recyclerPrayVerse9Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse10_bottom_title")) {
                binding.textPrayVerse10BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse10BottomTitle.text = it["verse10_bottom_title"]
                copybuffer = copybuffer + "\n " + it["verse10_bottom_title"]
            } else {
                binding.textPrayVerse10BottomTitle.visibility = View.GONE
            }

            // The last section; verseArrayitems is complete after this block.
            if (it.containsKey("verse10_bottom")) {
                recycler = binding.recyclerPrayVerse10Bottom
                recycler.visibility = View.VISIBLE
                //불러온 텍스트
                val verseitems = ArrayList<BookItem>()
                val verseList = checkBottomverse(it, "verse10_bottom")
                verseList?.forEach {
                    try {
                        val item = gettypeData(it) ?: return@forEach
                        verseitems.add(item)
                        verseArrayitems.add(item.id)
                        copybuffer = copybuffer + "\n " + item.title + " " + item.chapter + ":" + item.verse + " \n " + item.contents + " "
                    } catch (e: Exception) {
                        return@forEach
                    }
                }
                recyclerAdapter = PrayItemAdapter(verseitems, verseArrayitems, verseArrayitems.size - verseitems.size)
                recycler.adapter = recyclerAdapter
                viewModel.plusVerseCount(verseitems.size)
            } else {
                binding.recyclerPrayVerse10Bottom.visibility = View.GONE
            }

            val layoutParams: LinearLayout.LayoutParams
            // The cast requires the button row's parent to be a LinearLayout; its margin is edited
            // in place.
            layoutParams = binding.layoutPrayBtnlayout.layoutParams as LinearLayout.LayoutParams

            // The popup button shows only when at least one verse resolved in this render, and the
            // row below gets 15 dp instead of 25 dp.
            if (viewModel.verseCount > 0) {
                binding.popupBtn.visibility = View.VISIBLE
                layoutParams.topMargin = DimenUtil.dpToPx(15)
                // Captures this render's verseArrayitems and opens the search result screen at
                // index 0 with every shown verse id.
                binding.popupBtn.setOnClickListener { view ->


                    val count = 0
                    val bundle = Bundle()
                    bundle.putInt("idx", count)
                    bundle.putString("search_word", "배달")
                    bundle.putSerializable("list", verseArrayitems)
                    BibleApp.openPraySearchResult(bundle)
                }
            } else {
                layoutParams.topMargin = DimenUtil.dpToPx(25)
                binding.popupBtn.visibility = View.GONE
            }


            // A start or end summary kind on PrayActivity replaces the category name title; any
            // other value keeps it.
            if ((activity as PrayActivity).chapterSummaryKind == "start") {
                binding.textPrayTitle.text = resources.getString(R.string.setting_summary_text_one)
            } else if ((activity as PrayActivity).chapterSummaryKind == "end") {
                binding.textPrayTitle.text = resources.getString(R.string.setting_summary_text_two)
            }
        }
    }


    /**
     * binding must be assigned before initView and initClickListner, since both read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pray_summary, container, false) as FragmentPraySummaryBinding

        this.binding = binding
        // Data binding observes with the fragment itself as lifecycle owner, not
        // viewLifecycleOwner.
        binding.lifecycleOwner = this

        initView()

        initClickListner()

        CLog.d("GHLEE", "summart oncreate")


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the view's lifecycle, so collection stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Next and Prev events call showNext and showPrev with this fragment and pass a
            // non-null result to setIsNextClicked; other events are ignored.
            viewModel.flowEvent.collect { event ->
                when (event) {
                    is PrayViewModel.PrayNavEvent.Next -> {
                        showNext(this@PraySummaryFragment)?.let { result ->
                            (activity as PrayActivity?)?.setIsNextClicked(result)
                        }
                    }
                    is PrayViewModel.PrayNavEvent.Prev -> {
                        showPrev(this@PraySummaryFragment)?.let { result ->
                            (activity as PrayActivity?)?.setIsNextClicked(result)
                        }
                    }
                    else -> {

                    }
                }
            }
        }


    }

    /**
     * A present key shows the HTML-rendered value and appends its tag-stripped text after a
     * newline; an absent key hides the view. An empty value still counts as present.
     */
    fun setTextViewcontent(text: TextView, data: String, table: Hashtable<String, String>) {
        if (table.containsKey(data)) {
            text.text = HtmlTextUtils.toHtml(table[data]!!)
            CLog.d("GHLEE", "TagsHandler.removeAllTags(table[data]!!) " + HtmlTextUtils.removeAllTags(table[data]!!))
            copybuffer = copybuffer + "\n" + HtmlTextUtils.removeAllTags(table[data]!!)
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    }


    /**
     * A value of "12,13" gives ["12","13"]. An empty value gives [""], and " 13" keeps its space;
     * both then fail toInt in gettypeData and are skipped. An absent key gives null, which the
     * callers skip.
     */
    fun checkBottomverse(table: Hashtable<String, String>, checkKey: String): List<String>? {
        return if (table.containsKey(checkKey)) {
            table[checkKey]?.let { it.split(",") }
        } else {
            null
        }
    }

    /**
     * Acts only when layoutToggle is hidden: it opens the panel, runs prepareNext, waits 100 ms,
     * then runs showNext and returns true at once. When the panel is already visible it returns
     * false and does nothing.
     */
    fun doNext(): Boolean {
        return if (binding.layoutToggle.visibility == View.GONE) {
            binding.layoutToggle.visibility = View.VISIBLE
            // Uses the activity's lifecycleScope, so the delayed showNext still runs if this
            // fragment's view is gone; both UI steps switch to Main.
            activity?.lifecycleScope?.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    prepareNext()
                }
                delay(100L)
                withContext(Dispatchers.Main) {
                    showNext(this@PraySummaryFragment)?.let { result ->
                        (activity as PrayActivity).setIsNextClicked(result)
                    }
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Views are matched by identity against the binding.
     */
    override fun onClick(v: View?) {
        when (v) {
            // Flips the panel, its label and its icon together, and isToggled records which state
            // is shown.
            binding.btnToggle -> {
                if (isToggled) {
                    binding.textToggle.text = resources.getString(R.string.summary_open)
                    binding.imgToggle.setImageResource(R.drawable.page_open)
                    binding.layoutToggle.visibility = View.GONE
                    isToggled = false
                } else {
                    binding.textToggle.text = resources.getString(R.string.summary_down)
                    binding.imgToggle.setImageResource(R.drawable.page_hide)
                    binding.layoutToggle.visibility = View.VISIBLE
                    isToggled = true
                }
            }

            // Increments the shared counter. When it reads 2, a native ad is shown and the counter
            // is reset, so with a counter that starts at 0 every second next or previous press
            // shows one.
            binding.btnNext -> {
                viewModel.plusBtnCount()
                CLog.d("GHLEE", "plusBtnCount  " + viewModel.nextOrPrevCount)
                viewModel.prayContent.value?.let { table ->

                    val categoryCode = table["category_code"] ?: "101"


                    EventLogger.sendEventLog("delivery_${categoryCode}_btn_next")
                    if (viewModel.nextOrPrevCount == 2) {
                        // Built from Prefs at click time with the _cck suffix for kbibleType; this
                        // matches the _move id preloaded during render.
                        val type = if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.kbibleType) "cck" else ""
                        val entryId = if (type.isBlank()) "delivery_pray_${categoryCode}_move" else "delivery_pray_${categoryCode}_move_$type"

                        val prayActivity = activity as PrayActivity
                        prayActivity.showNativeAd(entryId, R.raw.delivery_pigeon) {
                            // Closing the ad triggers nativeAdClosedNext on the activity; the
                            // content below moves regardless.
                            prayActivity.nativeAdClosedNext(entryId)
                        }
                        viewModel.initBtnCount()
                    }

                    ContentDatabase.currentInstance()?.let { contentDatabase ->
                        val categoryCode = table["category_code"]?.toInt() ?: 1
                        val moveCount = table["content_index"]?.toInt() ?: 1
                        // No neighbour means no emission, so the screen stays as is; otherwise
                        // setprayContent triggers a full re-render.
                        contentDatabase.queryNextContent(categoryCode, moveCount)?.let { nextTable ->
                            viewModel.setprayContent(nextTable)
                        }
                    }
                }
            }

            // Mirror of next: same counter, ad rule and defaults, but it queries the previous
            // record and closes the ad through nativeAdClosedPrev.
            binding.btnPre -> {
                viewModel.plusBtnCount()
                CLog.d("GHLEE", "plusBtnCount  " + viewModel.nextOrPrevCount)
                viewModel.prayContent.value?.let { table ->

                    val categoryCode = table["category_code"] ?: "101"
                    EventLogger.sendEventLog("delivery_${categoryCode}_btn_prev")

                    if (viewModel.nextOrPrevCount == 2) {
                        val type = if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.kbibleType) "cck" else ""
                        val entryId = if (type.isBlank()) "delivery_pray_${categoryCode}_move" else "delivery_pray_${categoryCode}_move_$type"
                        val prayActivity = activity as PrayActivity
                        prayActivity.showNativeAd(entryId, R.raw.delivery_pigeon) {
                            prayActivity.nativeAdClosedPrev(entryId)
                        }
                        viewModel.initBtnCount()

                    }

                    ContentDatabase.currentInstance()?.let { contentDatabase ->
                        val categoryCode = table["category_code"]?.toInt() ?: 1
                        val moveCount = table["content_index"]?.toInt() ?: 1
                        // A null result at the start of the category leaves the screen unchanged.
                        contentDatabase.queryPreviousContent(categoryCode, moveCount)?.let { nextTable ->
                            viewModel.setprayContent(nextTable)
                        }
                    }
                }

            }

            // Copies the text built during the last render plus a closing line from resources; the
            // toast shows before the clip is set.
            binding.btnPrayCopy -> {
                context?.let { context ->
                    viewModel.prayContent.value?.let { prayContent ->
                        val categoryCode = prayContent["category_code"] ?: "101"
                        EventLogger.sendEventLog("click_copy_$categoryCode")
                    }
                }

                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("복사", copybuffer + "\n" + this.getString(R.string.clipboard_last_ment))
                Toast.makeText(activity, resources.getString(R.string.complete_copy), Toast.LENGTH_SHORT).show()
                clipboard.setPrimaryClip(clip)
            }
        }
    }


    companion object {
        val STARTCHAPTER = "start_chapter_summary"
        val ENDCHAPTER = "end_chapter_summary"
        val STARTSUMMARY = 1
        val ENDSUMMARY = 2
    }


    /**
     * Scans every bible info entry. The first element of each value is a file name; its part after
     * the first "_" and before the first "." is compared with version, so "bible_abc.db" matches
     * "abc". Any name without "_" throws. The last match wins, and no match returns "".
     */
    fun getbibleversion(version: String): String {
        var resultDbname = ""
        val mapall = BibleApp.bibleSet.getBibleInfoByName()
        for ((_, value) in mapall.entries) {
            val name: String = value[0]
            val arrayname = name.split("_")
            val nameCode = arrayname[1].split(".")
            if (nameCode[0] == version) {
                resultDbname = name
            }
        }
        CLog.d("GHLEE", "resultDbname - ? $resultDbname")
        return resultDbname
    }

    /**
     * Parses the id, queries by it and builds a BookItem from the first row. An empty cursor, a
     * non-numeric id or any other Throwable yields null, which callers treat as "skip this verse".
     */
    fun gettypeData(itemid: String): BookItem? {
        var translate: BookItem? = null
        try {
            val c = baseDbHelper.queryItemById(itemid.toInt())
            if (c.count > 0) {
                c.moveToFirst()
                translate = BookItem.fromCursor(c)
            }
            c.close()
        } catch (t: Throwable) {
            return translate
        }
        return translate
    }


    /**
     * The bitmap is sized to the scroll view's first child, so it holds the whole scrollable
     * content rather than only the visible part. It is painted with c's background, or white when
     * there is none.
     */
    suspend fun getBitmapFromView(c: View, width: Int, height: Int): Bitmap? {
        var d: Bitmap? = null
        withContext(Dispatchers.IO) {
            // Delays the capture for one second after goneViewForScreen changed visibility, giving
            // those changes a chance to be laid out before the child's size is read.
            delay(1000L)
            val bitmap = Bitmap.createBitmap(binding.layoutPrayScroll.getChildAt(0).width, binding.layoutPrayScroll.getChildAt(0).height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val bgDrawable = c.background
            if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.WHITE)
            // Views may only be drawn on the main thread
            withContext(Dispatchers.Main) {
                // Drawing the content view happens on Main, on top of the background already
                // painted.
                binding.layoutPrayScroll.getChildAt(0).draw(canvas)
                d = bitmap
            }
        }
        return d
    }


    /**
     * With true it enters capture mode: category name and logo shown, action buttons made
     * INVISIBLE so the layout keeps their space. It then captures, calls itself with false to
     * restore the buttons, and returns the bitmap. With false it only restores and returns null.
     */
    suspend fun goneViewForScreen(ok: Boolean): Bitmap? {
        if (ok) {
            binding.prayCategoryName.visibility = View.VISIBLE
            binding.btnPrayDownload.visibility = View.INVISIBLE
            binding.btnPrayShare.visibility = View.INVISIBLE
            binding.btnPrayCopy.visibility = View.INVISIBLE
            binding.imagePrayLogo.visibility = View.VISIBLE
        } else {
            binding.prayCategoryName.visibility = View.GONE
            binding.imagePrayLogo.visibility = View.INVISIBLE
            binding.btnPrayDownload.visibility = View.VISIBLE
            binding.btnPrayShare.visibility = View.VISIBLE
            binding.btnPrayCopy.visibility = View.VISIBLE
        }

        // Bridges the launched capture back to the caller; await suspends until complete is
        // called.
        var deferred: CompletableDeferred<Bitmap?> = CompletableDeferred()
        // This scope is not tied to any lifecycle, so the capture and restore run to completion
        // even if the view is destroyed meanwhile.
        CoroutineScope(Dispatchers.Main).launch {
            // Capture the screen while the buttons are hidden, then restore them
            var bitmap: Bitmap? = null
            if (ok) {
                bitmap = getBitmapFromView(binding.layoutPrayScroll, binding.layoutPrayScroll.width, binding.layoutPrayScroll.height)
                // Restoration awaits its own deferred, which completes with null; only the outer
                // bitmap is returned.
                goneViewForScreen(false)
            }
            deferred.complete(bitmap)
        }
        return deferred.await()
    }


}
