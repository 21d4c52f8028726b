package lib.page.core

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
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
        Glide.with(view.context).load(url).apply(RequestOptions().transform(CenterCropTransform(), RoundedCornersTransform(8))).into(view)
    }

    @JvmStatic
    @BindingAdapter("bindImageUrlNoCrop")
    fun bindImageUrlNoCrop(view: ImageView, url: String?) {
        // Same corner rounding as bindImageUrl, but without the center crop.
        Glide.with(view.context).load(url).apply(RequestOptions().transform(RoundedCornersTransform(8))).into(view)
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
}
