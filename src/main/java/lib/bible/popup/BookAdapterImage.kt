/*
 * Binds the book-selection list, where each row shows a book's cover image, title, abbreviation,
 * reading progress and up to two content buttons, and turns a row tap into an animated selection
 * that is reported to a BookSelectListener. Data enters through the three refreshData overloads.
 * These replace mList, update the selected and previously selected keys (book orders) and, in one
 * overload, the order-to-BookPos progress map, then rebind every row. onBindViewHolder stores the
 * row being bound in mHolder and runs the set* helpers against it, so those helpers only work
 * during a bind. The isSelect flag ties a tap to the next bind of the selected row, which plays
 * the check animation and delivers the selection. isFirst likewise lets the speech bubble be
 * placed once, after the selected row is first laid out.
 */
package lib.bible.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.bible.data.BookPos
import lib.bible.databinding.LayoutBookSelectItemBinding
import lib.bible.pray.PrayActivity
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.BookSelectListener
import lib.page.core.BubbleListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import lib.page.core.ContentDatabase
import lib.page.core.DimenUtil
import lib.page.core.LastReadPosition
import lib.page.core.Prefs
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import lib.page.core.ThemeManager
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

/**
 * When showProgress is false, setProgress never runs, so the progress views keep whatever the
 * inflated layout or a recycled row left in them.
 */
