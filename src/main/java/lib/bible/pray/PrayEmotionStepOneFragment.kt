/*
 * Builds the first step of the prayer flow, where the user picks an emotion. onCreateView inflates
 * the data-bound layout, then initView fills it with rows of two emotion buttons taken from
 * PrayViewModel.getAllEmotion(). Tapping a button stores that emotion's unit_code in the
 * activity-shared view model, logs an event and calls PrayActivity.EmotionAd. initDateText shows
 * today's date until the view model's datestr supplies one. initQuran swaps in Quran-edition
 * titles.
 */
package lib.bible.pray

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import lib.bible.R
import lib.bible.databinding.FragmentPrayEmotionStepOneBinding
import lib.bible.databinding.ItemPrayEmotionChoiceBinding
import lib.page.core.BibleApp
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions

class PrayEmotionStepOneFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so the emotion chosen here can be read by other screens of
     * the same activity.
     */
    private val viewModel: PrayViewModel by activityViewModels()

    /**
     * Assigned at the start of onCreateView, and initView, initDateText and initQuran all read it,
     * so they must run after that assignment.
     */
    lateinit var binding: FragmentPrayEmotionStepOneBinding

    /**
     * Returns one row view. first is always shown, while second is null only for a lone last
     * emotion. In that case the second button's listener does nothing and its text is set to null.
     */
    fun inflateEmotionLayout(
        first: Hashtable<String, String>,
        second: Hashtable<String, String>?,
    ): View {
        // Falls back to an empty package name when the fragment has no activity.
        var packagename = activity?.packageName ?: ""

        CLog.d("GHLEE", "짝지 -> $first , second $second")

        // This local binding shadows the fragment's binding field and holds only this row's views.
        val binding = ItemPrayEmotionChoiceBinding.inflate(layoutInflater)
        binding.emotionBtnFirst.setOnClickListener {
            // An emotion map without a unit_code makes the tap do nothing. Otherwise the host must
            // be a PrayActivity for the cast below.
            first["unit_code"]?.let {
                viewModel.setuserSelectEmotion(
                    it
                )
                // The event name embeds the code, so unit_code "3" logs
                // "click_emotion_unitcode_3".
                EventLogger.sendEventLog("click_emotion_unitcode_${it}")
                (activity as PrayActivity).EmotionAd()
            }

        }
        binding.emotionBtnSecond.setOnClickListener {
            if (second != null) {
                second["unit_code"]?.let {
                    EventLogger.sendEventLog("click_emotion_unitcode_${it}")
                    viewModel.setuserSelectEmotion(it)
                    (activity as PrayActivity).EmotionAd()
                }
            }
        }

        // Icons are looked up by drawable name at runtime, and getIdentifier returns 0 when no
        // drawable matches. Any exception is swallowed. If the first lookup throws, the second
        // image is never set.
        try {
            binding.emotionImgFirst.setImageResource(
                resources.getIdentifier(
                    first["icon"],
                    "drawable",
                    packagename
                )
            )
            binding.emotionImgSecond.setImageResource(
                resources.getIdentifier(
                    second?.get("icon"),
                    "drawable",
                    packagename
                )
            )
        } catch (e: Exception) {
        }

        binding.emotionTextFirst.text = first["unit_name"]
        // Stays empty for a lone last emotion because second is null.
        binding.emotionTextSecond.text = second?.get("unit_name")

        // Quran edition uses its own button background
        if (BibleApp.settings().mainBibleType().equals(
                BibleApp.settings().quranBibleType(),
                false
            )
        ) {
            binding.emotionBtnFirst.setBackgroundResource(R.drawable.bg_emotion_box_quran)
            binding.emotionBtnSecond.setBackgroundResource(R.drawable.bg_emotion_box_quran)
        }
        return binding.root
    }

    /**
     * Shows today's date as year-month-day with hyphens in the US locale. Once datestr holds a
     * value, the observer replaces that text.
     */
    fun initDateText() {
        val todayDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        binding.textDate.text = todayDate

        viewModel.datestr.observe(viewLifecycleOwner) {
            binding.textDate.text = it
        }
    }

    /**
     * Changes the texts only when the main type equals the Quran type, compared case-sensitively.
     */
    fun initQuran() {
        if (BibleApp.settings().mainBibleType().equals(
                BibleApp.settings().quranBibleType(),
                false
            )
        ) {
            binding.textPrayTitle.text = resources.getString(R.string.emotion_sub3_quran)
            binding.textSentenceSub.text = resources.getString(R.string.emotion_sub2_quran)
        }
    }

    fun initView() {
        // With 5 emotions the loop visits i = 0, 2 and 4, giving the rows (0,1), (2,3) and
        // (4,null). An empty list adds no rows.
        val allEmotion = viewModel.getAllEmotion()
        // Two emotions per row; the last row may hold only one
        for (i in 0 until allEmotion.size step 2) {
            // This is true only for the final item of an odd-sized list.
            if (i + 1 == allEmotion.size) {
                binding.layoutAllBtn.addView(
                    inflateEmotionLayout(
                        allEmotion[i],
                        null
                    )
                )
            } else {
                binding.layoutAllBtn.addView(
                    inflateEmotionLayout(
                        allEmotion[i],
                        allEmotion[i + 1]
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pray_emotion_step_one, container, false)
        // Lets the layout's binding expressions follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        initView()
        initDateText()
        (activity as PrayActivity).initdeliveryTime(500)
        initQuran()

        with(ViewExtensions) {
            binding.btnTop.onThrottleClick {
                binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
            }

            // Shows the top button whenever the scroll view is away from the very top, and hides
            // it at scrollY 0.
            binding.layoutPrayScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY != 0) {
                    binding.btnTop.visibility=View.VISIBLE
                }
                else{
                    binding.btnTop.visibility=View.GONE
                }
            })
            binding.btnTop.onThrottleClick {
                binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
            }

            binding.layoutPrayScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY != 0) {
                    binding.btnTop.visibility=View.VISIBLE
                }
                else{
                    binding.btnTop.visibility=View.GONE
                }
            })
        }
        return binding.root
    }
}
