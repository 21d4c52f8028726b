/*
 * Shows the second step of an emotion-based prayer page. It builds the page from a string table
 * supplied by the shared PrayViewModel: a title, text blocks, an optional image and up to ten
 * groups of verses looked up by id. The user can then copy, save or share the result. onCreateView
 * opens the Arabic verse database and asks the view model to load content for code 500 and the
 * selected emotion, then registers the observers and click handlers. Each prayContent emission
 * rebuilds the translation database helper, the flat id list used for search navigation, and
 * copybuffer, the text later put on the clipboard. Saving and sharing go through
 * goneViewForScreen, which swaps view visibility, renders the export layout into a bitmap via
 * getBitmapFromView, and then restores the visibility.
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
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Hashtable
import java.util.Locale

import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentQuranEmotionStepTwoBinding
import lib.bible.databinding.ItemQuranBottomTitleBinding
import lib.page.core.BibleApp
import lib.page.core.BibleDbHelper
import lib.page.core.ContentDatabase
import lib.page.core.util.EventLogger
import lib.page.core.ImgUtill
import lib.page.core.ViewExtensions2.fadeIn
import lib.page.core.ViewExtensions2.smoothScrollToView
import lib.page.core.util.CLog
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Must be hosted by PrayActivity, because onCreateView casts the activity to that type. Its
 * PrayViewModel is activity-scoped, so every fragment of that activity that uses
 * activityViewModels shares the same content and step state.
 */
class QuranEmotionStepTwoFragment : Fragment() {

    /**
     * Supplies prayContent, emotionstep, datestr and userSelectEmotion, and holds the verseCount
     * tally that initView resets and reads.
     */
    private val viewModel: PrayViewModel by activityViewModels()

    /**
     * Set in onCreateView and read by every other method here, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: FragmentQuranEmotionStepTwoBinding
    /**
     * Holds the IO coroutine started by getBitmapFromView. It is reassigned on each capture and
     * cancelled by that same coroutine once it has completed its result.
     */
    lateinit var screenjob : Job
    /**
     * Database for the translation chosen by the current prayContent, replaced on every emission
     * in initView. While it is still null, the !! in gettypeData throws, and the catch there turns
     * this into a null result.
     */
    private var baseDbHelper: BibleDbHelper? = null
    /**
     * Plain-text copy of the rendered page. initView restarts it from the category name, and each
     * filled section appends its text. The copy button places it on the clipboard.
     */
    private var copybuffer = ""

    /**
     * Row of the category found by category_code. It is assigned only when both the content
     * database instance and the code exist, so reading it before then throws for an uninitialized
     * lateinit.
     */
    lateinit var category: Hashtable<String, String>

    /**
     * Arabic verse database, opened once in onCreateView. getTypeDataArab reads it for the
     * bilingual lists of verse1_bottom and verse2_bottom.
     */
    private var arabQuranDbHelper: BibleDbHelper? = null

