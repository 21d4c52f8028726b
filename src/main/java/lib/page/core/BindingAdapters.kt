package lib.page.core

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import lib.bible.userdelivery.FlowAnimationContainer
import lib.bible.userdelivery.UserContentViewModel
import lib.page.core.gallery.GalleryViewModel
import lib.page.core.util.CLog
import lib.page.core.util.getHasCameraPermission

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("bindAlbum")
    fun bindAlbum(view: ImageView, data: Album) {
        Glide.with(view.context).load(data.uri).into(view)
    }

    @JvmStatic
    @BindingAdapter(value = ["bindAlbum", "bindViewModel"])
    fun bindAlbumWithViewModel(view: ImageView, data: Album, viewModel: GalleryViewModel) {

        val selectedData = viewModel.selectedGalleries.value!!.find { it.id == data.uri }

    }

    /**
     * The view is selected only when the model's selected list has an entry whose id equals id. A
     * null model or null list leaves it unselected.
     */
    @JvmStatic
    @BindingAdapter(value = ["bindSelection", "bindViewModel"])
    fun bindSelection(view: View, id: String?, model: GalleryViewModel?) {
        val item = model?.selectedGalleries?.value?.find { it.id == id }
        view.isSelected = item != null
    }

    @JvmStatic
    @BindingAdapter("bindImageRadio")
    fun bindImageRadio(view: ImageView, isChecked: Boolean?) {
        // Null hides the radio image. False and true both show it, and only true marks it
        // selected.
        if (isChecked == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        CLog.d("bindRadio : $isChecked")
        view.isSelected = isChecked == true
    }

    @JvmStatic
    @BindingAdapter("bindImageUrl")
    fun bindImageUrl(view: ImageView, url: String?) {
        // The image is center-cropped first, then its corners are rounded.
        Glide.with(view.context).load(url).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(8))).into(view)
    }

    @JvmStatic
    @BindingAdapter("bindImageUrlNoCrop")
    fun bindImageUrlNoCrop(view: ImageView, url: String?) {
        // Same corner rounding as bindImageUrl, but without the center crop.
        Glide.with(view.context).load(url).apply(RequestOptions().transform(RoundedCorners(8))).into(view)
    }

    @JvmStatic
    @BindingAdapter("bindImageNoRoundUrl")
    fun bindImageNoRoundUrl(view: ImageView, url: String?) {
        Glide.with(view.context).load(url).into(view)
    }

    @JvmStatic
    @BindingAdapter("bindCameraPreview")
    fun bindCameraPreview(view: PreviewView, viewModel: GalleryViewModel) {
        CLog.e("bindCameraPreview 111")
        getHasCameraPermission(view.context)
    }

    @JvmStatic
    @BindingAdapter("bindDeleteIcon")
    fun bindDeleteIcon(view: ImageView, iconDrawable: Drawable?) {
        // A null drawable leaves the image untouched. Otherwise, packages whose id contains
        // "feelbit" get their own delete icon instead of the bound one.
        iconDrawable?.let {
            val appId = view.context.packageName
            if(appId.contains("feelbit")) {
                view.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        view.context.resources,
                        R.drawable.ic_delete_feelbit,
                        view.context.theme
                    )
                )
            } else {
                view.setImageDrawable(iconDrawable)
            }
        }
    }

    /**
     * A memo's picture (layout_user_delivery, layout_user_item), or the view hidden when the memo
     * has none. A null memo is the state before the binding's data is set.
     */
    @JvmStatic
    @BindingAdapter("bindUserPhoto")
    fun setUserPhoto(view: ImageView, data: UserInfo?) {
        val image = data?.image
        if (image.isNullOrBlank()) {
            Glide.with(view).clear(view)
            view.setImageDrawable(null)
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        Glide.with(view).load(image).into(view)
    }

    /**
     * The "hide from deliveries" label beside the show checkbox names the memo type of the list.
     * An unknown type or a null view model leaves the text as it is.
     */
    @JvmStatic
    @BindingAdapter("bindShowText")
    fun setShowText(view: TextView, vm: UserContentViewModel?) {
        val resId = when (vm?.type) {
            "pray" -> R.string.hide_pray_state
            "note" -> R.string.hide_note_state
            "todo" -> R.string.hide_todo_state
            "wish" -> R.string.hide_wish_state
            else -> return
        }
        view.setText(resId)
    }

    /**
     * The background behind a delivered memo's flying reactions follows the memo's type (the view
     * model's type while the memo is not set), as the sample card of an empty list does.
     */
    @JvmStatic
    @BindingAdapter(value = ["bindViewModel", "bindFlowAnimation"], requireAll = false)
    fun setFlowAnimation(view: FlowAnimationContainer, vm: UserContentViewModel?, data: UserInfo?) {
        val resId = when (data?.type ?: vm?.type) {
            "note" -> R.drawable.bg_user_memo_purple
            "pray" -> R.drawable.pray_bg
            "todo" -> R.drawable.todo_bg
            "wish" -> R.drawable.wish_bg
            else -> return
        }
        view.setBackgroundResource(resId)
    }

    /**
     * A hidden memo's date (the date it was hidden) is dimmed and regular; a memo that takes part
     * in deliveries shows its date at full strength and bold.
     */
    @JvmStatic
    @BindingAdapter("bindDateStyle")
    fun setDateStyle(view: TextView, data: UserInfo?) {
        val hidden = data?.hidden == true
        view.alpha = if (hidden) 0.5f else 1.0f
        view.setTypeface(null, if (hidden) Typeface.NORMAL else Typeface.BOLD)
    }
}