class BookAdapterImage(context: Context, listener: BookSelectListener, bListener: BubbleListener, val showProgress: Boolean = true, isFirst: Boolean = true) :
    RecyclerView.Adapter<BookAdapterImage.ViewHolder>() {
    /**
     * Rows in adapter order; each refreshData clears and refills it before notifying.
     */
    var mList: MutableList<Book> = mutableListOf()
    /**
     * Reading positions keyed by Book.order. Only the refreshData overload that takes a BookItem
     * fills it; setProgress reads it, and so does recording a selection.
     */
    var mProgressMap: MutableMap<Int, BookPos> = mutableMapOf()

    var mContext: Context = context
    var mListener: BookSelectListener = listener
    var mBubleListener: BubbleListener = bListener
    /**
     * 0 means nothing is selected yet, and the BookItem refreshData overload only sets up a
     * selection while it is 0. setCheck compares it against Book.order.
     */
    private var mSelectedKey: Int = 0// '선택된 성경'의 key
    /**
     * refreshData(Int, Book) moves the old mSelectedKey here, and setCheck fades out the check of
     * the row whose order equals it.
     */
    var mLastSelectedKey = 10_000 // 어느 성경인지 상관없도록 큰값.

    /**
     * Repointed on every bind. All set* helpers and setProgeressMargin write through it, so
     * calling them before the first bind throws for an uninitialized lateinit.
     */
    lateinit var mHolder: ViewHolder

    internal var mSelectedBook: Book? = null// '선택된 성경'
    internal var mSelectedBookPos: BookPos? = null// '선택된 성경'의 읽기Pos  (처음에 null로 만든다.)
    var isFirst: Boolean = isFirst  // 맨처음에 한번만 실행되면 된다.
    /**
     * A row tap sets it, and setCheck clears it right after starting the selection animation, so
     * only the first bind of the selected row after a tap animates and reports the selection.
     */
    var isSelect = false

    init {
        CLog.d("GHLEETT", "isFrist $isFirst")
    }

    val selectedKey: Int
        get() = mSelectedKey


    override fun getItemCount(): Int {
        return mList.size
    }


    /** 성경 파일 세팅 */
    private fun setBG(book: Book) {
        // The non-null assertion throws if the package name was never set. A package name
        // containing "bible" picks the first image folder and any other picks the second; the file
        // name ends in the book's bookId.
        val bibleTypeCode = BibleApp.appPackageName!!

        val link: String = if (bibleTypeCode.contains("bible")) {
            BibleApp.bibleSet.getDataUrl("booklist_1_bbq/booklist_1_bbq_${book.bookId}.webp")
        } else {
            BibleApp.bibleSet.getDataUrl("booklist_2_cck/booklist_2_cck_${book.bookId}.webp")
        }

        // The placeholder shows until loading finishes. CenterCrop runs before RoundedCorners, so
        // the 8dp corners are cut on the cropped image.
        Glide.with(mContext)
            .load(link)
            .placeholder(R.drawable.booklist_blank)
            .transform(CenterCrop(), RoundedCorners(DimenUtil.dp(8)))
            .into(mHolder.img_view)
    }


    /**
     * '쉬운 본문' 버튼과 '지금 말씀에 접속하기' 버튼 세팅
     */
    private fun setBibleBtn(book: Book) {

        // '전체 본문 읽기' 버튼 세팅
        if (ContentDatabase.currentInstance()?.hasBookContentType153(book.bookId.toString()) == true) {
            // 버튼 활성화
            mHolder.btn_content.setOnClickListener {
                // 말풍선
                if (Prefs.getInt("COUNT_BOOK_ADAPTER_BUBBLE", 0) < 5) {
                    // While the stored bubble count is below 5, each click shows the bubble with
                    // (true, 0); setCheck is what raises that count.
                    mBubleListener.show(true, 0)
                }
                // 로그이벤트 전송
                EventLogger.sendEventLog("click_book_select_153_image")
                // The Intent carries the book under "content_book_id" together with
                // "is_click_bible", while the easy button uses "book_id" and no "is_click_bible".
                val go = Intent(mContext, PrayActivity::class.java)
                go.putExtra("category_code", "153")
                go.putExtra("content_book_id", book.bookId)
                go.putExtra("is_click_bible", true)   // 성경리스트에서 눌러서 들어옴
                go.putExtra("is_select_153_image", true)  // 썸네일이미지 성경북에서 팝업 실행
                mContext.startActivity(go)
            }
            // Both branches set visibility and the enabled state on every bind, because the holder
            // may be recycled from a row where the opposite applied. A null ContentDatabase
            // instance counts as no content.
            mHolder.btn_content.visibility = View.VISIBLE
            mHolder.btn_content.isEnabled = true
        } else {
            // 버튼 비활성화
            mHolder.btn_content.visibility = View.GONE
            // Hidden with GONE, whereas the easy button below uses INVISIBLE and keeps its space
            // in the layout.
            mHolder.btn_content.isEnabled = false
        }

        // '쉬운 본문 읽기' 버튼 세팅
        if (ContentDatabase.currentInstance()?.hasBookContentType151(book.bookId.toString()) == true) {
            // 버튼 활성화
            mHolder.btn_easy.setOnClickListener {
                // 말풍선
                if (Prefs.getInt("COUNT_BOOK_ADAPTER_BUBBLE", 0) < 5) {
                    mBubleListener.show(true, 0)
                }
                // 로그이벤트 전송
                EventLogger.sendEventLog("click_book_select_151_image")
                val go = Intent(mContext, PrayActivity::class.java)
                go.putExtra("category_code", "151")
                go.putExtra("book_id", book.bookId)
                go.putExtra("is_select_151_image", true) // 썸네일이미지 성경북에서 팝업 실행
                mContext.startActivity(go)
            }
            mHolder.btn_easy.visibility = View.VISIBLE
            mHolder.btn_easy.isEnabled = true
        } else {
            // 버튼 비활성화
            mHolder.btn_easy.visibility = View.INVISIBLE
            mHolder.btn_easy.isEnabled = false
        }
    }

    /** 읽고있는 성경책은 체크표시 바꾸기 */
    private fun setCheck(b: Book) {
        // Three cases. The selected row shows stroke and check, animating only after a tap; the
        // previously selected row fades its check out; every other row resets stroke, background
        // and check at once. Example: tapping order 5 while 3 was selected makes row 5 the first
        // case and row 3 the second.
        if (mSelectedKey == b.order) {
            // 선택된 성경
            mHolder.img_check.visibility = View.VISIBLE
            // Timeline built below: fade-in over 80 ms, then scale down to half over 100 ms, then
            // scale back up over 60 ms, 240 ms in all.
            val animSelect = ObjectAnimator.ofFloat(mHolder.img_check, View.ALPHA, 0f, 1f).setDuration(80)
            val animSelectScaleUpX = ObjectAnimator.ofFloat(mHolder.img_check, View.SCALE_X, 0.5f, 1f).setDuration(60)
            val animSelectScaleUpY = ObjectAnimator.ofFloat(mHolder.img_check, View.SCALE_Y, 0.5f, 1f).setDuration(60)

            val animChangeScaleDownX = ObjectAnimator.ofFloat(mHolder.img_check, View.SCALE_X, 1f, 0.5f).setDuration(100)
            val animChangeScaleDownY = ObjectAnimator.ofFloat(mHolder.img_check, View.SCALE_Y, 1f, 0.5f).setDuration(100)

            mHolder.img_stroke.visibility = View.VISIBLE


            // 종료시 처리
            if (isSelect) {
                animSelectScaleUpX.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                    }

                    // Fires when the X scale-up ends, about 240 ms after start. With the 180 ms
                    // delay the listener call lands about 420 ms after the rebind. The book and
                    // pos are read at that moment, not at the time of the tap.
                    override fun onAnimationEnd(animation: Animator) {
                        // 0.18초 후에, 메인 스레드에서 선택 결과 전달
                        CoroutineScope(Dispatchers.IO).launch {
                            delay(180)
                            withContext(Dispatchers.Main) {
                                mListener
                                val book = mSelectedBook
                                val pos = mSelectedBookPos
                                // Nothing is reported when no book was recorded; pos may be null.
                                if (book != null) mListener.onBookSelected(book, pos)
                            }
                        }
                    }
                })

                // set1.play(animSelect) registers the fade on its own. Each later
                // play(...).after(...) chains a pair after the previous step, which gives the
                // three-stage sequence.
                val set1 = AnimatorSet()
                set1.play(animSelect)
                set1.play(animChangeScaleDownX).with(animChangeScaleDownY).after(animSelect)
                set1.play(animSelectScaleUpX).with(animSelectScaleUpY).after(animChangeScaleDownX)


                val set2 = AnimatorSet()
                set2.play(set1)
                set2.start()
                // Cleared right after starting, so later rebinds of this row (scrolling, further
                // notifyDataSetChanged) show the check without replaying the animation or calling
                // the listener again.
                isSelect = false
            }

            // 말풍선


            CLog.d("GHLEETT", "isFirst $isFirst")
            // Each bind of the selected row while isFirst holds raises the stored bubble count.
            // The button clicks and buttonType compare that count with 5.
            if (isFirst) {
                //말풍선
                Prefs.putInt("COUNT_BOOK_ADAPTER_BUBBLE", Prefs.getInt("COUNT_BOOK_ADAPTER_BUBBLE", 0) + 1)
                // The bubble offset needs the row's measured height, which is only known after
                // layout, so the work waits for a global layout pass and then unregisters itself.
                mHolder.field_item.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mHolder.field_item.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Checked again because several binds can register listeners before the
                        // first one fires; whichever runs first clears isFirst, so the bubble is
                        // shown once.
                        if (isFirst) {
                            isFirst = false
                            val englishName = BookPos.convertText(b.title)
                            // 창세기, 마태오는 헤더가 생기기 때문에, 말풍선이 헤더 높이만큼 밑으로 내려가야한다.
                            val header = if (englishName != null) {
                                if (englishName.contentEquals("Genesis")) {
                                    DimenUtil.dp(26)
                                } else if (englishName.contentEquals("Matthew")) {
                                    DimenUtil.dp(26)
                                } else 0
                            } else 0

                            // 말풍선 표시 (표시 횟수가 5회 이상인지 함께 전달)
                            val buttonType = Prefs.getInt("COUNT_BOOK_ADAPTER_BUBBLE", 0) >= 5
                            CLog.d("GHLEETT", "onGlobalLayout ${mHolder.field_item.measuredHeight}")
                            // Offset = row height + header allowance - dp(8). Example: if
                            // DimenUtil.dp(1) is 2, a Genesis row measuring 300 gives 300 + 52 -
                            // 16 = 336, and a row without a header gives 284.
                            mBubleListener.show(buttonType, mHolder.field_item.measuredHeight + header - DimenUtil.dp(8))
                        }
                    }
                })
            }
        } else if (mLastSelectedKey == b.order) {
            // 한번 선택되었던 성경책 해제
            mHolder.img_stroke.visibility = View.GONE
            // The view is kept in a local, so the end callback hides this same view even if
            // mHolder has been repointed to another row by then.
            val hideCheck = mHolder.img_check
            val hideIcon = ObjectAnimator.ofFloat(hideCheck, View.ALPHA, 1f, 0f)
            hideIcon.duration = 200
            hideIcon.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideCheck.visibility = View.INVISIBLE
                    // The listener removes itself once the fade ends, so the animator keeps no
                    // listeners afterwards.
                    hideIcon.removeAllListeners()
                }
            })
            hideIcon.start()
        } else {
            //그외
            mHolder.img_stroke.visibility = View.GONE
            val category = b.category
            val isNew = category.contentEquals("new")
            // Resets the background and hides the check immediately, undoing what a recycled
            // holder may have shown.
            mHolder.img_background.background = AppCompatResources.getDrawable(mContext, R.drawable.bg_select_bible_nor_image_selector)
            mHolder.img_check.visibility = View.INVISIBLE
        }
    }

    /** 성경 시작부분에 header 붙이기 */
    private fun setHeader(i: Int, s: String) {
        // Only two books get a header. Genesis shows the old-testament string with a progress top
        // margin of 28dp. Matthew shows the new-testament string with a 16dp header top margin and
        // a progress margin of 16 + 28 = 44dp. Any other title, or one for which convertText
        // returns null, hides the header and uses 6dp.
        val englishName = BookPos.convertText(s)

        // 성경책에 헤더를 붙인다
        if (englishName != null) {
            // 최초 시작: 창세기
            if (englishName.contentEquals("Genesis")) {
                mHolder.text_item_header.setText(R.string.old_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
                setProgeressMargin(true)

            }
            // 신약 시작: 마태오
            else if (englishName.contentEquals("Matthew")) {
                mHolder.text_item_header.setText(R.string.new_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
                setProgeressMargin(true, 16)
                val params: ViewGroup.LayoutParams = mHolder.text_item_header.layoutParams
                (params as ConstraintLayout.LayoutParams).setMargins(0, DimenUtil.dp(16), 0, 0)
            }
            // 그외 : 헤더는 사라진다.
            else {
                mHolder.text_item_header.visibility = View.GONE
                setProgeressMargin(false)
            }
        } else {
            mHolder.text_item_header.visibility = View.GONE
            setProgeressMargin(false)
        }
    }


    /** 성경 icon 처리 */
    private fun setIcon(book: Book) {
        val ss = BibleApp.settings()
        // When the main bible type equals either of the two settings types compared here, the
        // abbreviation label is emptied and hidden; otherwise it shows the abbreviation.
        if (ss.mainBibleType() == ss.quranBibleType()) { // 구약모드
            mHolder.text_testament.setText("")
            mHolder.text_testament.visibility = View.INVISIBLE
        } else if (ss.mainBibleType() == ss.tanakhBibleType()) { // 신약모드
            mHolder.text_testament.setText("")
            mHolder.text_testament.visibility = View.INVISIBLE
        } else {
            // 약자에 따른 처리
            if (book.abbreviation.length >= 2) {
                // Abbreviations of two or more characters are cut to their first two at 12sp, and
                // shorter ones are shown whole at 16sp. Example: "Gen" becomes "Ge".
                mHolder.text_testament.text = book.abbreviation.substring(0, 2)
                mHolder.text_testament.textSize = 12f
            } else {
                mHolder.text_testament.text = book.abbreviation
                mHolder.text_testament.textSize = 16f
            }
        }
    }


    /**
     * 진행도 표시
     * 진행도를 %와 progress bar로 표시함.
     */
    private fun setProgress(book: Book) {
        // Looked up by the book's order, the same key that fills mProgressMap. No entry means the
        // book has no reading position, and the progress area is hidden.
        val bookPos = mProgressMap[book.order]
        bookPos?.let {
            val bookName = it.title
            val contentId = it.contentId
            val chapter = it.chapter
            val verse = it.verse
            val progress = it.progress // 0부터 시작한다. ex)12장 중 1장밖에 안읽음, 즉 0,1,2,3...11중 0을 나타낸다.
            Log.d("test", "order: ${book}, ${bookName}, contentid: $contentId, progress: $progress")
            mHolder.text_progress.text = "${chapter}:${verse}"
            mHolder.field_progress.visibility = View.VISIBLE


            // 진행도를 %로 표시하기
            val value = (progress + 1).toFloat() / book.totalChapter.toFloat() * 100
            // progress is a zero-based chapter index, so (progress + 1) / totalChapter * 100 is
            // the share of chapters reached, truncated by toInt. Example: 12 chapters with
            // progress 0 give 8.33, shown as "8%"; progress 11 gives 100.
            mHolder.text_progress_percent.text = "${value.toInt()}%"

            // 진행도 표시 progress
            mHolder.layout_progress.progress = value.toInt()


            if (value.toInt() == 100) {
                // 100%이면 진행 레이어 색을 앱바 색상으로 칠한다.
                val progressDrawable = mHolder.layout_progress.progressDrawable as LayerDrawable
                // Tints layer index 1 of the progress drawable with the app bar color through
                // SRC_IN. The cast requires a LayerDrawable with at least two layers.
                val progressLayer = progressDrawable.getDrawable(1)
                progressLayer.colorFilter = PorterDuffColorFilter(
                    ThemeManager.appBarColor,
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                // Any value below 100 assigns the drawable from the resource again, replacing a
                // drawable that a recycled row may have tinted.
                mHolder.layout_progress.progressDrawable = mContext.getDrawable(R.drawable.progressbar_layer_book_select)
            }


        } ?: run {
            // 진행도가 없다.
            mHolder.text_progress_percent.text = "0%"
            // The drawable and value are reset too, so a recycled row does not keep another book's
            // bar, even though the area is hidden.
            mHolder.layout_progress.progressDrawable = mContext.getDrawable(R.drawable.progressbar_layer_book_select)
            mHolder.layout_progress.progress = 0
            mHolder.field_progress.visibility = View.GONE
        }
    }


    /**
     * 진행도 영역의 마진 설정 (헤더가 있으면 위 마진을 늘린다)
     */
    fun setProgeressMargin(header: Boolean, spm: Int = 0) {
        // With a header the top margin is spm + 28 dp, without one it is 6 dp; the right margin
        // stays 24 dp in both cases.
        if (header) {
            val params: ViewGroup.LayoutParams = mHolder.field_progress.layoutParams
            (params as ConstraintLayout.LayoutParams).setMargins(0, DimenUtil.dp(spm + 28), DimenUtil.dp(24), 0)
        } else {
            val params: ViewGroup.LayoutParams = mHolder.field_progress.layoutParams
            (params as ConstraintLayout.LayoutParams).setMargins(0, DimenUtil.dp(6), DimenUtil.dp(24), 0)
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        mHolder = holder
        // Re-tints this row's buttons from ThemeManager on every bind, before the helpers below
        // run against mHolder.
        mHolder.applyTheme()

        // 새로운 데이터 세팅
        val book = mList[i]
        mHolder.text_book.text=book.title      // '창세기' 등의 성경이름을 표시


        // 성경 시작부분에 header 붙이기
        val s = book.title
        setHeader(i, s)
        // icon 처리
        setIcon(book)

        // 읽고있는 성경책은 체크표시 바꾸기
        setCheck(book)

        // 쉬운 본문, 지금 말씀에 접속하기 버튼 세팅
        setBibleBtn(book)
        // 진행도 표시
        if (showProgress) setProgress(book)

        //성경 이미지
        setBG(book)

        // 클릭 이벤트

        mHolder.layout_item.setOnClickListener {
            CLog.d("GHLEESELEC", " 1111111");

            // The tap only marks the selection and rebinds. onBookSelected is called later from
            // setCheck's animation, when the tapped row is bound again.
            isSelect =true;
            refreshData(book.order, book)
            // 로그이벤트 전송
            EventLogger.sendEventLog("click_book_select_image")

        }

        //마지막 아이템에 패딩 추가
        if (i == mList.size - 1) {
            // Only the last row gets 16dp of bottom padding; other rows are set back to 0 because
            // holders are reused across positions.
            mHolder.field_item.setPadding(0, 0, 0, DimenUtil.dp(16))
        } else {
            mHolder.field_item.setPadding(0, 0, 0, 0)
        }
    }

    /** 성경 리스트 select 클릭 뷰 생성 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val binding = LayoutBookSelectItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /** '현재 대역본'에서, '선택된 성경'이 바뀔때 아래 메소드 호출. */
    fun refreshData(mSelectedKey: Int, book: Book) {
        // Reloads the list from BibleApp2 instead of reusing mList, then shifts the current key
        // into mLastSelectedKey before storing the new one, so setCheck can fade the old row.
        // Tapping the row that is already selected makes both keys equal, and setCheck's selected
        // branch is taken.
        mList.clear()
        mList.addAll(BibleApp2.getAllBooks())
        mLastSelectedKey = this.mSelectedKey  // 바뀌기 직전의 key
        this.mSelectedKey = mSelectedKey   // 현재 선택된 성경책의 key
        mSelectedBook = book  // 선택된 성경책
        mSelectedBookPos = mProgressMap.get(mSelectedKey)    // 선택된 성경책의 읽기Pos
        notifyDataSetChanged()
    }

    /** '현재 대역본'에서, 입력이나 삭제처럼 리스트가 바뀌는 경우 ..*/
    fun refreshData() {
        // Changes only the list; the selection keys, the book and the progress map stay as they
        // were.
        mList.clear()
        mList.addAll(BibleApp2.getAllBooks())
        notifyDataSetChanged()
    }

    /**
     * '현재 대역본'에서, 선택된 성경book를 지정한다.
     * @param currrentItem 현재 선택된 성경, 최초 실행시(mSelectedKey == 0 일때) 처리용
     * @return 해당 아이템의 위치를 반환한다.
     */
    fun refreshData(currrentItem: BookItem?, allBook: List<Book>): Int {
        // The caller supplies the list here. The selection comes from currrentItem only while
        // nothing is selected yet (key 0); after that the existing key is kept.
        mList.clear()
        mList.addAll(allBook)

        // 최초 실행시
        if (mSelectedKey == 0 && currrentItem != null) {

            try {
                // Prefers the order of the attached book and falls back to looking up the title.
                mSelectedKey = currrentItem.book?.order ?: BibleApp2.getBookIndex(currrentItem.title)
                mSelectedBook = currrentItem.book

            } catch (e: Exception) {
                // On failure the exception is recorded to Crashlytics and the key is recomputed
                // from the title. The book comes from getFirstItem or, failing that, from mList at
                // index mSelectedKey.
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
                // 책 제목으로 key를 다시 구하고, 선택된 성경을 찾지 못하면 리스트에서 가져온다.
                mSelectedKey = BibleApp2.getBookIndex(currrentItem.title)
                mSelectedBook = BibleApp2.getFirstItem(currrentItem.chapter, currrentItem.verse, currrentItem.title)?.book
                    ?: mList[mSelectedKey]
            }
        }
        // Rebuilt from LastReadPosition on every call, so mSelectedBookPos and setProgress see the
        // latest positions.
        mProgressMap.clear()
        mProgressMap.putAll(LastReadPosition.getBookProgressMap())

        mSelectedBookPos = mProgressMap[mSelectedKey]
        notifyDataSetChanged()
        // Returns the key minus one as the item position, e.g. key 1 gives 0. With no selection
        // the key stays 0 and -1 is returned.
        return mSelectedKey - 1
    }

    // 성경 리스트 item
    inner class ViewHolder(binding: LayoutBookSelectItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        internal var text_item_header: TextView = binding.textItemHeader
        internal var field_item: ConstraintLayout = binding.fieldItem
        internal var img_background: View = binding.imgBackground
        internal var img_stroke: View = binding.imgStroke
        /**
         * Bound to the same view as field_item, so the tap listener, the bottom padding and the
         * layout listener all act on one ConstraintLayout.
         */
        internal var layout_item: ConstraintLayout = binding.fieldItem
        internal var text_testament: TextView = binding.textTestament
        internal var text_book: TextView = binding.textBook
        internal var img_check: ImageView = binding.imgCheck
        internal var layout_progress: ProgressBar = binding.layoutProgress
        internal var text_progress: TextView = binding.textProgress
        internal var text_progress_percent: TextView = binding.textProgressPercent
        internal var btn_content: ImageButton = binding.btnContent
        internal var btn_easy: ImageButton = binding.btnEasy
        internal var field_progress: ConstraintLayout = binding.fieldProgress
        internal var img_view: ImageView = binding.imgView

        internal fun applyTheme() {
            // Each row's buttons are tinted with ThemeManager's colors as they stand when the row
            // is bound. A ColorStateList uses the color of the first state set that matches the
            // view's state.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),  // enabled
                intArrayOf(-android.R.attr.state_enabled),  // disabled
                intArrayOf(-android.R.attr.state_checked),  // unchecked
                intArrayOf(android.R.attr.state_pressed)  // pressed
            )


            val themeManager =  ThemeManager

            val tint_colors = intArrayOf(
                themeManager.appBarColor,    // Enabled
                themeManager.appBarColor,   // Disabled
                themeManager.appBarColor,    // Unchecked
                themeManager.appBarSelColor     // Pressed
            )


            val colorStateList = ColorStateList(states, tint_colors)
            // The tint is applied to the buttons' background drawables, not to their images.
            btn_easy.background.setTintList(colorStateList);
            btn_content.background.setTintList(colorStateList);


        }
    }
}
