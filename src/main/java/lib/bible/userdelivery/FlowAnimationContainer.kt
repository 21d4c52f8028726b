/*
 * Holds short Lottie animation views stacked over one another. Each call inflates a new item,
 * sizes and aligns it, and attaches a RemoveViewListener. That listener removes the item once its
 * animation ends, so items live for one run of their animation.
 */
package lib.bible.userdelivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import lib.bible.R

class FlowAnimationContainer(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    fun addAnimationItem() {
        val animationView = layoutInflater.inflate(R.layout.layout_lottie_item, this, false)

        // Full width, with a height 50 pixels less than the container's current height. That
        // height is read at call time, so the container must already be laid out; for a 600 px
        // container each item is 550 px.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height - 50)
        layoutParams.addRule(ALIGN_PARENT_END)
        layoutParams.addRule(ALIGN_PARENT_TOP)

        addView(animationView, layoutParams)

        (animationView as LottieAnimationView).addAnimatorListener(
            RemoveViewListener(animationView, this)
        )
    }

}
