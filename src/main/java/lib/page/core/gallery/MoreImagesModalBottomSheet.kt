/*
 * Bottom sheet whose three buttons are built in code and added to the inflated root. The buttons
 * only report taps to a fragment-scoped MoreImagesViewModel; the sheet collects its side effects
 * and acts on them. It asks for the media permissions again, opens the app's settings page, or
 * closes. When the permission prompt returns, whatever the answer, the activity-scoped
 * GalleryViewModel reloads the albums, which emits Refresh to the gallery screens, and the sheet
 * closes.
 */
package lib.page.core.gallery

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import lib.page.core.R
import lib.page.core.databinding.FragmentMoreImagesModalBottomSheetBinding
import lib.page.core.util.BaseCoreBottomSheetDialog

/**
 * Sheet shown while the app may read only the photos the user selected: pick more photos (the
 * system's selection prompt again), change the permission in the app's settings, or close.
 */
class MoreImagesModalBottomSheet : BaseCoreBottomSheetDialog() {

    /**
     * Scoped to this sheet, so its side effects end with it.
     */
    private val viewModel: MoreImagesViewModel by viewModels()
    /**
     * The same instance the gallery screens of the activity use, so a reload started here reaches
     * them.
     */
    private val galleryViewModel: GalleryViewModel by activityViewModels()

    private var _binding: FragmentMoreImagesModalBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Registered as a property initializer, that is while the fragment is constructed, as the
     * result API requires. In the callback the context is null once the sheet is detached, and
     * then no reload happens.
     */
    private val selectMoreLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Whatever was chosen, the gallery reads the photos it may see now.
            context?.let { galleryViewModel.fetchAlbums(it) }
            // The sheet closes whether or not anything was granted.
            dismissAllowingStateLoss()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMoreImagesModalBottomSheetBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val context = requireContext()
        // 16 dp in pixels, e.g. 44 px at density 2.75.
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        // The column is added to the binding root without constraints, and the cast requires that
        // root to be a ConstraintLayout.
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        column.addView(Button(context).apply {
            setText(R.string.txt_permission_require_photo_title)
            setOnClickListener { viewModel.onClickSelectMore() }
        })
        column.addView(Button(context).apply {
            setText(R.string.goto_setting)
            setOnClickListener { viewModel.onClickChangePermission() }
        })
        column.addView(Button(context).apply {
            setText(android.R.string.cancel)
            setOnClickListener { viewModel.onClickClose() }
        })
        (binding.root as ConstraintLayout).addView(
            column,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it starts
            // again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect { effect ->
                    when (effect) {
                        // The state-loss variant does not throw when the effect arrives after the
                        // state was saved.
                        MoreImagesViewModel.SideEffect.CloseEffect -> dismissAllowingStateLoss()
                        MoreImagesViewModel.SideEffect.SelectMoreEffect -> selectMore()
                        MoreImagesViewModel.SideEffect.ChangePermissionEffect -> openAppSettings()
                    }
                }
            }
        }
    }

    private fun selectMore() {
        // API 34 and up asks for both image permissions, which lets the system offer its photo
        // selection prompt again. API 33 asks for READ_MEDIA_IMAGES only, and older versions ask
        // for READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        selectMoreLauncher.launch(permissions)
    }

    private fun openAppSettings() {
        // A detached sheet does nothing here and stays as it is.
        val activity = activity ?: return
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
        // Unlike selectMore, this path asks for no album reload.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the sheet holds no views past their lifetime.
        _binding = null
    }
}
