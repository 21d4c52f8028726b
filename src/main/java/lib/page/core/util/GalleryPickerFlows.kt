package lib.page.core.util

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.paging.PagingData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector
import lib.page.core.gallery.BottomSheetGalleryPickerViewModel
import lib.page.core.gallery.GalleryViewModel

/*
 * The steps of the bottom-sheet photo picker ([BottomSheetGalleryPicker2]): how the sheet's
 * behaviour feeds its model, and how the model's pages, side effects, state and gallery events
 * reach the sheet.
 */

/** What a finished pick hands to the picker's listener. */
internal data class PickResult(val images: List<Uri>, val camera: Boolean)

/** Reports the sheet's slides and its hiding to the picker's model. */
internal fun onCreateDialogBlock(behavior: BottomSheetBehavior<View>, picker: BottomSheetGalleryPicker2) {
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                picker._viewModel.onSheetHidden()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            picker._viewModel.onSheetSlide(slideOffset)
        }
    })
}

/** Puts the pages into the picker's grid (attaching the grid's adapter on the first page). */
internal fun pagedItemsCollector(picker: BottomSheetGalleryPicker2): suspend (PagingData<String>) -> Unit = { page ->
    val adapter = picker._viewModel.adapter
    val recycler = picker.binding.recycler
    if (recycler.adapter !== adapter) {
        recycler.adapter = adapter
    }
    adapter.submitData(page)
}

/** Turns a side effect of the model into the result for the listener. */
internal fun containerTransform(): suspend (BottomSheetGalleryPickerViewModel.SideEffect) -> PickResult = { effect ->
    when (effect) {
        is BottomSheetGalleryPickerViewModel.SideEffect.Picked -> PickResult(effect.uris.map { Uri.parse(it) }, false)
        BottomSheetGalleryPickerViewModel.SideEffect.OpenCamera -> PickResult(emptyList(), true)
    }
}

/**
 * Delivers a result: the picked photos go to the listener and close the sheet; a camera request
 * opens the camera, asking for the permission first when it is missing.
 */
internal fun containerCollector(picker: BottomSheetGalleryPicker2): FlowCollector<PickResult> = FlowCollector { result ->
    if (result.camera) {
        val context = picker.requireContext()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            picker.launchCamera()
        } else {
            picker.requestMultiplePermissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }
    } else if (result.images.isNotEmpty()) {
        picker.onImagesSelectedListener.onImagesSelected(result.images, false)
        picker.dismissAllowingStateLoss()
    }
}

/** The sheet position held in the model's state. */
internal fun stateTransform(): suspend (BottomSheetGalleryPickerViewModel.PickerState) -> BottomSheetGalleryPicker2.BottomSheetState = { state ->
    if (state.hidden) {
        BottomSheetGalleryPicker2.BottomSheetState.Hidden
    } else {
        BottomSheetGalleryPicker2.BottomSheetState.Sliding(state.slideOffset)
    }
}

/**
 * Follows the sheet: below its peek height (negative offset) the grid fades with the sheet; once
 * hidden the picker closes.
 */
internal fun stateCollector(picker: BottomSheetGalleryPicker2): FlowCollector<BottomSheetGalleryPicker2.BottomSheetState> =
    FlowCollector { state ->
        when (state) {
            is BottomSheetGalleryPicker2.BottomSheetState.Sliding -> {
                picker.binding.recycler.alpha = if (state.offset < 0f) (1f + state.offset).coerceIn(0f, 1f) else 1f
            }
            BottomSheetGalleryPicker2.BottomSheetState.Hidden -> picker.dismissAllowingStateLoss()
        }
    }

/** A gallery refresh (new capture, new grant) reloads the picker's pages. */
internal fun eventCollector(picker: BottomSheetGalleryPicker2): FlowCollector<GalleryViewModel.Event> = FlowCollector { event ->
    if (event == GalleryViewModel.Event.Refresh) {
        picker._viewModel.adapter.refresh()
    }
}

/**
 * On each resume: without any photo access the picker asks for it (the answer arrives in the
 * picker's permission launcher); with access it makes sure the pages are current.
 */
internal fun resumedBlock(picker: BottomSheetGalleryPicker2) {
    val context = picker.context ?: return
    when (context.getMediaAccessScope()) {
        MediaAccessScope.Denied -> {
            val permissions = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
                else -> arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            picker.requestMultiplePermissionsLauncher.launch(permissions)
        }
        else -> {
            if (picker.binding.recycler.adapter == null) {
                picker._viewModel.onRefreshAlbums()
            }
        }
    }
}
