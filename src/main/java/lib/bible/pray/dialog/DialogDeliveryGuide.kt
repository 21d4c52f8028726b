/*
 * Shows a dismissible dialog whose one image depends on the stored Bible type. The binding is
 * inflated in onCreateView and must exist before onViewCreated wires the close button and loads
 * the picture into imgNotice with Glide.
 */
package lib.bible.pray.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import lib.bible.R
import lib.bible.databinding.DialogDeliveryGuideBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.Prefs
import lib.page.core.util.BaseCoreDialogFragment

/**
 * 성경 종류에 따른 안내 이미지 Dialog
 */
class DialogDeliveryGuide : BaseCoreDialogFragment() {
    lateinit var binding: DialogDeliveryGuideBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDeliveryGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // 저장된 성경 종류에 따라 안내 이미지 설정
        if(Prefs.getInt(BibleSelectActivity.keyBibleType,BibleSelectActivity.gbibleType, false) != BibleSelectActivity.gbibleType ) {
            Glide.with(this).load(R.drawable.bb_catholic)
                .into(binding.imgNotice)
        }else{
            Glide.with(this).load(R.drawable.bb_protestant)
                .into(binding.imgNotice)

        }
    }
}
