/*
 * Renders one devotional content entry, held as a string Hashtable in the activity-shared
 * PrayViewModel, and lets the user copy, page, save or share it. Each new prayContent value
 * rebuilds the whole screen in the observer set up by initView. The category row comes from
 * ContentDatabase, text fields fill by key, and comma-separated verse id lists resolve to
 * BookItems through a BibleDbHelper chosen by the entry's bible_version. The same pass builds
 * copybuffer, the plain-text copy of what is shown. The next and previous buttons query
 * ContentDatabase and push the result back through setprayContent, so the observer redraws.
 * Download and share switch the layout to an export look, draw the scroll content into a bitmap
 * after a delay, then restore the buttons.
 */
package lib.bible.pray

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPrayEtcBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.HtmlTextUtils
import lib.page.core.BaseActivity2
import lib.page.core.BibleApp
import lib.page.core.BibleDbHelper
import lib.page.core.ContentDatabase
import lib.page.core.DimenUtil
import lib.page.core.ImgUtill
import lib.page.core.Prefs
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale

/**
 * Acts as the click listener for the copy, next and previous buttons, which onClick tells apart by
 * comparing the clicked view with the binding fields; the other buttons get lambda listeners in
 * initClickListner.
 */
class PrayEtcFragment : Fragment(), View.OnClickListener {

    /**
     * Job of the capture coroutine started in getBitmapFromView; it is assigned only there and
     * cancels itself once the bitmap has been handed over.
     */
    lateinit var screenjob: Job
    /**
     * Category row of the content on screen, loaded in the prayContent observer; it stays
     * uninitialized until content with a category_code arrives, which is why the datestr observer
     * checks isInitialized before reading it.
     */
    lateinit var category: Hashtable<String, String>
    lateinit var binding: FragmentPrayEtcBinding
    /**
     * Scoped to the host activity through activityViewModels, so the content, date, verse count
     * and tap counter are shared with PrayActivity rather than owned by this fragment.
     */
    private val viewModel: PrayViewModel by activityViewModels()

    /**
     * Opened from the entry's bible_version in the prayContent observer and read by gettypeData;
     * if no content has set it yet, reading it throws, gettypeData catches that, and no verse is
     * resolved.
     */
    private lateinit var baseDbHelper: BibleDbHelper

    /**
     * Plain-text mirror of the rendered content, built up while the observer fills the views and
     * put on the clipboard by the copy button in onClick.
     */
    private var copybuffer: String = ""

    /**
     * Starts false and is set true in the branch for categories other than "200"; it picks between
     * the full-width fitted image layout and the fixed 220dp centred one.
     */
    private var isCharacter = false

