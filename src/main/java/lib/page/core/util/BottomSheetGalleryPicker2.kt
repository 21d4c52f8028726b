/*
 * A bottom-sheet dialog that shows a paged image gallery and reports picked images, or a request
 * to open the camera, to an OnImagesSelectedListener. Builder packs options into the fragment's
 * arguments Bundle and assigns the listener and dismiss callback directly. onViewCreated reads
 * those arguments, then starts coroutines that feed the view model's paging, side-effect and state
 * flows and the shared gallery events into collector functions. A permission launcher routes each
 * result to the camera, an album reload, or a permission prompt followed by dismissal.
 */
package lib.page.core.util

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import lib.page.core.R
import lib.page.core.databinding.FragmentGalleryPickerBinding
import kotlinx.coroutines.flow.map
import lib.page.core.gallery.BottomSheetGalleryPickerViewModel
import lib.page.core.gallery.GalleryViewModel

class BottomSheetGalleryPicker2 : BaseCoreBottomSheetDialog() {
    /**
     * Defaults match Builder.selectionRange's defaults; loadArguments replaces them only when the
     * arguments carry the keys.
     */
    private var multiSelectMin = 1
    private var multiSelectMax = 5
    /**
     * Read from system resources, so it needs no Context and is fixed when the fragment object is
     * constructed.
     */
    private var screenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()

    /**
     * Holds a dimen resource id, not a pixel size; Builder.peekHeight can swap in another id
     * through the arguments.
     */
    @DimenRes
    private var peekHeight = R.dimen.imagePickerPeekHeight

    @DimenRes
    private var columnSizeRes = R.dimen.imagePickerColumnSize

    private lateinit var dismissListener: () -> Unit

    private var titleString = ""
    /**
     * Peek dimension in pixels divided by density, e.g. 240px at density 3 gives 80.
     */
    private var collapsedTopMarginInDp = 0f

    /**
     * Activity-scoped, so the instance is shared with other fragments of the same activity;
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val _galleryViewModel: GalleryViewModel by activityViewModels {
        ViewModelProvider.NewInstanceFactory()
    }
    /**
     * Scoped to this fragment, so it is recreated when the picker is.
     */
    internal val _viewModel: BottomSheetGalleryPickerViewModel by viewModels {
        BottomSheetViewModelFactory(
            this
        )
    }
    private var _binding: FragmentGalleryPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    val binding: FragmentGalleryPickerBinding get() = _binding!!

    /**
     * Must run after loadArguments, or it converts the default peek dimension instead of the one
     * passed in.
     */
    private fun initDimensions() {
        collapsedTopMarginInDp =
            resources.getDimension(peekHeight) / resources.displayMetrics.density
    }

    interface OnImagesSelectedListener {
        /**
         * launchCamera calls this with an empty list and true to mean the camera was chosen rather
         * than gallery images.
         */
        fun onImagesSelected(images: List<Uri>, isCameraCaptureTaken: Boolean = false)
        fun permissionRequest(@StringRes title: Int, @StringRes message: Int, @StringRes action: Int)
    }

