/*
 * Shows a list of prayer setting rows in a RecyclerView, choosing between an image row, a
 * text-only row and a header row from each item's viewType ordinal. Items live in an
 * AsyncListDiffer, so submitList is how the list changes, and every lookup reads its currentList.
 * When a non-header row with settingData is bound, it gets click handlers that forward to the
 * nullable callback properties the host sets. The adapter itself only rewrites the shown time and,
 * for quiz rows, fills in a question read from ContentDatabase. currentChapter and currentBookId
 * decide which quiz question that is.
 */
package lib.bible.pray

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import lib.bible.databinding.ItemPraySettingBinding
import lib.bible.databinding.ItemPraySettingHeaderBinding
import lib.bible.databinding.ItemPraySettingNoImageBinding
import lib.bible.pray.viewHolder.ViewHolderTypeHeader
import lib.bible.pray.viewHolder.ViewHolderTypeNormalImage
import lib.bible.pray.viewHolder.ViewHolderTypeNormalText
import lib.page.core.ContentDatabase
import lib.page.core.CategoryInfo
import lib.page.core.SettingData
import lib.page.core.PraySettingItem
import lib.page.core.ViewExtensions2.formatTwoDigits
import lib.page.core.TimePickerDialog
import lib.page.core.util.ViewExtensions.onThrottleClick

