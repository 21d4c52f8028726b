/*
 * Builds a prayer category picker at run time after applying the app's chosen locale. It adds a
 * fixed settings row first, then one header block for each distinct subject used by the stored
 * categories. Each category row is then placed under the header whose tag equals its subject code.
 * Every row pairs an icon with a name, and tapping it passes its PrayCategory to the callback set
 * with addDismissListener before closing the dialog. That callback must therefore be registered
 * before the user taps.
 */
package lib.bible.pray.dialog

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.util.Hashtable
import java.util.Locale

import lib.bible.R
import lib.bible.databinding.DialogSelectPrayBinding
import lib.bible.pray.PrayActivity
import lib.page.core.BibleApp
import lib.page.core.ContentDatabase
import lib.page.core.DatabaseHelper
import lib.page.core.DimenUtil
import lib.page.core.PrayCategory
import lib.page.core.ThemeManager
import lib.page.core.util.BaseCoreDialogFragment
import lib.page.core.util.CLog

/**
 * 기도 카테고리 선택 Dialog
 */
class DialogSelectPray : BaseCoreDialogFragment() {
    lateinit var binding: DialogSelectPrayBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The locale is applied to the context's resources and to the JVM default before
        // inflation, so the layout is built in the language set in BibleApp settings. A failure
        // here is only printed, and inflation still goes ahead.
        try {
            val resources: Resources? = context?.resources
            val configuration = Configuration()
            configuration.locale = BibleApp.settings().locale()
            Locale.setDefault(BibleApp.settings().locale())
            resources?.updateConfiguration(configuration, resources.displayMetrics)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = DialogSelectPrayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
 
        val prayCategoryList = DatabaseHelper.getInstance().getItems()
        // The set keeps each subject code once, in first-seen order, so several categories that
        // share a subject produce a single header.
        val subjectCodes = mutableSetOf<Int>()

        prayCategoryList.forEach {
            subjectCodes.add(it.subjectCode)
        }

        val subjectCodeDatas = arrayListOf<Hashtable<String, String>>()
        subjectCodes.forEach {
            // A code the content database cannot resolve, or a missing database instance, adds no
            // header, so categories with that code get no row at all.
            ContentDatabase.currentInstance()?.querySubjectByCode(it.toString())?.let { subject ->
                subjectCodeDatas.add(subject)
            }
        }

        val headerList = arrayListOf<LinearLayout>()

        // The settings row uses a PrayCategory of type TYPE_SETTING so it shares the row builder
        // and click path, and tapping it hands that object to the callback. It is added before the
        // headers, so it sits at the top.
        binding.containerSelection.addView(
            createLinearLayout(
                PrayCategory(
                    "10000", resources.getString(R.string.setting), PrayActivity.TYPE_SETTING, 1, "", 1, "", 10000, 10000, PrayActivity.TYPE_SETTING, ""
                )
            )
        )
 
        subjectCodeDatas.forEach {
            val layout = getheaderLayout(it)
            CLog.d("PRAY_LOG" , "it -> $it")
            binding.containerSelection.addView(layout)
            headerList.add(layout)
        }

        // Every category is checked against every header. The tag holds the Int from
        // getheaderLayout, so equality with subjectCode holds for matching codes, and a null tag
        // matches nothing. Headers are vertical, so rows stack under their title in category list
        // order.
        prayCategoryList.forEach { prayCategory ->
            headerList.forEach { layout ->
                if (layout.tag == prayCategory.subjectCode)
                    try {
                        layout.addView(createLinearLayout(prayCategory))
                    }catch (e : Exception){
 
                    }
            }
        }

    }

    var onDismiss: ((PrayCategory) -> Unit)? = null
    /**
     * Holds a single callback, and calling this again replaces the previous one.
     */
    fun addDismissListener(onDismiss: (PrayCategory) -> Unit) {
        this.onDismiss = onDismiss
    }

    fun Createline() : View {
        var view = View(requireContext())
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DimenUtil.dpToPx(1)
        )


        view.layoutParams = layoutParams
        view.setBackgroundColor(view.resources.getColor(R.color.bg_underline, null))