    /**
     * Inflates through DataBindingUtil and registers the observers and click listeners before the
     * view is returned, so the first LiveData delivery already finds every listener in place.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pray_etc, container, false)
        binding.lifecycleOwner = this
        initView()
        // The host must be a PrayActivity, or this cast throws ClassCastException.
        initClickListner()
        (activity as PrayActivity).visibleDelivery(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs in the fragment's lifecycleScope. Only ShowDateEvent is handled, and its
        // dateStr goes into datestr, which the observer in initView writes to textDate.
        lifecycleScope.launch {
            viewModel.flowEvent.collect {
                if (it is PrayViewModel.PrayFlowEvent.ShowDateEvent)
                    viewModel.setDateStr(it.dateStr)
            }
        }
    }

    fun initView() {

        // Seeds textDate with today's date in yyyy-MM-dd. Locale.US keeps the digits ASCII
        // whatever the device locale is; the datestr or prayContent observers may overwrite it
        // later.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val formattedDate = df.format(Date())
        binding.textDate.text = formattedDate

        // Shows the posted date unless a category is loaded and its code is "150". For categories
        // other than "200", the prayContent observer replaces this text with an "index / max"
        // label.
        viewModel.datestr.observe(viewLifecycleOwner) {

            if (!this::category.isInitialized) {
                binding.textDate.text = it
            } else {
                // String?.equals is Kotlin's null-safe extension, so a category without a
                // category_code counts as not "150" and the date is written.
                if (!category.get("category_code").equals("150")) {
                    binding.textDate.text = it
                }
            }
        }

        viewModel.prayContent.observe(viewLifecycleOwner) {

            // Preloads the ad that paging may show later. When the stored bible type equals
            // gbibleType (also the default when nothing is stored), the key is
            // "delivery_pray_<code>_move"; otherwise "_cck" is appended, so category "101" gives
            // "delivery_pray_101_move" or "delivery_pray_101_move_cck".
            if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.gbibleType) it.get("category_code")?.let { category_code ->
                (getActivity() as BaseActivity2).preloadAd(
                    "delivery_pray_${category_code}_move"
                )
            } else it.get("category_code")?.let { category_code ->
                (getActivity() as BaseActivity2).preloadAd(
                    "delivery_pray_${category_code}_move_cck"
                )
            }
            // Reset before any section runs, because each verse section adds its size through
            // plusVerseCount and the total at the end decides whether the popup button appears.
            viewModel.verseCount = 0
            val Whatversion = it.get("bible_version")

            if (Whatversion != null) {
                // The helper points at the database file that getbibleversion matches to the
                // version string; if the entry has no bible_version, the helper from the previous
                // content, if any, stays in use.
                baseDbHelper = BibleDbHelper(getbibleversion(Whatversion), 1)
            }
            // Collects the ids of all resolved verses in screen order, across every section; each
            // adapter gets the whole list plus the offset where its own items begin, and the popup
            // button passes the full list on.
            val verseList: MutableList<Int> = mutableListOf()
            // Scrolls back to the top, since the same views are reused for the next or previous
            // content.
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)

            //콘텐츠 타이틀
            ContentDatabase.instance?.let { contentDb ->
                it.get("category_code")?.let { categoryCode ->
                    category = contentDb.queryCategoryByCode(categoryCode)
                    // This block runs only when ContentDatabase.instance exists and the entry has
                    // a category_code; otherwise the title, paging buttons, top verses and
                    // content1 keep whatever the previous content set.
                    CLog.d("PRAYDEV", "category - > ${category}")
                    // Assigning rather than appending starts the copy text over with the category
                    // name, so text from earlier content is dropped before this content's fields
                    // are appended.
                    copybuffer = category.get("category_name").toString()
                    binding.textPrayTitle.text = category.get("category_name")
                    binding.prayCategoryName.text = category.get("category_name")
                    // Number of contents in this category, used to hide the next button on the
                    // last entry and as the total in the "index / max" label; a missing code is
                    // queried as "".
                    val maxcount = contentDb.countContentInCategory(it.get("category_code")?:"")
                    // Paging is only offered when the category's moving flag is "1". Index "1"
                    // hides previous, and an index string equal to maxcount hides next; with 12
                    // contents, index "12" hides next and shows previous.
                    if (category.get("moving").equals("1")) {
                        if (it.get("content_index").equals("1")) {
                            binding.btnPre.visibility = View.INVISIBLE
                        } else {
                            binding.btnPre.visibility = View.VISIBLE
                        }
                        if (it.get("content_index").equals("" + maxcount)) {
                            binding.btnNext.visibility = View.INVISIBLE
                        } else {
                            binding.btnNext.visibility = View.VISIBLE
                        }
                    } else {
                        binding.btnNext.visibility = View.INVISIBLE
                        binding.btnPre.visibility = View.INVISIBLE
                    }

                    // Top verse title, shown and appended to the copy text only when the key
                    // exists.
                    setTextViewcontent(binding.textPrayVerse1TopTitle, "verse1_top_title", it)
                    //TOP verse1
                    if (it.containsKey("verse1_top")) {
                        // Top verse list: the value is a comma-separated id list. Each id is
                        // looked up, and ids that fail to parse or are missing from the database
                        // are dropped without error.
                        binding.recyclerPrayVerse1Top.visibility = View.VISIBLE
                        val tmpdata: ArrayList<BookItem> = arrayListOf()
                        checkBottomverse(it, "verse1_top")?.forEach { item ->
                            try {
                                val tmp = gettypeData(item)
                                if (tmp != null) {
                                    tmpdata.add(tmp)
                                    // The id is recorded in the shared verseList in the same order
                                    // as the adapter's items, which keeps the offset passed to the
                                    // adapter correct.
                                    tmp.getId().let { x -> verseList.add(x) }
                                    // Each verse adds "\n Title chapter:verse \n contents " to the
                                    // copy text, so title, reference and text follow the order
                                    // shown on screen.
                                    this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                                }
                            } catch (_: Exception) {

                            }
                        }
                        viewModel.plusVerseCount(tmpdata.size)
                        binding.recyclerPrayVerse1Top.layoutManager = LinearLayoutManager(getActivity())
                        // verseList.size minus this section's size is the index of the section's
                        // first id in verseList; for the top list verseList started empty, so the
                        // offset is 0.
                        binding.recyclerPrayVerse1Top.adapter = PrayItemAdapter(tmpdata, verseList, verseList.size - tmpdata.size)
                    } else {
                        binding.recyclerPrayVerse1Top.visibility = View.GONE
                    }

                    //content1
                    setTextViewcontent(binding.textPrayContent1Title, "content1_title", it)
                    val param1 = binding.textPrayContent1.layoutParams as LinearLayout.LayoutParams
                    // Category "200" stores content1 as lines: the first line goes to the main
                    // text and the second to the sub text, so "A\nB" shows "A" and "B". With one
                    // line the sub view gets null text. The pinch button is hidden in this branch.
                    if (category.get("category_code").equals("200")) {
                        val data = it.get("content1")!!.split("\n")
                        binding.textPrayContent1.text = data.getOrNull(0)
                        binding.textPrayContent1Sub.text = data.getOrNull(1)
                        binding.btnPinch.visibility = View.GONE
                        copybuffer = copybuffer + "\n " + data.getOrNull(0) + " " + data.getOrNull(1) + " "
                    } else {
                        // Every other category shows its position instead of the date, such as "3
                        // / 40" for index "3" of 40 contents, and keeps only the main text view.
                        category.get("category_code")?.let { _ ->
                            val indexstr = it.get("content_index")
                            binding.textDate.text = "${indexstr} / ${maxcount}"
                        }
                        isCharacter = true
                        // An absent content1 falls back to a single space.
                        binding.textPrayContent1.text = it.get("content1") ?: " "
                        binding.textPrayContent1Sub.visibility = View.GONE
                    }

                    // The image name from the entry gets ".webp" appended and is turned into a
                    // full URL by getDataUrl; both layout branches build the same URL and differ
                    // only in sizing.
                    if (it.containsKey("content1_image")) {
                        binding.content1ImageField.visibility = View.VISIBLE
                        var imageURL: String = ""
                        if (isCharacter) {
                            // Full width with wrapped height; Glide's fitCenter below scales the
                            // image to that width.
                            binding.content1ImageField.layoutParams =  ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            imageURL = BibleApp.bibleSet.getDataUrl("${it.get("content1_image")}.webp")
                        }
                        else {
                            // Fixed 220dp square. ConstraintSet clones the parent's current
                            // constraints, ties the image's start and end to the parent to centre
                            // it, and applies the result back; without applyTo the connections
                            // would stay in the set only.
                            binding.content1ImageField.layoutParams =  ConstraintLayout.LayoutParams(DimenUtil.dpToPx(220), DimenUtil.dpToPx(220))
                            val set = ConstraintSet()
                            set.clone(binding.layoutContent1Image)
                            set.connect(R.id.content1_image_field, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                            set.connect(R.id.content1_image_field, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                            set.applyTo(binding.layoutContent1Image)
                            imageURL = BibleApp.bibleSet.getDataUrl("${it.get("content1_image")}.webp")
                        }

                        // Loading goes through the activity context and is skipped when the
                        // fragment is no longer attached.
                        getActivity()?.let { activity ->
                            if (isCharacter) {
                                Glide.with(activity)
                                    .load(imageURL)
                                    .fitCenter()
                                    .into(binding.content1ImageField)
                            } else {
                                Glide.with(activity)
                                    .load(imageURL)
                                    .into(binding.content1ImageField)
                            }
                            CLog.d("IMGDEV_PRAY", "URL :: " + BibleApp.bibleSet.getDataUrl("${it.get("content1_image")}.webp"))
                        }
                        // Set only when an image exists; opens PrayPinchActivity with the same URL
                        // as an extra.
                        binding.btnPinch.setOnClickListener { v ->
                            val dialog_intent = Intent(getActivity(), PrayPinchActivity::class.java)

                            dialog_intent.putExtra(PrayPinchActivity.imgUrl, imageURL)

                            getActivity()?.startActivity(dialog_intent)
                        }
                    } else {
                        binding.content1ImageField.visibility = View.GONE
                    }
                }
            }

            // Content blocks 2 to 5, title then body; each view is shown and copied only when its
            // key exists.
            setTextViewcontent(binding.textPrayContent2Title, "content2_title", it)
            setTextViewcontent(binding.textPrayContent2, "content2", it)
            setTextViewcontent(binding.textPrayContent3Title, "content3_title", it)
            setTextViewcontent(binding.textPrayContent3, "content3", it)
            setTextViewcontent(binding.textPrayContent4Title, "content4_title", it)
            setTextViewcontent(binding.textPrayContent4, "content4", it)
            setTextViewcontent(binding.textPrayContent5Title, "content5_title", it)
            setTextViewcontent(binding.textPrayContent5, "content5", it)

            // The verse1 bottom title is plain text. The second title view,
            // textPrayVerse1ContentBottomTitle, is hidden in both branches.
            if (it.containsKey("verse1_bottom_title")) {
                binding.textPrayVerse1BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse1BottomTitle.text = it.get("verse1_bottom_title")
                binding.textPrayVerse1ContentBottomTitle.visibility = View.GONE
                this.copybuffer = this.copybuffer + "\n " + it.get("verse1_bottom_title")
            } else {
                binding.textPrayVerse1BottomTitle.visibility = View.GONE
                binding.textPrayVerse1ContentBottomTitle.visibility = View.GONE
            }

            // Bottom verse sections 1 to 10 repeat the pattern of the top list: an optional title,
            // then an optional id list resolved into its own adapter, appended to verseList and
            // counted into verseCount.
            if (it.containsKey("verse1_bottom")) {
                val tmp1: ArrayList<BookItem> = arrayListOf()
                binding.recyclerPrayVerse1Bottom.visibility = View.VISIBLE

                checkBottomverse(it, "verse1_bottom")?.forEach { item ->
                    try {
                        val tmp = gettypeData(item)
                        if (tmp != null) {
                            tmp1.add(tmp)
                            tmp.getId().let { x -> verseList.add(x) }
                            this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                        }
                    } catch (_: Exception) {

                    }
                }
                // Offset example: if the top list added 3 ids and this section adds 2, verseList
                // has 5 entries and this adapter starts at index 3.
                binding.recyclerPrayVerse1Bottom.adapter = PrayItemAdapter(tmp1, verseList, verseList.size - tmp1.size)
                viewModel.plusVerseCount(tmp1.size)
            } else {
                binding.recyclerPrayVerse1Bottom.visibility = View.GONE
            }

            // Titles 2 to 9 below are plain text and are appended to the copy text as they are.
            if (it.containsKey("verse2_bottom_title")) {
                binding.textPrayVerse2BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse2BottomTitle.text = it.get("verse2_bottom_title")
                this.copybuffer = this.copybuffer + "\n " + it.get("verse2_bottom_title")

            } else {
                binding.textPrayVerse2BottomTitle.visibility = View.GONE
            }

            if (it.containsKey("verse2_bottom")) {
                binding.recyclerPrayVerse2Bottom.visibility = View.VISIBLE
                val tmp2: ArrayList<BookItem> = arrayListOf()
                checkBottomverse(it, "verse2_bottom")?.forEach { item ->
                    try {
                        val tmp = gettypeData(item)
                        if (tmp != null) {
                            tmp2.add(tmp)
                            tmp.getId().let { x -> verseList.add(x) }
                            this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                        }
                    } catch (_: Exception) {

                    }
                }
                binding.recyclerPrayVerse2Bottom.adapter = PrayItemAdapter(tmp2, verseList, verseList.size - tmp2.size)
                viewModel.plusVerseCount(tmp2.size)
            } else {
                binding.recyclerPrayVerse2Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse3_bottom_title")) {
                binding.textPrayVerse3BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse3BottomTitle.text = it.get("verse3_bottom_title")
                this.copybuffer = this.copybuffer + "\n " + it.get("verse3_bottom_title")
            } else {
                binding.textPrayVerse3BottomTitle.visibility = View.GONE
            }

            if (it.containsKey("verse3_bottom")) {
                binding.recyclerPrayVerse3Bottom.visibility = View.VISIBLE
                val tmp3: ArrayList<BookItem> = arrayListOf()
                checkBottomverse(it, "verse3_bottom")?.forEach { item ->
                    try {
                        val tmp = gettypeData(item)
                        if (tmp != null) {
                            tmp3.add(tmp)
                            tmp.getId().let { x -> verseList.add(x) }
                            this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                        }
                    } catch (_: Exception) {

                    }
                }
                binding.recyclerPrayVerse3Bottom.adapter = PrayItemAdapter(tmp3, verseList, verseList.size - tmp3.size)
                viewModel.plusVerseCount(tmp3.size)
            } else {
                binding.recyclerPrayVerse3Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse4_bottom_title")) {
                binding.textPrayVerse4BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse4BottomTitle.text = it.get("verse4_bottom_title")
                this.copybuffer = this.copybuffer + "\n " + it.get("verse4_bottom_title")
            } else {
                binding.textPrayVerse4BottomTitle.visibility = View.GONE
            }

            if (it.containsKey("verse4_bottom")) {
                binding.recyclerPrayVerse4Bottom.visibility = View.VISIBLE
                val tmp4: ArrayList<BookItem> = arrayListOf()
                checkBottomverse(it, "verse4_bottom")?.forEach { item ->
                    try {
                        val tmp = gettypeData(item)
                        if (tmp != null) {
                            tmp4.add(tmp)
                            tmp.getId().let { x -> verseList.add(x) }
                            this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                        }
                    } catch (_: Exception) {

                    }
                }
                binding.recyclerPrayVerse4Bottom.adapter = PrayItemAdapter(tmp4, verseList, verseList.size - tmp4.size)
                viewModel.plusVerseCount(tmp4.size)
            } else {
                binding.recyclerPrayVerse4Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse5_bottom_title")) {
                binding.textPrayVerse5BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse5BottomTitle.text = it.get("verse5_bottom_title")
                this.copybuffer = this.copybuffer + "\n " + it.get("verse5_bottom_title")
            } else {
                binding.textPrayVerse5BottomTitle.visibility = View.GONE
            }

            if (it.containsKey("verse5_bottom")) {
                binding.recyclerPrayVerse5Bottom.visibility = View.VISIBLE
                val tmp5: ArrayList<BookItem> = arrayListOf()
                checkBottomverse(it, "verse5_bottom")?.forEach { item ->
                    try {
                        val tmp = gettypeData(item)
                        if (tmp != null) {
                            tmp5.add(tmp)
                            tmp.getId().let { x -> verseList.add(x) }
                            this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                        }
                    } catch (_: Exception) {

                    }
                }
                binding.recyclerPrayVerse5Bottom.adapter = PrayItemAdapter(tmp5, verseList, verseList.size - tmp5.size)
                viewModel.plusVerseCount(tmp5.size)
            } else {
                binding.recyclerPrayVerse5Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse6_bottom_title")) {
                binding.textPrayVerse6BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse6BottomTitle.text = it.get("verse6_bottom_title")
                this.copybuffer = this.copybuffer + "\n " + it.get("verse6_bottom_title")
            } else {
                binding.textPrayVerse6BottomTitle.visibility = View.GONE
            }

            if (it.containsKey("verse6_bottom")) {
                binding.recyclerPrayVerse6Bottom.visibility = View.VISIBLE
                val tmp6: ArrayList<BookItem> = arrayListOf()
                checkBottomverse(it, "verse6_bottom")?.forEach { item ->
                    try {
                        val tmp = gettypeData(item)
                        if (tmp != null) {
                            tmp6.add(tmp)
                            tmp.getId().let { x -> verseList.add(x) }
                            this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                        }
                    } catch (_: Exception) {

                    }
                }
                binding.recyclerPrayVerse6Bottom.adapter = PrayItemAdapter(tmp6, verseList, verseList.size - tmp6.size)
                viewModel.plusVerseCount(tmp6.size)
            } else {
                binding.recyclerPrayVerse6Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse7_bottom_title")) {
                binding.textPrayVerse7BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse7BottomTitle.text = it.get("verse7_bottom_title")
                this.copybuffer = this.copybuffer + "\n " + it.get("verse7_bottom_title")
            } else {
                binding.textPrayVerse7BottomTitle.visibility = View.GONE
            }

            if (it.containsKey("verse7_bottom")) {
                binding.recyclerPrayVerse7Bottom.visibility = View.VISIBLE
                val tmp7: ArrayList<BookItem> = arrayListOf()
                checkBottomverse(it, "verse7_bottom")?.forEach { item ->
                    try {
                        val tmp = gettypeData(item)
                        if (tmp != null) {
                            tmp7.add(tmp)
                            tmp.getId().let { x -> verseList.add(x) }
                            this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                        }
                    } catch (_: Exception) {

                    }
                }
                binding.recyclerPrayVerse7Bottom.adapter = PrayItemAdapter(tmp7, verseList, verseList.size - tmp7.size)
                viewModel.plusVerseCount(tmp7.size)
            } else {
                binding.recyclerPrayVerse7Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse8_bottom_title")) {
                binding.textPrayVerse8BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse8BottomTitle.text = it.get("verse8_bottom_title")
                this.copybuffer = this.copybuffer + "\n " + it.get("verse8_bottom_title")
            } else {
                binding.textPrayVerse8BottomTitle.visibility = View.GONE
            }

            if (it.containsKey("verse8_bottom")) {
                binding.recyclerPrayVerse8Bottom.visibility = View.VISIBLE
                val tmp8: ArrayList<BookItem> = arrayListOf()
                checkBottomverse(it, "verse8_bottom")?.forEach { item ->
                    try {
                        val tmp = gettypeData(item)
                        if (tmp != null) {
                            tmp8.add(tmp)
                            tmp.getId().let { x -> verseList.add(x) }
                            this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                        }
                    } catch (_: Exception) {

                    }
                }
                binding.recyclerPrayVerse8Bottom.adapter = PrayItemAdapter(tmp8, verseList, verseList.size - tmp8.size)
                viewModel.plusVerseCount(tmp8.size)
            } else {
                binding.recyclerPrayVerse8Bottom.visibility = View.GONE
            }

            if (it.containsKey("verse9_bottom_title")) {
                binding.textPrayVerse9BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse9BottomTitle.text = it.get("verse9_bottom_title")
                this.copybuffer = this.copybuffer + "\n " + it.get("verse9_bottom_title")
            } else {
                binding.textPrayVerse9BottomTitle.visibility = View.GONE
            }

            if (it.containsKey("verse9_bottom")) {
                binding.recyclerPrayVerse9Bottom.visibility = View.VISIBLE
                val tmp9: ArrayList<BookItem> = arrayListOf()
                checkBottomverse(it, "verse9_bottom")?.forEach { item ->
                    try {
                        val tmp = gettypeData(item)
                        if (tmp != null) {
                            tmp9.add(tmp)
                            tmp.getId().let { x -> verseList.add(x) }
                            this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                        }
                    } catch (_: Exception) {

                    }
                }
                binding.recyclerPrayVerse9Bottom.adapter = PrayItemAdapter(tmp9, verseList, verseList.size - tmp9.size)
                viewModel.plusVerseCount(tmp9.size)
            } else {
                binding.recyclerPrayVerse9Bottom.visibility = View.GONE
            }

            // Unlike the other titles, the verse10 title is rendered as HTML, and its tags are
            // stripped before it goes into the copy text.
            if (it.containsKey("verse10_bottom_title")) {
                binding.textPrayVerse10BottomTitle.visibility = View.VISIBLE
                var text = it.get("verse10_bottom_title") ?: ""
                binding.textPrayVerse10BottomTitle.text = HtmlTextUtils.toHtml(text)
                this.copybuffer = this.copybuffer + "\n " + HtmlTextUtils.removeAllTags(it.get("verse10_bottom_title") ?: "")
            } else {
                binding.textPrayVerse10BottomTitle.visibility = View.GONE
            }

            if (it.containsKey("verse10_bottom")) {
                binding.recyclerPrayVerse10Bottom.visibility = View.VISIBLE
                val tmp10: ArrayList<BookItem> = arrayListOf()
                checkBottomverse(it, "verse10_bottom")?.forEach { item ->
                    try {
                        val tmp = gettypeData(item)
                        if (tmp != null) {
                            tmp10.add(tmp)
                            tmp.getId().let { x -> verseList.add(x) }
                            this.copybuffer = this.copybuffer + "\n " + tmp.getTitle() + " " + tmp.getChapter() + ":" + tmp.getVerse() + " \n " + tmp.getContents() + " "
                        }
                    } catch (_: Exception) {

                    }
                }
                binding.recyclerPrayVerse10Bottom.adapter = PrayItemAdapter(tmp10, verseList, verseList.size - tmp10.size)
                viewModel.plusVerseCount(tmp10.size)
            } else {
                binding.recyclerPrayVerse10Bottom.visibility = View.GONE
            }

            // The button row's top margin is 15dp when the popup button sits above it and 25dp
            // when it does not.
            val param2 = binding.layoutPrayBtnlayout.layoutParams as LinearLayout.LayoutParams
            // verseCount is the total of all plusVerseCount calls since the reset at the start of
            // this observer, so the button appears only if at least one verse resolved.
            if (viewModel.verseCount > 0) {
                binding.popupBtn.visibility = View.VISIBLE
                param2.topMargin = DimenUtil.dpToPx(15)
                // Opens the search result screen with index 0, a fixed search word and the full
                // verseList, passed as Serializable because mutableListOf gives a
                // java.util.ArrayList.
                binding.popupBtn.setOnClickListener { v ->
                    val bundle = Bundle()
                    bundle.putInt("idx", 0)
                    bundle.putString("search_word", "배달")
                    bundle.putSerializable("list", verseList as Serializable?)
                    BibleApp.openPraySearchResult(bundle)
                }
            } else {
                param2.topMargin = DimenUtil.dpToPx(25)
                binding.popupBtn.visibility = View.GONE
            }

        }
    }

    /**
     * Shows the view and appends its text to the copy buffer when the key exists, and hides it
     * otherwise. Hashtable cannot hold null values, so containsKey being true means get returns a
     * string.
     */
    fun setTextViewcontent(text: TextView, data: String, table: Hashtable<String, String>) {
        if (table.containsKey(data)) {
            text.text = table.get(data)
            copybuffer = copybuffer + "\n" + (table.get(data)).toString()
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    }

    /**
     * Parses the id, queries the current helper, and builds a BookItem from the first row if there
     * is one. Any Throwable, such as " 5" with a leading space failing toInt or the helper not yet
     * set, yields null, and the caller skips that id.
     */
    fun gettypeData(itemid: String): BookItem? {
        var result: BookItem? = null
        try {
            val cursor = baseDbHelper.queryItemById(itemid.toInt())
            if (cursor.count > 0) {
                cursor.moveToFirst()
                result = BookItem.fromCursor(cursor)
            }
            cursor.close()
        } catch (e: Throwable) {
        }
        return result
    }

    /**
     * Returns null when the key is absent, otherwise the value split on commas with no trimming;
     * "10,20,30" gives ["10","20","30"].
     */
    fun checkBottomverse(table: Hashtable<String, String>, checkKey: String): List<String>? {
        var result: List<String>? = null
        if (table.containsKey(checkKey)) {
            val array = table.get(checkKey)
            array?.let {
                result = it.split(",")
            }
        }
        return result
    }

    fun initClickListner() {
        // onThrottleClick drops rapid repeat taps; the handler scrolls the content back to the
        // top.
        binding.btnTop.onThrottleClick {
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
        }

        // The top button appears as soon as the content is scrolled away from the top and
        // disappears at scrollY 0.
        binding.layoutPrayScroll.setOnScrollChangeListener(object : View.OnScrollChangeListener {

            override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (scrollY != 0) {
                    binding.btnTop.visibility = View.VISIBLE
                } else {
                    binding.btnTop.visibility = View.GONE
                }
            }
        })

        // These three buttons share onClick, which compares the view against each of them.
        binding.btnPrayCopy.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnPre.setOnClickListener(this);

        //배달하기 다운로드 SCR로 전환
        binding.btnPrayDownload.setOnClickListener { v ->
            getContext()?.let { context ->
                viewModel.prayContent.value?.let { pc ->
                    EventLogger.sendEventLog("click_download_${pc.get("category_code") ?: "101"}")
                }
            }
            // Logs the click under the category code, defaulting to "101". goneViewForScreen(true)
            // switches to the export layout and suspends until the capture finishes; a null result
            // skips the save.
            lifecycleScope.launch(Dispatchers.Main) {
                goneViewForScreen(true)?.let {
                    ImgUtill.ImageSave(v, it)
                }
            }
        }

        //배달하기 공유하기 SCR로 전환
        binding.btnPrayShare.setOnClickListener { v ->
            getContext()?.let { context ->
                viewModel.prayContent.value?.let { pc ->
                    EventLogger.sendEventLog("click_share_${pc.get("category_code") ?: "101"}")
                }
            }
            // Same capture path as download, but the bitmap goes to the share sheet instead of
            // storage.
            lifecycleScope.launch(Dispatchers.Main) {
                goneViewForScreen(true)?.let {
                    ImgUtill.shareBitmap(v, it)
                }
            }
        }
    }

