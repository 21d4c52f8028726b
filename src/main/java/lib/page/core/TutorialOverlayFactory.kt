/*
 * Builds tutorial overlays that point dashed markers and captions at views already on screen. Each
 * create method inflates a layout into a new FrameLayout and finds its field_frame. For each
 * target it reads the window position with getLocationInWindow, then adds a DashView and a caption
 * to field_frame, placed by pixel margins taken from that position. One IntArray is reused within
 * each method, so a caption must read its x position before the next target overwrites it. Targets
 * must already be laid out, because zero widths or heights pin every marker to the target's
 * corner.
 */
package lib.page.core

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import lib.bible.R
import lib.page.core.spotlight.DashView
import lib.page.core.util.CLog

/**
 * Holds the activity, used for new FrameLayouts and the window service, and the inflater used for
 * every layout; it keeps no other state, so each call returns a new overlay.
 */
class TutorialOverlayFactory(
    val activity: FragmentActivity,
    val inflater: LayoutInflater
) {

    /**
     * Marks three targets: a short line and a cyan title and description box below favoriteView,
     * and long lines with one-line captions below searchView and settingView.
     */
    fun createThreeTargetTutorial(searchView: View, favoriteView: View, settingView: View): View {
        val root = FrameLayout(activity)

        // With a non-null root, inflate attaches the layout to root and returns root, so rootView
        // is that FrameLayout, not the layout's own top view.
        val rootView = inflater.inflate(
            R.layout.layout_target_third,
            root
        )

        //  Field
        val fieldFrame: FrameLayout = rootView.findViewById(R.id.field_frame)


        //  ---------------------------------------------------------------------------------------------------
        //  line 1
        //  ---------------------------------------------------------------------------------------------------
        val location = IntArray(2)
        val lineHeight = DimenUtil.dp(40)

        //  라인
        val dashView1 = DashView(root.context, lineHeight.toFloat())
        val frameParams1 = FrameLayout.LayoutParams(WRAP_CONTENT, lineHeight)
        // Margins are window coordinates, so markers line up only while field_frame's top-left
        // corner sits at the window's origin.
        favoriteView.getLocationInWindow(location)
        frameParams1.marginStart = location[0] + favoriteView.width / 2
        // The line starts 100 raw pixels below the target's vertical centre; that 100 is not
        // passed through DimenUtil.dp, unlike the lengths.
        frameParams1.topMargin = location[1] + favoriteView.measuredHeight / 2 + 100
        fieldFrame.addView(dashView1, frameParams1)

        //  line 1 안 글자
        val textInflate =
            inflater.inflate(R.layout.layout_tutorial_pink, null) as LinearLayout
        textInflate.setBackground(fieldFrame.context.getDrawable(R.drawable.bg_tutorial_cyan))
        textInflate.findViewById<TextView>(R.id.text_title).text =
            fieldFrame.context.getString(R.string.tutorial_favorite_title)
        textInflate.findViewById<TextView>(R.id.text_desc).text =
            fieldFrame.context.getString(R.string.tutorial_favorite_des)
        // The box was inflated with a null parent, which drops its XML layout params, so these
        // params alone size it: 250 dp wide, with its top where the line ends.
        val textParams =
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textParams.width = DimenUtil.dp(250)
        textParams.topMargin = frameParams1.topMargin + lineHeight
        // location still holds favoriteView's position here, so this line must run before
        // getLocationInWindow is called for searchView.
        textParams.marginStart = location[0]
        fieldFrame.addView(textInflate, textParams)


        //  ---------------------------------------------------------------------------------------------------
        //  line 2
        //  ---------------------------------------------------------------------------------------------------
        val line2Lenght = DimenUtil.dp(174)

        //  라인
        val line2View = DashView(root.context, line2Lenght.toFloat())
        val line2Params = FrameLayout.LayoutParams(WRAP_CONTENT, line2Lenght)
        searchView.getLocationInWindow(location)
        line2Params.marginStart = location[0] + searchView.width / 2
        line2Params.topMargin = location[1] + searchView.measuredHeight / 2 + 100
        fieldFrame.addView(line2View, line2Params)
        //  텍스트
        val line2TextView =
            inflater.inflate(R.layout.layout_textview, null)
                    as TextView
        line2TextView.text = fieldFrame.context.getString(R.string.tutorial_search_title)
        val line2TextParams =
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        line2TextParams.marginStart = DimenUtil.dp(10)
        // Only the top margin follows searchView; horizontally the caption is pinned 10 dp from
        // the frame's start edge, not under its line.
        line2TextParams.gravity = Gravity.START
        line2TextParams.topMargin = line2Params.topMargin + line2Lenght
        fieldFrame.addView(line2TextView, line2TextParams)


        //  ---------------------------------------------------------------------------------------------------
        //  line 3
        //  ---------------------------------------------------------------------------------------------------
        val line3Lenght = DimenUtil.dp(174)

        //  라인
        val line3View = DashView(root.context, line3Lenght.toFloat())
        val line3Params = FrameLayout.LayoutParams(WRAP_CONTENT, line3Lenght)
        settingView.getLocationInWindow(location)
        line3Params.marginStart = location[0] + settingView.width / 2
        line3Params.topMargin = location[1] + settingView.measuredHeight / 2 + 100
        fieldFrame.addView(line3View, line3Params)

        //  텍스트
        val line3TextView =
            inflater.inflate(R.layout.layout_textview, null)
                    as TextView
        line3TextView.background = fieldFrame.context.getDrawable(R.drawable.bg_tutorial_pink)
        line3TextView.text = fieldFrame.context.getString(R.string.tutorial_setting_title)
        val line3TextParams =
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        line3TextParams.marginEnd = DimenUtil.dp(10)
        // END gravity with marginEnd anchors this caption 10 dp from the end edge, regardless of
        // settingView's x position.
        line3TextParams.gravity = Gravity.END
        line3TextParams.topMargin = line3Params.topMargin + line3Lenght
        fieldFrame.addView(line3TextView, line3TextParams)

        return rootView
    }

    /**
     * Two-target variant: a title and description box under bookView, and a bibleView line made
     * long enough to reach past that box, with its caption at the end edge.
     */
    fun createBookBibleTutorial(bookView: View, bibleView: View): View {

        val root = FrameLayout(activity)

        val rootView = inflater.inflate(
            R.layout.layout_target_second,
            root
        )

        //  Field
        val fieldFrame: FrameLayout = rootView.findViewById(R.id.field_frame)


        //  ---------------------------------------------------------------------------------------------------
        //  line 1
        //  ---------------------------------------------------------------------------------------------------
        val location = IntArray(2)
        val lineHeight = DimenUtil.dp(50)

        //  라인
        val dashView1 = DashView(root.context, lineHeight.toFloat())
        val frameParams1 = FrameLayout.LayoutParams(WRAP_CONTENT, lineHeight)
        bookView.getLocationInWindow(location)
        frameParams1.marginStart = location[0] + bookView.width / 2
        frameParams1.topMargin = location[1] + bookView.measuredHeight / 2 + 100
        fieldFrame.addView(dashView1, frameParams1)
        //  line 1 안 글자
        val textInflate =
            inflater.inflate(R.layout.layout_tutorial_pink, null) as LinearLayout
        textInflate.findViewById<TextView>(R.id.text_title).text =
            root.context.getString(R.string.tutorial_book_title)
        val textHeight =
            textInflate.findViewById<TextView>(R.id.text_title).also { textView ->
                textView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
            }.measuredHeight
        textInflate.findViewById<TextView>(R.id.text_desc).text =
            root.context.getString(R.string.tutorial_book_des)
        val descHeight =
            textInflate.findViewById<TextView>(R.id.text_desc).also { textView ->
                textView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
            }.measuredHeight
        // Measuring with UNSPECIFIED specs gives the box's natural height, which sets the
        // bibleView line length below; the 300 dp width in textParams plays no part in this
        // measurement.
        textInflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val textParams =
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textParams.width = DimenUtil.dp(300)
        textParams.topMargin = frameParams1.topMargin + lineHeight
        // location still holds bookView's coordinates here.
        textParams.marginStart = location[0]
        fieldFrame.addView(textInflate, textParams)


        //  ---------------------------------------------------------------------------------------------------
        //  line 2
        //  ---------------------------------------------------------------------------------------------------
        val line2Lenght = (lineHeight + textInflate.measuredHeight)
            .let {
                // The line is at least dp(160) long and becomes longer only to clear the book
                // marker. Example: if dp(160) is 320 px and lineHeight plus box height is 400 px,
                // the length is 400 plus dp(20), which is 440 px when dp(20) is 40 px. At 250 px
                // it stays 320 px.
                if (DimenUtil.dp(160) < it) {
                    it + DimenUtil.dp(20)
                } else {
                    DimenUtil.dp(160)
                }
            }

        //  라인
        val line2View = DashView(root.context, line2Lenght.toFloat())
        val line2Params = FrameLayout.LayoutParams(WRAP_CONTENT, line2Lenght)
        bibleView.getLocationInWindow(location)
        CLog.w("bibleHeight : " + bibleView.measuredHeight)
        line2Params.marginStart = location[0] + bibleView.width / 2
        line2Params.topMargin = location[1] + bibleView.measuredHeight / 2 + 100
        // Index 0 makes this line the first child of field_frame, so it draws beneath the book
        // marker and box that were added earlier.
        fieldFrame.addView(line2View, 0, line2Params)
        //  텍스트
        val line2TextView =
            inflater.inflate(R.layout.layout_textview, null)
                    as TextView
        line2TextView.text = root.context.getString(R.string.tutorial_bible_title)
        line2TextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val line2TextParams =
            FrameLayout.LayoutParams(DimenUtil.dp(200), WRAP_CONTENT)
        line2TextParams.marginEnd = DimenUtil.dp(20)
        line2TextParams.gravity = Gravity.END
        line2TextParams.topMargin = line2Params.topMargin + line2Lenght
        fieldFrame.addView(line2TextView, line2TextParams)

        return rootView
    }

    /**
     * Marks three targets from above: short lines with captions over prevButton and nextButton,
     * and a longer line over slider topped by a centred title and description box.
     */
    fun createPrevNextSliderTutorial(prevButton: View, nextButton: View, slider: View): View {
        val root = FrameLayout(activity)

        val rootView = inflater.inflate(
            R.layout.layout_target_first,
            root
        )

        //  Field
        val fieldFrame: FrameLayout = rootView.findViewById(R.id.field_frame)


        //  ---------------------------------------------------------------------------------------------------
        //  left
        //  ---------------------------------------------------------------------------------------------------
        val location = IntArray(2)
        val lineHeight = DimenUtil.dp(20)

        //  라인
        val dashView1 = DashView(root.context, lineHeight.toFloat())
        val frameParams1 = FrameLayout.LayoutParams(WRAP_CONTENT, lineHeight)
        prevButton.getLocationInWindow(location)
        frameParams1.marginStart = location[0] + prevButton.width / 2
        // The 20 dp line ends 20 px above the button's top edge, so the whole line sits above the
        // button.
        frameParams1.topMargin = location[1] - lineHeight - 20
        fieldFrame.addView(dashView1, frameParams1)
        //  텍스트
        val textInflate =
            inflater.inflate(R.layout.layout_textview, null)
                    as TextView
        textInflate.text = root.context.getString(R.string.tutorial_unlock_pre)
        // Measured first so its width can centre it on the line and its height can stack it on top
        // of the line.
        textInflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val textParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Centres the caption on the line but keeps it at least 20 px from the start. Example:
        // line at x=60 and caption 200 px wide gives 60-100=-40, which is raised to 20.
        textParams.marginStart = (frameParams1.marginStart - textInflate.measuredWidth / 2)
            .coerceAtLeast(20)
        // Limits the caption to the left half of the screen, less its start margin and a 20 px
        // gap. Example: width 1080 and margin 20 give 500 px. The margins above were computed from
        // the width measured before this limit.
        textInflate.maxWidth = getScreenWidth() / 2 - textParams.marginStart - 20
        // The caption's bottom meets the line's top.
        textParams.topMargin = frameParams1.topMargin - textInflate.measuredHeight
        fieldFrame.addView(textInflate, textParams)


        //  ---------------------------------------------------------------------------------------------------
        //  right
        //  ---------------------------------------------------------------------------------------------------
        //  라인
        val dashView2 = DashView(root.context, lineHeight.toFloat())
        val line2Params = FrameLayout.LayoutParams(WRAP_CONTENT, lineHeight)
        nextButton.getLocationInWindow(location)
        line2Params.marginStart = location[0] + nextButton.width / 2
        line2Params.topMargin = location[1] - lineHeight - 20
        fieldFrame.addView(dashView2, line2Params)
        //  텍스트
        val line2TextView =
            inflater.inflate(R.layout.layout_textview, null)
                    as TextView
        line2TextView.text = root.context.getString(R.string.tutorial_unlock_next)
        line2TextView.maxLines = 2
        line2TextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val line2TextParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Centred on its line like the left caption, but with no lower bound on the margin.
        line2TextParams.marginStart = line2Params.marginStart - line2TextView.measuredWidth / 2
        line2TextParams.gravity = Gravity.START
        line2TextParams.topMargin = line2Params.topMargin - line2TextView.measuredHeight
        line2TextView.maxWidth = getScreenWidth() / 2 - 20
        fieldFrame.addView(line2TextView, line2TextParams)


        //  ---------------------------------------------------------------------------------------------------
        //  center
        //  ---------------------------------------------------------------------------------------------------

        val nextViewTop = lineHeight + line2TextView.measuredHeight
        slider.getLocationInWindow(location)
        Log.e("WTF_JDI", "nextViewTop: $nextViewTop, 120dp : ${DimenUtil.dp(120)}")
        val line3Lenght =
            //  최소 길이 보장 및 길이 패딩
            nextViewTop.let {
                // The slider line is at least dp(120) long, or 20 dp longer than the nextButton
                // stack. Example: with dp(120) at 360 px and dp(20) at 60 px, a stack of 400 px
                // gives 460 px; a stack of 200 px gives 360 px.
                if (DimenUtil.dp(120) < it) {
                    it + DimenUtil.dp(20)
                } else {
                    DimenUtil.dp(120)
                }
            }

        //  라인
        val line3View = DashView(root.context, line3Lenght.toFloat())
        val line3Params = FrameLayout.LayoutParams(WRAP_CONTENT, line3Lenght)
        line3Params.marginStart = location[0] + slider.width / 2
        // The line ends 20 px above the slider's top edge.
        line3Params.topMargin = location[1] - line3Lenght - 20
        // Inserted at index 0 so it draws beneath both side markers.
        fieldFrame.addView(line3View, 0, line3Params)

        //  텍스트
        val line3TextView: LinearLayout =
            inflater.inflate(R.layout.layout_tutorial_pink, null)
                    as LinearLayout
        line3TextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        line3TextView.findViewById<TextView>(R.id.text_title).text =
            root.context.getString(R.string.tutorial_unlock_title)
        line3TextView.findViewById<TextView>(R.id.text_desc).text =
            root.context.getString(R.string.tutorial_unlock_des)
        val line3TextParams = FrameLayout.LayoutParams(DimenUtil.dp(300), WRAP_CONTENT)
        // The box's top is a further line length plus 20 px above the line's top. Example: slider
        // top 1500 and length 360 put the line's top at 1120 and the box's top at 740.
        line3TextParams.topMargin = line3Params.topMargin - line3Lenght - 20
        // Horizontally centred in the frame, not on the slider's x position.
        line3TextParams.gravity = Gravity.CENTER_HORIZONTAL

        fieldFrame.addView(line3TextView, line3TextParams)

        return rootView
    }

    /**
     * Window width in pixels: on API 30 and above, the current window bounds; below that, the
     * default display's real size.
     */
    fun getScreenWidth(): Int =
        (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
            when {
                //  안드로이드 11 이후에서 현재 윈도우 사이즈 가져오기
                Build.VERSION.SDK_INT >= 30 -> currentWindowMetrics.bounds.width()
                //  안드로이드 11 이전...

                else -> {
                    val display = defaultDisplay
                    val point = Point()
                    display.getRealSize(point)
                    point.x
                }
            }
        }
}
