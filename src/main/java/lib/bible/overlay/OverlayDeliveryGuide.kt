/*
 * Dialog that lets the user turn the overlay on or off and choose its interval, saving each change
 * to Prefs as soon as it happens. initSetting loads the stored minutes and enabled flag into the
 * views first, then attaches the listeners that write them back. The interval row stays hidden
 * until the underlined toggle button is tapped.
 */
package lib.bible.overlay

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.bible.R
import lib.bible.databinding.DialogOverlayGuideBinding
import lib.page.core.OverlayHelper
import lib.page.core.OverlayTime
import lib.page.core.Prefs
import lib.page.core.TimeSelectDialog

class OverlayDeliveryGuide : DialogFragment() {

    lateinit var binding: DialogOverlayGuideBinding

    /**
     * Builds the label with a trailing arrow. 45 gives 45, the minute text and an arrow. 60 gives
     * 1 with the hour string. 90 gives 1 with the hours string, then 30 joined directly to the
     * minute text. 120 gives 2 with the hours string and no minutes.
     */
    fun convertMinToTextWithArrow(min: Int): String {
        //convert Min to 시간, 분
        val textMin = context?.getString(R.string.minute)
        val textHours = context?.getString(R.string.hours)
        val textHour = context?.getString(R.string.hour)

        return if (min < 60) {
            "${min} ${textMin} >"
        } else {
            val strMin = min % 60
            var baseString = ""
            if (min == 60) {
                baseString = "${min / 60} ${textHour}"
            } else {
                baseString = "${min / 60} ${textHours}"
            }

            if (strMin > 0) {
                "${baseString} ${strMin}${textMin} >"
            } else {
                "${baseString} >"
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogOverlayGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Underlines the whole button label. Any failure is recorded to Crashlytics instead of
        // crashing, and the button keeps the text from its layout.
        try{
            val btnGuide = getString(R.string.txt_guide_overlay_sub_btn)
            val text = btnGuide
            val spannableString = SpannableString(text)
            val len = text.length
            spannableString.setSpan(UnderlineSpan(), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.btnSettingToggle.text = spannableString
        }catch (e:Exception){
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }



        // Reveals the time row and its divider, then hides the button itself, so this works once
        // per dialog view.
        binding.btnSettingToggle.setOnClickListener {
            binding.lineTimeMother.visibility = View.VISIBLE
            binding.layoutTimeMother.visibility = View.VISIBLE
            binding.btnSettingToggle.visibility = View.GONE
        }


        binding.btnClose.setOnClickListener {
            dismiss()
        }


        initSetting()

    }

    fun initSetting() {
        val overlayHelper = OverlayHelper.Companion
        // With nothing stored, the interval falls back to OverlayTime.defaultMinutes and the
        // overlay counts as off.
        val selectedMin = Prefs.getInt(overlayHelper.timeKey, OverlayTime.Companion.defaultMinutes)
        val isON = Prefs.getBoolean(overlayHelper.enabledKey, false)
        val min = overlayHelper.minToText(selectedMin)

        binding.textTimePermission.text = min
        binding.checkPermission.isChecked = isON




        binding.layoutTimeMother.setOnClickListener {
            context?.let {
                TimeSelectDialog(it).let { timeSelectDialog ->
                    timeSelectDialog.show()
                    timeSelectDialog.setOnSelectListener { line ->
                        Log.d("JHCHOI_OVERLAY", "NUM :: ${line}")
                        var selectedMin = 0
                        selectedMin = when (line) {
                            1 -> 15
                            2 -> 20
                            3 -> 30
                            4 -> 60
                            5 -> 120
                            6 -> 180
                            else -> {
                                0
                            }
                        }
                        Prefs.putInt(overlayHelper.timeKey, selectedMin)

                        val min = convertMinToTextWithArrow(selectedMin)

                        binding.textTimePermission.text = min
                    }
                }
            }
        }


        // The listener is attached after isChecked is set, so loading the stored state does not
        // fire it and write the preference back.
        binding.checkPermission.setOnCheckedChangeListener { buttonView, isChecked ->
            Prefs.putBoolean(overlayHelper.enabledKey, isChecked)
        }
    }

}
