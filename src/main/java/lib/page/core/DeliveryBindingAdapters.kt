/*
 * Data-binding adapters that draw one DeliveryInfo item in a delivery box: its Lottie animation or
 * image, icon, "continue" caption, temperature, page arrows and a typing effect. Every adapter
 * branches on the item's type constant, and memo and weather items also branch on subType. For
 * memo items the caption needs a count from Repository, so it waits until the view is attached,
 * launches in the view tree's lifecycle scope and reads the count on the IO dispatcher. The typing
 * effect runs only when the BOX_CLICK_CLOSE preference is set, and clears that flag so it plays
 * once per setting.
 */
package lib.page.core

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.page.core.util.CLog
import lib.page.core.weather.WeatherConnection

object DeliveryBindingAdapters {

    @BindingAdapter("animateDeliveryType")
    @JvmStatic
    fun bindDeliveryAnimation(view: LottieAnimationView, data: DeliveryInfo?) {
        // Visible is restored before anything else, so a view that a read item hid shows again
        // when it is bound to an item of another type.
        view.visibility = View.VISIBLE
        // The binding runs before its item is set: nothing to show yet.
        data ?: return
        // A type that matches none of the four constants leaves the view exactly as it was.
        when (data.type) {
            DeliveryInfo.read -> {
                view.visibility = View.GONE
            }
            DeliveryInfo.emotion -> {
                view.setAnimation(R.raw.delivery_emotion_box)
                view.repeatCount = LottieDrawable.INFINITE
                // Playback waits until the composition has loaded, and with an infinite repeat
                // count it then loops until stopped.
                view.addLottieOnCompositionLoadedListener { vd ->
                    CLog.w("playNow")
                    view.playAnimation()
                }
            }
            DeliveryInfo.memo -> {
                view.scaleType = ImageView.ScaleType.FIT_XY
                // For memo items the temperature field is used as a Glide image source when it is
                // non-empty. Otherwise subType picks a fixed drawable, and a null or unknown
                // subType leaves the current image in place.
                if (data.temperature?.isNotEmpty() == true) {
                    Glide.with(view).load(data.temperature).into(view)
                } else {
                    when (data.subType ?: return) {
                        "note" -> view.setImageResource(R.drawable.ic_delivbox_mynote)
                        "pray" -> view.setImageResource(R.drawable.ic_delivbox_prayer_request)
                        "todo" -> view.setImageResource(R.drawable.ic_delivbox_todo_list)
                        "wish" -> view.setImageResource(R.drawable.ic_delivbox_wish_list)
                    }
                }
            }

            DeliveryInfo.weather -> {
                val subType = data.subType
                try {
                    // The raw resource name is "w" followed by subType, so a subType of "3" looks
                    // up "w3". If the lookup or setAnimation throws, the trace is printed and the
                    // view keeps its previous animation.
                    view.setAnimation(WeatherConnection.getRawResourceByName("w$subType"))
                    view.addLottieOnCompositionLoadedListener { vd -> view.playAnimation() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @BindingAdapter("bindTextContinue")
    @JvmStatic
    fun bindContinueText(view: TextView, data: DeliveryInfo?) {
        // With no item the text keeps whatever it held before.
        data ?: return
        when (data.type) {

            DeliveryInfo.read -> {
                view.setText(view.context.getString(R.string.txt_read_continue))
            }
            DeliveryInfo.emotion -> {
                view.setText(view.context.getString(R.string.txt_emotion_continue))
            }
            DeliveryInfo.weather -> {
                view.setText(view.context.getString(R.string.txt_weather_continue))
            }
            DeliveryInfo.memo -> {
                CLog.w("WTF_JDI", "1111")

                // The lifecycle owner is found through the view tree, which only works once the
                // view is attached. So the count is either launched now or deferred to the first
                // attach, and with no owner nothing is launched.
                if (ViewCompat.isAttachedToWindow(view)) {
                    val lifecycleOwner = view.findViewTreeLifecycleOwner()
                    lifecycleOwner?.lifecycleScope?.launch {
                        bindBoxContinue(data, view)
                    }
                } else {
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Removing the listener first means a later detach and re-attach does
                            // not launch a second count.
                            v.removeOnAttachStateChangeListener(this)
                            val lifecycleOwner = view.findViewTreeLifecycleOwner()
                            lifecycleOwner?.lifecycleScope?.launch {
                                bindBoxContinue(data, view)
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        }

    }

    /**
     * Reads the item count for subType on the IO dispatcher, then resumes on the launching scope's
     * dispatcher to write the caption. The caption is txt_memo_continue filled with the list's
     * title and the count, and a null or unknown subType leaves the text unchanged.
     */
    private suspend fun bindBoxContinue(data: DeliveryInfo, view: TextView) {
        CLog.w("WTF_JDI", "2222")

        val type = data.subType ?: return
        CLog.w("WTF_JDI", "333")

        // Count the items off the main thread
        val itemCount = withContext(Dispatchers.IO) {
            Repository().getItemCount(type)
        }

        when (data.subType) {
            "note" -> {
                view.text = view.context.getString(
                    R.string.txt_memo_continue,
                    view.context.getString(R.string.my_delivery_main_mynote_title),
                    itemCount
                )
            }

            "pray" -> {
                view.text = view.context.getString(
                    R.string.txt_memo_continue,
                    view.context.getString(R.string.my_delivery_main_mylist_title),
                    itemCount
                )
            }

            "todo" -> {
                view.text = view.context.getString(
                    R.string.txt_memo_continue,
                    view.context.getString(R.string.my_delivery_main_mytodo_title),
                    itemCount
                )
            }

            "wish" -> {
                view.text = view.context.getString(
                    R.string.txt_memo_continue,
                    view.context.getString(R.string.my_delivery_main_mywish_title),
                    itemCount
                )
            }
        }
    }

    @BindingAdapter("setBoxTemperature")
    @JvmStatic
    fun bindBoxTemperature(view: TextView, data: DeliveryInfo?) {
        // Hidden by default, and shown only for weather items, whose temperature string becomes
        // the text.
        view.visibility = View.GONE
        if (data != null && data.type == DeliveryInfo.weather) {
            view.text = data.temperature
            view.visibility = View.VISIBLE
        }
    }


    @BindingAdapter("bindDeliveryIcon")
    @JvmStatic
    fun bindDeliveryIcon(view: ImageView, data: DeliveryInfo?) {
        // Emotion has no branch of its own, so it falls through to the same icon as read (as does
        // an item not set yet).
        val drawableRes = when (data?.type) {
            DeliveryInfo.read -> {
                R.drawable.delivery_icon
            }

            DeliveryInfo.memo -> {
                R.drawable.ic_delivbox_memo
            }

            DeliveryInfo.weather -> {
                R.drawable.weather_icon
            }

            else -> {
                R.drawable.delivery_icon
            }

        }
        view.setImageResource(drawableRes)
    }

    @BindingAdapter("bindBoxImage")
    @JvmStatic
    fun bindBoxImage(view: ImageView, data: DeliveryItemData?) {
        data ?: return
        // The URL comes from the item id plus ".webp". Center-crop runs before the 15 dp rounded
        // corners, so the corners are cut on the cropped frame.
        Glide.with(view)
            .load(BibleApp.bibleSet.getDataUrl("${data.id}.webp"))
            .transform(
                CenterCrop(),
                RoundedCorners(DimenUtil.dpToPx(15))
            )
            .into(view)
    }


    @BindingAdapter("bindNextVisibility")
    @JvmStatic
    fun bindNextVisibility(view: ImageView, data: DeliveryInfo?) {
        view.visibility = View.VISIBLE
        // The index is read as "current/total": "3/3" hides the next arrow, "2/3" keeps it, and a
        // null or empty index hides it.
        val pageInfo = data?.index
        if (pageInfo.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        val split = pageInfo.split("/")
        // Only a two-part index is compared, so text without a slash leaves the arrow visible.
        if (split.size == 2 && split[0] == split[1]) {
            view.visibility = View.GONE
            return
        }
    }

    @BindingAdapter("bindPrevVisibility")
    @JvmStatic
    fun bindPrevVisibility(view: ImageView, data: DeliveryInfo?) {
        view.visibility = View.VISIBLE
        val pageInfo = data?.index
        if (pageInfo.isNullOrEmpty()) {
            // Invisible rather than gone, so the arrow still takes its space in the layout.
            view.visibility = View.INVISIBLE
            return
        }
        val split = pageInfo.split("/")

        // Hide on the first page
        if (split[0] == "1") {
            view.visibility = View.INVISIBLE
            return
        }
    }

    @BindingAdapter("bindAlphaAnimation")
    @JvmStatic
    fun bindAlphaAnimation(view: TextView, data: DeliveryInfo?) {
        data ?: return
        if (ViewCompat.isAttachedToWindow(view)) {
            // The flag is cleared before the animation starts, so the effect runs once for each
            // time something sets it. It types out whatever text the view holds at this moment.
            if (Prefs.getBoolean("BOX_CLICK_CLOSE", false)) {
                Prefs.putBoolean("BOX_CLICK_CLOSE", false)
                val text = view.text.toString()
                val animator = ValueAnimator.ofInt(1, text.length)
                // The value counts from 1 up to the text length at 80 ms per character, so a
                // 10-character text takes 800 ms. An empty text gives a zero duration.
                animator.duration = (80 * text.length).toLong()
                animator.addUpdateListener(TypingUpdateListener(view, text))
                animator.start()
            }
        } else {
            // The view is not attached yet, so the same one-shot check waits for its first attach.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    if (Prefs.getBoolean("BOX_CLICK_CLOSE", false)) {
                        Prefs.putBoolean("BOX_CLICK_CLOSE", false)
                        val text = view.text.toString()
                        val animator = ValueAnimator.ofInt(1, text.length)
                        animator.duration = (80 * text.length).toLong()
                        animator.addUpdateListener(TypingUpdateListener(view, text))
                        animator.start()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Sets the text to the prefix whose length is the current animated value. minOf keeps the
     * substring in range when the value passes the text length, as with an empty text.
     */
    class TypingUpdateListener(private val view: TextView, private val text: String) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val progress = animation.animatedValue as Int
            view.text = text.substring(0, minOf(progress, text.length))
        }
    }
}
