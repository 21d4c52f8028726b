/*
 * Renders one content entry from the activity-shared PrayViewModel: each prayContent emission, a
 * Hashtable of string fields, is drawn into a title, text blocks, an optional image and up to ten
 * verse sections whose comma-separated ids are looked up in a Bible database and, in six sections,
 * also in an Arabic Quran database. While rendering, the visible text is appended to copybuffer,
 * and the ids of all found verses go into one list that drives each adapter's offset and the
 * search popup. The next and previous buttons load the neighbouring entry from ContentDatabase and
 * push it into the view model, which runs the same render again. Download and share switch the
 * page into a capture mode, wait, draw the export layout into a bitmap and then restore the
 * buttons.
 */
package lib.bible.pray

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentQuranEtcBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BaseActivity2
import lib.page.core.BibleApp
import lib.page.core.BibleDbHelper
import lib.page.core.ImgUtill
import lib.page.core.HtmlTextUtils
import lib.page.core.ContentDatabase
import lib.page.core.DimenUtil
import lib.page.core.Prefs
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Implements View.OnClickListener so the copy, next and previous buttons share one onClick;
 * download, share, top and pinch use their own lambdas.
 */
class QuranPrayEtcFragment : Fragment(), View.OnClickListener {
    /**
     * Database for the main text of the verse sections; replaced on each prayContent emission with
     * the version named by bible_version, or with the Arabic Quran version, so gettypeData reads
     * whichever database the current entry selected.
     */
    private lateinit var baseDbHelper: BibleDbHelper
    /**
     * Created once per view in onCreateView for the Arabic Quran version; getTypeDataArab reads
     * the second-language list from it for sections 1, 2, 5, 6, 9 and 10.
     */
    private lateinit var arabQuranDbHelper: BibleDbHelper
    lateinit var binding: FragmentQuranEtcBinding

    /**
     * Plain text later placed on the clipboard; a render that finds its category resets it to the
     * category name, then titles, text blocks and each found verse as title, chapter:verse and
     * contents are appended.
     */
    private var copybuffer = ""
    /**
     * Row from ContentDatabase for the current category_code, read for its name, its moving flag
     * and its code; the date observer checks isInitialized because a date can arrive before any
     * content is loaded.
     */
    lateinit var category: Hashtable<String, String>
    /**
     * Set to true in each render whose category is not 200 and never set back to false in this
     * class; while true the image is full width and fit-centered instead of a fixed centered
     * square.
     */
    private var isCharacter: Boolean = false

    /**
     * Scoped to the activity, so other fragments of the same activity share the content, date,
     * verse count and tap counter held here.
     */
    private val viewModel: PrayViewModel by activityViewModels()
    /**
     * Holds the coroutine started by getBitmapFromView; assigned on each capture and cancelled by
     * that same coroutine once the bitmap is delivered.
     */
    lateinit var screenjob: Job

