package lib.page.core.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lib.page.core.gallery.BottomSheetGalleryPickerViewModel
import lib.page.core.gallery.GalleryRepository

/**
 * Builds the picker's [BottomSheetGalleryPickerViewModel] with the selection range the picker was
 * built with (its arguments; 1..5 when none).
 */
class BottomSheetViewModelFactory(private val picker: BottomSheetGalleryPicker2) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val args = picker.arguments
        val min = args?.getInt(BottomSheetGalleryPicker2.KEY_MULTI_SELECT_MIN, 1) ?: 1
        val max = args?.getInt(BottomSheetGalleryPicker2.KEY_MULTI_SELECT_MAX, 5) ?: 5
        return BottomSheetGalleryPickerViewModel(
            picker.requireContext().applicationContext,
            GalleryRepository(),
            min,
            maxOf(min, max)
        ) as T
    }
}