    /**
     * Wires the scroll-to-top button and its visibility, plus the copy, download and share
     * actions. It is called once from onCreateView, after binding exists.
     */
    fun btnOnClick() {

        binding.btnTop.onThrottleClick {
            binding.layoutPrayScroll.fullScroll(ScrollView.FOCUS_UP)
        }

        // The top button shows whenever the scroll offset is not zero. For example, scrollY 0
        // hides it and any scrollY of 1 or more shows it.
        binding.layoutPrayScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.btnTop.isVisible = scrollY != 0

        })

        binding.btnPrayCopy.setOnClickListener(View.OnClickListener {  v ->

            context?.let { ctx ->
                val textHash = viewModel.prayContent.value
                if (textHash != null) {
                    // The event is logged only while the fragment has a context and prayContent
                    // holds a table. The event name carries the category code, falling back to 101
                    // when the table has no category_code; for example, code 205 logs
                    // click_copy_205.
                    val ment = (textHash["category_code"] ?: "101")
                    EventLogger.sendEventLog("click_copy_${ment}")
                }
            }

            // The clipboard service is fetched from the activity and cast as non-null, so this
            // listener expects the fragment to still be attached when clicked.
            val clipboard =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clipboard text is the accumulated copybuffer, then a newline, then a fixed
            // closing line taken from string resources.
            val clip = ClipData.newPlainText("복사", "$copybuffer\n${getString(R.string.clipboard_last_ment)}")
            Toast.makeText(
                getActivity(),
                getResources().getString(R.string.complete_copy),
                Toast.LENGTH_SHORT
            ).show()
            clipboard.setPrimaryClip(clip)
        })

        //다운로드
        binding.btnPrayDownload.setOnClickListener { v ->
            context?.let { ctx ->
                val textHash = viewModel.prayContent.value
                if (textHash != null) {
                    val ment = (textHash["category_code"] ?: "101")
                    // Same category-code logging as the copy button, with the download prefix and
                    // the same fallback to 101.
                    EventLogger.sendEventLog("click_download_${ment}")
                }
            }

            // Runs on the main thread because goneViewForScreen changes view visibility both
            // before and after the capture.
            lifecycleScope.launch(Dispatchers.Main) {

                // goneViewForScreen(true) returns the captured page bitmap, or null; on null
                // nothing is saved. The clicked view is handed to ImgUtill together with the
                // bitmap.
                goneViewForScreen(true)?.let {
                    ImgUtill.ImageSave(v,it)
                }

            }

        }

        //공유
        binding.btnPrayShare.setOnClickListener { v ->

            context?.let { ctx ->
                val textHash = viewModel.prayContent.value
                if (textHash != null) {
                    val ment = (textHash["category_code"] ?: "101")
                    EventLogger.sendEventLog("click_share_${ment}")
                }
            }

            lifecycleScope.launch(Dispatchers.Main) {

                // Share uses the same capture path as download, passing the bitmap to
                // ImgUtill.shareBitmap instead of ImageSave.
                goneViewForScreen(true)?.let {
                    ImgUtill.shareBitmap(v,it)
                }
            }



        }

    }

    // 목록을 만들어서 리턴
    fun checkBottomverse(
        table: Hashtable<String, String>,
        checkKey: String
    ): List<String>? {
        // Splits the comma-separated id list stored under checkKey; for example, "12,34" gives
        // ["12","34"]. A missing key or null value yields null, which callers replace with an
        // empty list. Spaces are kept, so "12, 34" gives " 34", which Integer.parseInt rejects and
        // gettypeData then turns into null.
        var bottomVerseParsing: List<String>? = null

        if (table.containsKey(checkKey)) {
            val bottomVerses1 = table[checkKey]
            //여러개를 고려한 파씽
            if (bottomVerses1 != null) {
                bottomVerseParsing = bottomVerses1.split(",")
            }
        }

        return bottomVerseParsing
    }


    /**
     * Renders the page into a bitmap and suspends until that is done. A CompletableDeferred
     * bridges the IO coroutine to the caller's await, and the bitmap takes its size from the first
     * child of the scroll view.
     */
    suspend fun getBitmapFromView(c: View, width: Int, height: Int): Bitmap? = CompletableDeferred<Bitmap?>().apply {


        screenjob = CoroutineScope(Dispatchers.IO).launch {

            // Waits one second before measuring. This gives the visibility changes made by
            // goneViewForScreen(true) time to be laid out, so the logo and category name appear in
            // the capture.
            delay(1000L)

            // ARGB_8888 uses four bytes per pixel. For example, content 1080 wide and 5000 tall
            // needs 1080 × 5000 × 4 = 21,600,000 bytes.
            val returnedBitmap = Bitmap.createBitmap(
                binding.layoutPrayScroll.getChildAt(0).width,
                binding.layoutPrayScroll.getChildAt(0).height, Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(returnedBitmap)
            // The canvas is first filled with the background drawable of c, or with white when c
            // has none, so areas the export layout leaves transparent come out filled.
            val bgDrawable = c.background
            if (bgDrawable != null) bgDrawable.draw(canvas)
            else canvas.drawColor(Color.WHITE)

            // Drawing a view belongs on the main thread, so the draw, the visibility restore and
            // the completion all switch back to Main together.
            withContext(Dispatchers.Main) {
                binding.layoutPrayExport.draw(canvas)

                // goneViewForScreen(false) brings the buttons back and hides the logo again. With
                // false it completes its own deferred with null straight away, so this call does
                // not start a second capture.
                goneViewForScreen(false)

                complete(returnedBitmap)
                // After handing over the bitmap, the coroutine cancels its own job, which ends the
                // IO scope it was launched in.
                screenjob.cancel()
            }

        }


    }.await()


    /**
     * Looks up one verse in the Arabic database by a numeric id string and maps the first row to a
     * BookItem. It returns null when the id is not a number, no row matches, or anything is
     * thrown, since the catch swallows every Throwable.
     */
    fun getTypeDataArab(itemid: String): BookItem? {
        var temp: BookItem? = null
        try {

            val cursor = arabQuranDbHelper!!.queryItemById(Integer.parseInt(itemid))
            if (cursor.count > 0) {
                cursor.moveToFirst()
                temp = BookItem.fromCursor(cursor)
            }
            cursor.close()
        } catch (err: Throwable) {

        }
        return temp
    }

    //성경 dbName 따오기 dbName 따오기 getBibleVersion
    fun getbibleversion(version: String): String {

        // Finds the database file name whose version part equals version. For each entry, the
        // first file name is split at the underscore and then the dot, so a name shaped like a_b.c
        // compares b. Every entry is checked and the last match wins; with no match the empty
        // string is returned. Each first name must contain an underscore, or the [1] index throws.
        var resultDbname = ""
        val dbhash: Map<String, List<String>> = BibleApp.bibleSet.getBibleInfoByName()
        for ((_, value) in dbhash) {
            val dbname1 = value[0]
            if (dbname1.split("_")[1].split(".")[0] == version
            ) resultDbname = dbname1
        }

        CLog.d("PRAYLOG","resultDbname - ? ${resultDbname}")

        return resultDbname

    }

    /**
     * Same lookup as getTypeDataArab, but against baseDbHelper, the translation picked by the
     * current prayContent. initView calls it once for each listed id.
     */
    fun gettypeData(itemid: String): BookItem? {
        var temp: BookItem? = null
        try {

            val cursor = baseDbHelper!!.queryItemById(Integer.parseInt(itemid))
            if (cursor.count > 0) {
                cursor.moveToFirst()
                temp = BookItem.fromCursor(cursor)
            }
            cursor.close()
        } catch (err: Throwable) {

        }
        return temp
    }

    //이미지 만들때 아래는 가리고, 위에 나타나게끔.
    suspend fun goneViewForScreen(ok: Boolean): Bitmap? = CompletableDeferred<Bitmap?>().apply {


        //만들때
        if (ok) {
            // With ok true, the layout is prepared for capture. The category name and logo become
            // visible, and the three action buttons become invisible while keeping their space, so
            // the layout does not shift.
            binding.let {

                it.prayCategoryName.isVisible = true
                it.btnPrayDownload.isInvisible = true
                it.btnPrayShare.isInvisible = true
                it.btnPrayCopy.isInvisible = true
                it.imagePrayLogo.isVisible = true

            }
        } else {
            // With ok false, the on-screen layout returns. The category name is removed from
            // layout entirely, the logo keeps its space but turns invisible, and the buttons
            // become visible again.
            binding.let {

                it.prayCategoryName.isGone = true
                it.imagePrayLogo.isInvisible = true
                it.btnPrayDownload.isVisible = true
                it.btnPrayShare.isVisible = true
                it.btnPrayCopy.isVisible = true

            }
        }


        // The result comes from a separate Main coroutine and is awaited here. With ok true it
        // completes with the bitmap from getBitmapFromView, which itself calls back here with
        // false, so a successful capture ends with the buttons restored.
        CoroutineScope(Dispatchers.Main).launch {

            // With false nothing is captured, and the caller receives null.
            if (!ok) {
                complete(null)
                return@launch
            }

            complete(
                getBitmapFromView(
                    binding.layoutPrayScroll,
                    binding.layoutPrayScroll.getChildAt(0).width,
                    binding.layoutPrayScroll.getChildAt(0).height
                )
            )

        }
    }.await()


    /**
     * Builds one title row per verse, in input order; each row opens the search result screen at
     * its own position in allList. startPosition is where these items begin in allList, so with
     * startPosition 3 the second row opens index 4.
     */
    fun inflateBottomTitleVerse(
        inputsearchItems: ArrayList<BookItem>,
        allList: MutableList<Int>,
        startPosition:Int

    ):ArrayList<View>{
        val resultList = ArrayList<View>()
        //순서가 필요
        CLog.d("PRAYLOG","inputsearchIteme size : ${inputsearchItems.size}")
        for(idx in 0 until inputsearchItems.size){
            // Each row is inflated from the fragment's layoutInflater without a parent, so the
            // returned views are not attached anywhere by this method.
            val bindint = ItemQuranBottomTitleBinding.inflate(layoutInflater)
            val bookItem = inputsearchItems.get(idx)

            // The title uses the chapter name from bibleSet. If that lookup throws, the error is
            // reported to Crashlytics and the row falls back to the item's own title with
            // chapter:verse.
            try {
                bindint.let{
                    it.itemPrayTitle.setText("${BibleApp.bibleSet.getChapterName(bookItem.chapter)} ${bookItem.chapter} : ${bookItem.verse}")
                }
            }catch (err:Exception){
                FirebaseCrashlytics.getInstance().recordException(err)
                bindint.let{
                    it.itemPrayTitle.setText("${bookItem.title} ${bookItem.chapter}:${bookItem.verse}")
                }
            }

            bindint.itemPrayLayout.setOnClickListener {
                // The Bundle carries the absolute index, a fixed search word and the whole id
                // list. The list is cast to Serializable, and that cast succeeds only when the
                // passed list implements Serializable.
                val intent = Bundle()
                //allList 중에서 순서
                intent.putInt("idx", startPosition + idx)
                intent.putString("search_word", "배달")
                intent.putSerializable("list", allList as Serializable)

                BibleApp.openPraySearchResult(intent)
            }

            resultList.add(bindint.getRoot())
        }
        return resultList
    }

    /**
     * Registers the observers that build the page. It is called from onCreateView only when an
     * emotion was selected, so without one the page is never filled.
     */
    fun initView() {

        // Shows today's date as yyyy-MM-dd until datestr delivers its own string. Locale.US keeps
        // ASCII digits whatever the device locale is.
        var format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val currentDate: String = format.format(Date())
        binding.textDate.text = currentDate


        viewModel.datestr.observe(viewLifecycleOwner, { str ->
            binding.let { b ->
                b.textDate.text = str
            }
        })

        // Runs on every prayContent emission and rebuilds the page. The verse tally, translation
        // helper, id list and copy buffer are all restarted here. Views hidden by an earlier
        // emission become visible again only where a branch explicitly sets isVisible.
        viewModel.prayContent.observe(viewLifecycleOwner, {
            viewModel.verseCount = 0
            val textHash = it

            //번역본 설정
            if (textHash.containsKey("bible_version")) {
                // A bible_version key picks the translation database through getbibleversion.
                // Without it, the Arabic version code is used, the same one opened for
                // arabQuranDbHelper.
                textHash["bible_version"]?.let { version ->
                    baseDbHelper = BibleDbHelper(getbibleversion(version), 1)
                }
            } else {
                // 번역본 없을시 기본 번역본으로
                baseDbHelper = BibleDbHelper(getbibleversion(QuranPrayQuizFragment.ARAB_QURAN_VER_CODE.toString()), 1)
            }


            // Flat list of every verse id shown on the page, in display order. Each adapter
            // receives this list plus its own start offset, so tapping any verse can open the
            // search screen at that verse's position.
            var allList: MutableList<Int> = mutableListOf<Int>()

            //스크롤 위치 초기화
            binding.layoutPrayScroll.fullScroll(NestedScrollView.FOCUS_UP)



            binding.let { b ->

                val ck = ContentDatabase.currentInstance()
                val categoryCode = textHash["category_code"]
                // Everything category-dependent is built only when the content database instance
                // exists and the table has a category_code. Otherwise the page keeps its previous
                // text, and only the popup button below is updated.
                if (ck != null && categoryCode != null) {

                    // The copybuffer is set to the category name here, replacing rather than
                    // appending, so a new emission does not carry over the previous page's text.
                    category = ck.queryCategoryByCode(categoryCode)

                    CLog.d("PRAYLOG", "category - > ${category}")

                    //복사버퍼도 만든다
                    copybuffer = category["category_name"].toString()

                    //카테고리 넣기
                    binding.textPrayTitle.text = category["category_name"]
                    //카테고리 넣기
                    binding.prayCategoryName.text = category["category_name"]


                    //-------------- 나머지 텍스트 처리-----------------------------------------

                    setTextViewcontent(b.textPrayVerse1TopTitle, "verse1_top_title", textHash)

                    //아래꺼도 처리함.
                    if (textHash.containsKey("verse1_top")) {

                        // verse1_top is the first group to add ids, so its items start at allList
                        // index 0. The adapter receives allList.size minus its own count; for
                        // example, 3 ids added gives 3 - 3 = 0.
                        binding.recyclerPrayVerse1Top.isVisible = true
                        var temp_book_list = ArrayList<BookItem>()
                        //문장 처리하기

                        val bottomVerse1: List<String> =
                            checkBottomverse(textHash, "verse1_top")
                                ?: mutableListOf<String>()

                        // Ids that fail to parse or are not found are skipped. The list, allList
                        // and the tally therefore count only verses actually found.
                        for (i1 in bottomVerse1) {

                            try {
                                var bookItem = gettypeData(i1)

                                if (bookItem == null)
                                    continue
                                temp_book_list.add(bookItem)
                                allList.add(bookItem.id)

                                copybuffer = copybuffer +
                                        "\n ${bookItem?.title} ${bookItem?.chapter}:${bookItem?.verse} \n ${bookItem?.contents} "

                            } catch (err: Exception) {

                            }

                        }

                        // Adds this group's found verses to verseCount. The popup button at the
                        // end is shown only when the total is above zero.
                        viewModel.plusVerseCount(temp_book_list.size)

                        binding.recyclerPrayVerse1Top.let {
                            it.setLayoutManager(
                                LinearLayoutManager(
                                    activity
                                )
                            )
                            //시작 값을 전체 리스트 에서 가져오므로 표시가 되어야 하는 것만 빼줌.
                            it.setAdapter(PrayItemAdapterForQuran(temp_book_list,allList,allList.size - temp_book_list.size))
                        }
                    } else { //아래꺼 없으면 빼버린다.
                        // Without verse1_top, the whole first container is removed along with its
                        // list.
                        binding.layoutBottomMother0.isGone = true
                        binding.recyclerPrayVerse1Top.isGone = true
                    }
                    //-------------- 나머지 텍스트 처리-----------------------------------------

                    setTextViewcontent(b.textPrayContent1Title, "content1_title", textHash)
                    setTextViewcontent(b.textPrayContent1, "content1", textHash)

                    // Tracks whether a bottom container has anything to show. For
                    // layoutBottomMother1 it is set by verse1_bottom, verse2_bottom_title or
                    // verse2_bottom.
                    var containVerseBottom = false

                    if (textHash.containsKey("verse1_bottom_title")) {
                        binding.textPrayVerse1BottomTitle.text = textHash["verse1_bottom_title"]

                        copybuffer = copybuffer +
                                "\n ${textHash["verse1_bottom_title"]}"

                    } else {
                        binding.textPrayVerse1BottomTitle.isGone = true
                    }


                    //아래꺼도 처리함.
                    if (textHash.containsKey("verse1_bottom")) {
                        // verse1_bottom uses the bilingual adapter: bookItems come from the
                        // translation and bookItemsArab from the Arabic database, for the same
                        // ids.
                        val bookItems = ArrayList<BookItem>()
                        val bookItemsArab = ArrayList<BookItem>()

                        //문장 처리하기
                        binding.recyclerPrayVerse1Bottom.isVisible = true

                        //아래는 파씽한 텍스트
                        val bottomVerses1: List<String>? =
                            checkBottomverse(textHash, "verse1_bottom")

                        if(bottomVerses1 != null) {

                            for (i1 in bottomVerses1) {

                                try {
                                    var temp = gettypeData(i1)

                                    if (temp != null) {
                                        bookItems.add(temp)

                                        allList.add(temp.id)

                                        copybuffer = copybuffer +
                                                "\n ${temp?.title} ${temp?.chapter}:${temp?.verse} \n ${temp?.contents} "

                                    }


                                    //아랍어도 처리하기
                                    temp = getTypeDataArab(i1)

                                    // The Arabic lookup runs whether or not the translation lookup
                                    // found a row. The two lists can therefore differ in length
                                    // when an id exists in only one database.
                                    if(temp  != null)
                                        bookItemsArab.add(temp)
                                } catch (err: Exception) {

                                }


                            }

                        }

                        binding.recyclerPrayVerse1Bottom.let {

                            // Start offset example: if verse1_top added 2 ids and this group adds
                            // 3, allList has 5 and this group starts at 5 - 3 = 2.
                            it.adapter =
                                PrayItemAdapterQuizQuran(
                                    bookItems,
                                    bookItemsArab,
                                    allList,
                                    allList.size - bookItems.size,
                                    false,
                                )


                        }

                        //성경이 처리되면 +
                        viewModel.plusVerseCount(bookItems.size)

                        containVerseBottom = true

                    } else { //아래꺼 없으면 빼버린다.
                        binding.recyclerPrayVerse1Bottom.isGone = true
                    }



                    //1번 이미지 콘텐츠
                    if (textHash.containsKey("content1_image")) {
                        // The image is loaded by Glide from the data URL built from the key's
                        // value plus .webp. It uses the application context, so the request
                        // follows the application's lifecycle rather than this fragment's.
                        binding.content1ImageField.isVisible = true

                        //글라이드버전
                        activity?.applicationContext?.let { context ->

                            Glide
                                .with(context)
                                .load(BibleApp.bibleSet.getDataUrl("${textHash["content1_image"]}.webp"))
                                .into(binding.content1ImageField)

                        }

                    } else {
                        binding.content1ImageField.isGone = true
                    }




                    // A verse2 title on its own is enough to keep layoutBottomMother1 visible.
                    if (textHash.containsKey("verse2_bottom_title")) {
                        binding.textPrayVerse2BottomTitle.text = textHash["verse2_bottom_title"]
                        copybuffer = copybuffer +
                                "\n ${textHash["verse2_bottom_title"]}"

                        containVerseBottom = true

                    } else {
                        binding.textPrayVerse2BottomTitle.isGone = true
                    }


                    //아래꺼도 처리함.
                    if (textHash.containsKey("verse2_bottom")) {
                        //문장 처리하기
                        val bookItems = ArrayList<BookItem>()
                        val bookItemsArab = ArrayList<BookItem>()


                        binding.recyclerPrayVerse2Bottom.isVisible = true

                        //아래는 파씽한 텍스트
                        val bottomVerses1: List<String>? =
                            checkBottomverse(textHash, "verse2_bottom")

                        // A null parse result iterates an empty list. The adapter then gets empty
                        // lists and a start offset equal to allList.size.
                        for (i1 in bottomVerses1 ?: mutableListOf()) {

                            try {

                                var temp = gettypeData(i1)

                                if (temp != null) {
                                    bookItems.add(temp)

                                    allList.add(temp.id)

                                    copybuffer = copybuffer +
                                            "\n ${temp?.title} ${temp?.chapter}:${temp?.verse} \n ${temp?.contents} "

                                }

                                //아랍어도 처리하기
                                temp = getTypeDataArab(i1)

                                if(temp  != null)
                                    bookItemsArab.add(temp)
                            } catch (err: Exception) {

                            }


                        }

                        binding.recyclerPrayVerse2Bottom.let {
                            it.adapter =
                                PrayItemAdapterQuizQuran(
                                    bookItems,
                                    bookItemsArab,
                                    allList,
                                    allList.size - bookItems.size,
                                    false,
                                )

                        }

                        //성경이 처리되면 +
                        viewModel.plusVerseCount(bookItems.size)

                        containVerseBottom = true
                    } else { //아래꺼 없으면 빼버린다.
                        binding.recyclerPrayVerse2Bottom.isGone = true
                    }

                    // layoutBottomMother1 is removed only when verse1_bottom, verse2_bottom_title
                    // and verse2_bottom are all absent. verse1_bottom_title alone does not keep
                    // it.
                    if (containVerseBottom == false) {
                        binding.layoutBottomMother1.isGone = true
                    }


                    //텍스트 주석 부분.
                    val emotionstep = viewModel.emotionstep.value

                    // At step 2, content blocks 2 to 5 are hidden. observeEmotionStep fills and
                    // reveals blocks 2 and 3 when the step reaches 3.
                    if (emotionstep != null) {
                        if (emotionstep == 2) {
                            b.textPrayContent2Title.isGone = true
                            b.textPrayContent2.isGone = true
                            b.textPrayContent3Title.isGone = true
                            b.textPrayContent3.isGone = true
                            b.textPrayContent4Title.isGone = true
                            b.textPrayContent4.isGone = true
                            b.textPrayContent5Title.isGone = true
                            b.textPrayContent5.isGone = true
                        }
                    }

                    // containVerseBottom is not reset before this group, so its value from the
                    // first container carries into the check for layoutBottomMother2.
                    if (textHash.containsKey("verse3_bottom_title")) {
                        binding.textPrayVerse3BottomTitle.text = textHash["verse3_bottom_title"]
                        copybuffer = copybuffer +
                                "\n ${textHash["verse3_bottom_title"]}"

                    } else {
                        binding.textPrayVerse3BottomTitle.isGone = true
                    }

                    if (textHash.containsKey("verse3_bottom")) {
                        //문장 처리하기
                        binding.recyclerPrayVerse3Bottom.isVisible = true

                        //아래는 파씽한 텍스트
                        val bottomVerses1: List<String>? =
                            checkBottomverse(textHash, "verse3_bottom")

                        var temp_book_list = ArrayList<BookItem>()

                        for (i1 in bottomVerses1 ?: mutableListOf()) {

                            try {
                                val temp = gettypeData(i1)
                                if (temp != null) {
                                    temp_book_list.add(temp)
                                    allList.add(temp.id)

                                    copybuffer = copybuffer +
                                            "\n ${temp?.title} ${temp?.chapter}:${temp?.verse} \n ${temp?.contents} "

                                }

                            } catch (err: Exception) {

                            }

                        }


                        binding.recyclerPrayVerse3Bottom.let {
                            it.adapter =
                                PrayItemAdapterForQuran(temp_book_list, allList, allList.size - temp_book_list.size)
                        }

                        //성경이 처리되면 +
                        viewModel.plusVerseCount(temp_book_list.size)

                        containVerseBottom = true
                    } else { //아래꺼 없으면 빼버린다.
                        binding.recyclerPrayVerse3Bottom.isGone = true
                        // A missing verse3_bottom clears the flag. layoutBottomMother2 then stays
                        // only if verse4_bottom_title or verse4_bottom is present.
                        containVerseBottom = false
                    }

                    if (textHash.containsKey("verse4_bottom_title")) {
                        binding.textPrayVerse4BottomTitle.text = textHash["verse4_bottom_title"]
                        copybuffer = copybuffer +
                                "\n ${textHash["verse4_bottom_title"]}"

                        containVerseBottom = true
                    } else {
                        binding.textPrayVerse4BottomTitle.isGone = true
                    }

                    if (textHash.containsKey("verse4_bottom")) {
                        //문장 처리하기
                        binding.recyclerPrayVerse4Bottom.isVisible = true

                        //아래는 파씽한 텍스트
                        val bottomVerses1: List<String>? =
                            checkBottomverse(textHash, "verse4_bottom")

                        var temp_book_list = ArrayList<BookItem>()

                        for (i1 in bottomVerses1 ?: mutableListOf()) {

                            try {
                                val temp = gettypeData(i1)
                                if (temp != null) {
                                    temp_book_list.add(temp)
                                    allList.add(temp.id)

                                    copybuffer = copybuffer +
                                            "\n ${temp?.title} ${temp?.chapter}:${temp?.verse} \n ${temp?.contents} "

                                }


                            } catch (err: Exception) {

                            }

                        }


                        binding.recyclerPrayVerse4Bottom.let {
                            it.adapter =
                                PrayItemAdapterForQuran(temp_book_list, allList, allList.size - temp_book_list.size)
                        }

                        //성경이 처리되면 +
                        viewModel.plusVerseCount(temp_book_list.size)

                        containVerseBottom = true
                    } else { //아래꺼 없으면 빼버린다.
                        binding.recyclerPrayVerse4Bottom.isGone = true
                    }

                    // layoutBottomMother2 is hidden when the flag is still false here, for example
                    // with a table that has only verse3_bottom_title and no verse3 or verse4
                    // lists.
                    if (containVerseBottom == false) {
                        binding.layoutBottomMother2.isGone = true
                    }

                    if (textHash.containsKey("verse5_bottom_title")) {
                        binding.textPrayVerse5BottomTitle.text = textHash["verse5_bottom_title"]
                        copybuffer = copybuffer +
                                "\n ${textHash["verse5_bottom_title"]}"

                    } else {
                        binding.textPrayVerse5BottomTitle.isGone = true
                    }

                    if (textHash.containsKey("verse5_bottom")) {
                        //문장 처리하기
                        binding.recyclerPrayVerse5Bottom.isVisible = true


                        //아래는 파씽한 텍스트
                        val bottomVerses1: List<String>? =
                            checkBottomverse(textHash, "verse5_bottom")

                        var temp_book_list = ArrayList<BookItem>()

                        for (i1 in bottomVerses1 ?: mutableListOf()) {

                            try {
                                val temp = gettypeData(i1)

                                if (temp != null) {
                                    temp_book_list.add(temp)
                                    allList.add(temp.id)

                                    copybuffer = copybuffer +
                                            "\n ${temp?.title} ${temp?.chapter}:${temp?.verse} \n ${temp?.contents} "

                                }


                            } catch (err: Exception) {

                            }

                        }


                        binding.recyclerPrayVerse5Bottom.let {
                            it.adapter = PrayItemAdapterForQuran(
                                temp_book_list,
                                allList,
                                allList.size - temp_book_list.size
                            )
                        }

                        //성경이 처리되면 +
                        viewModel.plusVerseCount(temp_book_list.size)

                        containVerseBottom = true
                    } else { //아래꺼 없으면 빼버린다.
                        binding.recyclerPrayVerse5Bottom.isGone = true
                        // Same clearing as for verse3: without verse5_bottom, layoutBottomMother3
                        // depends only on verse6_bottom_title or verse6_bottom.
                        containVerseBottom = false
                    }

                    if (textHash.containsKey("verse6_bottom_title")) {
                        binding.textPrayVerse6BottomTitle.text = textHash["verse6_bottom_title"]
                        copybuffer = copybuffer +
                                "\n ${textHash["verse6_bottom_title"]}"

                        containVerseBottom = true
                    } else {
                        binding.textPrayVerse6BottomTitle.isGone = true
                    }

                    if (textHash.containsKey("verse6_bottom")) {
                        //문장 처리하기
                        binding.recyclerPrayVerse6Bottom.isVisible = true

                        //아래는 파씽한 텍스트
                        val bottomVerses1: List<String>? =
                            checkBottomverse(textHash, "verse6_bottom")

                        var temp_book_list = ArrayList<BookItem>()

                        for (i1 in bottomVerses1 ?: mutableListOf()) {

                            try {
                                val temp = gettypeData(i1)

                                if (temp != null) {
                                    temp_book_list.add(temp)
                                    allList.add(temp.id)

                                    copybuffer = copybuffer +
                                            "\n ${temp?.title} ${temp?.chapter}:${temp?.verse} \n ${temp?.contents} "

                                }


                            } catch (err: Exception) {

                            }

                        }


                        binding.recyclerPrayVerse6Bottom.let {
                            it.adapter = PrayItemAdapterForQuran(
                                temp_book_list,
                                allList,
                                allList.size - temp_book_list.size
                            )
                        }

                        //성경이 처리되면 +
                        viewModel.plusVerseCount(temp_book_list.size)


                        containVerseBottom = true
                    } else { //아래꺼 없으면 빼버린다.
                        binding.recyclerPrayVerse6Bottom.isGone = true
                    }

                    // layoutBottomMother3 is the last container checked. Groups 7 to 10 have no
                    // container check and only toggle their own views.
                    if (containVerseBottom == false) {
                        binding.layoutBottomMother3.isGone = true
                    }

                    if (textHash.containsKey("verse7_bottom_title")) {
                        // Unlike the earlier titles, titles 7 to 10 are explicitly made visible,
                        // so they reappear after an emission that had hidden them.
                        binding.textPrayVerse7BottomTitle.isVisible = true
                        binding.textPrayVerse7BottomTitle.text = textHash["verse7_bottom_title"]

                        copybuffer = copybuffer +
                                "\n ${textHash["verse7_bottom_title"]}"

                    } else {
                        binding.textPrayVerse7BottomTitle.isGone = true
                    }


                    // Groups 7 to 10 use the single-language adapter and add to the tally before
                    // setting the adapter. The order does not change the result, since verseCount
                    // is read only after all groups.
                    if (textHash.containsKey("verse7_bottom")) {

                        binding.recyclerPrayVerse7Bottom.isVisible = true
                        //아래는 파씽한 텍스트
                        val bottomVerses1: List<String>? =
                            checkBottomverse(textHash, "verse7_bottom")

                        var temp_book_list = ArrayList<BookItem>()

                        for (i1 in bottomVerses1 ?: mutableListOf()) {

                            try {
                                val temp = gettypeData(i1)

                                if (temp != null) {
                                    temp_book_list.add(temp)
                                    allList.add(temp.id)

                                    copybuffer = copybuffer +
                                            "\n ${temp?.title} ${temp?.chapter}:${temp?.verse} \n ${temp?.contents} "

                                }


                            } catch (err: Exception) {

                            }

                        }

                        //성경이 처리되면 +
                        viewModel.plusVerseCount(temp_book_list.size)


                        binding.recyclerPrayVerse7Bottom.let {
                            it.adapter = PrayItemAdapterForQuran(
                                temp_book_list,
                                allList,
                                allList.size - temp_book_list.size
                            )
                        }
                    } else {
                        binding.recyclerPrayVerse7Bottom.isGone = true
                    }


                    if (textHash.containsKey("verse8_bottom_title")) {
                        binding.textPrayVerse8BottomTitle.isVisible = true
                        binding.textPrayVerse8BottomTitle.text = textHash["verse8_bottom_title"]

                        copybuffer = copybuffer +
                                "\n ${textHash["verse8_bottom_title"]}"

                    } else {
                        binding.textPrayVerse8BottomTitle.isGone = true
                    }


                    if (textHash.containsKey("verse8_bottom")) {

                        binding.recyclerPrayVerse8Bottom.isVisible = true
                        //아래는 파씽한 텍스트
                        val bottomVerses1: List<String>? =
                            checkBottomverse(textHash, "verse8_bottom")

                        var temp_book_list = ArrayList<BookItem>()

                        for (i1 in bottomVerses1 ?: mutableListOf()) {

                            try {
                                val temp = gettypeData(i1)

                                if (temp != null) {
                                    temp_book_list.add(temp)
                                    allList.add(temp.id)

                                    copybuffer = copybuffer +
                                            "\n ${temp?.title} ${temp?.chapter}:${temp?.verse} \n ${temp?.contents} "

                                }


                            } catch (err: Exception) {

                            }

                        }

                        //성경이 처리되면 +
                        viewModel.plusVerseCount(temp_book_list.size)


                        binding.recyclerPrayVerse8Bottom.let {
                            it.adapter = PrayItemAdapterForQuran(
                                temp_book_list,
                                allList,
                                allList.size - temp_book_list.size
                            )
                        }
                    } else {
                        binding.recyclerPrayVerse8Bottom.isGone = true
                    }


                    if (textHash.containsKey("verse9_bottom_title")) {
                        binding.textPrayVerse9BottomTitle.isVisible = true
                        binding.textPrayVerse9BottomTitle.text = textHash["verse9_bottom_title"]

                        copybuffer = copybuffer +
                                "\n ${textHash["verse9_bottom_title"]}"

                    } else {
                        binding.textPrayVerse9BottomTitle.isGone = true
                    }


                    if (textHash.containsKey("verse9_bottom")) {

                        binding.recyclerPrayVerse9Bottom.isVisible = true
                        //아래는 파씽한 텍스트
                        val bottomVerses1: List<String>? =
                            checkBottomverse(textHash, "verse9_bottom")

                        var temp_book_list = ArrayList<BookItem>()

                        for (i1 in bottomVerses1 ?: mutableListOf()) {

                            try {
                                val temp = gettypeData(i1)

                                if (temp != null) {
                                    temp_book_list.add(temp)
                                    allList.add(temp.id)

                                    copybuffer = copybuffer +
                                            "\n ${temp?.title} ${temp?.chapter}:${temp?.verse} \n ${temp?.contents} "

                                }


                            } catch (err: Exception) {

                            }

                        }

                        //성경이 처리되면 +
                        viewModel.plusVerseCount(temp_book_list.size)


                        binding.recyclerPrayVerse9Bottom.let {
                            it.adapter = PrayItemAdapterForQuran(
                                temp_book_list,
                                allList,
                                allList.size - temp_book_list.size
                            )
                        }
                    } else {
                        binding.recyclerPrayVerse9Bottom.isGone = true
                    }


                    if (textHash.containsKey("verse10_bottom_title")) {
                        binding.textPrayVerse10BottomTitle.isVisible = true
                        binding.textPrayVerse10BottomTitle.text =
                            textHash["verse10_bottom_title"]

                        copybuffer = copybuffer +
                                "\n ${textHash["verse10_bottom_title"]}"

                    } else {
                        binding.textPrayVerse10BottomTitle.isGone = true
                    }


                    if (textHash.containsKey("verse10_bottom")) {

                        binding.recyclerPrayVerse10Bottom.isVisible = true

                        //아래는 파씽한 텍스트
                        val bottomVerses1: List<String>? =
                            checkBottomverse(textHash, "verse10_bottom")

                        var temp_book_list = ArrayList<BookItem>()

                        for (i1 in bottomVerses1 ?: mutableListOf()) {

                            try {
                                val temp = gettypeData(i1)

                                if (temp != null) {
                                    temp_book_list.add(temp)
                                    allList.add(temp.id)

                                    copybuffer = copybuffer +
                                            "\n ${temp?.title} ${temp?.chapter}:${temp?.verse} \n ${temp?.contents} "

                                }


                            } catch (err: Exception) {

                            }

                        }

                        //성경이 처리되면 +
                        viewModel.plusVerseCount(temp_book_list.size)


                        binding.recyclerPrayVerse10Bottom.let {
                            it.adapter = PrayItemAdapterForQuran(
                                temp_book_list,
                                allList,
                                allList.size - temp_book_list.size
                            )
                        }
                    } else {
                        binding.recyclerPrayVerse10Bottom.isGone = true
                    }


                }


            }


            // This check runs after all groups, so verseCount is the sum added during this
            // emission. It stays 0 when the category branch was skipped.
            if (viewModel.verseCount > 0) {
                binding.popupBtn.isVisible = true //모든 텍스트가 없으면 배너를 gone으로.
                binding.popupBtn.setOnClickListener({
                    val intent = Bundle()
                    // The popup opens the search result at index 0, the first verse of the whole
                    // page, with the same id list the per-verse adapters hold.
                    intent.putInt("idx", 0)
                    intent.putString("search_word", "배달")
                    intent.putSerializable("list", allList as Serializable)

                    BibleApp.openPraySearchResult(intent)
                })
            } else {
                binding.popupBtn.isGone = true
            }
        })
    }



    /**
     * Keeps the quiz progress in step with emotionstep. At step 3 it also reveals content blocks 2
     * and 3 with a fade and scrolls to them.
     */
    fun observeEmotionStep() {

        viewModel.emotionstep.observe(viewLifecycleOwner, {
            binding.let { b ->

                //QUIZ STEP
                b.progressbarQuiz.setProgress(it - 1)
                // Progress and label show the step minus one; for example, step 3 gives progress 2
                // and the label 2/2.
                b.textQuizStep.text = "${it - 1}/2"

                if (it == 3) {
                    // Filling blocks 2 and 3 through setTextViewcontent also appends them to
                    // copybuffer, so a copy made after step 3 includes them.
                    val textHash = viewModel.prayContent.value
                    if (textHash != null) {
                        b.let { b ->
                            setTextViewcontent(b.textPrayContent2Title, "content2_title", textHash)
                            setTextViewcontent(b.textPrayContent2, "content2", textHash)

                            setTextViewcontent(b.textPrayContent3Title, "content3_title", textHash)
                            setTextViewcontent(b.textPrayContent3, "content3", textHash)

                        }
                    }
                    //스크롤 내림
                    activity?.lifecycleScope?.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            b.textPrayContent2Title.fadeIn()
                            b.textPrayContent2.fadeIn()
                        }
                        // The 100 ms wait gives the newly visible views a moment to be laid out
                        // before the scroll computes its target position.
                        delay(100L)

                        withContext(Dispatchers.Main) {
                            b.layoutPrayScroll.smoothScrollToView(b.textPrayContent2Title)
                        }
                    }

                }


            }
        })
    }

    /**
     * Builds the binding, marks the activity's emotion flag false, opens the Arabic database,
     * loads content and attaches handlers, in that order. initView and the handlers need binding
     * and the Arabic helper to exist first.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quran_emotion_step_two, container, false
        )
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this)

        (activity as PrayActivity).isEmotionOk = false

        // Opened before initView, so the first prayContent emission can already read Arabic
        // verses.
        arabQuranDbHelper = BibleDbHelper(getbibleversion(QuranPrayQuizFragment.ARAB_QURAN_VER_CODE.toString()), 1)

        val selected_emotion = (viewModel.userSelectEmotion.value)
        if (selected_emotion != null) {
            // Requests content for category code 500 with the selected emotion. initView runs only
            // here, so without a selected emotion no prayContent observer is registered.
            viewModel.initWithCategoryCodeOnlyEmotion("500", selected_emotion)
            initView()
        }

        btnOnClick()

        // Both observers use viewLifecycleOwner, so they are removed when this fragment's view is
        // destroyed.
        observeEmotionStep()

        return binding.getRoot()
    }


    /**
     * Shows table[data] in the given view and appends it to copybuffer after a newline. When the
     * key is missing, the view is removed from layout instead.
     */
    fun setTextViewcontent(text: TextView,data:String, table:Hashtable<String,String>) {
        if (table.containsKey(data)) {
            text.text = table[data]
            //복사버퍼도 만든다
            copybuffer =
                copybuffer + "\n" + table.get(data)

            text.isVisible = true
        } else {//아래꺼 없으면 빼버린다.
            text.isGone = true
        }

    }

}