        return view
    }


    fun createLinearLayout(data: PrayCategory): LinearLayout {
        val linearLayout = LinearLayout(requireContext())
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        linearLayout.layoutParams = layoutParams
        linearLayout.minimumHeight = DimenUtil.dpToPx(55)
        // The callback runs before dismiss, so it receives the tapped category while the dialog is
        // still shown. If no callback is set, a tap only closes the dialog.
        linearLayout.setOnClickListener {
            onDismiss?.invoke(data)
            dismiss()

        }
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.setBackgroundResource(R.drawable.item_setting_bg_light)
        linearLayout.setPadding(DimenUtil.dpToPx(20), 0, 0, 0)
        linearLayout.gravity = Gravity.CENTER_VERTICAL

        linearLayout.addView(createImageview(data))
        linearLayout.addView(createTextview(data))
        return linearLayout
    }
 
    /**
     * Sizes the icon to its content with a 12dp right margin and a 2dp top margin. For language
     * codes "ar" and "iw", a 12dp left margin is added as well.
     */
    fun createImageview(data: PrayCategory): ImageView {
        val imageView = ImageView(requireContext())
 
        var packageName = activity?.packageName ?: ""

        imageView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The cast holds because the params were just set as LinearLayout.LayoutParams, and
        // editing them in place changes the margins the view uses.
        var setParams = imageView.layoutParams as LinearLayout.LayoutParams

        // 오른쪽에서 왼쪽으로 쓰는 언어는 왼쪽 여백 추가
        if (BibleApp.settings().locale().language == "ar" || BibleApp.settings().locale().language == "iw") {
            setParams.leftMargin = DimenUtil.dpToPx(12)
        }
        setParams.rightMargin = DimenUtil.dpToPx(12)
        setParams.topMargin = DimenUtil.dpToPx(2)

        var iconData : String? = ""
        // Only the settings row takes its icon from getIcon. Other rows look up a drawable name in
        // the content database and resolve it in the activity package, and a null or empty name
        // leaves the image unset.
        if(data.type == PrayActivity.TYPE_SETTING){
            imageView.setImageResource(getIcon(data))
        }else{
             iconData = ContentDatabase.currentInstance()?.queryCategoryByCode(data.categoryCode)?.get("icon")

            if(!iconData.isNullOrEmpty())
                imageView.setImageResource(imageView.resources.getIdentifier(iconData, "drawable", packageName))
        }

        return imageView
    }

    /**
     * Maps a category type to a bundled drawable, and any unknown type falls back to pray_cate_01.
     * In this dialog it is reached only for TYPE_SETTING rows.
     */
    fun getIcon(data : PrayCategory) : Int{
        return when(data.type){
            PrayActivity.TYPE_CATE_01 -> R.drawable.pray_cate_01
            PrayActivity.TYPE_CATE_02 -> R.drawable.pray_cate_02
            PrayActivity.TYPE_CATE_03 -> R.drawable.pray_cate_03
            PrayActivity.TYPE_CATE_04 -> R.drawable.pray_cate_04
            PrayActivity.TYPE_CATE_05 -> R.drawable.pray_cate_05
            PrayActivity.TYPE_CATE_06 -> R.drawable.pray_cate_06
            PrayActivity.TYPE_CATE_07 -> R.drawable.pray_cate_07
            PrayActivity.TYPE_SETTING -> R.drawable.pray_cate_setting
            else -> R.drawable.pray_cate_01
        }
    }
 
    fun createTextview(data: PrayCategory): TextView {
        val textView = TextView(requireContext())
        textView.text = data.name
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.setTypeface(null, Typeface.NORMAL)
        textView.setTextColor(textView.context.getColor(R.color.text_dialo_item))
        return textView
    }
 
    /**
     * The header stores its subject code as an Int tag for the matching loop in onViewCreated. A
     * missing subject_code leaves the tag null, while a non-numeric one makes toInt throw.
     */
    fun getheaderLayout(subject: Hashtable<String, String>): LinearLayout {
        val linearLayout = LinearLayout(requireContext())
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayout.tag = subject.get("subject_code")?.toInt()
        linearLayout.orientation = LinearLayout.VERTICAL

        val textView = TextView(requireContext())
        textView.text = subject.get("subject_name")
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DimenUtil.dpToPx(26)
        )
        textView.setBackgroundColor(resources.getColor(R.color.bg_underline, null))
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setTextSize(12f)
        textView.setTextColor(resources.getColor(R.color.text_item_list, null))
        textView.setPadding(DimenUtil.dpToPx(14), 0, DimenUtil.dpToPx(14), 0)

        linearLayout.addView(textView)


        return linearLayout
    }

}
