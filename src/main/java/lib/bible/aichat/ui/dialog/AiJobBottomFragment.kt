/*
 * Shows a non-cancelable bottom sheet where the user picks a job from preset rows or types a
 * custom one, then saves it in Prefs under AiChatActivity.USER_JOB and reports it through
 * onDismiss. On open, onViewCreated reads the saved value and initField highlights the matching
 * row and scrolls to it. Tapping a preset row goes through clickField, which saves, reports and
 * closes right away. The custom row first reveals an edit box; a later tap on that row, or on the
 * close button, saves the typed text if there is any.
 */
package lib.bible.aichat.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.databinding.DialogAiJobBinding
import lib.page.core.Prefs
import lib.page.core.util.BaseCoreBottomSheetDialog

/**
 * The callback is held only by this instance and is not written into the arguments bundle; it
 * defaults to an empty lambda.
 */
class AiJobBottomFragment(var onDismiss: (selected: String) -> Unit = {}) : BaseCoreBottomSheetDialog() {
    // Set in onCreateView; nothing shown clears it, so the views stay reachable after the dialog
    // is dismissed.
    var _binding: DialogAiJobBinding? = null
    // Throws if read before onCreateView has inflated the layout.
    val binding get() = _binding!!

    // Assigned in onViewCreated, so it must not be read before the view exists.
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    // Runs after onViewCreated, so the WRAP_CONTENT height set here replaces the MATCH_PARENT
    // height set there. The sheet then sizes to its content, within the maxHeight limit. Clearing
    // the background lets the layout's own rounded background show through.
    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                bottomSheet.background = null
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)

                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet.layoutParams = layoutParams
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The double-bang throws if the dialog or its sheet container is missing at this point.
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // 다이얼로그 동작 설정
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED




        // bottomSheet의 동작 설정
        val bottomSheetLayout = view.parent as View
        // The parent's behavior is the same BottomSheetBehavior that the sheet container uses. It
        // is cast here only to set its height limit.
        val params = bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as BottomSheetBehavior<*>

        // Caps the sheet at 70% of the screen height; for example, a 2400 px tall display gives
        // (2400 * 0.7).toInt() = 1680 px.
        behavior.maxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()
        // With dragging off and cancel disabled in onCreateView, the sheet can be closed only
        // through the close button or a selection.
        bottomSheetBehavior.isDraggable = false

        initField(Prefs.getString(AiChatActivity.USER_JOB, ""))
        setClickListener()

        initField(Prefs.getString(AiChatActivity.USER_JOB, ""))
        setClickListener()
    }

    // Matching is by exact string against the job string resources. Any other non-empty value is
    // treated as earlier custom input: it goes into the edit box, and the view scrolls to the
    // bottom where that box sits. An empty value, the Prefs default, highlights nothing.
    fun initField(job: String) {
        when (job) {
            resources.getString(R.string.job_office) -> {
                setSelectedInit(binding.fieldOffice, binding.imgOffice, binding.textOffice)
                setScrollToY(0, binding.fieldOffice)
            }

            resources.getString(R.string.job_pro) -> {
                setSelectedInit(binding.fieldPro, binding.imgPro, binding.textPro)
                setScrollToY(0, binding.fieldPro)
            }

            resources.getString(R.string.job_public) -> {
                setSelectedInit(binding.fieldPublic, binding.imgPublic, binding.textPublic)
                setScrollToY(0, binding.fieldPublic)
            }

            resources.getString(R.string.job_self_employed) -> {
                setSelectedInit(binding.fieldSelfEmployed, binding.imgSelfEmployed, binding.textSelfEmployed)
                setScrollToY(0, binding.fieldSelfEmployed)
            }

            resources.getString(R.string.job_freelaner) -> {
                setSelectedInit(binding.fieldFreelaner, binding.imgFreelaner, binding.textFreelaner)
                setScrollToY(0, binding.fieldFreelaner)
            }

            resources.getString(R.string.job_housewife) -> {
                setSelectedInit(binding.fieldHousewife, binding.imgHousewife, binding.textHousewife)
                setScrollToY(0, binding.fieldHousewife)
            }

            resources.getString(R.string.job_student) -> {
                setSelectedInit(binding.fieldStudent, binding.imgStudent, binding.textStudent)
                setScrollToY(0, binding.fieldStudent)
            }

            resources.getString(R.string.job_no) -> {
                setSelectedInit(binding.fieldNo, binding.imgNo, binding.textNo)
                setScrollToY(0, binding.fieldNo)
            }

            resources.getString(R.string.job_not_choice) -> {
                setSelectedInit(binding.fieldNotChoice, binding.imgNotChoice, binding.textNotChoice)
                setScrollToY(0, binding.fieldNotChoice)
            }

            else -> {
                if(job.isNotEmpty()) {
                    setSelectedInit(binding.fieldSelfEdit, binding.imgSelfEdit, binding.textSelfEdit)
                    binding.editSelfEdit.visibility = View.VISIBLE
                    binding.editSelfEdit.setText(job)
                    // Posted so the scroll runs after layout has measured the newly visible edit
                    // box.
                    binding.scroll.post {
                        binding.scroll.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                }
            }
        }
    }

    // Posting waits for layout, so field.top holds the row's real offset inside the scroll view.
    fun setScrollToY(y: Int, field: View) {
        binding.scroll.post {
            binding.scroll.smoothScrollTo(0, field.top)
        }
    }


    // Clears the nine preset rows only; the custom-edit row is not touched here.
    fun resetAll() {
        resetSelected(binding.fieldOffice, binding.imgOffice, binding.textOffice)
        resetSelected(binding.fieldPro, binding.imgPro, binding.textPro)
        resetSelected(binding.fieldPublic, binding.imgPublic, binding.textPublic)
        resetSelected(binding.fieldSelfEmployed, binding.imgSelfEmployed, binding.textSelfEmployed)
        resetSelected(binding.fieldFreelaner, binding.imgFreelaner, binding.textFreelaner)
        resetSelected(binding.fieldHousewife, binding.imgHousewife, binding.textHousewife)
        resetSelected(binding.fieldStudent, binding.imgStudent, binding.textStudent)
        resetSelected(binding.fieldNo, binding.imgNo, binding.textNo)
        resetSelected(binding.fieldNotChoice, binding.imgNotChoice, binding.textNotChoice)
    }

    // Unselected rows are skipped, so calling this on every row costs nothing for rows that are
    // already plain.
    fun resetSelected(field: View, img: ImageView, textView: TextView) {
        if (field.isSelected) {
            field.isSelected = false
            img.visibility = View.GONE
            field.setBackgroundResource(R.drawable.bg_ai_job)
            textView.setTextColor(Color.parseColor("#212121"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogAiJobBinding.inflate(inflater, container, false)

        // Together with the non-draggable behavior, outside taps and back presses cannot close the
        // sheet.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        return binding.root
    }


    companion object {
        /**
         * The arguments bundle is empty; the only input is the callback passed to the constructor.
         */
        fun newInstance(onDismiss: (selected: String) -> Unit): AiJobBottomFragment {
            val args = Bundle()
            val fragment = AiJobBottomFragment(onDismiss)
            fragment.arguments = args
            return fragment
        }
    }

    fun setClickListener() {
        binding.btnClose.setOnClickListener {
            // Saves and reports only when the edit box holds text. With an empty box the sheet
            // closes with the stored job unchanged and onDismiss is not called.
            if ( binding.editSelfEdit.text.isNotEmpty()) {
                Prefs.putString(AiChatActivity.USER_JOB, binding.editSelfEdit.text.toString())
                onDismiss( binding.editSelfEdit.text.toString())
            }
            dismissAllowingStateLoss()
        }

        binding.fieldOffice.setOnClickListener {
            clickField(binding.textOffice)
        }

        binding.fieldPro.setOnClickListener {
            clickField(binding.textPro)
        }

        binding.fieldPublic.setOnClickListener {
            clickField(binding.textPublic)
        }

        binding.fieldSelfEmployed.setOnClickListener {
            clickField(binding.textSelfEmployed)
        }

        binding.fieldFreelaner.setOnClickListener {
            clickField(binding.textFreelaner)
        }

        binding.fieldHousewife.setOnClickListener {
            clickField(binding.textHousewife)
        }

        binding.fieldStudent.setOnClickListener {
            clickField(binding.textStudent)
        }

        binding.fieldNo.setOnClickListener {
            clickField(binding.textNo)
        }

        binding.fieldNotChoice.setOnClickListener {
            clickField(binding.textNotChoice)
        }

        binding.fieldSelfEdit.setOnClickListener {
            // A first tap with an empty box only reveals it. Once text has been typed, a tap on
            // this row saves it and closes the sheet.
            if ( binding.editSelfEdit.text.isNotEmpty()) {
                Prefs.putString(AiChatActivity.USER_JOB,  binding.editSelfEdit.text.toString())
                onDismiss( binding.editSelfEdit.text.toString())
                dismissAllowingStateLoss()
            } else {
                resetAll()
                setSelectedInit(binding.fieldSelfEdit, binding.imgSelfEdit, binding.textSelfEdit)
                binding.editSelfEdit.visibility = View.VISIBLE
                binding.scroll.post {
                    binding.scroll.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
        }
    }

    // The saved value is the row's displayed text, which is what initField later compares against
    // the string resources. Any exception, including the cast failing when the text is not a plain
    // String, is swallowed; nothing is reported and the sheet stays open.
    fun clickField(field: TextView) {
        try {
            Prefs.putString(AiChatActivity.USER_JOB, field.text as String)
            onDismiss(field.text as String)
            dismissAllowingStateLoss()
        } catch (e: Exception) {}
    }

    fun setSelectedInit(field: View, img: ImageView, textView: TextView) {
        field.isSelected = true
        // The alpha byte 0x1A (26 of 255, about 10%) tints the row lightly with the same color
        // used for the label text.
        field.setBackgroundColor(Color.parseColor("#1A7658f0"))
        img.visibility = View.VISIBLE
        // resetSelected restores the row's background, check image and text color.
        textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.pretendard_bold)
        textView.setTextColor(Color.parseColor("#7658f0"))
    }
}
