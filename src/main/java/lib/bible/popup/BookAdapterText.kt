/*
 * Shows the books of the current bible as selectable text rows in a RecyclerView. Each row gets an
 * abbreviation icon, an optional testament header, a reading-progress bar and up to two buttons
 * that open PrayActivity for a content category. Selection is tracked by Book.order in
 * mSelectedKey and mLastSelectedKey. A row tap calls refreshData(Int, Book) and rebinds
 * everything, so setCheck animates the new row, fades the old one and then reports the book to
 * BookSelectListener. All row helpers write to the shared mHolder, which is valid only inside
 * onBindViewHolder. A Prefs counter decides how the BubbleListener bubble is shown.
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

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.bible.data.BookPos
import lib.bible.databinding.LayoutBookSelectItemTextBinding
import lib.bible.pray.PrayActivity
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.BookSelectListener
import lib.page.core.BubbleListener
import lib.page.core.ContentDatabase
import lib.page.core.DimenUtil
import lib.page.core.FontUtil
import lib.page.core.LastReadPosition
import lib.page.core.Prefs
import lib.page.core.ThemeManager
import kotlinx.coroutines.Dispatchers
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

/**
 * showProgress decides whether setProgress runs during a bind. isFirst enables the one-time bubble
 * placement that setCheck does after the selected row is first laid out.
 */
