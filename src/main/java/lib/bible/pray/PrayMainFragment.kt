/*
 * Renders one prayer content entry, a Hashtable of string keys held in the shared view model's
 * prayContent LiveData, into a scrolling page of titles, text blocks, an optional image and up to
 * eleven verse lists. Verse ids are looked up in a BibleDbHelper picked from the entry's
 * bible_version, and category rows come from ContentDatabase. While the page is filled, copybuffer
 * collects the same text for the copy button. Next and previous query neighbouring entries and
 * push them back into the view model, so the observer rebuilds the whole page. Download and share
 * switch the page into an export look, draw its full content into a bitmap after a pause, and then
 * restore the buttons.
 */
package lib.bible.pray

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPrayMainBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.bible.userdelivery.UserEditActivity
import lib.page.core.BibleApp
import lib.page.core.BibleDbHelper
import lib.page.core.ContentDatabase
import lib.page.core.DimenUtil
import lib.page.core.ImgUtill
import lib.page.core.Prefs
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Implements View.OnClickListener so that one onClick serves the copy, next, previous and add
 * views registered in initClickListner; the download, share and top buttons get their own lambdas
 * instead.
 */
class PrayMainFragment : Fragment(), View.OnClickListener {

    /**
     * Scoped to the host activity through activityViewModels, so the content, date and button
     * counter live in the activity's view model rather than in this fragment.
     */
    private val viewModel by activityViewModels<PrayViewModel>()
    /**
     * Assigned only when a content entry carries bible_version. gettypeData reads it inside a try
     * block, so an unassigned helper surfaces there as a caught exception and a null verse.
     */
    private lateinit var baseDbHelper: BibleDbHelper
    /**
     * Plain text for the clipboard. It is reset to the category name on every content rebuild and
     * then grows as setTextViewcontent and each verse section append to it, so its order follows
     * the order of those calls in the observer.
     */
    private var copybuffer: String = ""
    lateinit var binding: FragmentPrayMainBinding
    /**
     * Category row from ContentDatabase keyed by column name; the observer reads moving, type,
     * category_name and category_code from it.
     */
    lateinit var category: Hashtable<String, String>
    /**
     * Set to true only when a type "4" category is shown and never set back to false in this
     * class, so from then on date updates from the view model no longer overwrite textDate in this
     * fragment instance.
     */
    private var isAnswer = false