    /**
     * Assigned only in Builder.build and read without an isInitialized check, so any path that
     * calls it on a picker built another way throws.
     */
    internal lateinit var onImagesSelectedListener: OnImagesSelectedListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs each time the dialog is shown; a missing sheet view or behavior throws into the
            // catch below.
            setOnShowListener { dialogInterface ->
                try {
                    if (isShowing) {
                        val bottomSheet = findViewById<View>(
                            com.google.android.material.R.id.design_bottom_sheet
                        )
                        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                        // Keeps a failure of this resource lookup from stopping the coroutine
                        // launch that follows.
                        runCatching {
                            bottomSheetBehavior.apply {
                                peekHeight = resources.getDimensionPixelSize(
                                    bottomSheetBehavior.peekHeight
                                )
                            }
                        }

                        // Failures inside this coroutine are ignored
                        val exceptionHandler = CoroutineExceptionHandler { _, _ ->

                        }
                        // Tied to the view lifecycle, so the block is cancelled when the view is
                        // destroyed.
                        viewLifecycleOwner.lifecycleScope.launch(
                            Dispatchers.Main + exceptionHandler
                        ) {
                            onCreateDialogBlock(bottomSheetBehavior, this@BottomSheetGalleryPicker2)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the root itself.
        _binding = FragmentGalleryPickerBinding.inflate(inflater, container, false)
        binding.viewModel = _viewModel
        // Lets data-binding expressions observe the view model only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references; binding throws after this until the next onCreateView.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // dismissListener is set only by Builder.build; a picker created any other way skips it
        // because the lateinit was never assigned.
        if (::dismissListener.isInitialized) dismissListener()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be loaded before initDimensions reads peekHeight.
        loadArguments()
        initDimensions()

        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.apply {
            // Without change animations, items notified as changed are redrawn in place instead of
            // cross-fading.
            supportsChangeAnimations = false
        }
        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.Main + CoroutineExceptionHandler { _, _ ->

            }
        ) {
            // collectLatest cancels the handling of the previous paging value when a new one
            // arrives.
            _viewModel.pagedGalleryItems.collectLatest(pagedItemsCollector(this@BottomSheetGalleryPicker2))
        }
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->

        }) {
            // flowWithLifecycle stops collection below STARTED and restarts it on return; flowOn
            // keeps the upstream and map on the main thread.
            _viewModel.container.sideEffectFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .map(containerTransform())
                .flowOn(Dispatchers.Main)
                .collect(
                    containerCollector(
                        this@BottomSheetGalleryPicker2
                    )
                )
        }
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->

        }) {
            _viewModel.container.stateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .map(stateTransform())
                .flowOn(Dispatchers.Main)
                .collect(stateCollector(this@BottomSheetGalleryPicker2))
        }

        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->

        }) {
            // Collected for the whole view lifetime with no lifecycle gating, unlike the two flows
            // above.
            _galleryViewModel.eventFlow.collect(
                eventCollector(this@BottomSheetGalleryPicker2)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->

        }) {
            // The block restarts each time the view reaches RESUMED and is cancelled when it drops
            // below.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                resumedBlock(
                    this@BottomSheetGalleryPicker2
                )
            }
        }
    }

    internal fun launchCamera() {
        onImagesSelectedListener.onImagesSelected(listOf(), true)
        // Allowing state loss keeps dismissal from throwing if the host has already saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun loadArguments() {
        // Without arguments every field keeps its default; absent keys also fall back to the
        // current values.
        val bundle = arguments ?: return
        columnSizeRes = bundle.getInt(KEY_COLUMN_SIZE_RES, columnSizeRes)
        peekHeight = bundle.getInt(KEY_PEEK_HEIGHT, peekHeight)
        titleString = bundle.getString(KEY_TITLE, "")
        multiSelectMin = bundle.getInt(KEY_MULTI_SELECT_MIN, multiSelectMin)
        multiSelectMax = bundle.getInt(KEY_MULTI_SELECT_MAX, multiSelectMax)
    }

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    internal val requestMultiplePermissionsLauncher:
            ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { listOfPermissions ->
            when (listOfPermissions.keys.size) {
                // A result with one key is handled only when that key is CAMERA; a single other
                // permission leads to no action.
                1 -> {
                    if (listOfPermissions.keys.toList().getOrNull(0) == Manifest.permission.CAMERA) {
                        if (listOfPermissions[Manifest.permission.CAMERA] == true) {
                            launchCamera()
                        } else {
                            onImagesSelectedListener.permissionRequest(
                                R.string.txt_permission_require_camera_title,
                                R.string.txt_permission_require_camera_desc,
                                R.string.txt_do_permission
                            )
                            dismissAllowingStateLoss()
                        }
                    }
                }

                else -> {
                    // Any other key count, including an empty map, refreshes the adapter and then
                    // decides by the current media access scope.
                    _viewModel.adapter.refresh()
                    when (requireContext().getMediaAccessScope()) {
                        // With no media access the host is asked to prompt the user and the picker
                        // closes.
                        MediaAccessScope.Denied -> {
                            onImagesSelectedListener.permissionRequest(
                                R.string.txt_permission_require_photo_title,
                                R.string.txt_permission_require_photo_desc,
                                R.string.txt_do_permission
                            )
                            dismissAllowingStateLoss()
                        }

                        else -> {
                            // Any scope other than Denied reloads the album list.
                            _viewModel.onRefreshAlbums()
                        }
                    }
                }
            }
        }

    /**
     * Sliding carries the sheet's slide offset; Hidden carries no data.
     */
    internal sealed class BottomSheetState {
        data class Sliding(
            val offset: Float
        ) : BottomSheetState()

        object Hidden : BottomSheetState()
    }

    /**
     * Options go into a Bundle, while the listener and dismiss callback are set as fields on the
     * built fragment.
     */
    class Builder(
        private val onImagesSelectedListenerTemp: OnImagesSelectedListener,
        val mDismissListener: () -> Unit,
    ) {
        private val args: Bundle = Bundle()
        /**
         * min and max are stored as given; nothing here checks that min is at most max.
         */
        fun selectionRange(min: Int = 1, max: Int = 5): Builder {
            args.putInt(KEY_MULTI_SELECT_MIN, min)
            args.putInt(KEY_MULTI_SELECT_MAX, max)
            return this
        }

        /**
         * Stores a plurals id and a string id under their own keys.
         */
        fun selectionTitles(
            @PluralsRes titleCount: Int,
            @StringRes titleLimit: Int
        ): Builder {
            args.putInt(KEY_TITLE_RES_MULTI, titleCount)
            args.putInt(KEY_TITLE_RES_MULTI_LIMIT, titleLimit)
            return this
        }

        @Suppress("unused")
        fun columnSize(@DimenRes columnSizeRes: Int): Builder {
            args.putInt(KEY_COLUMN_SIZE_RES, columnSizeRes)
            return this
        }

        fun peekHeight(@DimenRes peekHeightRes: Int): Builder {
            args.putInt(KEY_PEEK_HEIGHT, peekHeightRes)
            return this
        }

        fun setTitle(title: String): Builder {
            args.putString(KEY_TITLE, title)
            return this
        }

        /**
         * Each call returns a new picker holding this Builder's args and callbacks.
         */
        fun build(): BottomSheetGalleryPicker2 {
            return BottomSheetGalleryPicker2().apply {
                arguments = args
                onImagesSelectedListener = this@Builder.onImagesSelectedListenerTemp
                dismissListener = this@Builder.mDismissListener
            }
        }
    }

    /**
     * Bundle keys shared by Builder and loadArguments; a key written by one must match the one the
     * other reads.
     */
    companion object {
        const val KEY_PEEK_HEIGHT = "peekHeight"
        const val KEY_COLUMN_SIZE_RES = "columnCount"
        const val KEY_TITLE_RES_MULTI = "titleResMulti"
        const val KEY_TITLE = "titleRes"
        const val KEY_TITLE_RES_MULTI_LIMIT = "titleResMultiLimit"
        const val KEY_TITLE_RES_MULTI_MORE = "titleResMultiMore"
        const val KEY_MULTI_SELECT_MIN = "multiSelectMin"
        const val KEY_MULTI_SELECT_MAX = "multiSelectMax"
        const val STATE_SELECTION = "stateSelection"

        /**
         * The permission launcher above reports results by permission name, not by these request
         * codes.
         */
        const val REQUEST_PERMISSION_READ_STORAGE = 1
        const val REQUEST_PERMISSION_WRITE_STORAGE = 2
        const val REQUEST_PERMISSION_READ_STORAGE_AND_CAMERA = 3
        const val REQUEST_PERMISSION_CAMERA = 4
    }
}
