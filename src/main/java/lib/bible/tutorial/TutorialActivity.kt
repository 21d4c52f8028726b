/*
 * A ViewPager2 shows the pages, and the view model keeps the shown page as a 1-based index, so the
 * position survives the activity being recreated. Every way out goes through finishTutorial, which
 * logs how and on which page the tour ended and, on the very first run, opens the bible choice.
 */
package lib.bible.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import lib.bible.databinding.ActivityTutorialBinding
import lib.bible.databinding.FragmentTutorial2Binding
import lib.page.core.util.EventLogger
import lib.page.core.util.Utils

/**
 * How the app is used, as a pager of [PageViewModel.pageCount] pictures ("tutorial_1" ...
 * "tutorial_6" drawables). Prev/next step through the pages, skip or close leave at any time, and
 * the last page ends the tour.
 */
class TutorialActivity : AppCompatActivity() {

    lateinit var binding: ActivityTutorialBinding
    private val viewModel: PageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventLogger.sendEventLog("show_tutorial")

        binding.pager.adapter = PageAdapter()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The pager counts from 0 and the view model from 1, so the third page on screen
                // is position 2 here.
                viewModel.index = position + 1
            }
        })
        viewModel.mIndex.observe(this) { index -> updateButtons(index) }
        // Restores the saved page without animation, and the direct updateButtons call sets the
        // buttons before anything is observed.
        binding.pager.setCurrentItem(viewModel.index - 1, false)
        updateButtons(viewModel.index)

        binding.buttonPrev.setOnClickListener {
            val current = binding.pager.currentItem
            // Prev does nothing on the first page.
            if (current > 0) binding.pager.currentItem = current - 1
        }
        binding.buttonNext.setOnClickListener {
            val current = binding.pager.currentItem
            // Next on the last page ends the tour, logged as "end".
            if (current < viewModel.pageCount - 1) binding.pager.currentItem = current + 1 else finishTutorial("end")
        }
        binding.buttonClose.setOnClickListener { finishTutorial("close") }
    }

    private fun updateButtons(index: Int) {
        // Example with 6 pages: index 1 hides prev and index 6 hides next. INVISIBLE keeps the
        // buttons' space so the other views do not move.
        binding.buttonPrev.visibility = if (index <= 1) View.INVISIBLE else View.VISIBLE
        binding.buttonNext.visibility = if (index >= viewModel.pageCount) View.INVISIBLE else View.VISIBLE
    }

    private fun finishTutorial(how: String) {
        // Logs, for example, "tutorial_skip_3" for a skip from the third page.
        EventLogger.sendEventLog("tutorial_${how}_${viewModel.index}")
        // The first run's tour (MainActivity's STATUS_TUTORIAL) goes on to the bible-type choice,
        // which leads to the permission tutorial and back to main.
        if (!Utils.isSawTutorial()) {
            // Reached only on the first finish: the marker is set before the bible-type choice
            // opens, so later visits simply close.
            Utils.setSawTutorial()
            startActivity(Intent(this, BibleSelectActivity::class.java))
        }
        finish()
        // Called after finish so that the closing uses a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageAdapter.PageHolder>() {
        inner class PageHolder(val page: FragmentTutorial2Binding) : RecyclerView.ViewHolder(page.root)

        override fun getItemCount(): Int = viewModel.pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
            PageHolder(FragmentTutorial2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val page = holder.page
            // getIdentifier gives 0 when no such drawable exists. The image is then cleared so
            // that a reused holder does not keep an earlier page's picture.
            val res = resources.getIdentifier("tutorial_${position + 1}", "drawable", packageName)
            if (res != 0) page.imageTutorial.setImageResource(res) else page.imageTutorial.setImageDrawable(null)

            val first = position == 0
            val last = position == itemCount - 1
            page.buttonStart.visibility = if (first) View.VISIBLE else View.GONE
            // Start shows on the first page, end on the last, and skip on the pages between; with
            // a single page, start and end both show.
            page.buttonSkip.visibility = if (!first && !last) View.VISIBLE else View.GONE
            page.buttonEnd.visibility = if (last) View.VISIBLE else View.GONE

            // Start jumps to the second page; the bound keeps it at 0 when there is only one page.
            page.buttonStart.setOnClickListener { binding.pager.currentItem = 1.coerceAtMost(itemCount - 1) }
            page.buttonSkip.setOnClickListener { finishTutorial("skip") }
            page.buttonEnd.setOnClickListener { finishTutorial("end") }
        }
    }
}
