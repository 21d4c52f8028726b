package lib.page.core

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.bumptech.glide.Glide
import lib.bible.R
import lib.bible.databinding.DialogDeliveryGuideBinding
import lib.bible.tutorial.BibleSelectActivity

/**
 * Explains how prayer deliveries arrive (the overlay landing screens' "delivery" button).
 * Shows the delivery guide picture that fits the chosen bible type; the close button dismisses it.
 */
class DeliveryDialog(private val activity: Activity) : Dialog(activity) {

    private lateinit var binding: DialogDeliveryGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogDeliveryGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)

        binding.btnClose.setOnClickListener { dismiss() }

        val guide = if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType, false)
            != BibleSelectActivity.gbibleType
        ) R.drawable.bb_catholic else R.drawable.bb_protestant
        if (!activity.isFinishing && !activity.isDestroyed) {
            Glide.with(activity).load(guide).into(binding.imgNotice)
        }
    }
}