    /**
     * Registers two observers on the view lifecycle, one for the header date and one that rebuilds
     * the whole page for each prayContent table; it needs binding to exist first.
     */
    fun initView() {

        // Shows today's date at once as a four-digit year, month and day joined by hyphens; the US
        // locale keeps digits and order independent of the device locale.
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        binding.textDate.text = sdf.format(Date())
        viewModel.datestr.observe(viewLifecycleOwner) { str ->

            if (!this::category.isInitialized || !category["category_code"].equals("150")) {
                binding.textDate.text = str
            }
        }


        // Runs for every new content table, including those pushed by the next and previous
        // buttons, and rebuilds every section from that one table; missing keys hide their views.
        viewModel.prayContent.observe(viewLifecycleOwner) { hash ->

            hash["category_code"]?.let {
                // Preloads the move ad for this category with the key that has no suffix; onClick
                // may add a suffix to the key it shows.
                val base = activity as BaseActivity2
                base.preloadAd("delivery_pray_" + it + "_move")
            }
            // Reset before the sections add their counts, so the popup button below reflects only
            // this table's verses.
            viewModel.verseCount = 0


            // A table with bible_version reads verses from that version; otherwise the Arabic
            // Quran version is the main database too, so both lists come from it.
            if (hash.containsKey("bible_version")) {
                hash["bible_version"]?.let { version ->
                    baseDbHelper = BibleDbHelper(getbibleversion(version), 1)
                }
            } else {
                baseDbHelper = BibleDbHelper(getbibleversion("${QuranPrayQuizFragment.ARAB_QURAN_VER_CODE}"), 1)
            }

            // Collects the ids of every found verse in section order, 1 to 10; each adapter gets
            // the whole list plus the index where its own ids start, and the popup sends the full
            // list.
            val testlist = arrayListOf<Int>()
            // Scrolls back to the top so a newly loaded entry starts from its beginning.
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)

            // With no ContentDatabase instance, the header, navigation buttons, first block and
            // image keep their previous state, but blocks 2 to 5 and the verse sections still
            // render.
            val db = ContentDatabase.currentInstance()

            db?.let { base ->
                hash["category_code"]?.let {

                    // Loads the category row and makes its name the page title, the category label
                    // and the first line of the copy text.
                    category = base.queryCategoryByCode(it)
                    CLog.d("DEVLOG", "category - > $category")
                    copybuffer = category["category_name"].toString()
                    binding.textPrayTitle.text = category["category_name"]
                    binding.prayCategoryName.text = category["category_name"]

                    // Number of entries in this category, used as the bound for the next button
                    // and as the total in the index text.
                    val totalIndex = base.countContentInCategory(hash["category_code"] ?: "")

                    // Only categories whose moving flag is the string 1 show navigation. Example:
                    // index 1 of 10 hides previous and shows next; index 10 of 10 shows previous
                    // and hides next; index 1 of 1 hides both.
                    if (category["moving"].equals("1")) {

                        if (hash["content_index"].equals("1")) {
                            binding.btnPre.visibility = View.INVISIBLE
                        } else {
                            binding.btnPre.visibility = View.VISIBLE
                        }
                        if (hash["content_index"] == totalIndex.toString()) {
                            binding.btnNext.visibility = View.INVISIBLE
                        } else {
                            binding.btnNext.visibility = View.VISIBLE
                        }
                    } else {
                        binding.btnNext.visibility = View.INVISIBLE
                        binding.btnPre.visibility = View.INVISIBLE
                    }

                    // The first block's title goes through the shared helper, which also appends
                    // it to the copy text.
                    setTextViewcontent(binding.textPrayContent1Title, "content1_title", hash)


                    // Layout parameters of the first block; only the branch for categories other
                    // than 200 changes them.
                    val params = binding.textPrayContent1.layoutParams as LinearLayout.LayoutParams
                    // Category 200 shows only the first line of content1 and hides the pinch
                    // button, while the first two lines go to the copy text; this branch expects
                    // content1 to be present.
                    if (category["category_code"].equals("200")) {

                        val content = hash["content1"]!!.split("\n")
                        binding.textPrayContent1.text = content.getOrNull(0)
                        binding.btnPinch.visibility = View.GONE

                        // getOrNull lets a content1 with fewer lines pass without an index error.
                        copybuffer += "\n " + content.getOrNull(0) + " " + content.getOrNull(1) + " "

                    } else {

                        // Other categories get a 16 dp top margin, show the entry's position in
                        // the header and display content1 whole, or a single space when it is
                        // absent.
                        params.topMargin = DimenUtil.dpToPx(16)
                        binding.textPrayContent1.layoutParams = params
                        category["category_code"]?.let {

                            // Example: content_index 3 in a category of 12 entries reads 3 / 12.
                            binding.textDate.text = hash["content_index"] + " / " + totalIndex

                        }

                        isCharacter = true
                        binding.textPrayContent1.text = hash["content1"] ?: " "
                    }
                    // The image shows only when the table names one; the name gets a .webp
                    // extension and is turned into a URL by the app's data set.
                    if (hash.containsKey("content1_image")) {
                        binding.content1ImageField.visibility = View.VISIBLE

                        var url = ""
                        if (isCharacter) {
                            // Full width with wrap-content height; together with fitCenter below,
                            // the image keeps its aspect ratio within the width.
                            binding.content1ImageField.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)


                            url = BibleApp.bibleSet.getDataUrl("${hash["content1_image"]}.webp")

                        } else {
                            // Fixed 220 dp square; the set is cloned from the current layout so
                            // other constraints stay, and tying both sides to the parent centers
                            // the square horizontally.
                            binding.content1ImageField.layoutParams = ConstraintLayout.LayoutParams(DimenUtil.dpToPx(220), DimenUtil.dpToPx(220))
                            val set = ConstraintSet()
                            set.clone(binding.layoutContent1Image)
                            set.connect(R.id.content1_image_field, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                            set.connect(R.id.content1_image_field, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                            set.applyTo(binding.layoutContent1Image)


                            url = BibleApp.bibleSet.getDataUrl("${hash["content1_image"]}.webp")
                        }
                        // Loading needs a host activity; when there is none the image view stays
                        // visible but nothing is loaded into it.
                        activity?.let { c ->

                            if (isCharacter) {
                                Glide.with(c).load(url).fitCenter().into(binding.content1ImageField)
                            } else {
                                Glide.with(c).load(url).into(binding.content1ImageField)
                            }
                            CLog.d("DEVLOG_PRAY", "URL :: " + BibleApp.bibleSet.getDataUrl("${hash["content1_image"]}.webp"))
                        }



                        // The listener captures this render's URL, so the pinch screen opens the
                        // image currently shown; the next render with an image replaces the
                        // listener.
                        binding.btnPinch.setOnClickListener {
                            val intent = Intent(activity, PrayPinchActivity::class.java)
                            intent.putExtra(PrayPinchActivity.imgUrl, url)
                            activity?.startActivity(intent)
                        }

                    } else {
                        binding.content1ImageField.visibility = View.GONE
                    }
                }

            }


            // Blocks 2 to 5 render whether or not a category was found; each absent key hides its
            // view.
            setTextViewcontent(binding.textPrayContent2Title, "content2_title", hash)
            setTextViewcontent(binding.textPrayContent2, "content2", hash)
            setTextViewcontent(binding.textPrayContent3Title, "content3_title", hash)
            setTextViewcontent(binding.textPrayContent3, "content3", hash)
            setTextViewcontent(binding.textPrayContent4Title, "content4_title", hash)
            setTextViewcontent(binding.textPrayContent4, "content4", hash)
            setTextViewcontent(binding.textPrayContent5Title, "content5_title", hash)
            setTextViewcontent(binding.textPrayContent5, "content5", hash)


            // Decides the visibility of the grouping layouts; for the first group it becomes true
            // only through verse1_bottom, verse2_bottom_title or verse2_bottom, so
            // verse1_bottom_title alone leaves the group hidden.
            var isExistData = false
            if (hash.containsKey("verse1_bottom_title")) {
                binding.textPrayVerse1BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse1BottomTitle.text = hash["verse1_bottom_title"]
                copybuffer += "\n " + hash["verse1_bottom_title"]
            } else {
                binding.textPrayVerse1BottomTitle.visibility = View.GONE
            }

            // Pattern repeated through section 10: split the ids, look each up in the main
            // database and, in Arabic sections, in the Arabic one; ids that give no row are
            // skipped, and only found verses reach the list, the shared id list, the copy text and
            // the verse count.
            if (hash.containsKey("verse1_bottom")) {
                isExistData = true
                val bottomlist: ArrayList<BookItem> = ArrayList()
                val bottomlistArabia: ArrayList<BookItem> = ArrayList()


                binding.recyclerPrayVerse1Bottom.visibility = View.VISIBLE
                val arr = checkBottomverse(hash, "verse1_bottom")
                // Two separate try blocks here let the Arabic lookup still run after the main one
                // fails; the later Arabic sections use a single try for both.
                arr?.forEach { rid ->
                    try {
                        gettypeData(rid)?.let { food ->
                            bottomlist.add(food)
                            testlist.add(food.id)
                            copybuffer += "\n " + food.title + " " + food.chapter + ":" + food.verse + " \n " + food.contents + " "
                        }
                    } catch (e: Exception) {

                    }

                    try {
                        getTypeDataArab(rid)?.let { food ->
                            bottomlistArabia.add(food)
                        }
                    } catch (e: Exception) {

                        //해당하는 문자 아랍어 없음
                    }
                }

                // Offset example: if this section found 3 verses and none came before, testlist
                // holds 3 ids and the offset is 3 - 3 = 0; a following section finding 2 gets 5 -
                // 2 = 3.
                binding.recyclerPrayVerse1Bottom.adapter = PrayItemAdapterQuizQuran(bottomlist, bottomlistArabia, testlist, testlist.size - bottomlist.size, false)
                viewModel.plusVerseCount(bottomlist.size)
            } else {
                binding.recyclerPrayVerse1Bottom.visibility = View.GONE
            }

            if (hash.containsKey("verse2_bottom_title")) {
                CLog.d("DEVLOGFF", "verse2_bottom_title " + hash["verse2_bottom_title"])
                isExistData = true
                binding.textPrayVerse2BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse2BottomTitle.text = hash["verse2_bottom_title"]
                copybuffer += "\n " + hash["verse2_bottom_title"]
            } else {
                binding.textPrayVerse2BottomTitle.visibility = View.GONE
            }
            if (hash.containsKey("verse2_bottom")) {
                CLog.d("DEVLOGFF", "verse2_bottom " + hash["verse2_bottom"])
                isExistData = true
                val bottomlist: ArrayList<BookItem> = ArrayList()
                val bottomlistArabia: ArrayList<BookItem> = ArrayList()
                binding.recyclerPrayVerse2Bottom.visibility = View.VISIBLE
                val arr = checkBottomverse(hash, "verse2_bottom")
                arr?.forEach {
                    try {
                        gettypeData(it)?.let { food ->
                            bottomlist.add(food)
                            testlist.add(food.id)
                            copybuffer += "\n " + food.title + " " + food.chapter + ":" + food.verse + " \n " + food.contents + " "
                        }
                        getTypeDataArab(it)?.let { food ->
                            bottomlistArabia.add(food)
                        }
                    } catch (e: Exception) {

                        //해당하는 문자 아랍어 없음
                    }
                }

                binding.recyclerPrayVerse2Bottom.adapter = PrayItemAdapterQuizQuran(bottomlist, bottomlistArabia, testlist, testlist.size - bottomlist.size, false)
                viewModel.plusVerseCount(bottomlist.size)
            } else {
                binding.recyclerPrayVerse2Bottom.visibility = View.GONE
            }
            // Group 1 visibility; the flag is then carried on, and sections 3 and 4 do not change
            // it.
            if (!isExistData) {
                binding.layoutBottomMother1.visibility = View.GONE
            } else {
                binding.layoutBottomMother1.visibility = View.VISIBLE
            }
            CLog.d("DEVLOGFF", "it " + hash)
            CLog.d("DEVLOGFF", "isExistData " + isExistData)


            // Sections 3, 4, 7 and 8 use the plain adapter with no Arabic lookups and never touch
            // isExistData.
            if (hash.containsKey("verse3_bottom_title")) {
                binding.textPrayVerse3BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse3BottomTitle.text = hash["verse3_bottom_title"]
                copybuffer += "\n " + hash["verse3_bottom_title"]
            } else {
                binding.textPrayVerse3BottomTitle.visibility = View.GONE
            }
            if (hash.containsKey("verse3_bottom")) {
                val bottomlist: ArrayList<BookItem> = ArrayList()

                binding.recyclerPrayVerse3Bottom.visibility = View.VISIBLE
                checkBottomverse(hash, "verse3_bottom")?.let {
                    it.forEach {
                        try {
                            gettypeData(it)?.let { food ->
                                bottomlist.add(food)
                                testlist.add(food.id)
                                copybuffer += "\n " + food.title + " " + food.chapter + ":" + food.verse + " \n " + food.contents + " "
                            }
                        } catch (e: Exception) {
                        }
                    }
                }


                binding.recyclerPrayVerse3Bottom.adapter = PrayItemAdapter(bottomlist, testlist, testlist.size - bottomlist.size)
                viewModel.plusVerseCount(bottomlist.size)
            } else {
                binding.recyclerPrayVerse3Bottom.visibility = View.GONE
            }


            if (hash.containsKey("verse4_bottom_title")) {
                binding.textPrayVerse4BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse4BottomTitle.text = hash["verse4_bottom_title"]
                copybuffer += "\n " + hash["verse4_bottom_title"]
            } else {
                binding.textPrayVerse4BottomTitle.visibility = View.GONE
            }
            if (hash.containsKey("verse4_bottom")) {
                val bottomlist: ArrayList<BookItem> = ArrayList()

                binding.recyclerPrayVerse4Bottom.visibility = View.VISIBLE

                checkBottomverse(hash, "verse4_bottom")?.let {
                    it.forEach {
                        try {
                            gettypeData(it)?.let { food ->
                                bottomlist.add(food)
                                testlist.add(food.id)
                                copybuffer += "\n " + food.title + " " + food.chapter + ":" + food.verse + " \n " + food.contents + " "
                            }
                        } catch (e: Exception) {
                        }
                    }
                }


                binding.recyclerPrayVerse4Bottom.adapter = PrayItemAdapter(bottomlist, testlist, testlist.size - bottomlist.size)
                viewModel.plusVerseCount(bottomlist.size)
            } else {
                binding.recyclerPrayVerse4Bottom.visibility = View.GONE
            }

            if (hash.containsKey("verse5_bottom_title")) {
                binding.textPrayVerse5BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse5BottomTitle.text = hash["verse5_bottom_title"]
                copybuffer += "\n " + hash["verse5_bottom_title"]
            } else {
                binding.textPrayVerse5BottomTitle.visibility = View.GONE
            }
            // For the next group the flag is decided afresh: verse5_bottom sets it true and its
            // absence sets it false, dropping what group 1 left, then a section 6 title or list
            // sets it true.
            if (hash.containsKey("verse5_bottom")) {
                isExistData = true
                val bottomlist: ArrayList<BookItem> = ArrayList()
                val bottomlistArabia: ArrayList<BookItem> = ArrayList()


                binding.recyclerPrayVerse5Bottom.visibility = View.VISIBLE
                val arr = checkBottomverse(hash, "verse5_bottom")
                arr?.forEach {
                    try {
                        gettypeData(it)?.let { food ->
                            bottomlist.add(food)
                            testlist.add(food.id)
                            copybuffer += "\n " + food.title + " " + food.chapter + ":" + food.verse + " \n " + food.contents + " "
                        }
                        getTypeDataArab(it)?.let { food ->
                            bottomlistArabia.add(food)
                        }
                    } catch (e: Exception) {

                        //해당하는 문자 아랍어 없음
                    }
                }

                binding.recyclerPrayVerse5Bottom.adapter = PrayItemAdapterQuizQuran(bottomlist, bottomlistArabia, testlist, testlist.size - bottomlist.size, false)
                viewModel.plusVerseCount(bottomlist.size)
            } else {
                binding.recyclerPrayVerse5Bottom.visibility = View.GONE
                isExistData = false
            }


            if (hash.containsKey("verse6_bottom_title")) {
                isExistData = true
                binding.textPrayVerse6BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse6BottomTitle.text = hash["verse6_bottom_title"]
                copybuffer += "\n " + hash["verse6_bottom_title"]
            } else {
                binding.textPrayVerse6BottomTitle.visibility = View.GONE
            }
            if (hash.containsKey("verse6_bottom")) {
                isExistData = true
                val bottomlist: ArrayList<BookItem> = ArrayList()
                val bottomlistArabia: ArrayList<BookItem> = ArrayList()


                binding.recyclerPrayVerse6Bottom.visibility = View.VISIBLE
                val arr = checkBottomverse(hash, "verse6_bottom")
                arr?.forEach {
                    try {
                        gettypeData(it)?.let { food ->
                            bottomlist.add(food)
                            testlist.add(food.id)
                            copybuffer += "\n " + food.title + " " + food.chapter + ":" + food.verse + " \n " + food.contents + " "
                        }
                        getTypeDataArab(it)?.let { food ->
                            bottomlistArabia.add(food)
                        }
                    } catch (e: Exception) {

                        //해당하는 문자 아랍어 없음
                    }
                }

                binding.recyclerPrayVerse6Bottom.adapter = PrayItemAdapterQuizQuran(bottomlist, bottomlistArabia, testlist, testlist.size - bottomlist.size, false)
                viewModel.plusVerseCount(bottomlist.size)
            } else {
                binding.recyclerPrayVerse6Bottom.visibility = View.GONE
            }
            // So this layout shows only when verse5_bottom, verse6_bottom_title or verse6_bottom
            // exists; verse5_bottom_title alone does not count.
            if (!isExistData) {
                binding.layoutBottomMother3.visibility = View.GONE
            } else {
                binding.layoutBottomMother3.visibility = View.VISIBLE
            }


            if (hash.containsKey("verse7_bottom_title")) {
                binding.textPrayVerse7BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse7BottomTitle.text = hash["verse7_bottom_title"]
                copybuffer += "\n " + hash["verse7_bottom_title"]
            } else {
                binding.textPrayVerse7BottomTitle.visibility = View.GONE
            }
            if (hash.containsKey("verse7_bottom")) {
                val bottomlist: ArrayList<BookItem> = ArrayList()

                binding.recyclerPrayVerse7Bottom.visibility = View.VISIBLE
                checkBottomverse(hash, "verse7_bottom")?.let {
                    arr ->
                    arr.forEach { rid ->
                    try {
                        gettypeData(rid)?.let { food ->
                            bottomlist.add(food)
                            testlist.add(food.id)
                            copybuffer += "\n " + food.title + " " + food.chapter + ":" + food.verse + " \n " + food.contents + " "
                        }
                    } catch (e: Exception) {

                    }

                }
                }


                binding.recyclerPrayVerse7Bottom.adapter = PrayItemAdapter(bottomlist, testlist, testlist.size - bottomlist.size)
                viewModel.plusVerseCount(bottomlist.size)
            } else {
                binding.recyclerPrayVerse7Bottom.visibility = View.GONE
            }

            if (hash.containsKey("verse8_bottom_title")) {
                binding.textPrayVerse8BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse8BottomTitle.text = hash["verse8_bottom_title"]
                copybuffer += "\n " + hash["verse8_bottom_title"]
            } else {
                binding.textPrayVerse8BottomTitle.visibility = View.GONE
            }
            if (hash.containsKey("verse8_bottom")) {

                val bottomlist: ArrayList<BookItem> = ArrayList()

                binding.recyclerPrayVerse8Bottom.visibility = View.VISIBLE



                checkBottomverse(hash, "verse8_bottom")?.let { arr ->
                    arr.forEach { rid ->
                    try {
                        gettypeData(rid)?.let { food ->
                            bottomlist.add(food)
                            testlist.add(food.id)
                            copybuffer += "\n " + food.title + " " + food.chapter + ":" + food.verse + " \n " + food.contents + " "
                        }
                    } catch (e: Exception) {

                    }

                }
                }


                binding.recyclerPrayVerse8Bottom.adapter = PrayItemAdapter(bottomlist, testlist, testlist.size - bottomlist.size)
                viewModel.plusVerseCount(bottomlist.size)
            } else {
                binding.recyclerPrayVerse8Bottom.visibility = View.GONE
            }


            if (hash.containsKey("verse9_bottom_title")) {
                binding.textPrayVerse9BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse9BottomTitle.text = hash["verse9_bottom_title"]
                copybuffer += "\n " + hash["verse9_bottom_title"]
            } else {
                binding.textPrayVerse9BottomTitle.visibility = View.GONE
            }
            // Same rule as section 5: a present verse9_bottom sets the flag and an absent one
            // clears it, so this last group ignores earlier groups.
            if (hash.containsKey("verse9_bottom")) {
                isExistData= true
                val bottomlist: ArrayList<BookItem> = ArrayList()
                val bottomlistArabia: ArrayList<BookItem> = ArrayList()


                binding.recyclerPrayVerse9Bottom.visibility = View.VISIBLE

                checkBottomverse(hash, "verse9_bottom")?.let {
                    arr->
                    arr.forEach { rid ->
                        try {
                            gettypeData(rid)?.let { food ->
                                bottomlist.add(food)
                                testlist.add(food.id)
                                copybuffer += "\n " + food.title + " " + food.chapter + ":" + food.verse + " \n " + food.contents + " "
                            }
                            getTypeDataArab(rid)?.let { food ->
                                bottomlistArabia.add(food)
                            }
                        } catch (e: Exception) {

                            //해당하는 문자 아랍어 없음
                        }
                    }
                }


                binding.recyclerPrayVerse9Bottom.adapter = PrayItemAdapterQuizQuran(bottomlist, bottomlistArabia, testlist, testlist.size - bottomlist.size, false)
                viewModel.plusVerseCount(bottomlist.size)
            } else {
                binding.recyclerPrayVerse9Bottom.visibility = View.GONE
                isExistData= false
            }

            if (hash.containsKey("verse10_bottom_title")) {
                isExistData= true
                binding.textPrayVerse10BottomTitle.visibility = View.VISIBLE
                // Only section 10's title goes through `HtmlTextUtils`, with separate formats for
                // display and copy.
                binding.textPrayVerse10BottomTitle.text = HtmlTextUtils.toHtml(hash["verse10_bottom_title"] ?: "")
                copybuffer += "\n " + HtmlTextUtils.removeAllTags(hash["verse10_bottom_title"] ?: "")
            } else {
                binding.textPrayVerse10BottomTitle.visibility = View.GONE
            }
            if (hash.containsKey("verse10_bottom")) {
                isExistData= true
                val bottomlist: ArrayList<BookItem> = ArrayList()
                val bottomlistArabia: ArrayList<BookItem> = ArrayList()


                binding.recyclerPrayVerse10Bottom.visibility = View.VISIBLE

                checkBottomverse(hash, "verse10_bottom")?.let {
                        arr->
                    arr.forEach { rid ->
                        try {
                            gettypeData(rid)?.let { food ->
                                bottomlist.add(food)
                                testlist.add(food.id)
                                copybuffer += "\n " + food.title + " " + food.chapter + ":" + food.verse + " \n " + food.contents + " "
                            }
                            getTypeDataArab(rid)?.let { food ->
                                bottomlistArabia.add(food)
                            }
                        } catch (e: Exception) {

                            //해당하는 문자 아랍어 없음
                        }
                    }
                }


                binding.recyclerPrayVerse10Bottom.adapter = PrayItemAdapterQuizQuran(bottomlist, bottomlistArabia, testlist, testlist.size - bottomlist.size, false)
                viewModel.plusVerseCount(bottomlist.size)
            } else {
                binding.recyclerPrayVerse10Bottom.visibility = View.GONE
            }

            // The last group shows only when verse9_bottom, verse10_bottom_title or verse10_bottom
            // exists.
            if(!isExistData){
                binding.layoutBottomMother9.visibility = View.GONE
            } else {
                binding.layoutBottomMother9.visibility = View.VISIBLE
            }


            // The button row sits 15 dp below the content when verses were found and 25 dp
            // otherwise; the params object is changed in place.
            val btnparam = binding.layoutPrayBtnlayout.layoutParams as LinearLayout.LayoutParams

            // verseCount is the sum every section added for this table, so the popup appears when
            // at least one id was found in the main database.
            if (viewModel.verseCount > 0) {
                binding.popupBtn.visibility = View.VISIBLE
                btnparam.topMargin = DimenUtil.dpToPx(15)


                // The bundle carries index 0, a fixed search word and the whole id list; the
                // lambda holds this render's testlist, so the popup lists every verse of the entry
                // in section order.
                binding.popupBtn.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putInt("idx", 0)
                    bundle.putString("search_word", "배달")

                    bundle.putSerializable("list", testlist)

                    BibleApp.openPraySearchResult(bundle)
                }
            } else {
                btnparam.topMargin = DimenUtil.dpToPx(25)
                binding.popupBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Maps a version code to a database name by checking the first entry of each value in the
     * app's Bible info table. The code is the text after the first underscore up to the next
     * underscore or dot, so a name like abc_7.db gives 7. With several matches the last one
     * visited wins; with none the result is an empty string.
     */
    fun getbibleversion(version: String): String {
        var table = BibleApp.bibleSet.getBibleInfoByName()
        CLog.d("DEVLOG", "version - ? $version")
        var resultDbname = ""
        for (key in table.entries) {
            CLog.d("DEVLOG", "result -?> $key")
            key.value[0].let {
                if (it.split("_")[1].split(".")[0] == version) {
                    resultDbname = it
                }
            }
        }
        CLog.d("DEVLOG", "resultDbname - ? $resultDbname")
        return resultDbname
    }

    // Looks up a verse by its id in the selected Bible database.
    fun gettypeData(itemid: String): BookItem? {

        var bookItem: BookItem? = null
        try {

            // The id must parse as an integer; text such as " 15" with a leading space fails, and
            // that error, like any other here, is swallowed so the method returns null.
            val cursor = baseDbHelper.queryItemById((itemid).toInt())

            // An id with no row leaves the result null, and that verse is skipped by the callers.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                bookItem = BookItem.fromCursor(cursor)
            }
            cursor.close()

        } catch (e: Throwable) {

        }


        return bookItem
    }
    /**
     * Same lookup against the Arabic Quran database, matched by the same id as the main verse;
     * failures and missing rows give null, leaving that verse out of the Arabic list.
     */
    fun getTypeDataArab(itemid: String): BookItem? {

        var bookItem: BookItem? = null
        try {
            var cursor: Cursor? = null
            cursor = arabQuranDbHelper.queryItemById((itemid).toInt())

            if (cursor!!.count > 0) {
                cursor.moveToFirst()
                bookItem = BookItem.fromCursor(cursor)
            }
            cursor.close()
        } catch (e: Throwable) {
        }
        return bookItem
    }


    /**
     * Splits a comma-separated id field; an absent key gives null, which the callers treat as no
     * ids while still showing the empty list. Hashtable holds no null values, so a present key
     * always yields a list, and an empty field yields one empty string that later fails to parse
     * and is skipped.
     */
    fun checkBottomverse(table: Hashtable<String, String>, checkKey: String): List<String>? {
        if (table.containsKey(checkKey)) {
            table[checkKey]?.let { str ->
                return str.split(",")
            }
        } else {
            return null
        }
        return null
    }

    /**
     * Shows the value for the key and appends it to the copy text on a new line, or hides the view
     * when the key is absent; sharing it across the text blocks keeps display and copy in the same
     * order.
     */
    fun setTextViewcontent(text: TextView, data: String, table: Hashtable<String, String>) {
        if (table.containsKey(data)) {

            text.text = table[data]
            copybuffer += "\n" + table[data]
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    }

    /**
     * With true, switches to capture mode (category name and logo shown, action buttons hidden but
     * still taking their space) and returns the captured bitmap; with false it restores the normal
     * mode and returns null. getBitmapFromView makes the false call itself after drawing.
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
        // Bridges the background work back to the suspended caller, which resumes when the
        // deferred completes.
        val lu = CompletableDeferred<Bitmap?>()

        CoroutineScope(Dispatchers.IO).launch {

            if (!ok) {
                // When restoring, the result is completed with null and no capture is started.
                lu.complete(null)
                return@launch
            }
            val view = binding.layoutPrayScroll

            // The size comes from the scroll view's first child, the full scrollable content, so
            // the image covers the whole page and not only the visible part.
            val bitmap = getBitmapFromView(view, binding.layoutPrayScroll.getChildAt(0).width, binding.layoutPrayScroll.getChildAt(0).height)
            lu.complete(bitmap)

        }
        return lu.await()
    }

    /**
     * Waits one second so the switch to capture mode can be laid out and drawn, then builds an
     * ARGB_8888 bitmap of the whole content; at 4 bytes per pixel a 1080 by 5000 page takes about
     * 21.6 MB. Drawing and the restore run on the main thread before the bitmap is handed back.
     */
    suspend fun getBitmapFromView(c: View, width: Int, height: Int): Bitmap? {
        val lu = CompletableDeferred<Bitmap?>()
        // The job is kept in `screenjob` so it can be cancelled once the bitmap is handed over.
        screenjob = CoroutineScope(Dispatchers.Default).launch {

            delay(1000)

            var bitmap: Bitmap
            bitmap = Bitmap.createBitmap(binding.layoutPrayScroll.getChildAt(0).width, binding.layoutPrayScroll.getChildAt(0).height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The scroll view's background is painted first so transparent areas are not left
            // empty; with no background the canvas is filled white.
            val bgDrawable = c.background
            if (bgDrawable != null) bgDrawable.draw(canvas)
            else canvas.drawColor(Color.WHITE)
            withContext(Dispatchers.Main) {
                // layoutPrayExport is drawn onto the same canvas, on the main thread where view
                // drawing takes place.
                binding.layoutPrayExport.draw(canvas)
                // This restores the buttons and hides the logo.
                goneViewForScreen(false)


                lu.complete(bitmap)
                // The capture is done; stop its job.
                screenjob.cancel()

            }

        }



        return lu.await()
    }


    /**
     * Wires the scroll-to-top button and its visibility, the three buttons handled by onClick, and
     * the download and share buttons.
     */
    fun initClickListner() {
        binding.btnTop.onThrottleClick {
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
        }

        // The top button disappears only at scroll position 0 and appears at any other offset.
        binding.layoutPrayScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldscrollX, oldscrollY ->

                binding.btnTop.setVisibility(if (scrollY == 0) View.GONE else View.VISIBLE)

        })



        binding.btnPrayCopy.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnPre.setOnClickListener(this)

        // Logs the tap with the category code, 101 when absent, then captures the page in the
        // fragment's lifecycle scope and saves the bitmap if one was produced.
        binding.btnPrayDownload.setOnClickListener { view ->
            context?.let { c ->
                viewModel.prayContent.value?.let { hash ->
                    val code = hash["category_code"] ?: "101"
                    EventLogger.sendEventLog("click_download_$code")
                }
            }
            lifecycleScope.launch {
                val bitmap = goneViewForScreen(true)
                bitmap?.let { ImgUtill.ImageSave(view, it) }
            }
        }

        // Same capture as download, but the bitmap is passed on for sharing.
        binding.btnPrayShare.setOnClickListener { view ->
            context?.let { c ->
                viewModel.prayContent.value?.let { hash ->
                    val code = hash["category_code"] ?: "101"
                    EventLogger.sendEventLog("click_share_$code")
                }
            }
            lifecycleScope.launch {
                val bitmap = goneViewForScreen(true)
                bitmap?.let { ImgUtill.shareBitmap(view, it) }
            }
        }

    }

    /**
     * Next and previous both count the tap, may show a full-screen ad and then load the
     * neighbouring entry; the copy button sends the accumulated text to the clipboard.
     */
    override fun onClick(view: View?) {
        if (view == binding.btnNext) {


            viewModel.plusBtnCount()
            CLog.d("DEVLOG", "plusBtnCount  " + viewModel.nextOrPrevCount)
            viewModel.prayContent.value?.let { hash ->
                val code = hash["category_code"] ?: "101"
                EventLogger.sendEventLog("delivery_$code" + "_btn_next")

                // When the view model's tap counter reads 2 after this tap, an ad is shown and the
                // counter is reset, so counting starts over.
                if (viewModel.nextOrPrevCount == 2) {

                    //성경을 선택했다면 선택한 성경에 따로 구분값 추가.
                    val changeValue =
                        if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.kbibleType) "cck" else ""


                    // Ad key is delivery_pray_<code>_move, with _cck added when the saved Bible
                    // type equals kbibleType; for code 101 that gives delivery_pray_101_move_cck.
                    // The same key is preloaded again whether the ad is dismissed or fails.
                    var adKey = "delivery_pray_" + code + "_move"

                    if (changeValue.isNotBlank()) {
                        adKey += "_$changeValue"
                    }


                    val base = activity as PrayActivity
                    base.showNativeFullScreenAds (
                        mListener = object : AdDialog.Listener {
                            override fun onDismiss() {
                                base.preloadAd(adKey)
                            }

                            override fun onFail() {
                                base.preloadAd(adKey)
                            }
                        }, adKey, R.raw.quran_complete_start, R.raw.quran_complete_repeat,""
                    )

                    viewModel.initBtnCount()
                }



                // Loading goes on right after the ad call, without waiting for it to close: the
                // next entry for the category code and index, each 1 when its key is absent, goes
                // into the view model, whose observer rebuilds the page; a null result leaves the
                // page unchanged.
                ContentDatabase.currentInstance()?.let { base ->
                    val hashtable = base.queryNextContent(hash["category_code"]?.toInt() ?: 1, hash["content_index"]?.toInt() ?: 1)
                    hashtable?.let { viewModel.setprayContent(it) }
                }

            }
        } else if (view == binding.btnPre) {
            viewModel.plusBtnCount()
            CLog.d("DEVLOG", "plusBtnCount  " + viewModel.nextOrPrevCount)
            viewModel.prayContent.value?.let { hash ->
                val code = hash["category_code"] ?: "101"
                EventLogger.sendEventLog("delivery_$code" + "_btn_prev")
                if (viewModel.nextOrPrevCount == 2) {



                    //성경을 선택했다면 선택한 성경에 따로 구분값 추가.
                    val changeValue =
                        if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.kbibleType) "cck" else ""


                    var adKey = "delivery_pray_" + code + "_move"

                    if (changeValue.isNotBlank()) {
                        adKey += "_$changeValue"
                    }

                    val base = activity as PrayActivity

                    base.showNativeFullScreenAds(

                        mListener = object : AdDialog.Listener {
                            override fun onDismiss() {
                                base.preloadAd(adKey)
                            }

                            override fun onFail() {
                                base.preloadAd(adKey)
                            }
                        }, adKey, R.raw.quran_complete_start, R.raw.quran_complete_repeat,""

                    )

                    viewModel.initBtnCount()
                }


                // Mirror of the next branch, asking for the previous entry instead.
                ContentDatabase.currentInstance()?.let { base ->
                    val hashtable = base.queryPreviousContent(hash["category_code"]?.toInt() ?: 1, hash["content_index"]?.toInt() ?: 1)
                    hashtable?.let { viewModel.setprayContent(it) }
                }

            }
        } else if (view == binding.btnPrayCopy) {
            context?.let { c ->
                viewModel.prayContent.value?.let { hash ->
                    val code = hash["category_code"] ?: "101"
                    EventLogger.sendEventLog("click_copy_$code")
                }
            }
            // The closing line from resources is appended to the buffer itself, and the buffer is
            // then placed on the clipboard as plain text.
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            copybuffer += "\n" + getString(R.string.clipboard_last_ment)
            val clip = ClipData.newPlainText("복사", copybuffer)
            Toast.makeText(activity, resources.getString(R.string.complete_copy), Toast.LENGTH_SHORT).show()
            // 클립보드에 ClipData 설정 (복사)
            clipboard.setPrimaryClip(clip)
        }


    }


    /**
     * Inflates with data binding and makes the fragment the binding's lifecycle owner;
     * arabQuranDbHelper is created here before initView registers the content observer that leads
     * to getTypeDataArab.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quran_etc, container, false)


        binding.lifecycleOwner = this@QuranPrayEtcFragment
        arabQuranDbHelper = BibleDbHelper(getbibleversion("${QuranPrayQuizFragment.ARAB_QURAN_VER_CODE}"), 1)
        initView()
        initClickListner()

        (activity as PrayActivity).visibleDelivery(true)

        return binding.root
    }

    /**
     * Collects the view model's event flow in the fragment's lifecycle scope; only ShowDateEvent
     * is handled, handing its date string to the view model, and every other event is ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            viewModel.flowEvent.collect {
                when (it) {
                    is PrayViewModel.PrayFlowEvent.ShowDateEvent -> {
                        viewModel.setDateStr(it.dateStr)
                    }
                    else -> Unit
                }
            }

        }
    }

}