    /**
     * Reassigned on every getBitmapFromView call, so it always refers to the most recent capture
     * job.
     */
    lateinit var screenjob: Job

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment is created. Only RESULT_OK shows the toast; a cancelled or
     * other result shows nothing.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                ToastUtil2.message(getString(R.string.msg_my_delivery_main_mylist_add_done))
            }

        }

    /**
     * Suspends the caller until the capture coroutine completes the deferred. The bitmap is sized
     * to the scroll view's first child, which is the full scrolled content and not just the
     * visible viewport.
     */
    suspend fun getBitmapFromView(view: View, width: Int, height: Int): Bitmap {
        var bitmapDeferred = CompletableDeferred<Bitmap>()

        // Launched in a standalone IO scope rather than the fragment's lifecycleScope, so
        // cancelling the fragment's scope does not cancel this job.
        screenjob = CoroutineScope(Dispatchers.IO).launch {
            // The child's width and height are read only after this one-second pause, so they
            // reflect the layout after the visibility changes the caller made just before.
            delay(1000)
            // ARGB_8888 uses four bytes per pixel. For example, a 1080 by 6000 pixel content child
            // needs 1080 * 6000 * 4 = 25,920,000 bytes, about 26 MB, for one capture.
            var modifiedBitmap =
                Bitmap.createBitmap(
                    binding.layoutPrayScroll.getChildAt(0).width,
                    binding.layoutPrayScroll.getChildAt(0).height,
                    Bitmap.Config.ARGB_8888
                )

            val canvas = Canvas(modifiedBitmap)
            // The scroll view's own background is painted first so that areas the content leaves
            // transparent are not transparent in the saved image; with no background, the canvas
            // is filled white instead.
            val bgDrawable: Drawable? = view.background
            if (bgDrawable != null)
                bgDrawable.draw(canvas)
            else canvas.drawColor(Color.WHITE)

            // Drawing views and changing their visibility must happen on the main thread, so the
            // rest of the work switches to Dispatchers.Main.
            withContext(Dispatchers.Main) {
                // Draws the export layout onto the canvas at its origin, on top of the background
                // painted above.
                binding.layoutPrayExport.draw(canvas)
                // Returns the page to its normal look now that the pixels are captured. With
                // false, goneViewForScreen completes with null straight away and starts no second
                // capture.
                goneViewForScreen(false)
                // Completing the deferred resumes the caller suspended in await below with this
                // bitmap.
                bitmapDeferred.complete(modifiedBitmap)
                screenjob.cancel()
            }

        }
        return bitmapDeferred.await()
    }


    /**
     * Maps a short version code to a database file name from BibleApp.bibleSet. For each entry it
     * takes the first name in the value list, keeps the text after the first underscore and drops
     * everything from the first dot. For example, "bible_abc.db" gives "abc", which matches
     * version "abc". If several entries match, the last one wins; if none match, the result is an
     * empty string. Every first name must contain an underscore, or get(1) throws out of this
     * method.
     */
    fun getbibleversion(version: String): String {
        var resultDbname = ""
        for (itemDbname in BibleApp.bibleSet.getBibleInfoByName()) {
            var value =
                itemDbname.value.get(0).split("_").get(1)
            value = value.split(".").get(0)

            if (value == version) {
                resultDbname = itemDbname.value.get(0)

            }
        }
        CLog.d("PrayMain", "resultDbname - ? ${resultDbname}")
        return resultDbname
    }


    /**
     * Returns the verse row whose id is the numeric form of itemid, taking only the first row of
     * the cursor. Any failure, such as an id that is not a plain integer or baseDbHelper not yet
     * assigned, is caught and yields null, which the verse loops in the observer skip. Because
     * toInt does not trim, " 12" counts as a failure.
     */
    fun gettypeData(itemid: String): BookItem? {
        var item: BookItem? = null
        try {
            val db: BibleDbHelper
            db = baseDbHelper
            val cursor: Cursor = db.queryItemById(itemid.toInt())
            if (cursor.count > 0) {
                cursor.moveToFirst()
                item = BookItem.fromCursor(cursor)
            }
            cursor.close()
        } catch (e: Throwable) {
        }
        return item
    }
    @SuppressLint("UseRequireInsteadOfGet")
    suspend fun goneViewForScreen(ok: Boolean) : Bitmap? {
        if (ok) {
            binding!!.prayCategoryName.visibility = View.VISIBLE
            binding!!.btnPrayDownload.visibility = View.INVISIBLE
            binding!!.btnPrayShare.visibility = View.INVISIBLE
            binding!!.btnPrayCopy.visibility = View.INVISIBLE
            binding!!.imagePrayLogo.visibility = View.VISIBLE

        } else {
            binding!!.prayCategoryName.visibility = View.GONE
            binding!!.imagePrayLogo.visibility = View.INVISIBLE
            binding!!.btnPrayDownload.visibility = View.VISIBLE
            binding!!.btnPrayShare.visibility = View.VISIBLE
            binding!!.btnPrayCopy.visibility = View.VISIBLE
        }

        // The caller suspends on this deferred until the inner coroutine completes it, either with
        // null or with the captured bitmap.
        val localbitmap = CompletableDeferred<Bitmap?>()

        CoroutineScope(Dispatchers.Main)
            .launch {
                // This early exit is the path taken when getBitmapFromView calls back with false
                // after a capture, so restoring the page never starts a new capture.
                if(!ok){
                    localbitmap.complete(null)
                    return@launch
                }
              var bit = getBitmapFromView(
                    binding!!.layoutPrayScroll,
                    binding!!.layoutPrayScroll.getChildAt(0).width,
                    binding!!.layoutPrayScroll.getChildAt(0).height
                )
                localbitmap.complete(bit)
            }
        return localbitmap.await()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun initClickListner() {
        // Jumps the scroll view to its top. The listener below hides this button only when the
        // scroll position is exactly 0.
        binding!!.btnTop.onThrottleClick {
            binding!!.layoutPrayScroll.fullScroll(
                View.FOCUS_UP
            )
        }
        binding!!.layoutPrayScroll.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            binding!!.btnTop.visibility = if (scrollY != 0) View.VISIBLE else View.GONE
        }

        // These four views share the fragment's onClick, which tells them apart by comparing the
        // clicked view with each binding field.
        binding!!.btnPrayCopy.setOnClickListener(this)
        binding!!.btnNext.setOnClickListener(this)
        binding!!.btnPre.setOnClickListener(this)
        binding!!.fieldMyPrayAdd.setOnClickListener(this)

        // Logs the download event with the current category code, using "101" when there is no
        // content or no code. It then captures the page on lifecycleScope and passes the bitmap to
        // ImgUtill.ImageSave together with the clicked view.
        binding.btnPrayDownload.setOnClickListener { view ->
            context?.let {
                val categorycode = (viewModel.prayContent.value)?.get("category_code") ?: "101"
                EventLogger.sendEventLog(
                    "click_download_$categorycode")
            }
            lifecycleScope.launch(Dispatchers.Main) {
                val bmt = goneViewForScreen(true)
                if(bmt != null) {
                    val imgShare = ImgUtill
                    imgShare.ImageSave(view, bmt)
                }
            }
        }

        // Same flow as download: log a share event, capture the page in export mode, and hand the
        // bitmap and view to ImgUtill.shareBitmap.
        binding!!.btnPrayShare.setOnClickListener {view ->
            context?.let {
                val categorycode = (viewModel.prayContent.value)?.get("category_code") ?: "101"
                EventLogger.sendEventLog(
                    "click_share_$categorycode")
            }
            lifecycleScope.launch(Dispatchers.Main) {
                val bmt = goneViewForScreen(true)
                if(bmt != null) {
                    val imgShare = ImgUtill
                    imgShare.shareBitmap(view, bmt)
                }
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    fun initView() {
        // Locale.US keeps the year, month and day digits in Latin form, joined by hyphens,
        // whatever the device locale is.
        val date: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.US)

        binding.textDate.setText(date.format(Date()))
        // The date text follows the view model's datestr until a type "4" category sets isAnswer;
        // after that, textDate keeps the index and count text.
        viewModel.datestr.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (!isAnswer) {
                binding.textDate.text = it
            }
        })
        // Runs again for every new table set through setprayContent, including those from the next
        // and previous buttons, so every view it touches must be set in both its present and
        // absent branches.
        viewModel.prayContent.observe(viewLifecycleOwner) {
            CLog.d("PrayMain", "it - > ${it}")
            // Reset before the sections add their counts with plusVerseCount; the total decides
            // whether popupBtn is shown at the end.
            viewModel.verseCount = 0

            // Without bible_version, the helper from the previous entry stays in use; on the very
            // first entry it stays unassigned, and every verse lookup returns null.
            val bible_version = it.get("bible_version")
            if (bible_version != null) {
                var dbName = getbibleversion(bible_version)
                baseDbHelper = BibleDbHelper(dbName, 1)

            }
            // Collects the ids of all shown verses across every section in display order. Each
            // adapter gets this list and an offset equal to the number of ids added before its own
            // section. For example, with 2 top verses and 3 in verse1_bottom, the top adapter gets
            // offset 2 - 2 = 0 and the verse1_bottom adapter gets 5 - 3 = 2.
            val verseArr = ArrayList<Int>()
            var maxindex = 0
            // Starts each new entry at the top of the page.
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
            with(binding) {
                // category is only assigned inside this block. The reads of category further down
                // require ContentDatabase.currentInstance() to have returned non-null at least once.
                ContentDatabase.currentInstance()?.let { db ->
                    category = db.queryCategoryByCode(it.get("category_code")!!)
                    (activity as PrayActivity).preloadAd(
                        "delivery_pray_" + it.get("category_code") + "_move"
                    )

                    // Logs the loaded category row.
                    CLog.d("PrayMain", "category - > ${category}")
                    // Number of entries in this category, using code "1" when the key is missing.
                    // It stays 0 if ContentDatabase has no current instance.
                    maxindex = db.countContentInCategory(it.get("category_code") ?: "1")

                    // Only categories whose moving field is "1" can be browsed. Previous is hidden
                    // on index "1", and next is hidden when the index string equals the count. For
                    // example, with 7 entries, index "7" hides next. The comparison is on strings,
                    // so "07" would not match.
                    if (category.get("moving").equals("1")) {

                        if (it.get("content_index").equals("1")) {
                            btnPre.visibility = View.INVISIBLE
                        } else {
                            btnPre.visibility = View.VISIBLE
                        }

                        if (it.get("content_index") != null && it.get("content_index") == maxindex.toString()) {
                            btnNext.visibility = View.INVISIBLE
                        } else {
                            btnNext.visibility = View.VISIBLE
                        }
                    } else {
                        // Categories that are not browsable hide both buttons.
                        btnNext.visibility = View.INVISIBLE
                        btnPre.visibility = View.INVISIBLE
                    }
                }


                // Reset point for the clipboard text. A missing category_name becomes the literal
                // text "null" through string interpolation.
                copybuffer = "${category.get("category_name")}"

                textPrayTitle.text = category.get("category_name")
                prayCategoryName.text = category.get("category_name")

                // Each setTextViewcontent call also appends its text to copybuffer, so the call
                // order here sets the order of the copied text.
                setTextViewcontent(
                    textPrayVerse1TopTitle,
                    layoutPrayVerse1TopTitle,
                    "verse1_top_title",
                    it
                )

                // Same per-section pattern as the bottom verses below: split the comma list, look
                // up each id, skip misses, and record the ids in verseArr.
                if (it.containsKey("verse1_top")) {

                    val middleverselist = ArrayList<BookItem>()
                    recyclerPrayVerse1Top.visibility = View.VISIBLE
                    // Null when the key is absent; in this branch the key is present, so the list
                    // is always non-null.
                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse1_top")

                    versepassarr?.forEach {
                        try {
                            var item = gettypeData(it)
                            // Ids that fail lookup are dropped, so the list can be shorter than
                            // the comma list, and the count and offsets use only the verses
                            // actually found.
                            if(item == null) return@forEach
                            middleverselist.add(item!!)
                            verseArr.add(item.getId())
                            copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "

                        } catch (e: Exception) {
                        }
                    }

                    // Adds only the verses actually found to the running total.
                    viewModel.plusVerseCount(middleverselist.size)
                    // Only this recycler gets a LinearLayoutManager set in code.
                    recyclerPrayVerse1Top.layoutManager = LinearLayoutManager(activity)
                    // This is always the first section to add ids, so its offset works out to 0.
                    recyclerPrayVerse1Top.adapter =
                        PrayItemAdapter(middleverselist, verseArr, verseArr.size - middleverselist.size)

                } else {
                    recyclerPrayVerse1Top.visibility = View.GONE
                }

                setTextViewcontent(
                    textPrayContent1Title,
                    layoutPrayContent1Title,
                    "content1_title",
                    it
                )


                //타입별 마진값
                val params1 = textPrayContent1.layoutParams as LinearLayout.LayoutParams
                // These casts need the content text views to sit directly in a LinearLayout, or
                // they throw ClassCastException. Only params3 and params4 are changed below.
                val params2 = textPrayContent2.layoutParams as LinearLayout.LayoutParams
                val params3 = textPrayContent3.layoutParams as LinearLayout.LayoutParams
                val params4 = textPrayContent4.layoutParams as LinearLayout.LayoutParams


                // Body text fields pass no container layout, so only the text view itself is shown
                // or hidden.
                setTextViewcontent(textPrayContent1, null, "content1", it)


                // Type "4" replaces the date with "index / count", for example "3 / 12", and sets
                // isAnswer so later date updates leave it alone. It also uses a top margin of 10
                // for content3 and content4, against 16 for every other type.
                if (category!!.get("type") == "4") {
                    isAnswer = true
                    category!!.get("category_code")?.let { code ->
                        CLog.d("PrayMain", "it1 categorycode ->" + code)
                        textDate.setText(
                            "${it.get("content_index")} / ${maxindex}"
                        )
                    }


                    params3.topMargin = DimenUtil.dpToPx(10)
                    params4.topMargin = DimenUtil.dpToPx(10)
                } else {
                    params3.topMargin = DimenUtil.dpToPx(16)
                    params4.topMargin = DimenUtil.dpToPx(16)
                }

                // The image key is turned into a remote address by appending ".webp" and passing
                // it to bibleSet.getDataUrl. Glide gets the application context, so the load
                // follows the application's lifecycle rather than this fragment's.
                if (it.containsKey("content1_image")) {
                    content1ImageField.visibility = View.VISIBLE

                    this@PrayMainFragment.activity?.let { active ->
                        active.applicationContext?.let { context ->
                            Glide.with(context).load(
                                BibleApp.bibleSet.getDataUrl("${it.get("content1_image")}.webp")
                            ).into(content1ImageField)
                            CLog.d(
                                "IMAGE_PRAY",
                                "URL :: " + BibleApp.bibleSet.getDataUrl("${it.get("content1_image")}.webp")
                            )
                        }
                    }
                } else {
                    // A missing image only hides the view; whatever was loaded earlier is not
                    // cleared.
                    content1ImageField.visibility = View.GONE
                }


                // Titles and bodies for content2 to content5 follow the same present or absent
                // rule through setTextViewcontent.
                setTextViewcontent(
                    textPrayContent2Title,
                    layoutPrayContent2Title,
                    "content2_title",
                    it
                )

                setTextViewcontent(textPrayContent2, null, "content2", it)

                setTextViewcontent(
                    textPrayContent3Title,
                    layoutPrayContent3Title,
                    "content3_title",
                    it
                )
                setTextViewcontent(textPrayContent3, null, "content3", it)
                setTextViewcontent(
                    textPrayContent4Title,
                    layoutPrayContent4Title,
                    "content4_title",
                    it
                )

                setTextViewcontent(textPrayContent4, null, "content4", it)
                setTextViewcontent(
                    textPrayContent5Title,
                    layoutPrayContent5Title,
                    "content5_title",
                    it
                )


                setTextViewcontent(textPrayContent5, null, "content5", it)


                //본문 1번

                if (it.containsKey("verse1_bottom_title")) {

                    // Type "1" shows this title in the ContentBottom layout; every other type uses
                    // the plain Bottom layout. The unused one is hidden, so exactly one is visible
                    // when the key exists.
                    if (category.get("type") == "1") {

                        layoutPrayVerse1ContentBottomTitle.visibility = View.VISIBLE
                        textPrayVerse1ContentBottomTitle.text =
                            it.get("verse1_bottom_title")
                        layoutPrayVerse1BottomTitle.visibility = View.GONE
                    } else {

                        layoutPrayVerse1BottomTitle.visibility = View.VISIBLE
                        textPrayVerse1BottomTitle.text =
                            it.get("verse1_bottom_title")
                        layoutPrayVerse1ContentBottomTitle.visibility = View.GONE

                    }


                    // The title goes into the copy text after all five content blocks, whichever
                    // layout shows it.
                    copybuffer += "\n ${it.get("verse1_bottom_title")}"

                } else {
                    layoutPrayVerse1BottomTitle.visibility = View.GONE
                    layoutPrayVerse1ContentBottomTitle.visibility = View.GONE
                }

                // Uses the same type "1" rule as the title above to choose the recycler; the
                // adapter below goes to the one made visible here.
                if (it.containsKey("verse1_bottom")) {
                    val bottomverselist1 = ArrayList<BookItem>()

                    if (category!!.get("type") == "1") {
                        recyclerPrayVerse1ContentBottom.visibility = View.VISIBLE
                        recyclerPrayVerse1Bottom.visibility = View.GONE
                    } else {
                        recyclerPrayVerse1Bottom.visibility = View.VISIBLE
                        recyclerPrayVerse1ContentBottom.visibility = View.GONE
                    }

                    // The list is split on commas only, so entries like "3, 4" give " 4", which
                    // gettypeData rejects.
                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse1_bottom")

                    versepassarr?.forEach {
                        try {
                            var item = gettypeData(it)
                            if(item == null) return@forEach
                            bottomverselist1.add(item!!)
                            verseArr.add(item.getId())
                            copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "

                        } catch (e: Exception) {
                        }
                    }

                    // Must match the visibility choice above, or the visible recycler would stay
                    // empty.
                    if (category!!.get("type") == "1") {
                        recyclerPrayVerse1ContentBottom.adapter =
                            PrayItemAdapter(bottomverselist1, verseArr, verseArr.size - bottomverselist1.size)
                    } else {
                        recyclerPrayVerse1Bottom.adapter =
                            PrayItemAdapter(bottomverselist1, verseArr, verseArr.size - bottomverselist1.size)
                    }

                    viewModel.plusVerseCount(bottomverselist1.size)
                } else {
                    recyclerPrayVerse1Bottom.visibility = View.GONE
                    recyclerPrayVerse1ContentBottom.visibility = View.GONE
                }


                //본문 2번
                if (it.containsKey("verse2_bottom_title")) {
                    // Section 2 repeats the section 1 rule: type "1" uses the ContentBottom title
                    // layout, and every other type uses the Bottom one.
                    if (category.get("type") == "1") {
                        layoutPrayVerse2ContentBottomTitle.visibility = View.VISIBLE
                        textPrayVerse2ContentBottomTitle.text =
                            it.get("verse2_bottom_title")
                        layoutPrayVerse2BottomTitle.visibility = View.GONE
                    } else {
                        layoutPrayVerse2BottomTitle.visibility = View.VISIBLE
                        textPrayVerse2BottomTitle.text =
                            it.get("verse2_bottom_title")
                        layoutPrayVerse2ContentBottomTitle.visibility = View.GONE

                    }

                    // Appended after the section 1 verses, keeping the copy text in display order.
                    copybuffer += "\n ${it.get("verse2_bottom_title")}"
                } else {
                    layoutPrayVerse2BottomTitle.visibility = View.GONE
                    layoutPrayVerse2ContentBottomTitle.visibility = View.GONE
                }

                if (it.containsKey("verse2_bottom")) {
                    val bottomverselist2 = ArrayList<BookItem>()

                    // Same type "1" recycler choice as section 1.
                    if (category!!.get("type") == "1") {
                        recyclerPrayVerse2ContentBottom.visibility = View.VISIBLE
                        recyclerPrayVerse2Bottom.visibility = View.GONE
                    } else {
                        recyclerPrayVerse2Bottom.visibility = View.VISIBLE
                        recyclerPrayVerse2ContentBottom.visibility = View.GONE
                    }


                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse2_bottom")

                    versepassarr?.forEach {
                        try {
                            var item = gettypeData(it)
                            if (item != null) {

                                bottomverselist2.add(item!!)
                                verseArr.add(item.getId())
                                copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "
                            }

                        } catch (e: Exception) {
                        }
                    }
                    // Offset is the number of ids from the top, section 1 and section 2 lists
                    // added before this section.
                    if (category!!.get("type") == "1") {
                        recyclerPrayVerse2ContentBottom.adapter =
                            PrayItemAdapter(bottomverselist2, verseArr, verseArr.size - bottomverselist2.size)
                    } else {
                        recyclerPrayVerse2Bottom.adapter =
                            PrayItemAdapter(bottomverselist2, verseArr, verseArr.size - bottomverselist2.size)
                    }

                    viewModel.plusVerseCount(bottomverselist2.size)

                } else {
                    recyclerPrayVerse2Bottom.visibility = View.GONE
                    recyclerPrayVerse2ContentBottom.visibility = View.GONE
                }

                //본문 3번
                if (it.containsKey("verse3_bottom_title")) {

                    // Sections 3 to 10 have only one title layout and one recycler each, so the
                    // category type does not affect them.
                    textPrayVerse3BottomTitle.visibility = View.VISIBLE
                    layoutPrayVerse3BottomTitle.visibility = View.VISIBLE
                    textPrayVerse3BottomTitle.text =
                        it.get("verse3_bottom_title")


                    // Appends the section 3 title to the copy text.
                    copybuffer += "\n ${it.get("verse3_bottom_title")}"
                } else {
                    textPrayVerse3BottomTitle.visibility = View.GONE
                }

                if (it.containsKey("verse3_bottom")) {
                    val bottomverselist3 = ArrayList<BookItem>()

                    recyclerPrayVerse3Bottom.visibility = View.VISIBLE

                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse3_bottom")

                    versepassarr?.forEach {
                        try {
                            var item = gettypeData(it)
                            if (item != null) {

                                bottomverselist3.add(item!!)
                                verseArr.add(item.getId())
                                copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // The offset continues the running position in verseArr.
                    recyclerPrayVerse3Bottom.adapter =
                        PrayItemAdapter(bottomverselist3, verseArr, verseArr.size - bottomverselist3.size)

                    viewModel.plusVerseCount(bottomverselist3.size)
                } else {
                    recyclerPrayVerse3Bottom.visibility = View.GONE
                }


                //본문 4번
                if (it.containsKey("verse4_bottom_title")) {


                    textPrayVerse4BottomTitle.visibility = View.VISIBLE
                    layoutPrayVerse4BottomTitle.visibility = View.VISIBLE
                    textPrayVerse4BottomTitle.text =
                        it.get("verse4_bottom_title")


                    // Sections 4 to 10 repeat the section 3 pattern with their own numbered keys
                    // and views.
                    copybuffer += "\n ${it.get("verse4_bottom_title")}"
                } else {
                    textPrayVerse4BottomTitle.visibility = View.GONE
                }

                if (it.containsKey("verse4_bottom")) {
                    val bottomverselist4 = ArrayList<BookItem>()

                    recyclerPrayVerse4Bottom.visibility = View.VISIBLE

                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse4_bottom")

                    versepassarr?.forEach {
                        try {

                            var item = gettypeData(it)
                            if (item != null) {

                                bottomverselist4.add(item!!)
                                verseArr.add(item.getId())
                                copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Same offset rule: ids already in verseArr minus this section's own count.
                    recyclerPrayVerse4Bottom.adapter =
                        PrayItemAdapter(bottomverselist4, verseArr, verseArr.size - bottomverselist4.size)

                    viewModel.plusVerseCount(bottomverselist4.size)
                } else {
                    recyclerPrayVerse4Bottom.visibility = View.GONE

                }


                //본문 5번

                if (it.containsKey("verse5_bottom_title")) {


                    textPrayVerse5BottomTitle.visibility = View.VISIBLE
                    layoutPrayVerse5BottomTitle.visibility = View.VISIBLE
                    textPrayVerse5BottomTitle.text =
                        it.get("verse5_bottom_title")


                    copybuffer += "\n ${it.get("verse5_bottom_title")}"
                } else {
                    textPrayVerse5BottomTitle.visibility = View.GONE
                }

                if (it.containsKey("verse5_bottom")) {
                    val bottomverselist5 = ArrayList<BookItem>()

                    recyclerPrayVerse5Bottom.visibility = View.VISIBLE

                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse5_bottom")

                    versepassarr?.forEach {
                        try {
                            var item = gettypeData(it)
                            if (item != null) {

                                bottomverselist5.add(item!!)
                                verseArr.add(item.getId())
                                copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Section 5 list with its running offset.
                    recyclerPrayVerse5Bottom.adapter =
                        PrayItemAdapter(bottomverselist5, verseArr, verseArr.size - bottomverselist5.size)

                    viewModel.plusVerseCount(bottomverselist5.size)
                } else {
                    recyclerPrayVerse5Bottom.visibility = View.GONE

                }


                //본문 6번

                if (it.containsKey("verse6_bottom_title")) {


                    textPrayVerse6BottomTitle.visibility = View.VISIBLE
                    layoutPrayVerse6BottomTitle.visibility = View.VISIBLE
                    textPrayVerse6BottomTitle.text =
                        it.get("verse6_bottom_title")


                    copybuffer += "\n ${it.get("verse6_bottom_title")}"
                } else {
                    textPrayVerse6BottomTitle.visibility = View.GONE
                }

                if (it.containsKey("verse6_bottom")) {
                    val bottomverselist6 = ArrayList<BookItem>()

                    recyclerPrayVerse6Bottom.visibility = View.VISIBLE

                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse6_bottom")

                    versepassarr?.forEach {
                        try {
                            var item = gettypeData(it)
                            if (item != null) {

                                bottomverselist6.add(item!!)
                                verseArr.add(item.getId())
                                copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Section 6 list with its running offset.
                    recyclerPrayVerse6Bottom.adapter =
                        PrayItemAdapter(bottomverselist6, verseArr, verseArr.size - bottomverselist6.size)

                    viewModel.plusVerseCount(bottomverselist6.size)
                } else {
                    recyclerPrayVerse6Bottom.visibility = View.GONE

                }


                //본문 7번

                if (it.containsKey("verse7_bottom_title")) {


                    textPrayVerse7BottomTitle.visibility = View.VISIBLE
                    layoutPrayVerse7BottomTitle.visibility = View.VISIBLE
                    textPrayVerse7BottomTitle.text =
                        it.get("verse7_bottom_title")


                    copybuffer += "\n ${it.get("verse7_bottom_title")}"
                } else {
                    textPrayVerse7BottomTitle.visibility = View.GONE
                }

                if (it.containsKey("verse7_bottom")) {
                    val bottomverselist7 = ArrayList<BookItem>()

                    recyclerPrayVerse7Bottom.visibility = View.VISIBLE

                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse7_bottom")

                    versepassarr?.forEach {
                        try {
                            var item = gettypeData(it)
                            if (item != null) {

                                bottomverselist7.add(item!!)
                                verseArr.add(item.getId())
                                copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Section 7 list with its running offset.
                    recyclerPrayVerse7Bottom.adapter =
                        PrayItemAdapter(bottomverselist7, verseArr, verseArr.size - bottomverselist7.size)
                    viewModel.plusVerseCount(bottomverselist7.size)
                } else {
                    recyclerPrayVerse7Bottom.visibility = View.GONE

                }


                //본문 8번

                if (it.containsKey("verse8_bottom_title")) {


                    textPrayVerse8BottomTitle.visibility = View.VISIBLE
                    layoutPrayVerse8BottomTitle.visibility = View.VISIBLE
                    textPrayVerse8BottomTitle.text =
                        it.get("verse8_bottom_title")


                    copybuffer += "\n ${it.get("verse8_bottom_title")}"
                } else {
                    textPrayVerse8BottomTitle.visibility = View.GONE
                }

                if (it.containsKey("verse8_bottom")) {
                    val bottomverselist8 = ArrayList<BookItem>()

                    recyclerPrayVerse8Bottom.visibility = View.VISIBLE

                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse8_bottom")

                    versepassarr?.forEach {
                        try {
                            var item = gettypeData(it)
                            if (item != null) {

                                bottomverselist8.add(item!!)
                                verseArr.add(item.getId())
                                copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Section 8 list with its running offset.
                    recyclerPrayVerse8Bottom.adapter =
                        PrayItemAdapter(bottomverselist8, verseArr, verseArr.size - bottomverselist8.size)
                    viewModel.plusVerseCount(bottomverselist8.size)
                } else {
                    recyclerPrayVerse8Bottom.visibility = View.GONE

                }

                //본문 9번

                if (it.containsKey("verse9_bottom_title")) {


                    textPrayVerse9BottomTitle.visibility = View.VISIBLE
                    layoutPrayVerse9BottomTitle.visibility = View.VISIBLE
                    textPrayVerse9BottomTitle.text =
                        it.get("verse9_bottom_title")


                    copybuffer += "\n ${it.get("verse9_bottom_title")}"
                } else {
                    textPrayVerse9BottomTitle.visibility = View.GONE
                }

                if (it.containsKey("verse9_bottom")) {
                    val bottomverselist9 = ArrayList<BookItem>()

                    recyclerPrayVerse9Bottom.visibility = View.VISIBLE

                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse9_bottom")

                    versepassarr?.forEach {
                        try {
                            var item = gettypeData(it)
                            if (item != null) {

                                bottomverselist9.add(item!!)
                                verseArr.add(item.getId())
                                copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "
                            }
                        } catch (e: Exception) {
                        }
                    }


                    // Section 9 list with its running offset.
                    recyclerPrayVerse9Bottom.adapter =
                        PrayItemAdapter(bottomverselist9, verseArr, verseArr.size - bottomverselist9.size)
                    viewModel.plusVerseCount(bottomverselist9.size)

                } else {
                    recyclerPrayVerse9Bottom.visibility = View.GONE

                }

                //본문 10번

                if (it.containsKey("verse10_bottom_title")) {


                    textPrayVerse10BottomTitle.visibility = View.VISIBLE
                    layoutPrayVerse10BottomTitle.visibility = View.VISIBLE
                    textPrayVerse10BottomTitle.text =
                        it.get("verse10_bottom_title")


                    copybuffer += "\n ${it.get("verse10_bottom_title")}"
                } else {
                    textPrayVerse10BottomTitle.visibility = View.GONE
                }

                if (it.containsKey("verse10_bottom")) {
                    val bottomverselist10 = ArrayList<BookItem>()

                    recyclerPrayVerse10Bottom.visibility = View.VISIBLE

                    var versepassarr: List<String>? =
                        checkBottomverse(it, "verse10_bottom")

                    versepassarr?.forEach {
                        try {
                            var item = gettypeData(it)
                            if (item != null) {

                                bottomverselist10.add(item!!)
                                verseArr.add(item.getId())
                                copybuffer += "\n ${item!!.getTitle()} ${item!!.getChapter()}:${item!!.getVerse()} \n ${item!!.getContents()} "
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Section 10 is the last section to add ids, so after it verseArr holds every
                    // verse shown on the page.
                    recyclerPrayVerse10Bottom.adapter =
                        PrayItemAdapter(bottomverselist10, verseArr, verseArr.size - bottomverselist10.size)
                    viewModel.plusVerseCount(bottomverselist10.size)
                } else {
                    recyclerPrayVerse10Bottom.visibility = View.GONE

                }


                // The listener is set again on each rebuild, so it always sends this entry's
                // verseArr. The list goes into the Bundle as a Serializable ArrayList of ids,
                // starting at index 0.
                if (viewModel.verseCount > 0) {
                    popupBtn.visibility = View.VISIBLE
                    popupBtn.setOnClickListener {
                        val extras = Bundle()
                        extras.putInt("idx", 0)
                        extras.putString("search_word", "배달")
                        extras.putSerializable("list", verseArr)

                        CLog.d("PrayMain", "call praypopup")

                        BibleApp.openPraySearchResult(extras)
                    }
                } else {
                    // With no verses found in any section, the popup button is hidden.
                    popupBtn.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Returns null when the key is absent and otherwise the raw comma-split parts, without
     * trimming. For example, "101,102" gives ["101", "102"], and an empty value gives [""], which
     * later fails lookup. Hashtable cannot hold null values, so a present key always has text to
     * split.
     */
    fun checkBottomverse(table: Hashtable<String, String>, checkKey: String): List<String>? {
        var versepassarr: List<String>? = null

        if (table.containsKey(checkKey)) {
            var versecontent = table.get(checkKey)

            if (versecontent != null) {
                versepassarr = versecontent!!.split(",")
            }

        }

        return versepassarr

    }


    /**
     * The clicked view is compared by reference with each binding field; views not listed here do
     * nothing.
     */
    override fun onClick(view: View?) {

        // Opens the user edit screen through the launcher registered above, so its result comes
        // back to that callback.
        if (view == binding.fieldMyPrayAdd) {
            EventLogger.sendEventLog("my_delivery_pray_add_in_pray")
            val intent = Intent(binding.root.context, UserEditActivity::class.java)
            activityResultLauncher.launch(intent)
        } else if (view == binding.btnNext) {
            // The counter is increased before it is checked. When it reads 2, a native ad is shown
            // and the counter is reset, and the content still moves on in the same click.
            viewModel.plusBtnCount()


            viewModel.prayContent.value?.let {
                val categorycode = it["category_code"] ?: "101"
                // The "cck" suffix is added only when the stored bible type equals kbibleType, and
                // the stored value defaults to gbibleType. For category "101", the ad name is
                // "delivery_pray_101_move" or "delivery_pray_101_move_cck".
                val bibleType =
                    if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.kbibleType) "cck" else ""
                val adName =
                    if (bibleType.isBlank()) "delivery_pray_" + categorycode + "_move" else "delivery_pray_" + categorycode + "_move_" + bibleType
                EventLogger.sendEventLog("delivery_${categorycode}_btn_next")

                if (viewModel.nextOrPrevCount == 2) {
                    val prayActivity = activity as PrayActivity
                    // The callback preloads the same ad name, so an ad is ready the next time the
                    // counter reaches 2.
                    prayActivity.showNativeAd(
                        adName,
                        R.raw.delivery_pigeon
                    ) {
                        prayActivity.preloadAd(adName)
                    }
                    viewModel.initBtnCount()
                }


                // Code and index fall back to 1 when missing; text that is not numeric makes toInt
                // throw. A null result, such as when there is no database or no neighbouring
                // entry, leaves the current page unchanged.
                val table = ContentDatabase.currentInstance()
                    ?.queryNextContent(
                        it["category_code"]?.toInt() ?: 1,
                        it["content_index"]?.toInt() ?: 1
                    )
                table?.let {
                    // Setting the new table fires the prayContent observer, which rebuilds the
                    // whole page.
                    viewModel.setprayContent(table)
                }
            }

        } else if (view == binding.btnPre) {
            // Mirrors next: same counter, ad rule and ad name, but with a prev log event and
            // queryPreviousContent.
            viewModel.plusBtnCount()


            viewModel.prayContent.value?.let {
                val categorycode = it["category_code"] ?: "101"
                val bibleType =
                    if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.kbibleType) "cck" else ""
                val adName =
                    if (bibleType.isBlank()) "delivery_pray_" + categorycode + "_move" else "delivery_pray_" + categorycode + "_move_" + bibleType
                EventLogger.sendEventLog("delivery_${categorycode}_btn_prev")

                if (viewModel.nextOrPrevCount == 2) {
                    val prayActivity = activity as PrayActivity
                    prayActivity.showNativeAd(
                        adName,
                        R.raw.delivery_pigeon
                    ) {
                        prayActivity.preloadAd(adName)
                    }

                    viewModel.initBtnCount()
                }
                // A null previous entry leaves the page as it is.
                val table =
                    ContentDatabase.currentInstance()?.queryPreviousContent(
                        it["category_code"]?.toInt() ?: 1,
                        it["content_index"]?.toInt() ?: 1
                    )
                table?.let {
                    viewModel.setprayContent(table)

                }
            }
        } else if (view == binding.btnPrayCopy) {
            // Logs the copy event with the current category code, using "101" when none is
            // available.
            context?.let {
                val categorycode = (viewModel.prayContent.value)?.get("category_code") ?: "101"
                EventLogger.sendEventLog(
                    "click_copy_$categorycode"
                )
            }
            // Needs the fragment to be attached; with a null activity the cast to ClipboardManager
            // throws.
            val clipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Adds the closing string resource to the end of the collected copy text.
            copybuffer += "\n" + getString(R.string.clipboard_last_ment)
            val clipData = ClipData.newPlainText("복사", copybuffer)

            // The toast is shown before the clip is placed on the clipboard.
            Toast.makeText(
                activity,
                resources.getString(R.string.complete_copy),
                Toast.LENGTH_SHORT
            ).show()
            clipboardManager.setPrimaryClip(clipData)
        }

    }


    @SuppressLint("ResourceAsColor")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        binding = DataBindingUtil.inflate<FragmentPrayMainBinding>(
            inflater, R.layout.fragment_pray_main, container, false
        ).apply {
            lifecycleOwner = this@PrayMainFragment
        }

        CLog.d("PrayMain", "onCreateView PrayMainFragment ")
        // initView registers observers whose bodies run once the view lifecycle is started, and
        // initClickListner then wires the buttons. Both need binding, so they must come after the
        // inflate above.
        initView()
        initClickListner()
        (activity as PrayActivity).visibleDelivery(true);
        return binding.root
    }

    /**
     * Collected on the fragment's lifecycleScope. A ShowDateEvent stores its date string in the
     * view model, whose datestr observer in initView then updates textDate unless isAnswer is set.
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

    /**
     * If the key is present, it shows the text and optional container and appends a newline plus
     * the text to copybuffer; if absent, it hides both. A null layout1 is skipped, so body fields
     * toggle only the text view.
     */
    fun setTextViewcontent(
        text: TextView,
        layout1: LinearLayout?,
        data: String,
        table: Hashtable<String, String>
    ) {

        if (table.containsKey(data)) {
            text.text = table.get(data)
            copybuffer += "\n${table.get(data).toString()}"
            layout1?.visibility = View.VISIBLE
            text.visibility = View.VISIBLE
        } else {
            layout1?.visibility = View.GONE
            text.visibility = View.GONE
        }
    }
}