class PraySettingAdapter(currentChapter: Int, currentBookId: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with the check box, time text and delivery field of the row at adapter position 1
     * each time that row is bound, so the host can reach those views directly.
     */
    var initFirstViews: ((CheckBox, TextView, ConstraintLayout) -> Unit)? = null
    /**
     * Together with currentBookId, selects the first quiz in setRootClickSetting; both are read at
     * bind time, so a change only shows on rows bound afterwards.
     */
    var currentChapter = 0
    var currentBookId = 0
    var clickPraySummary: ((summaryKind: String, prayerId: Int) -> Unit)? = null
    var clickPrayQuiz: ((quizId: Int) -> Unit)? = null
    var clickPrayInfo: ((info: CategoryInfo, categoryCode: String) -> Unit)? = null
    var clickPrayDelivery: ((id: Int) -> Unit)? = null
    /**
     * Receives the picked hour and minute, the row's category code and its adapter position after
     * the time picker reports a change.
     */
    var clickChangeTime: ((hour: Int, minute: Int, id: String, position: Int) -> Unit)? = null
    /**
     * kind carries the setting's summaryTag; isEnable is the check box state read when the click
     * is handled.
     */
    var clickChangeEnable: ((id: String, isEnable: Boolean, position: Int, kind: Int) -> Unit)? =
        null

    init {
        this.currentChapter = currentChapter
        this.currentBookId = currentBookId
    }

    val differCallback: DiffUtil.ItemCallback<PraySettingItem> = object : DiffUtil.ItemCallback<PraySettingItem>() {
        override fun areItemsTheSame(
            oldItem: PraySettingItem,
            newItem: PraySettingItem
        ): Boolean {
            // Identity, not equality: an equal item inside a freshly built list counts as a
            // different item, so it is removed and inserted instead of being rebound in place.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: PraySettingItem,
            newItem: PraySettingItem
        ): Boolean {
            // Only reached for pairs that areItemsTheSame matched, that is, the same instance.
            return oldItem == newItem
        }
    }
    /**
     * Computes diffs off the main thread and dispatches the resulting updates to this adapter;
     * currentList is the list those updates describe.
     */
    val asyncListDiffer = AsyncListDiffer<PraySettingItem>(this, differCallback)

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type id that onCreateViewHolder compares against.
        return asyncListDiffer.currentList[position].viewType.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than NORMALIMAGE or NORMALTEXT gets a header holder.
        return when (viewType) {
            PraySettingViewmodel.Companion.ViewType.NORMALIMAGE.ordinal -> {
                val binding = ItemPraySettingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderTypeNormalImage(binding)
            }

            PraySettingViewmodel.Companion.ViewType.NORMALTEXT.ordinal -> {
                val binding = ItemPraySettingNoImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderTypeNormalText(binding)
            }

            else -> {
                val binding = ItemPraySettingHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderTypeHeader(binding)
            }
        }
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ViewHolderTypeNormalImage) {
            holder.bind(asyncListDiffer.currentList[position], position)
            // Only the item at adapter position 1 is handed to initFirstViews, and each rebind of
            // that position calls the hook again.
            if (position == 1) {
                initFirstViews?.invoke(
                    holder.binding.checkItemPray,
                    holder.binding.textItemPrayTime,
                    holder.binding.fieldDelivery
                )
            }
            val binding = holder.binding
            // Without settingData, no click handlers are attached to the row.
            asyncListDiffer.currentList[position].settingData?.let {
                // The explain button only gets a handler when the item has categoryInfo.
                setInfoClickSetting(
                    it,
                    binding.btnExplain,
                    asyncListDiffer.currentList[position]?.categoryInfo
                )
                setOnOffCheckClickSetting(it, binding.checkItemPray, position)
                setTimeClickSetting(
                    it,
                    binding.fieldSettingTime,
                    binding.textItemPrayTime,
                    position
                )
                setRootClickSetting(it, binding.root, binding.textDescription)
            }

        } else if (holder is ViewHolderTypeNormalText) {
            holder.bind(asyncListDiffer.currentList[position], position)
            if (position == 1) {
                initFirstViews?.invoke(
                    holder.binding.checkItemPray,
                    holder.binding.textItemPrayTime,
                    holder.binding.fieldDelivery
                )
            }
            val binding = holder.binding
            asyncListDiffer.currentList[position].settingData?.let {
                setOnOffCheckClickSetting(it, binding.checkItemPray, position)
                // The text-only row has no separate time field, so the time text is both the click
                // target and the text that is parsed and rewritten.
                setTimeClickSetting(
                    it,
                    binding.textItemPrayTime,
                    binding.textItemPrayTime,
                    position
                )
                // With no text view passed, quiz rows of this layout show no question text.
                setRootClickSetting(it, binding.root, null)
            }

        } else if (holder is ViewHolderTypeHeader) {
            holder.bind(asyncListDiffer.currentList[position], position)
        }
    }

    fun setInfoClickSetting(
        category: SettingData,
        target: View,
        prayInfo: CategoryInfo?
    ) {
        if (prayInfo != null) {
            target.onThrottleClick {
                clickPrayInfo?.invoke(prayInfo, category.category.categoryCode)
            }
        }
    }

    fun setOnOffCheckClickSetting(
        category: SettingData,
        checkBoxView: CheckBox,
        position: Int
    ) {
        // isChecked is read inside the handler, so it reflects the state when the click is
        // handled, not when the row was bound.
        checkBoxView.onThrottleClick {
            clickChangeEnable?.invoke(
                category.category.categoryCode ?: "",
                checkBoxView.isChecked,
                position,
                category.summaryTag
            )
        }
    }

    fun setRootClickSetting(
        category: SettingData,
        root: View,
        view: TextView?
    ) {
        // Type 6 is the quiz category: show the question for the current chapter
        if (category.category.type == PrayActivity.TYPE_QUIZ) {
            // Stays 1 when there is no database instance or queryFirstQuizId returns null.
            var quizId = 1
            // Both queries run synchronously while the row is being bound.
            ContentDatabase.currentInstance()?.apply {
                queryFirstQuizId(currentChapter, currentBookId)?.let { position ->
                    quizId = position
                    ContentDatabase.currentInstance()?.queryQuizPositionById(quizId)?.let { quiz ->
                        if (view != null) {
                            // Shows the question entry of the first map in the quiz's second
                            // component; any null along the way leaves the text unchanged.
                            view.text = quiz.second?.get(0)?.get("question")
                        }
                    }
                }
            }
            // The lambda captures quizId as it was at bind time.
            root.setOnClickListener {
                clickPrayQuiz?.invoke(quizId)
            }
        } else {
            val lh = category.category
            // Category code 152 rows open a chapter summary instead of a delivery screen.
            if (lh?.categoryCode.equals("152")) {
                root.onThrottleClick {
                    val prayerId = category.prayerId
                    // A row without prayerId ignores the tap.
                    if (prayerId != null) {
                        // Example: a summaryTag equal to STARTSUMMARY sends chapter_summary_Start,
                        // and any other tag sends chapter_summary_End.
                        var summaryKind = "chapter_summary_End"
                        if (category.summaryTag == PraySummaryFragment.STARTSUMMARY) {
                            summaryKind = "chapter_summary_Start"
                        }
                        clickPraySummary?.invoke(summaryKind, prayerId)
                    }
                }
            } else {
                root.setOnClickListener {
                    // The category code must parse as an Int here, because toInt throws otherwise.
                    clickPrayDelivery?.invoke(category.category.categoryCode.toInt())
                }
            }
        }
    }

    fun setTimeClickSetting(
        category: SettingData,
        fieldView: View,
        timeTextView: TextView,
        position: Int
    ) {
        fieldView.onThrottleClick {
            // Summary rows (code 152) and quiz rows have no editable time, so taps on them do
            // nothing.
            if (category.category.categoryCode.equals("152").not()
                && category.category.type != PrayActivity.TYPE_QUIZ
            ) {
                // The picker opens at the time currently shown, so "07:30 >" gives hour 7 and
                // minute 30. Text without a colon or with non-digits makes the indexing or toInt
                // below throw.
                val splitTimes: List<String> = splitTimeToString(timeTextView.text.toString())
                val timePickerDialog = TimePickerDialog(
                    fieldView.context,
                    splitTimes[0].toInt(),
                    splitTimes[1].toInt()
                )
                timePickerDialog.setOnTimeChanged { hour, minute ->
                    clickChangeTime?.invoke(hour, minute, category.category.categoryCode, position)
                    // Rewrites the shown time in the same colon form with a trailing " >", which
                    // splitTimeToString reads back on the next tap.
                    timeTextView.text = "${
                        hour.formatTwoDigits()
                    }:${minute.formatTwoDigits()} >"
                }
                timePickerDialog.show()
            }
        }
    }

    fun splitTimeToString(
        data: String
    ): List<String> {
        // Example: "21:05 >" becomes ["21", "05"]; only the exact " >" suffix is removed.
        return data.replace(" >", "")
            .split(":")
    }

    fun submitList(
        newItemList: List<PraySettingItem>,
        runnable: Runnable? = null
    ) {
        // runnable runs once the new list has been committed to currentList.
        asyncListDiffer.submitList(newItemList, runnable)
    }
}
