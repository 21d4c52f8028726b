/*
 * Shows the second step of an emotion-based prayer flow. It reads a Hashtable of prayer content
 * from the activity-scoped view model, looks up verse rows by id in a Bible database chosen by the
 * content's bible_version, and fills titles, texts, an image and one RecyclerView per verse
 * section. While filling, it builds a plain-text copybuffer for the copy button and one ordered
 * idList of every verse shown, which the popup button passes to search. The emotionstep LiveData
 * drives a progress bar and, at step 3, reveals more content with a fade and a scroll. Download
 * and share first hide the action buttons, capture the scroll content into a bitmap after a delay,
 * and then restore the buttons.
 */
package lib.bible.pray

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPrayEmotionStepTwoBinding
import lib.page.core.BibleApp
import lib.page.core.BibleDbHelper
import lib.page.core.ImgUtill
import lib.page.core.ContentDatabase
import lib.page.core.util.EventLogger
import lib.page.core.ad.nativead.rect.NativeAdmobView
import lib.page.core.util.CLog
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Must be hosted by PrayActivity: onCreateView casts activity to it without a check, so any other
 * host fails with a ClassCastException.
 */
class PrayEmotionStepTwoFragment : Fragment() {

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view is inflated.
     */
    lateinit var binding: FragmentPrayEmotionStepTwoBinding
    /**
     * Scoped to the activity, so the selected emotion, prayContent and emotionstep are shared with
     * anything else that uses the same activity's PrayViewModel.
     */
    private val viewModel: PrayViewModel by activityViewModels()
    /**
     * Text put on the clipboard by the copy button. It is reset to the category name on each
     * prayContent emission, then appended to in the order the sections are filled, and again with
     * content2 and content3 when step 3 arrives.
     */
    private var copybuffer = ""
    /**
     * Row returned by queryCategoryByCode for the content's category_code; only its category_name
     * entry is read here.
     */
    lateinit var category: Hashtable<String, String>
    /**
     * Replaced on each prayContent emission that carries bible_version. If it was never set,
     * gettypeData swallows the resulting exception and that verse is skipped.
     */
    private lateinit var baseDbHelper: BibleDbHelper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pray_emotion_step_two,
            container,
            false
        )
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this)

        (activity as PrayActivity).isEmotionOk = false

        // Content is built only when an emotion has already been chosen. With a null selection
        // nothing is queried and no prayContent observer is registered.
        viewModel.userSelectEmotion.value?.let {
            // Category code 500 is passed along with the emotion. initView registers the
            // prayContent observer right after this call, and LiveData delivers its current value
            // to a new observer, so content set here is still rendered.
            viewModel.initWithCategoryCodeOnlyEmotion("500", it)
            initView()
        }

        // Click listeners and the step observer are attached even when no emotion was selected.
        btnOnClick()
        observeEmotionStep()

        // The block holding content2 and content3 stays hidden until emotionstep reaches 3.
        binding.fieldRect.visibility = View.GONE

        // 중간에 위치한 네이티브 광고
        (activity as PrayActivity).openAdConfig?.interstitionNativeAd?.keyset?.get("delivery_emotion_mid")?.let { key ->
            binding.rectNativeAdView.loadAd("delivery_emotion_mid", key, object : NativeAdmobView.OnAdLoadListener {
                // The ad view is made visible only once an ad has actually loaded.
                override fun onLoaded() {
                    binding.rectNativeAdView.visibility = View.VISIBLE
                }

                // A failed load hides the slot so no empty space remains.
                override fun onFail() {
                    binding.rectNativeAdView.visibility = View.GONE
                }
            })
        } ?: kotlin.run {
            // Reached when the activity has no ad config or no key for this placement, so the slot
            // is hidden outright.
            binding.rectNativeAdView.visibility = View.GONE
        }

        return binding.root
    }


    /**
     * Uses binding and viewLifecycleOwner, so it must run after inflation. Each call registers new
     * observers, so calling it twice would render every emission twice.
     */
    fun initView() {

        // Shows today's date as yyyy-MM-dd in the default locale until datestr emits and replaces
        // it.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        binding.textDate.text = dateFormat.format(Date())

        viewModel.datestr.observe(viewLifecycleOwner) {
            binding.textDate.text = it
        }

        // Rebuilds every section for each prayContent emission. verseCount and idList start over,
        // so the totals and adapter offsets refer only to this content.
        viewModel.prayContent.observe(viewLifecycleOwner) { dataContent ->
            viewModel.verseCount = 0
            // Only content that carries bible_version switches the database. Otherwise the helper
            // from an earlier emission, if any, keeps serving lookups.
            dataContent["bible_version"]?.let {
                baseDbHelper = BibleDbHelper(getbibleversion(it), 1)
            }
            // One list shared by all verse sections in order. Each adapter receives the whole list
            // plus the index where its own ids start.
            val idList = ArrayList<Int>()

            // Scrolls back to the top, so new content is shown from its beginning.
            binding?.let { binding ->
                binding.layoutPrayScroll.fullScroll(ScrollView.FOCUS_UP)
                // Category lookup and the first sections (verse1 top and bottom, content1, the
                // image, verse2) need an open ContentDatabase and a category_code. Without either
                // they are skipped, while the verse3 to verse10 sections further down still
                // render.
                ContentDatabase.currentInstance()?.let { db ->
                    dataContent["category_code"]?.let {
                        category = db.queryCategoryByCode(it)
                        CLog.d("DEVLOG", "category - > ${category}")

                        // Assignment, not append: the clipboard text restarts with the category
                        // name, which is also shown as the page title below.
                        copybuffer = category["category_name"].toString()
                        binding.textPrayTitle.text = category["category_name"]
                        binding.prayCategoryName.text = category["category_name"]

                        // setTextViewcontent also appends the text to copybuffer, so the order of
                        // these calls is the order of the copied text.
                        setTextViewcontent(
                            binding.textPrayVerse1TopTitle,
                            "verse1_top_title",
                            dataContent
                        )

                        if (dataContent.containsKey("verse1_top")) {
                            binding.recyclerPrayVerse1Top.visibility = View.VISIBLE
                            val mbookItemList = ArrayList<BookItem>()
                            // The value is a comma-separated list of verse ids; for example 12,34
                            // gives two lookups.
                            val verse1List = checkBottomverse(dataContent, "verse1_top")
                            verse1List?.run {
                                // An id that is not a number or has no row yields null, and that
                                // id is skipped without affecting the other ids.
                                this.forEach { item ->
                                    try {
                                        gettypeData(item)?.let {
                                            mbookItemList.add(it)
                                            // The id is recorded in the shared list, which feeds
                                            // both the adapter offset and the popup button's
                                            // search bundle.
                                            idList.add(it.id)
                                            // Each verse adds a line with title, chapter:verse and
                                            // the text; a verse with chapter 23 and verse 1 adds
                                            // its title, then 23:1, then its contents on the next
                                            // line.
                                            copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                                        }
                                    } catch (e: Exception) {
                                    }

                                }
                            }

                            // Adds this section's found verses to the running total that decides
                            // whether the popup button is shown.
                            viewModel.plusVerseCount(mbookItemList.size)

                            // Only this RecyclerView is given a layout manager here; the other
                            // verse lists are not assigned one in this code.
                            val mLayoutManager = LinearLayoutManager(activity)
                            binding.recyclerPrayVerse1Top.layoutManager = mLayoutManager
                            // The offset is the number of ids collected before this section. As
                            // the first list it is idList.size minus its own count, which is 0;
                            // with 3 verses found here the offset is 3 - 3 = 0.
                            binding.recyclerPrayVerse1Top.adapter =
                                PrayItemType8Recyclerview(
                                    mbookItemList,
                                    idList,
                                    idList.size - mbookItemList.size
                                )

                        } else {
                            binding.recyclerPrayVerse1Top.visibility = View.GONE
                        }

                        setTextViewcontent(
                            binding.textPrayContent1Title,
                            "content1_title",
                            dataContent
                        )
                        setTextViewcontent(binding.textPrayContent1, "content1", dataContent)

                        // Bottom titles bypass setTextViewcontent but still append to copybuffer,
                        // before the verses listed under them.
                        if (dataContent.containsKey("verse1_bottom_title")) {
                            binding.textPrayVerse1ContentBottomTitle.visibility = View.VISIBLE
                            binding.textPrayVerse1ContentBottomTitle.text =
                                dataContent["verse1_bottom_title"]
                            copybuffer += "\n " + dataContent["verse1_bottom_title"]
                        } else {
                            binding.textPrayVerse1ContentBottomTitle.visibility = View.GONE
                        }

                        if (dataContent.containsKey("verse1_bottom")) {
                            val mbookItemList = ArrayList<BookItem>()
                            binding.recyclerPrayVerse1ContentBottom.visibility = View.VISIBLE
                            // Same lookup as the top list, but for the verse1_bottom key; its ids
                            // follow the top list's ids in idList.
                            val verse1List = checkBottomverse(dataContent, "verse1_bottom")

                            verse1List?.run {
                                this.forEach { item ->
                                    try {
                                        gettypeData(item)?.let {
                                            mbookItemList.add(it)
                                            idList.add(it.id)
                                            copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                            // Same offset rule: with 3 ids from the top list and 2 here, idList
                            // has 5 entries and this adapter starts at 5 - 2 = 3.
                            binding.recyclerPrayVerse1ContentBottom.adapter =
                                PrayItemType8Recyclerview(
                                    mbookItemList,
                                    idList,
                                    idList.size - mbookItemList.size
                                )
                            viewModel.plusVerseCount(mbookItemList.size)

                        } else {
                            binding.recyclerPrayVerse1ContentBottom.visibility = View.GONE
                        }

                        // 이미지 설정
                        if (dataContent.containsKey("content1_image")) {
                            // The image is fetched by name from the data URL with a .webp suffix.
                            // Glide is given the application context, so the load follows the
                            // application's lifecycle rather than this fragment's.
                            binding.content1ImageField.visibility = View.VISIBLE
                            activity?.applicationContext?.let {
                                Glide.with(it)
                                    .load(BibleApp.bibleSet.getDataUrl("${dataContent["content1_image"]}.webp"))
                                    .into(binding.content1ImageField)
                            }
                        } else {
                            binding.content1ImageField.visibility = View.GONE
                        }

                        // For verse2 the title is appended to copybuffer before the visibility
                        // change; the resulting text order is the same as for verse1.
                        if (dataContent.containsKey("verse2_bottom_title")) {
                            copybuffer += "\n " + dataContent["verse2_bottom_title"]
                            binding.textPrayVerse2ContentBottomTitle.visibility = View.VISIBLE
                            binding.textPrayVerse2ContentBottomTitle.text =
                                dataContent["verse2_bottom_title"]
                        } else {
                            binding.textPrayVerse2ContentBottomTitle.visibility = View.GONE
                        }

                        if (dataContent.containsKey("verse2_bottom")) {

                            val mbookItemList = ArrayList<BookItem>()
                            binding.recyclerPrayVerse2ContentBottom.visibility = View.VISIBLE

                            val verse1List = checkBottomverse(dataContent, "verse2_bottom")

                            verse1List?.run {
                                this.forEach { item ->
                                    try {
                                        gettypeData(item)?.let {
                                            mbookItemList.add(it)
                                            idList.add(it.id)
                                            copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                            binding.recyclerPrayVerse2ContentBottom.adapter =
                                PrayItemType8Recyclerview(
                                    mbookItemList,
                                    idList,
                                    idList.size - mbookItemList.size
                                )
                            viewModel.plusVerseCount(mbookItemList.size)

                        } else {
                            binding.recyclerPrayVerse2ContentBottom.visibility = View.GONE
                        }

                        // At step 2, content blocks 2 to 5 are hidden. Other step values leave
                        // them untouched, and step 3 fills content2 and content3 through
                        // observeEmotionStep.
                        viewModel.emotionstep.value?.let {
                            if (it == 2) {
                                binding.textPrayContent2Title.visibility = View.GONE
                                binding.textPrayContent2.visibility = View.GONE
                                binding.textPrayContent3Title.visibility = View.GONE
                                binding.textPrayContent3.visibility = View.GONE
                                binding.textPrayContent4Title.visibility = View.GONE
                                binding.textPrayContent4.visibility = View.GONE
                                binding.textPrayContent5Title.visibility = View.GONE
                                binding.textPrayContent5.visibility = View.GONE
                            }
                        }
                    }
                }
            }


            // From here on the sections run even without a database or category, reading only
            // dataContent and baseDbHelper.
            if (dataContent.containsKey("verse3_bottom_title")) {
                binding.textPrayVerse3BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse3BottomTitle.text = dataContent["verse3_bottom_title"]
                copybuffer += "\n " + dataContent["verse3_bottom_title"]
            } else {
                binding.textPrayVerse3BottomTitle.visibility = View.GONE
            }

            // Comma list of ids for verse3_bottom, resolved one by one as above; unresolved ids
            // are dropped.
            if (dataContent.containsKey("verse3_bottom")) {
                val mbookItemList = ArrayList<BookItem>()
                binding.recyclerPrayVerse3Bottom.visibility = View.VISIBLE
                val verse1List = checkBottomverse(dataContent, "verse3_bottom")

                verse1List?.run {
                    this.forEach { item ->
                        try {
                            gettypeData(item)?.let {
                                mbookItemList.add(it)
                                idList.add(it.id)
                                copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // Each adapter gets idList.size minus its own count, i.e. the number of ids
                // collected by all earlier sections in this emission.
                binding.recyclerPrayVerse3Bottom.adapter =
                    PrayItemType8Recyclerview(
                        mbookItemList,
                        idList,
                        idList.size - mbookItemList.size
                    )
                viewModel.plusVerseCount(mbookItemList.size)
            } else {
                binding.recyclerPrayVerse3Bottom.visibility = View.GONE
            }


            if (dataContent.containsKey("verse4_bottom_title")) {
                binding.textPrayVerse4BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse4BottomTitle.text = dataContent["verse4_bottom_title"]
                copybuffer += "\n " + dataContent["verse4_bottom_title"]
            } else {
                binding.textPrayVerse4BottomTitle.visibility = View.GONE
            }

            // verse4_bottom follows the same path: split, look up, extend the shared idList, then
            // set the adapter with its start offset.
            if (dataContent.containsKey("verse4_bottom")) {
                val mbookItemList = ArrayList<BookItem>()
                binding.recyclerPrayVerse4Bottom.visibility = View.VISIBLE
                val verse1List = checkBottomverse(dataContent, "verse4_bottom")

                verse1List?.run {
                    this.forEach { item ->
                        try {
                            gettypeData(item)?.let {
                                mbookItemList.add(it)
                                idList.add(it.id)
                                copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                binding.recyclerPrayVerse4Bottom.adapter =
                    PrayItemType8Recyclerview(
                        mbookItemList,
                        idList,
                        idList.size - mbookItemList.size
                    )
                // Keeps verseCount equal to the total of resolved verses across every section
                // filled so far.
                viewModel.plusVerseCount(mbookItemList.size)
            } else {
                binding.recyclerPrayVerse4Bottom.visibility = View.GONE
            }


            if (dataContent.containsKey("verse5_bottom_title")) {
                binding.textPrayVerse5BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse5BottomTitle.text = dataContent["verse5_bottom_title"]
                copybuffer += "\n " + dataContent["verse5_bottom_title"]
            } else {
                binding.textPrayVerse5BottomTitle.visibility = View.GONE
            }

            // verse5_bottom section; a missing key hides its list but leaves idList and the count
            // unchanged.
            if (dataContent.containsKey("verse5_bottom")) {
                val mbookItemList = ArrayList<BookItem>()
                binding.recyclerPrayVerse5Bottom.visibility = View.VISIBLE
                val verse1List = checkBottomverse(dataContent, "verse5_bottom")

                verse1List?.run {
                    this.forEach { item ->
                        try {
                            gettypeData(item)?.let {
                                mbookItemList.add(it)
                                idList.add(it.id)
                                copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                binding.recyclerPrayVerse5Bottom.adapter =
                    PrayItemType8Recyclerview(
                        mbookItemList,
                        idList,
                        idList.size - mbookItemList.size
                    )
                viewModel.plusVerseCount(mbookItemList.size)
            } else {
                binding.recyclerPrayVerse5Bottom.visibility = View.GONE
            }


            if (dataContent.containsKey("verse6_bottom_title")) {
                binding.textPrayVerse6BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse6BottomTitle.text = dataContent["verse6_bottom_title"]
                copybuffer += "\n " + dataContent["verse6_bottom_title"]
            } else {
                binding.textPrayVerse6BottomTitle.visibility = View.GONE
            }

            // verse6_bottom section, using the same split, lookup and offset steps.
            if (dataContent.containsKey("verse6_bottom")) {
                val mbookItemList = ArrayList<BookItem>()
                binding.recyclerPrayVerse6Bottom.visibility = View.VISIBLE
                val verse1List = checkBottomverse(dataContent, "verse6_bottom")

                verse1List?.run {
                    this.forEach { item ->
                        try {
                            gettypeData(item)?.let {
                                mbookItemList.add(it)
                                idList.add(it.id)
                                copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                binding.recyclerPrayVerse6Bottom.adapter =
                    PrayItemType8Recyclerview(
                        mbookItemList,
                        idList,
                        idList.size - mbookItemList.size
                    )
                viewModel.plusVerseCount(mbookItemList.size)
            } else {
                binding.recyclerPrayVerse6Bottom.visibility = View.GONE
            }


            if (dataContent.containsKey("verse7_bottom_title")) {
                binding.textPrayVerse7BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse7BottomTitle.text = dataContent["verse7_bottom_title"]
                copybuffer += "\n " + dataContent["verse7_bottom_title"]
            } else {
                binding.textPrayVerse7BottomTitle.visibility = View.GONE
            }

            // verse7_bottom section; its ids land in idList after those of all earlier sections.
            if (dataContent.containsKey("verse7_bottom")) {
                val mbookItemList = ArrayList<BookItem>()
                binding.recyclerPrayVerse7Bottom.visibility = View.VISIBLE
                val verse1List = checkBottomverse(dataContent, "verse7_bottom")

                verse1List?.run {
                    this.forEach { item ->
                        try {
                            gettypeData(item)?.let {
                                mbookItemList.add(it)
                                idList.add(it.id)
                                copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                binding.recyclerPrayVerse7Bottom.adapter =
                    PrayItemType8Recyclerview(
                        mbookItemList,
                        idList,
                        idList.size - mbookItemList.size
                    )
                viewModel.plusVerseCount(mbookItemList.size)
            } else {
                binding.recyclerPrayVerse7Bottom.visibility = View.GONE
            }


            if (dataContent.containsKey("verse8_bottom_title")) {
                binding.textPrayVerse8BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse8BottomTitle.text = dataContent["verse8_bottom_title"]
                copybuffer += "\n " + dataContent["verse8_bottom_title"]
            } else {
                binding.textPrayVerse8BottomTitle.visibility = View.GONE
            }

            // verse8_bottom section, handled like the sections above.
            if (dataContent.containsKey("verse8_bottom")) {
                val mbookItemList = ArrayList<BookItem>()
                binding.recyclerPrayVerse8Bottom.visibility = View.VISIBLE
                val verse1List = checkBottomverse(dataContent, "verse8_bottom")

                verse1List?.run {
                    this.forEach { item ->
                        try {
                            gettypeData(item)?.let {
                                mbookItemList.add(it)
                                idList.add(it.id)
                                copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                binding.recyclerPrayVerse8Bottom.adapter =
                    PrayItemType8Recyclerview(
                        mbookItemList,
                        idList,
                        idList.size - mbookItemList.size
                    )
                viewModel.plusVerseCount(mbookItemList.size)
            } else {
                binding.recyclerPrayVerse8Bottom.visibility = View.GONE
            }


            if (dataContent.containsKey("verse9_bottom_title")) {
                // For verse9 and verse10 the title text sits in its own layout, which is what gets
                // made visible here.
                binding.layoutPrayVerse9BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse9BottomTitle.text = dataContent["verse9_bottom_title"]
                copybuffer += "\n " + dataContent["verse9_bottom_title"]
            } else {
                binding.textPrayVerse9BottomTitle.visibility = View.GONE
            }

            // verse9_bottom section, using the same lookup and offset rules.
            if (dataContent.containsKey("verse9_bottom")) {
                val mbookItemList = ArrayList<BookItem>()
                binding.recyclerPrayVerse9Bottom.visibility = View.VISIBLE
                val verse1List = checkBottomverse(dataContent, "verse9_bottom")

                verse1List?.run {
                    this.forEach { item ->
                        try {
                            gettypeData(item)?.let {
                                mbookItemList.add(it)
                                idList.add(it.id)
                                copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                binding.recyclerPrayVerse9Bottom.adapter =
                    PrayItemType8Recyclerview(
                        mbookItemList,
                        idList,
                        idList.size - mbookItemList.size
                    )
                viewModel.plusVerseCount(mbookItemList.size)
            } else {
                binding.recyclerPrayVerse9Bottom.visibility = View.GONE
            }


            if (dataContent.containsKey("verse10_bottom_title")) {
                binding.layoutPrayVerse10BottomTitle.visibility = View.VISIBLE
                binding.textPrayVerse10BottomTitle.text = dataContent["verse10_bottom_title"]
                copybuffer += "\n " + dataContent["verse10_bottom_title"]
            } else {
                binding.textPrayVerse10BottomTitle.visibility = View.GONE
            }

            // verse10_bottom is the last section, so its adapter's offset equals the total of all
            // ids resolved before it.
            if (dataContent.containsKey("verse10_bottom")) {
                val mbookItemList = ArrayList<BookItem>()
                binding.recyclerPrayVerse10Bottom.visibility = View.VISIBLE
                val verse1List = checkBottomverse(dataContent, "verse10_bottom")

                verse1List?.run {
                    this.forEach { item ->
                        try {
                            gettypeData(item)?.let {
                                mbookItemList.add(it)
                                idList.add(it.id)
                                copybuffer += "\n " + it.title + " " + it.chapter + ":" + it.verse + " \n " + it.contents + " "
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                binding.recyclerPrayVerse10Bottom.adapter =
                    PrayItemType8Recyclerview(
                        mbookItemList,
                        idList,
                        idList.size - mbookItemList.size
                    )
                viewModel.plusVerseCount(mbookItemList.size)
            } else {
                binding.recyclerPrayVerse10Bottom.visibility = View.GONE
            }

            // verseCount is the sum over all sections of this emission, so the button appears when
            // at least one verse id resolved to a row.
            if (viewModel.verseCount > 0) {
                binding.popupBtn.visibility = View.VISIBLE
                // The listener captures this emission's idList; a later emission replaces it with
                // a listener holding the new list.
                binding.popupBtn.setOnClickListener {
                    val data = Bundle()
                    data.putInt("idx", 0)
                    data.putString(
                        "search_word",
                        "배달"
                    )
                    // ArrayList implements Serializable, so the cast succeeds and the whole
                    // ordered id list travels in the bundle.
                    data.putSerializable("list", idList as Serializable)
                    // openSearch receives index 0, the fixed search word and the id list.
                    BibleApp.openSearch(data)
                }
            } else {
                binding.popupBtn.visibility = View.GONE
            }

        }

    }

    /**
     * Turns emotionstep into the progress display: step 2 shows progress 1 and 1/2, and step 3
     * shows progress 2 and 2/2.
     */
    fun observeEmotionStep() {
        viewModel.emotionstep.observe(viewLifecycleOwner) {
            binding.progressbarQuiz.progress = it - 1
            binding.textQuizStep.text = (it - 1).toString() + "/2"

            when (it) {
                // Only step 3 changes content: it fills content2 and content3 from the current
                // prayContent and reveals fieldRect. If prayContent is still null, only the fade
                // and the scroll run.
                3 -> {
                    viewModel.prayContent.value?.let { dataContent ->
                        binding.run {
                            setTextViewcontent(
                                binding.textPrayContent2Title,
                                "content2_title",
                                dataContent
                            )
                            setTextViewcontent(
                                binding.textPrayContent2,
                                "content2",
                                dataContent
                            )
                            setTextViewcontent(
                                binding.textPrayContent3Title,
                                "content3_title",
                                dataContent
                            )

                            setTextViewcontent(
                                binding.textPrayContent3,
                                "content3",
                                dataContent
                            )

                            binding.fieldRect.visibility = View.VISIBLE
                        }
                    }

                    // Runs in the activity's lifecycleScope on Default and switches to Main for
                    // every view call.
                    activity?.lifecycleScope?.launch(Dispatchers.Default) {
                        withContext(Dispatchers.Main) {
                            binding.fieldRect.fadeIn()
                            binding.textPrayContent2Title.fadeIn()
                            binding.textPrayContent2.fadeIn()
                        }

                        // The 100 ms pause comes between starting the fades and scrolling, so
                        // fieldRect's screen position is read after it has been made visible.
                        delay(100)

                        withContext(Dispatchers.Main) {
                            // Smoothly scrolls until fieldRect's top reaches the top of the scroll
                            // view, using computeDistanceToView.
                            binding.layoutPrayScroll.scrollToView(binding.fieldRect)
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by getBitmapFromView and read only inside that same job, after the assignment.
     */
    lateinit var screenjob: Job
    fun btnOnClick() {

        // Scrolls to the top. The button itself is shown only while the page is scrolled away from
        // the top.
        binding.btnTop.onThrottleClick {
            binding.layoutPrayScroll.fullScroll(ScrollView.FOCUS_UP)
        }

        // The top button is visible exactly when scrollY is non-zero: hidden at 0 and shown at 1
        // or more.
        binding.layoutPrayScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->

            var isScroll = false
            if (scrollY != 0) {
                isScroll = true
            } else {
                isScroll = false
            }
            binding.btnTop.visibility = if (isScroll) View.VISIBLE else View.GONE
        })

        // Logs click_copy_ plus the category code, e.g. click_copy_500, or click_copy_101 when the
        // code is missing. Nothing is logged when there is no context or no content.
        binding.btnPrayCopy.setOnClickListener {
            context?.let {
                viewModel.prayContent.value?.let { prayContent ->
                    val category = prayContent["category_code"] ?: "101"
                    EventLogger.sendEventLog("click_copy_" + category)
                }
            }

            val clipboard: ClipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clipboard text is copybuffer, then a newline, then the clipboard_last_ment
            // string resource.
            val clip: ClipData =
                ClipData.newPlainText("복사", copybuffer + "\n" + getString(R.string.clipboard_last_ment))
            // The toast is shown before setPrimaryClip runs.
            Toast.makeText(activity, resources.getString(R.string.complete_copy), Toast.LENGTH_SHORT)
                .show()
            clipboard.setPrimaryClip(clip)

        }

        // Logs click_download_ with the category code, then captures the page and saves the bitmap
        // through ImgUtill.
        binding.btnPrayDownload.setOnClickListener { view ->

            context?.let {
                viewModel.prayContent.value?.let { prayContent ->
                    val category = prayContent["category_code"] ?: "101"
                    EventLogger.sendEventLog("click_download_" + category)
                }
            }

            // Runs on this fragment's lifecycleScope. The capture waits at least one second inside
            // getBitmapFromView before ImageSave is called.
            lifecycleScope.launch(Dispatchers.Main) {
                val bm = goneViewForScreen(true)
                bm?.let { ImgUtill.ImageSave(view, it) }
            }
        }

        // Same capture path as download, but the bitmap is handed to ImgUtill.shareBitmap, and
        // click_share_ is logged.
        binding.btnPrayShare.setOnClickListener { view ->

            context?.let {
                viewModel.prayContent.value?.let { prayContent ->
                    val category = prayContent["category_code"] ?: "101"
                    EventLogger.sendEventLog("click_share_" + category)
                }
            }

            lifecycleScope.launch(Dispatchers.Main) {
                val bm = goneViewForScreen(true)
                bm?.let {
                    ImgUtill.shareBitmap(view, it)
                }
            }
        }
    }

    /**
     * With ok true it hides the action buttons, shows the category name and logo, and returns the
     * captured bitmap. With ok false it undoes those changes and returns null. getBitmapFromView
     * calls it with false right after drawing.
     */
    suspend fun goneViewForScreen(ok: Boolean): Bitmap? {
        // Make certain items invisible, while sharing or screen capturing the page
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

        val completableDeferred = CompletableDeferred<Bitmap?>()

        // The capture starts in a new Main-dispatched scope and its result comes back through the
        // deferred, so the caller is suspended until getBitmapFromView finishes.
        CoroutineScope(Dispatchers.Main).launch {
            // When restoring, the deferred is completed with null and no capture is started, so
            // the await below returns at once.
            if (!ok) {
                completableDeferred.complete(null)
                return@launch
            }
            // Width and height come from the scroll view's first child, i.e. the full scrollable
            // content, not just the visible part.
            completableDeferred.complete(
                getBitmapFromView(
                    binding.layoutPrayScroll,
                    binding.layoutPrayScroll.getChildAt(0).width,
                    binding.layoutPrayScroll.getChildAt(0).height
                )
            )
        }

        return completableDeferred.await()
    }


    /**
     * Waits one second, allocates a bitmap the size of layoutPrayScroll's first child, and fills
     * the background. It then draws layoutPrayExport and restores the buttons on Main, and returns
     * the bitmap through a deferred.
     */
    suspend fun getBitmapFromView(view: View, width: Int, height: Int): Bitmap {
        val completableDeferred = CompletableDeferred<Bitmap>()

        // Started in its own scope, not the fragment's, so cancelling the caller's coroutine does
        // not cancel this job.
        screenjob = CoroutineScope(Dispatchers.Default).launch {
            // The delay comes before any drawing, giving the visibility changes made by
            // goneViewForScreen(true) time to be laid out.
            delay(1000)

            // Define a bitmap with the same size as the view
            val returnedBitmap =
                Bitmap.createBitmap(
                    binding.layoutPrayScroll.getChildAt(0).width,
                    binding.layoutPrayScroll.getChildAt(0).height,
                    Bitmap.Config.ARGB_8888
                )
            // Bind a canvas to it
            val canvas = Canvas(returnedBitmap)
            // Get the view's background
            val bgDrawable: Drawable? = view.background
            // The background of view is drawn first. If it has none, the canvas is filled white,
            // so the image has no transparent areas.
            if (bgDrawable != null) {
                // Has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas)
            } else {
                // Does not have background drawable, then draw white background on the canvas
                canvas.drawColor(Color.WHITE)
            }

            // View drawing happens on the main thread; only the bitmap allocation and the
            // background fill run on Default.
            withContext(Dispatchers.Main) {
                // capture view and fill canvas with view's content
                binding.layoutPrayExport.draw(canvas)

                // Restores the buttons and hides the name and logo again right after drawing,
                // before the bitmap goes back to the caller.
                goneViewForScreen(false)

                completableDeferred.complete(returnedBitmap)
                // The job cancels itself after the result is set. The deferred is already
                // complete, so the awaiting caller still receives the bitmap.
                screenjob.cancel()
            }
        }

        return completableDeferred.await()
    }

    /**
     * Returns the comma-split value for checkKey, or null when the key is absent. For example,
     * 12,34 gives 12 and 34, while an empty value gives one empty string, which gettypeData turns
     * into null.
     */
    fun checkBottomverse(
        table: java.util.Hashtable<String, String>,
        checkKey: String
    ): List<String>? {
        var verseList: List<String>? = null
        if (table.containsKey(checkKey)) {
            verseList = table[checkKey]?.split(",")
        }
        return verseList
    }

    /**
     * Looks up one verse row by numeric id and uses only the first row. It returns null when the
     * id is not a number, no row exists, or the helper is not set yet, because every Throwable is
     * swallowed.
     */
    fun gettypeData(itemid: String): BookItem? {
        var ret: BookItem? = null
        try {
            val result: Cursor = baseDbHelper.queryItemById(itemid.toInt())
            if (result.count > 0) {
                result.moveToFirst()
                ret = BookItem.fromCursor(result)
            }
            result.close()
        } catch (e: Throwable) {
        }
        return ret
    }

    /**
     * When the key exists, sets and shows the text and appends it to copybuffer on a new line. A
     * missing key hides the view and adds nothing.
     */
    fun setTextViewcontent(
        text: TextView,
        data: String,
        table: java.util.Hashtable<String, String>
    ) {
        if (table.containsKey(data)) {
            text.text = table[data]
            copybuffer += "\n${table[data].toString()}"
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    }


    /**
     * Maps a version name to a full database name. Each entry's first element is cut to the part
     * after the first underscore and before the next dot, so x_abc.db yields abc. The last
     * matching entry wins, and with no match an empty string is returned.
     */
    fun getbibleversion(version: String): String {
        var resultDbname: String = ""
        for ((_, value) in BibleApp.bibleSet.getBibleInfoByName()) {
            val dbname = value[0].split("_")[1].split(".")[0]
            if (dbname == version) {
                resultDbname = value[0]
            }
        }
        CLog.d("DEVLOG", "resultDbname - ? " + resultDbname)

        return resultDbname
    }

    /**
     * Animates alpha from 0 to 1 over duration milliseconds (default 1000); fillAfter keeps the
     * view fully opaque after the animation ends.
     */
    fun View.fadeIn(duration: Long = 1000) {
        AlphaAnimation(0f, 1f).apply {
            this.duration = duration
            this.fillAfter = true
            this@fadeIn.startAnimation(this)
        }
    }

    /**
     * Smooth-scrolls vertically by the distance computed below, keeping x at 0.
     */
    fun NestedScrollView.scrollToView(view: View) {
        smoothScrollTo(0, computeDistanceToView(view))
    }

    /**
     * Converts the view's screen top to content coordinates by adding scrollY, then takes the
     * distance from the scroll view's own screen top. Example: view at 900 on screen, scroll view
     * at 200, scrollY 300 gives 900 + 300 = 1200 and 1200 - 200 = 1000. abs keeps the result
     * non-negative.
     */
    internal fun NestedScrollView.computeDistanceToView(view: View): Int {
        val locationViewRect = calculateRectOnScreen(view)
        val rootViewLocationRect = calculateRectOnScreen(this)
        val relativeYViewTop = locationViewRect.top + this.scrollY
        return Math.abs(rootViewLocationRect.top - relativeYViewTop)

    }

    /**
     * Builds the screen rectangle from getLocationOnScreen and the measured size; before the view
     * is measured, its width and height are 0.
     */
    internal fun calculateRectOnScreen(view: View): Rect {
        // Location[0] = x, location[1] = y.
        val location: IntArray = IntArray(2)

        view.getLocationOnScreen(location)
        return Rect(
            location[0],
            location[1],
            location[0] + view.measuredWidth,
            location[1] + view.measuredHeight
        )
    }
}
