/*
 * Converts dp with the system display metrics, truncating to whole pixels, and runs short view
 * animations. The fade and scale helpers use the view's ViewPropertyAnimator and cancel any
 * running one first. animateShow, startAppearAnimation and animateScale each start a separate
 * AnimatorSet. The "in" helpers make the view VISIBLE before animating, and the "out" helpers set
 * INVISIBLE at the end, so the view keeps its layout space. Every animation except
 * startAppearAnimation lasts DEFAULT_DURATION.
 */
package lib.page.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

/**
 * dp conversions (system display metrics, no context needed) and the small view animations the
 * screens share. Animations run on the view's properties (alpha / scale / translation) and leave
 * the view in its end state.
 */
object DimenUtil {
    private const val DEFAULT_DURATION = 300L

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // For example, 15 dp on a 1.5 density screen is 22.5, which becomes 22. The metrics come
        // from the system resources, not from an activity.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
    }

    /** Same conversion as [dpToPx]; kept for the callers that use the short name. */
    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /** Sets the view's layout height to [heightDp] dp. */
    @JvmStatic
    fun setHeight(view: View, heightDp: Int) {
        // A view that has no layout params yet is left unchanged.
        val params = view.layoutParams ?: return
        params.height = dpToPx(heightDp)
        // Assigning the params back makes the view lay out again at the new height.
        view.layoutParams = params
    }

    /** Fades the view in (alpha 0 -> 1) after [startDelay] ms; the view is made VISIBLE first. */
    @JvmStatic
    fun fadeIn(view: View, startDelay: Long) {
        view.animate().cancel()
        // Starts from fully transparent even if the view was partly faded.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        // setListener(null) clears a listener left by an earlier fadeOut or scaleOut on the same
        // animator, which would otherwise hide the view when this fade ends.
        view.animate().alpha(1f).setStartDelay(startDelay).setDuration(DEFAULT_DURATION)
            .setListener(null).start()
    }

    /** Fades the view out (to alpha 0) after [startDelay] ms and then hides it (INVISIBLE). */
    @JvmStatic
    fun fadeOut(view: View, startDelay: Long) {
        view.animate().cancel()
        view.animate().alpha(0f).setStartDelay(startDelay).setDuration(DEFAULT_DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.INVISIBLE
                }
            }).start()
    }

    /** Grows the view from scale 0 to 1 after [startDelay] ms, with a small overshoot. */
    @JvmStatic
    fun scaleIn(view: View, startDelay: Long) {
        view.animate().cancel()
        view.scaleX = 0f
        view.scaleY = 0f
        view.visibility = View.VISIBLE
        // The OvershootInterpolator briefly passes scale 1 before settling on it.
        view.animate().scaleX(1f).scaleY(1f).setStartDelay(startDelay)
            .setDuration(DEFAULT_DURATION).setInterpolator(OvershootInterpolator())
            .setListener(null).start()
    }

    /** Shrinks the view to scale 0 after [startDelay] ms and then hides it (INVISIBLE). */
    @JvmStatic
    fun scaleOut(view: View, startDelay: Long) {
        view.animate().cancel()
        // The DecelerateInterpolator slows the shrink as it nears 0.
        view.animate().scaleX(0f).scaleY(0f).setStartDelay(startDelay)
            .setDuration(DEFAULT_DURATION).setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.INVISIBLE
                }
            }).start()
    }

    /** Shows the view sliding down from a little above its place while fading in. */
    @JvmStatic
    fun animateShow(view: View) {
        // The view starts 20 dp above its place (negative Y) and transparent, and ends at 0 and
        // opaque.
        val shift = dpToPx(20).toFloat()
        view.visibility = View.VISIBLE
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -shift, 0f)
        )
        set.duration = DEFAULT_DURATION
        set.interpolator = DecelerateInterpolator()
        set.start()
    }

    /** A list row appearing: it rises 16dp into place while fading in over [duration] ms. */
    @JvmStatic
    fun startAppearAnimation(view: View, duration: Long) {
        val shift = dpToPx(16).toFloat()
        val set = AnimatorSet()
        // Starts 16 dp below its place (positive Y) and rises to 0. Visibility is not changed, so
        // a hidden view stays hidden.
        set.playTogether(
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, shift, 0f)
        )
        set.duration = duration
        set.interpolator = DecelerateInterpolator()
        set.start()
    }

    /** A badge "pop": scale 0 -> 1.2 -> 1, starting after [startDelay] ms. */
    @JvmStatic
    fun animateScale(view: View, startDelay: Long) {
        val set = AnimatorSet()
        // Three keyframes spread evenly over 300 ms: 0 at the start, 1.2 at 150 ms and 1 at the
        // end.
        set.playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1.2f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1.2f, 1f)
        )
        set.startDelay = startDelay
        set.duration = DEFAULT_DURATION
        set.start()
    }
}

/** dp to whole pixels, as `12.dp`. */
val Int.dp: Int
    get() = DimenUtil.dpToPx(this)

/** dp to whole pixels. */
fun dpToPx(dp: Int): Int = DimenUtil.dpToPx(dp)
