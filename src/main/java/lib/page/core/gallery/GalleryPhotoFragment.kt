/*
 * Shows a paged photo grid for the album held in an activity-scoped GalleryViewModel, and reacts
 * to that view model's events and selection. The view model's albumId flow drives a Paging
 * pipeline into GalleryPagingDataAdapter. Refresh events reload the adapter, and selection changes
 * adjust top padding and redraw every row. All view work is launched from onViewCreated on
 * viewLifecycleOwner's scope, so it stops when the view is destroyed, and binding is valid only
 * between onCreateView and onDestroyView. A camera screen can be started through a launcher
 * registered at construction, and a successful result reloads the albums.
 */
package lib.page.core.gallery

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import lib.page.core.R
import lib.page.core.databinding.LayoutGalleryPhotoBinding
import lib.page.core.util.CLog
import lib.page.core.util.CameraPreviewActivity
import lib.page.core.util.MediaAccessScope
import lib.page.core.util.getMediaAccessScope

class GalleryPhotoFragment : Fragment() {

    /**
     * Scoped to the host activity, so fragments of the same activity share one instance; the
     * factory runs only when the activity has none yet, giving it a new GalleryRepository.
     */
    val viewModel by activityViewModels<GalleryViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GalleryViewModel(repository = GalleryRepository()) as T
            }
        }
    }
    /**
     * Built on first use and kept for the fragment's lifetime rather than the view's, so a
     * recreated view reattaches the same adapter.
     */
    val adapter: GalleryPagingDataAdapter by lazy {
        GalleryPagingDataAdapter(viewModel)
    }

    fun launchCamera() {
        activityCameraResultLaunch.launch(
            Intent(
                activity,
                CameraPreviewActivity::class.java
            )
        )
    }

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, before it reaches STARTED, as the Activity Result API requires. Only a RESULT_OK
     * result carrying a non-null Intent reloads the albums.
     */
    val activityCameraResultLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                viewModel.fetchAlbums(requireContext())
                it.getStringExtra("data_url")
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    var _binding: LayoutGalleryPhotoBinding? = null
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        CLog.d("onCreateView")
        _binding = LayoutGalleryPhotoBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData against the view's
        // lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    @SuppressLint("DetachAndAttachSameFragment")
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, so it must not keep the destroyed
        // view hierarchy.
        _binding = null
    }

    /**
     * Each of these four handler classes is the CoroutineExceptionHandler element of one launch in
     * onViewCreated. An uncaught exception in that coroutine reaches its empty handleException and
     * goes no further.
     */
    private class ViewCreatedExceptionHandlerPaging(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    private class ViewCreatedExceptionHandlerEvents(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    private class ViewCreatedExceptionHandlerSelection(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    private class ViewCreatedExceptionHandlerLifecycle(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main + ViewCreatedExceptionHandlerPaging(
            key = CoroutineExceptionHandler.Key
        )) {
            // flatMapLatest cancels the photo query for the previous album as soon as albumId
            // emits a new one. catch ends the stream without rethrowing on an upstream error.
            // cachedIn caches the PagingData in viewModelScope. flowOn(Dispatchers.IO) moves
            // everything above it, including fetchPhotos, off the main thread.
            viewModel.albumId
                .flatMapLatest { albumId ->
                    viewModel.repository.fetchPhotos(
                        context = requireContext(),
                        album = albumId,
                        handler = viewModel.handler
                    )
                }.catch {
                }.cachedIn(viewModel.viewModelScope)
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    // collectLatest abandons a pending submitData when newer PagingData arrives,
                    // so only the latest album's pages reach the adapter.
                    adapter.submitData(it)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main + ViewCreatedExceptionHandlerEvents(
            key = CoroutineExceptionHandler.Key
        )) {
            // flowWithLifecycle collects only while the view is at least STARTED. A Refresh event
            // makes the adapter reload from a new PagingSource; other events are ignored here.
            viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .flowOn(Dispatchers.Main)
                .collect {
                    if (it == GalleryViewModel.Event.Refresh) {
                        adapter.refresh()
                    }
                }
        }

        binding.rcView.adapter = adapter
        binding.rcView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                recyclerView.canScrollVertically(1)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val offset = recyclerView.computeVerticalScrollOffset()
                val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
            }
        })

        // The cast throws ClassCastException unless the layout gives rcView a GridLayoutManager.
        val gridLayoutManager = binding.rcView.layoutManager as GridLayoutManager
        val spanCount = gridLayoutManager.spanCount

        viewLifecycleOwner.lifecycleScope.launch(
            ViewCreatedExceptionHandlerSelection(
                key = CoroutineExceptionHandler.Key
            )
        ) {
            // Runs on every emitted selection. With a non-empty selection and an rcView top
            // padding of 0, a shortcut-sized top padding goes on partialAccess when it is visible,
            // and on rcView otherwise. Because the visible case leaves rcView at 0, later
            // non-empty emissions repeat this branch. Once rcView itself is padded, they skip it
            // until the selection empties and the padding resets.
            viewModel.selectedGalleries.collect { selected ->
                if (selected.isEmpty()) {
                    binding.partialAccess.setPadding(0, 0, 0, 0)
                    binding.rcView.setPadding(0, 0, 0, 0)
                } else if (binding.rcView.paddingTop == 0) {
                    if (binding.partialAccess.isVisible) {
                        binding.partialAccess.setPadding(
                            0,
                            resources.getDimensionPixelOffset(R.dimen.size_gallery_shortcut),
                            0,
                            0
                        )
                    } else {
                        binding.rcView.setPadding(
                            0,
                            resources.getDimensionPixelOffset(R.dimen.size_gallery_shortcut),
                            0,
                            0
                        )
                    }
                    // Scrolls to the top only when the first selected entry's path equals one of
                    // the first three snapshot entries (positions 0, 1 or 2). A match at position
                    // 3 or later leaves the scroll position alone, and getOrNull keeps a short
                    // snapshot from throwing.
                    val first = selected.firstOrNull()
                    if (first != null) {
                        val pageSnapshot = adapter.snapshot()
                        if (first.path == pageSnapshot.getOrNull(0)
                            || first.path == pageSnapshot.getOrNull(1)
                            || first.path == pageSnapshot.getOrNull(2)
                        )
                            binding.rcView.smoothScrollToPosition(0)
                    }
                }
                // Rebinds every row on each emission, including when the selection becomes empty.
                adapter.notifyDataSetChanged()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(
            ViewCreatedExceptionHandlerLifecycle(
                key = CoroutineExceptionHandler.Key
            )
        ) {
            // Re-reads the media access scope each time the view reaches RESUMED, so a change made
            // while another screen was in front shows up on return. Only Partial makes the banner
            // visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    binding.partialAccess.visibility = when (requireContext().getMediaAccessScope()) {
                        MediaAccessScope.Partial -> View.VISIBLE
                        else -> View.GONE
                    }
                }
        }


        // Opens the bottom sheet on the parent fragment manager under a fixed tag.
        binding.partialAccess.setOnClickListener {
            MoreImagesModalBottomSheet().show(parentFragmentManager, "MoreImagesModalBottomSheet")
        }
    }
}
