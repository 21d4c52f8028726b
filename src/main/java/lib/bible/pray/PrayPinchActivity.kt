/*
 * Opens a full-screen, dimmed popup that shows a single image in a photo view and a close button.
 * A bundled drawable loads first. An image URL extra or, failing that, a positive
 * drawable-resource extra then replaces it; callers take the extra keys from the companion's
 * drawableRes and imgUrl. A zoom hint hides after three seconds, and a counter kept in Prefs stops
 * it from showing at all once the screen has been opened enough times.
 */
package lib.bible.pray

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityPrayPinchBinding
import lib.page.core.Prefs

class PrayPinchActivity: LockScreenActivity2() {

    lateinit var binding: ActivityPrayPinchBinding

    companion object {
        private const val IMG_URL: String = "img_url"
        private const val PINCH_TIME: String = "pinchTime"
        private const val DRAWABLE_RES: String = "drawable_res"

        /**
         * Only the two image keys are exposed through getters, so callers can fill the intent; the
         * hint counter key stays private.
         */
        val drawableRes: String
            get() = DRAWABLE_RES
        val imgUrl: String
            get() = IMG_URL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pray_pinch)

        window.setLayout (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setDimAmount(0.8f)

        // hide the zoom hint after three seconds
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine when the activity is destroyed, so the delayed
            // hide never touches a finished screen.
            delay(3000)
            withContext(Dispatchers.Main) {
                binding.imgZoomHint.visibility = View.GONE
            }
        }

        // Glide cancels the earlier request on the same target, so a later load below replaces
        // this default image.
        Glide.with(this).load(R.drawable.bible_delivery_update_popup).into(binding.photoView)

        val drawableRes = intent.getIntExtra(DRAWABLE_RES,-1)
        val imageUrl = intent.getStringExtra(IMG_URL)

        // A non-empty URL takes precedence. The drawable extra defaults to -1, so when neither
        // extra is set the default image stays.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            Glide.with(this).load(imageUrl).into(binding.photoView)
        } else {
            if (drawableRes > 0) {
                Glide.with(this).load(drawableRes).into(binding.photoView)
            }
        }

        binding.btnClose.setOnClickListener { finish() }

        // The count starts at 1 when unset and rises by one each time the screen opens: opening n
        // reads n and stores n+1. The tenth opening reads 10 and hides the hint at once, and the
        // count stays at 10 from then on, so the hint appears only on the first nine openings.
        var pinchCount = Prefs.getInt(PINCH_TIME, 1)
        if (pinchCount == 10) {
            binding.imgZoomHint.visibility = View.GONE
        } else {
            Prefs.putInt(PINCH_TIME, ++pinchCount)
        }
    }
}