class BookAdapterText(context: Context, listener: BookSelectListener,
                      bListener: BubbleListener,
                      val showProgress: Boolean = true,
                      var isFirst: Boolean = true) : RecyclerView.Adapter<BookAdapterText.ViewHolder>() {
    /**
     * This is the book handed to onBookSelected once the check animation ends.
     */
    internal var mSelectedBook: Book? = null
    /**
     * Progress entry of the selected book, read from mProgressMap. It stays null when that book
     * has no recorded progress.
     */
    internal var mSelectedBookPos: BookPos? = null
    /**
     * Order of the selected book. The value 0 means nothing is selected yet, which is the only
     * case in which refreshData(BookItem?, ...) seeds the selection.
     */
    private var mSelectedKey = 0
    var mList: MutableList<Book> = ArrayList()
    /**
     * Progress keyed by Book.order. It is reloaded from LastReadPosition only in
     * refreshData(BookItem?, ...).
     */
    var mProgressMap: MutableMap<Int, BookPos> = HashMap()
    /**
     * Starts at 10000 and is replaced by the previous mSelectedKey on each tap, so setCheck can
     * fade out that row.
     */
    var mLastSelectedKey = 10000
    /**
     * Holder being bound right now. Every private helper writes to it, so they may run only after
     * onBindViewHolder assigns it.
     */
    lateinit var mHolder: ViewHolder
    var mContext: Context = context
    var mListener: BookSelectListener = listener
    var mBubleListener: BubbleListener = bListener
    /**
     * Set by a row click and cleared by setCheck on the next bind of the selected row, so the
     * animation and the callback fire once per tap.
     */
    var isSelect = false

    init{
        CLog.d("GHLEETT", "isFrist $isFirst")
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun getSelectedKey(): Int = mSelectedKey

    /**
     * Asks ContentDatabase whether this book has type-153 and type-151 content. For each type it
     * either shows, enables and wires the matching button, or hides and disables it.
     */
    private fun setBibleBtn(category: Book) {
        val db = ContentDatabase.currentInstance()
        if (db != null && db.hasBookContentType153(category.bookId.toString())) {
            mHolder.btn_content.setOnClickListener {
                EventLogger.sendEventLog("click_book_select_153_text")
                // Below five counted bubble showings, the bubble is shown again with offset 0
                // before the activity is launched.
                if (Prefs.getInt("COUNT_BOOK_ADAPTER_BUBBLE", 0) < 5) {
                    mBubleListener.show(true, 0)
                }
                var intent = Intent(mContext, PrayActivity::class.java)
                intent.putExtra("category_code", "153")
                intent.putExtra("content_book_id", category.bookId)// 컨텐츠정보
                intent.putExtra("is_click_bible", true)
                intent.putExtra("is_select_153_text", true)
                mContext.startActivity(intent)
            }
            mHolder.btn_content.visibility = View.VISIBLE
            mHolder.btn_content.isEnabled = true
        } else {
            // GONE lets the content button give up its space. The easy button below uses
            // INVISIBLE, so it keeps its place in the layout.
            mHolder.btn_content.visibility = View.GONE
            mHolder.btn_content.isEnabled = false
        }
        val db2 = ContentDatabase.currentInstance()
        if (db2 != null && db2.hasBookContentType151(category.bookId.toString())) {
            mHolder.btn_easy.setOnClickListener {
                EventLogger.sendEventLog("click_book_select_151_text")
                if (Prefs.getInt("COUNT_BOOK_ADAPTER_BUBBLE", 0) < 5) {
                    mBubleListener.show(true, 0)
                }
                var intent = Intent(mContext, PrayActivity::class.java)
                intent.putExtra("category_code", "151")
                intent.putExtra("book_id", category.bookId)// 컨텐츠정보
                intent.putExtra("is_select_151_text", true)
                mContext.startActivity(intent)
            }
            mHolder.btn_easy.visibility = View.VISIBLE
            mHolder.btn_easy.isEnabled = true
        } else {
            mHolder.btn_easy.visibility = View.INVISIBLE
            mHolder.btn_easy.isEnabled = false
        }
    }

    /**
     * Three cases are handled: the selected row gets the stroke, the check and a bold title; the
     * previously selected row fades its check out; every other row is reset to the normal look.
     */
    private fun setCheck(book: Book) {
        if (mSelectedKey == book.order) {
            val icon = book.category
            var resId: Int
            if (icon.contentEquals("new")) {
                resId = ThemeManager.getOldIconBg
            } else {
                resId = ThemeManager.getOldIconBg
            }
            mHolder.text_testament.setBackgroundResource(resId)
            mHolder.img_stroke.visibility = View.VISIBLE

            mHolder.img_check.visibility = View.VISIBLE
            FontUtil.setFont(mHolder.text_book, "sans-serif", FontUtil.Style.BOLD)

            //fade in, out animation
            val fadeIn = ObjectAnimator.ofFloat(mHolder.img_check, View.ALPHA, 0f, 1f).setDuration(80)
            // The check's timeline runs in three steps: it fades in at scale 1.3 for 80 ms,
            // shrinks from 1.3 to 0.8 over 100 ms, then grows from 0.8 to 1.0 over 60 ms, for
            // about 240 ms in total.
            val scaleX = ObjectAnimator.ofFloat(mHolder.img_check, View.SCALE_X, 1.3f, 1.3f).setDuration(80)
            val scaleY = ObjectAnimator.ofFloat(mHolder.img_check, View.SCALE_Y, 1.3f, 1.3f).setDuration(80)
            val shrinkX1 = ObjectAnimator.ofFloat(mHolder.img_check, View.SCALE_X, 0.8f, 1.0f).setDuration(60)
            val shrinkY1 = ObjectAnimator.ofFloat(mHolder.img_check, View.SCALE_Y, 0.8f, 1.0f).setDuration(60)
            val initialScaleX = ObjectAnimator.ofFloat(mHolder.img_check, View.SCALE_X, 1.3f, 0.8f).setDuration(100)
            val initialScaleY = ObjectAnimator.ofFloat(mHolder.img_check, View.SCALE_Y, 1.3f, 0.8f).setDuration(100)

            // 마지막 에니메이션과 리스트ui에 업데이트
            if (isSelect) {
                // Cleared at once, so rebinding the same row later without a new tap does not
                // replay the animation or resend the selection.
                isSelect = false
                // shrinkY1 ends last. After it ends, a further 180 ms passes before the selection
                // is reported on the main thread, roughly 420 ms after the animation starts.
                shrinkY1.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        CoroutineScope(Dispatchers.IO).launch {
                            delay(180)
                            withContext(Dispatchers.Main) {
                                mSelectedBook?.let {
                                    mListener.onBookSelected(it, mSelectedBookPos)
                                }
                            }
                        }
                    }
                })
                // The later steps are chained with after(), so each one starts when the step
                // before it ends.
                val scaleAnimNotify = AnimatorSet()
                scaleAnimNotify.play(fadeIn).with(scaleX).with(scaleY)
                scaleAnimNotify.play(initialScaleX).with(initialScaleY).after(fadeIn)
                scaleAnimNotify.play(shrinkX1).with(shrinkY1).after(initialScaleX)

                //플레이
                val animSet = AnimatorSet()
                animSet.play(scaleAnimNotify)
                animSet.start()
            }

            // Each bind of the selected row while isFirst is true bumps the bubble counter. The
            // counter keeps rising until the layout callback below clears isFirst.
            if (isFirst) {
                Prefs.putInt("COUNT_BOOK_ADAPTER_BUBBLE", Prefs.getInt("COUNT_BOOK_ADAPTER_BUBBLE", 0) + 1)
                val treeObserver = mHolder.field_item.viewTreeObserver;
                // Waiting for global layout makes measuredHeight valid. The listener removes
                // itself so it runs a single time.
                treeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mHolder.field_item.viewTreeObserver.removeOnGlobalLayoutListener(this);
                        // Checked again because several binds can each register a listener before
                        // the first layout pass.
                        if (isFirst) {
                            isFirst = false

                            var bookName = BookPos.convertText(book.title)
                            var large_margin = 0
                            // The Genesis and Matthew rows carry a testament header, so the bubble
                            // offset grows by 26 dp.
                            if (bookName != null && (bookName.contentEquals("Genesis") ||bookName.contentEquals("Matthew"))) {
                                large_margin = DimenUtil.dpToPx(26)
                            }
                            var flag = false
                            // Once five or more showings have been counted, the first argument to
                            // show becomes true.
                            if (Prefs.getInt("COUNT_BOOK_ADAPTER_BUBBLE", 0) >= 5) {
                                flag = true
                            }
                            CLog.d("GHLEETT", "onGlobalLayout " + mHolder.field_item.measuredHeight)
                            // Worked example at density 2: a measured height of 200 px for Genesis
                            // gives 200 + 52 - 16 = 236 px as the offset.
                            mBubleListener.show(
                                flag,
                                mHolder.field_item.measuredHeight + large_margin - DimenUtil.dpToPx(8)
                            )
                        }
                    }
                });
            }
        } else if (mLastSelectedKey == book.order) {
            // Only the stroke and the check change here. The background and the font are left as
            // they were.
            mHolder.img_stroke.visibility = View.GONE
            val fadeCheck = mHolder.img_check
            val fadeOut = ObjectAnimator.ofFloat(fadeCheck, View.ALPHA, 1f, 0f)
            fadeOut.duration = 200
            fadeOut.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    fadeCheck.visibility = View.INVISIBLE
                    // Clearing the listeners keeps this end callback from staying on the animator.
                    fadeOut.removeAllListeners()
                }
            })
            fadeOut.start()
        } else {
            // Holders are recycled, so the stroke, background, check and font are all reset here
            // for rows that are not selected.
            mHolder.img_stroke.visibility = View.GONE
            val icon = book.category
            var resId: Int
            if (icon.contentEquals("new")) {
                resId = R.drawable.bg_ic_old_nor
            } else {
                resId = R.drawable.bg_ic_old_nor
            }
            mHolder.text_testament.setBackgroundResource(resId)
            mHolder.img_background.setBackground(AppCompatResources.getDrawable(mContext,
                    R.drawable.bg_select_bible_nor_text))
            mHolder.img_check.visibility = View.GONE
            FontUtil.setFont(mHolder.text_book, "sans-serif")
        }
    }

    /**
     * Picks the header by converted book name. Genesis gets the old-testament header, Matthew gets
     * the new-testament header with 8 dp extra, and other rows hide it. The progress block is
     * moved so it clears the header.
     */
    private fun setHeader(pos: Int, bName: String) {
        // A null name is treated like any other book: no header and the small progress margin.
        val bookName = BookPos.convertText(bName)
        if (bookName != null) {
            if (bookName.contentEquals("Genesis")) {
                mHolder.text_item_header.setText(R.string.old_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
                setProgeressMargin(true)
                CLog.d("GHLEERE", "pos " + pos)
            } else if (bookName.contentEquals("Matthew")){
                mHolder.text_item_header.setText(R.string.new_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
                setProgeressMargin(true, 8)
                CLog.d("GHLEERE", " Matthew pos " + pos)
                val params = mHolder.text_item_header.layoutParams as ConstraintLayout.LayoutParams
                // The margin is changed on the existing layout params object, so it takes effect
                // on the next layout.
                params.setMargins(0, DimenUtil.dpToPx(8), 0, 0)
            } else {
                mHolder.text_item_header.visibility = View.GONE
                setProgeressMargin(false)
            }
        } else {
            setProgeressMargin(false)
            mHolder.text_item_header.visibility = View.GONE
        }
    }

    /**
     * With a header, the top margin is 31 + topmargin dp, so 39 dp for Matthew. Without one it is
     * 5 dp. The end margin is always 24 dp.
     */
    fun setProgeressMargin(top: Boolean, topmargin: Int = 0){
        if(top) {
            val progressparams = mHolder.field_progress.layoutParams as ConstraintLayout.LayoutParams
            progressparams.setMargins(0, DimenUtil.dpToPx(31 + topmargin), DimenUtil.dpToPx(24), 0)
        } else {
            val progressparams = mHolder.field_progress.layoutParams as ConstraintLayout.LayoutParams
            progressparams.setMargins(0, DimenUtil.dpToPx(5), DimenUtil.dpToPx(24), 0)
        }
    }
    /**
     * When the main bible type is the Quran or Tanakh type, the icon text is blanked and hidden.
     * Otherwise it shows the first two characters of the abbreviation at 12 sp, so "Gen" becomes
     * "Ge". An abbreviation shorter than two characters is shown whole at 14 sp.
     */
    private fun setIcon(book: Book) {
        val info = BibleApp.settings()
        if (info.mainBibleType() == info.quranBibleType()) {
            mHolder.text_testament.text = ""
            mHolder.text_testament.visibility = View.GONE
        } else if (info.mainBibleType() == info.tanakhBibleType()) {
            mHolder.text_testament.text = ""
            mHolder.text_testament.visibility = View.GONE
        } else {
            if (book.abbreviation.length >= 2) {
                mHolder.text_testament.text = book.abbreviation.substring(0, 2)
                mHolder.text_testament.setTextSize(12f)

            } else {
                mHolder.text_testament.text = book.abbreviation
                mHolder.text_testament.setTextSize(14f)

            }
        }
    }
    // Returns the selected key minus one
    fun refreshData(currrentItem: BookItem?, allBook: MutableList<Book>): Int {
        // The list is filled from the given books instead of from BibleApp2.
        mList.clear()
        mList.addAll(allBook)
        // Only when no book has been selected yet
        if (mSelectedKey == 0 && currrentItem != null) {
            // Takes the order from the item's book when present, otherwise the index that
            // BibleApp2 finds for the title.
            try {
                mSelectedKey = currrentItem.book?.order
                        ?: BibleApp2.getBookIndex(currrentItem.title)
                mSelectedBook = currrentItem.book
            } catch (e: Exception) {
                // The failure is recorded and the key is recomputed from the title. The book comes
                // from the first item at the chapter and verse, or else from mList at that key.
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
                mSelectedKey = BibleApp2.getBookIndex(currrentItem.title)
                mSelectedBook = BibleApp2.getFirstItem(currrentItem.chapter, currrentItem.verse,
                        currrentItem.title)?.book
                        ?: mList.get(mSelectedKey)
            }
        }
        // Progress is reloaded on every call, even when the selection was already set.
        mProgressMap.clear()
        mProgressMap.putAll(LastReadPosition.getBookProgressMap())
        mSelectedBookPos = mProgressMap.get(mSelectedKey)
        notifyDataSetChanged()
        // For example, a selected key of 2 returns 1.
        return mSelectedKey - 1
    }

    /**
     * Reloads only the book list. The selection and the progress map stay as they are.
     */
    fun refreshData() {
        mList.clear()
        mList.addAll(BibleApp2.getAllBooks())
        notifyDataSetChanged()
    }

    /**
     * mHolder must be set first because every helper below writes to it. setCheck runs before
     * setBibleBtn and setProgress.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        mHolder = holder
        mHolder.applyTheme()
        val item = mList[i]
        mHolder.text_book.text = item.title
        val bookName=item.title
        setHeader(i, bookName)
        setIcon(item)
        setCheck(item)
        setBibleBtn(item)
        if (showProgress) {
            setProgress(item)
        }

        // isSelect is set before refreshData, so the rebind of the tapped row plays the check
        // animation and reports the book.
        mHolder.layout_item.setOnClickListener {
            isSelect = true
            refreshData(item.order, item)
            EventLogger.sendEventLog("click_book_select_text")
        }

        // Only the last row gets 16 dp of bottom padding. Other rows are reset to 0 because
        // holders are reused.
        if (i == mList.size - 1) {
            mHolder.field_item.setPadding(0, 0, 0, DimenUtil.dpToPx(16))
        } else {
            mHolder.field_item.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * The text shows chapter:verse. The percentage is (progress + 1) / totalChapter * 100, so
     * progress 24 in a 50-chapter book gives 25 / 50, which is 50%.
     */
    private fun setProgress(book: Book) {
        val pos = mProgressMap[book.order]
        if (pos != null) {
            val contentKey = pos.title
            val contentId = pos.contentId
            val progress = pos.progress
            Log.d("test", "order: " + book + ", " + contentKey + ", contentid: " + contentId + ", progress: " + progress);
            mHolder.text_progress.setText(pos.chapter.toString() + ":" + pos.verse.toString())
            val max = book.totalChapter.toFloat()
            val cur = (pos.progress + 1).toFloat()
            val per = (cur / max) * 100
            mHolder.text_progress_percent.setText(per.toInt().toString() + "%")
            mHolder.field_progress.visibility = View.VISIBLE
            mHolder.layout_progress.setProgress(per.toInt())
            //진행율 100%마다 배경색 변경
            if(per.toInt() == 100) {
                // At 100%, layer 1 of the progress drawable is tinted with the app bar color.
                // Below 100%, a fresh drawable is loaded from resources, which also drops a tint
                // left by a reused holder.
                val layerDrawable = mHolder.layout_progress.getProgressDrawable() as LayerDrawable
                val successProgress = layerDrawable.getDrawable(1)
                successProgress.colorFilter = PorterDuffColorFilter(ThemeManager.appBarColor, PorterDuff.Mode.SRC_IN)
            } else {
                mHolder.layout_progress.setProgressDrawable(mContext.getDrawable(R.drawable.progressbar_layer_book_select_text))
            }
        } else {
            // With no progress entry, the drawable is reset, the bar is set to 0% and the whole
            // progress block is hidden.
            mHolder.layout_progress.setProgressDrawable(mContext.getDrawable(R.drawable.progressbar_layer_book_select_text))
            mHolder.text_progress_percent.setText("0%")
            mHolder.layout_progress.setProgress(0)
            mHolder.field_progress.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated against the parent for layout params but not attached, since
        // RecyclerView attaches it itself.
        val binding = LayoutBookSelectItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The parameter shadows the field. this.mSelectedKey is saved to mLastSelectedKey before it is
     * overwritten, so setCheck can fade the old row. The progress map is not reloaded here.
     */
    fun refreshData(mSelectedKey: Int, book: Book) {
        mList.clear()
        mList.addAll(BibleApp2.getAllBooks())
        mLastSelectedKey = this.mSelectedKey //전에 선택된
        this.mSelectedKey = mSelectedKey // 현재 선택됨
        mSelectedBook = book
        mSelectedBookPos = mProgressMap[mSelectedKey]
        notifyDataSetChanged()
    }

    /**
     * Caches the bound views so the adapter helpers can reach them through mHolder.
     */
    inner class ViewHolder(binding: LayoutBookSelectItemTextBinding) : RecyclerView.ViewHolder(binding.root) {
        internal var field_item: ConstraintLayout = binding.fieldItem
        internal var text_item_header: TextView = binding.textItemHeader


        /**
         * layout_item and field_item both point at fieldItem, so the click listener covers the
         * whole row container.
         */
        internal var layout_item: ConstraintLayout = binding.fieldItem
        internal var text_testament: TextView = binding.textTestament
        internal var text_book: TextView = binding.textBook
        internal var layout_progress: ProgressBar = binding.layoutProgress
        internal var text_progress: TextView = binding.textProgress
        internal var text_progress_percent: TextView = binding.textProgressPercent
        internal var btn_content: ImageButton = binding.btnContent
        internal var btn_easy: ImageButton = binding.btnEasy


        internal var field_progress: ConstraintLayout = binding.fieldProgress
        internal var img_check: ImageView = binding.imgCheck
        internal var img_background: View = binding.imgBackground
        internal var img_stroke: View = binding.imgStroke

        /**
         * Both buttons are tinted with one ColorStateList. Its state sets are matched in the
         * listed order and the first match wins, so the order of the entries decides the color.
         */
        internal fun applyTheme() {
            //버튼컬러적용
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_pressed))

            val colors = intArrayOf(ThemeManager.appBarColor,
                    ThemeManager.appBarColor,
                    ThemeManager.appBarColor,
                    ThemeManager.appBarSelColor)
            val stateColorList = ColorStateList(states, colors)

            btn_easy.background.setTintList(stateColorList)
            btn_content.background.setTintList(stateColorList)
        }
    }


}
