/*
 * Shows a list of paging items as swipeable ViewPager2 pages, starting at a given index, with a
 * position counter and left and right buttons. The list arrives as a serializable intent extra and
 * goes to both the view model and the adapter. Later view model emissions are resubmitted to the
 * adapter. The view model's state flow either ends the screen or rebinds every page. On back, the
 * adapter's current list is returned as the activity result.
 */
package lib.page.core.gallery

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.page.core.BaseActivity2
import lib.page.core.Prefs
import lib.page.core.databinding.ActivityPagingGalleryBinding
import lib.page.core.util.CLog
import lib.page.core.ViewExtensions2.repeatOnStarted
import lib.page.core.util.GeneralAdapter
import lib.page.core.util.GeneralViewHolder
import lib.page.core.util.ViewExtensions.onThrottleClick

class PagingGalleryActivity : BaseActivity2() {
    /**
     * Built through ViewModelFactoryInitializer, so this is always a PagingViewModel created
     * without arguments.
     */
    val viewModel by viewModels<PagingViewModel>(factoryProducer = ViewModelFactoryInitializer)

    lateinit var binding: ActivityPagingGalleryBinding
    var adapter: GeneralAdapter<PagingViewModel.PagingItem>? = null

    override fun onBackPressed() {
        val intent = Intent()
        // The result carries an ArrayList copy of the adapter's current list, or null if no
        // adapter was set yet.
        intent.putExtra("result_list", adapter?.currentList?.let { ArrayList(it) })
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPagingGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The guide overlay shows while the stored count is below 10, and each showing adds one.
        // Tapping the guide sets the count to 10, so it stays hidden on later launches.
        val guideCount = Prefs.getInt("GUIDE_COUNT", 0)
        if (guideCount < 10) {
            binding.fieldGuide.visibility = View.VISIBLE
            // The overlay hides after 3 seconds. The view change is switched back to Main so the
            // view is touched on the main thread.
            lifecycleScope.launch(Dispatchers.Default) {
                delay(3000)
                withContext(Dispatchers.Main) {
                    binding.fieldGuide.visibility = View.GONE
                }
            }
            Prefs.putInt("GUIDE_COUNT", Prefs.getInt("GUIDE_COUNT", 0) + 1)
        }
        binding.fieldGuide.onThrottleClick {
            binding.fieldGuide.visibility = View.GONE
            Prefs.putInt("GUIDE_COUNT", 10)
        }

        binding.btnRight.onThrottleClick {
            binding.pager.currentItem += 1
        }
        binding.btnLeft.onThrottleClick {
            binding.pager.currentItem -= 1
        }
        // The counter is 1-based, so start_index 2 with 5 items shows "3 / 5".
        val index = intent.getIntExtra("start_index", 0)
        val itemList =
            intent.getSerializableExtra("list") as ArrayList<PagingViewModel.PagingItem>

        binding.textCount.text = "${index + 1} / ${itemList.size}"
        // An empty list gives null rather than false, so the close button stays hidden.
        val isMultiImage = itemList.firstOrNull()?.isEmptyItem() == false
        if (isMultiImage) {
            binding.btnClose.visibility = View.VISIBLE
            binding.btnClose.onThrottleClick {
                finish()
            }
        }

        viewModel.initItems(itemList)

        val adapter = GeneralAdapter(
            diffCallback = PagingItemDiffCallback(),
            factory = { layoutId, parent -> GeneralViewHolder.create(parent, layoutId, viewModel) },
            layoutIdProvider = LayoutIdProvider
        )

        binding.pager.adapter = adapter
        // The jump waits until the list is committed and then is posted to the pager, so the
        // target page exists. The false argument skips the scroll animation.
        adapter.submitList(itemList) {
            binding.pager.post {
                binding.pager.setCurrentItem(index, false)
            }
        }
        this.adapter = adapter

        binding.pager.setPageTransformer(DepthPageTransformer())
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.textCount.text = "${position + 1} / ${itemList.size}"
            }
        })

        this.viewModel.galleryItems.observe(this) {
            CLog.d("gallery Collected")
            // Each emission is copied with toList(), so the adapter receives a new list instance.
            this.adapter?.submitList(it.toList()) {
            }
        }

        repeatOnStarted {
        }

        // "back" returns the current list as the result, and "click" rebinds every page.
        // collectLatest drops the handling of an older value when a newer one arrives.
        repeatOnStarted {
            viewModel.stateFlow.apply {
                collectLatest {
                    when (it) {
                        "back" -> {
                            onBackPressed()
                        }
                        "click" -> {
                            binding.pager.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