    /**
     * Next and previous share one flow: count the tap, log it, show an ad on every second tap,
     * then load the neighbouring content.
     */
    override fun onClick(v: View) {
        if (v == binding.btnNext) {
            // nextOrPrevCount lives in the shared view model, so taps on next and previous add to
            // the same counter.
            viewModel.plusBtnCount()
            CLog.d("PRAYDEV", "plusBtnCount  ${viewModel.nextOrPrevCount}")
            viewModel.prayContent.value?.let { pc ->
                val category_code = pc.get("category_code") ?: "101"
                EventLogger.sendEventLog("delivery_${category_code}_btn_next")
                // On the second tap the ad key gets the "cck" suffix only when the stored bible
                // type is kbibleType; category "101" then gives "delivery_pray_101_move_cck".
                // initBtnCount below restarts the count for the next pair of taps.
                if (viewModel.nextOrPrevCount == 2) {
                    val adname =
                        if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) != BibleSelectActivity.kbibleType) ""
                        else "cck"
                    val key =
                        if (adname.isBlank()) "delivery_pray_${category_code}_move"
                        else "delivery_pray_${category_code}_move_${adname}"
                    (getActivity() as PrayActivity).let {
                        // Shows the native ad with a raw animation resource; the callback preloads
                        // the same key again so the next ad is ready.
                        it.showNativeAd(key, R.raw.delivery_pigeon) {
                            it.preloadAd(key)
                        }
                    }

                    viewModel.initBtnCount()
                }

                // Queries the content after the current index in the same category, with 1 as the
                // default for a missing code or index. A non-null result goes to setprayContent,
                // which fires the prayContent observer and rebuilds the screen.
                val result = ContentDatabase.instance?.queryNextContent(
                    pc.get("category_code")?.toInt() ?: 1,
                    (pc.get("content_index") ?: "1").toInt()
                )
                result?.let { viewModel.setprayContent(it) }
            }
        } else if (v == binding.btnPre) {
            viewModel.plusBtnCount()
            CLog.d("PRAYDEV", "plusBtnCount  ${viewModel.nextOrPrevCount}")
            viewModel.prayContent.value?.let { pc ->
                val category_code = pc.get("category_code") ?: "101"
                EventLogger.sendEventLog("delivery_${category_code}_btn_prev")
                if (viewModel.nextOrPrevCount == 2) {
                    val adname =
                        if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) != BibleSelectActivity.kbibleType) ""
                        else "cck"
                    val key =
                        if (adname.isBlank()) "delivery_pray_${category_code}_move"
                        else "delivery_pray_${category_code}_move_${adname}"
                    (getActivity() as PrayActivity).let {
                        it.showNativeAd(key, R.raw.delivery_pigeon) {
                            it.preloadAd(key)
                        }
                    }

                    viewModel.initBtnCount()
                }

                // Mirror of the next branch, querying the content before the current index.
                val result = ContentDatabase.instance?.queryPreviousContent(
                    pc.get("category_code")?.toInt() ?: 1,
                    (pc.get("content_index") ?: "1").toInt()
                )
                result?.let { viewModel.setprayContent(it) }
            }
        } else if (v == binding.btnPrayCopy) {
            getContext()?.let { context ->
                viewModel.prayContent.value?.let { pc ->
                    EventLogger.sendEventLog("click_copy_${pc.get("category_code") ?: "101"}")
                }
            }
            val clipboard = getActivity()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Appends a closing line from resources, then puts the whole buffer on the clipboard
            // as plain text; the toast is shown just before setPrimaryClip.
            this.copybuffer = this.copybuffer + "\n" + getString(R.string.clipboard_last_ment)
            val clip = ClipData.newPlainText("복사", this@PrayEtcFragment.copybuffer)
            Toast.makeText(getActivity(), getResources().getString(R.string.complete_copy), Toast.LENGTH_SHORT).show()
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Matches a version code to a database name. For each map entry it takes the first name,
     * splits on "_", and keeps the part after the first underscore up to the first dot; "x_v1.db"
     * yields "v1". When several entries match, the last one wins, and the result is "" when none
     * match.
     */
    fun getbibleversion(version: String): String {
        val dbMap = BibleApp.bibleSet.getBibleInfoByName()
        var dbname = ""
        CLog.d("PRAYDEV", "version - ? $version")
        for (result in dbMap.entries.iterator()) {
            CLog.d("PRAYDEV", "result -?> $result")
            val parsedData = result.value[0]
            parsedData.split("_")?.let {
                val data = it[1].split(".")[0]
                if (data == version) dbname = parsedData
            }
        }
        CLog.d("PRAYDEV", "resultDbname - ? $dbname")
        return dbname
    }

    /**
     * Runs on the IO dispatcher after a one-second delay, giving the visibility changes from
     * goneViewForScreen(true) time to be laid out. The bitmap is sized from the scroll view's
     * first child, so it covers the full content rather than the visible part, and the given
     * view's background or white fills it first.
     */
    suspend fun getBitmapFromView(view: View, width: Int, height: Int): Bitmap {
        val bitmapDeferred = CompletableDeferred<Bitmap>()
        screenjob = CoroutineScope(Dispatchers.IO).launch {
        delay(1000)
            val returnedBitmap = Bitmap.createBitmap(
                binding.layoutPrayScroll.getChildAt(0).width,
                binding.layoutPrayScroll.getChildAt(0).height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(returnedBitmap)

            val bgDrawable: Drawable? = view.background
            if (bgDrawable != null) {
                bgDrawable.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }

            // Drawing the export layout and restoring the buttons happen back on the main thread.
            // The deferred is completed before the job cancels itself, so the awaiting caller
            // still receives the bitmap.
            withContext(Dispatchers.Main) {
                binding.layoutPrayExport.draw(canvas)
                // With false this call only restores the normal layout and returns null, so no
                // second capture starts.
                goneViewForScreen(false)
                bitmapDeferred.complete(returnedBitmap)
                screenjob.cancel()
            }
        }
        return bitmapDeferred.await()
    }

    /**
     * With true, shows the category name and logo, hides the action buttons, and returns the
     * captured bitmap; with false, it reverses those changes and returns null. The deferred
     * carries the result out of a separate main-thread coroutine scope.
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
        val deferred = CompletableDeferred<Bitmap?>()
        CoroutineScope(Dispatchers.Main).launch {

            if (!ok) {
                deferred.complete(null)
                return@launch
            }
            // Capture size is the scroll view's first child, so the image includes content that is
            // scrolled out of view.
            deferred.complete(getBitmapFromView(binding.layoutPrayScroll, binding.layoutPrayScroll.getChildAt(0).width, binding.layoutPrayScroll.getChildAt(0).height))
        }

        return deferred.await()
    }
}
