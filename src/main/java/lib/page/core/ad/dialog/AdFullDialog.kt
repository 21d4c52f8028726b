/*
 * Preloads a full-screen ad from an ordered list of keyset models and later shows it as a dialog
 * fragment. load() copies the models into a queue, and peekAndInit() builds an ad module for the
 * first model flagged to show, chosen by its type, then asks that module to load it. onLoadFail
 * logs the failure, releases the module and tries the next queued model; onLoaded records which
 * model loaded. show() is meant to follow a load: it adds the fragment under the tag
 * "NativeAdDialog" only if the module reports ready, and onViewCreated then hands the ad layout to
 * the module to render.
 */
package lib.page.core.ad.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.LinkedList
import java.util.Queue
import lib.page.core.AdController
import lib.page.core.AdModule
import lib.page.core.Adpie2NativeAdModule
import lib.page.core.AdmobAdModule
import lib.page.core.AdpieMrecAdModule
import lib.page.core.ExelbidMrecAdModule
import lib.page.core.ExelbidNativeAdModule
import lib.page.core.NativeAdHelper
import lib.page.core.PubmaticMrecAdModule
import lib.page.core.PubmaticMrecFullAdModule
import lib.page.core.PubmaticNativeAdModule
import lib.page.core.PubnativeMrecAdModule
import lib.page.core.PubnativeNativeAdModule
import lib.page.core.Prefs
import lib.page.core.R
import lib.page.core.TaboolaMrecAdModule
import lib.page.core.databinding.DialogNativeAdBinding
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.FirebaseOpenAdConfig.KeysetModel

class AdFullDialog : DialogFragment() {

    /**
     * Set by show(); told when the dialog is dismissed, or why it could not be shown.
     */
    var listener: Listener? = null
    /**
     * Module for the model most recently chosen by peekAndInit; show() treats null as failure.
     */
    var adModule: AdModule? = null

    lateinit var binding: DialogNativeAdBinding

    /**
     * Candidate models not yet tried, in list order; show() empties it when showing fails, so no
     * further fallback loads happen.
     */
    private var adQueue: Queue<KeysetModel>? = null
    var mContext: Context? = null

    /**
     * Used by show() to put the ad type into the show event name.
     */
    var currentModel: KeysetModel? = null

    /**
     * Filled by onLoaded and displayed in the debug text views.
     */
    var loadedType = ""
    var loadedLevelName = ""

    interface Listener {
        fun onDismiss()
        fun onNotReady()
        fun onFail()

    }

    companion object {
        fun newInstance(animation: Int? = null): AdFullDialog {
            // When animation is null the arguments bundle stays empty.
            val args = Bundle()
            if (animation != null) {
                args.putInt("animation", animation)
            }
            val fragment = AdFullDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun peekAndInit() {
        // Take the next queued model that is flagged to be shown
        var adModel: KeysetModel? = null
        // Discards models whose isShow is not true; with a queue [A(false), B(true), C], A is
        // dropped, B is chosen and C stays queued for a later failure.
        while (adModel == null && !adQueue.isNullOrEmpty()) {
            val peek = adQueue?.poll()
            if (peek?.isShow == true) {
                adModel = peek
            }
        }

        CLog.e("WTF_JDI", "PeekAndInit : " + adModel?.type + ", name : " + adModel?.name)

        // Without a context nothing is loaded and the loading flag is left as it was.
        val context = mContext
        if (context != null) {
            if (adModel != null) {
                // The type string picks the module class; the two pubmatic MREC types map to
                // different classes.
                when (adModel.type) {
                    "admob" -> {
                        adModule = AdmobAdModule(context, this)
                    }
                    "exelbid_mrec_full" -> {
                        CLog.e("JDI_LOG", "PeekAndInit exelbid_mrec_full Init")
                        adModule = ExelbidMrecAdModule(context, this)
                    }
                    "adpie_mrec_full" -> {
                        adModule = AdpieMrecAdModule(context, this)
                    }
                    "exelbid_native_full" -> {
                        CLog.e("JDI_LOG", "PeekAndInit exelbid_nativefull Init")
                        adModule = ExelbidNativeAdModule(context, this)
                    }
                    "pubnative_native_full" -> {
                        adModule = PubnativeNativeAdModule(context, this)
                    }
                    "pubnative_mrec_full" -> {
                        adModule = PubnativeMrecAdModule(context, this)
                    }
                    "adpie2_native_full" -> {
                        CLog.e("JDI_LOG", "PeekAndInit adpie_nateve_full Init")
                        adModule = Adpie2NativeAdModule(context, this)
                    }
                    "pubmatic_native_full" -> {
                        CLog.e("JDI_LOG", "PeekAndInit pubmatic_nativefull Init")
                        adModule = PubmaticNativeAdModule(context, this)
                    }
                    "pubmatic_mrec_full" -> {
                        CLog.e("JDI_LOG", "PeekAndInit pubmatic_mrec_full Init")
                        adModule = PubmaticMrecFullAdModule(context, this)
                    }
                    "pubmatic_mrec_320x480" -> {
                        CLog.e("JDI_LOG", "PeekAndInit pubmatic_mrec_full Init")
                        adModule = PubmaticMrecAdModule(context, this)
                    }
                    "taboola_mrec_320x480" -> {
                        adModule = TaboolaMrecAdModule(context, this)
                    }
                }

                CLog.e("WTF_JDI", "PeekAndInit Ad Module : " + adModule)
                adModule?.load(adModel)

                // Assigned even when no branch matched the type.
                currentModel = adModel
                EventLogger.sendEventLog("adfulldialog_request_${adModel.type}")
            } else {
                // Queue exhausted with no showable model, so the helper's loading flag is cleared.
                NativeAdHelper.instance.setLoading(false)
            }
        }
    }

    /**
     * Swaps the countdown views for the close button, which onViewCreated wires to dismissal.
     */
    fun activeClose() {
        binding.progressTime.visibility = View.GONE
        binding.progressClose.visibility = View.GONE
        binding.progressCloseBtn.visibility = View.VISIBLE
    }

    fun load(context: Context, adModels: List<KeysetModel>) {

        mContext = context
        // A copy of the list, so polling never changes the caller's list.
        adQueue = LinkedList<KeysetModel>(adModels)

        // Exceptions from building or loading a module are printed, not rethrown.
        try {
            CLog.v("Start Load by Queue: " + (adQueue as LinkedList<KeysetModel>).size)
            peekAndInit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun onClick(adModel: KeysetModel) {
        CLog.d("onClick Ad")
        EventLogger.sendEventLog("click_native_it_${adModel.name}_${adModel.type}")
        EventLogger.sendEventLog("adfulldialog_click_${adModel.name}_${adModel.type}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen style with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.dialog_fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogNativeAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    fun onLoadFail(model: KeysetModel) {
        CLog.v("onLoadFail : ${model}")

        // A blank name is left out of the event names; type "admob" with name "L1" gives
        // "error_native_L1_admob" and "adfulldialog_error_admob_L1", while name "" gives
        // "error_native_admob" and "adfulldialog_error_admob".
        if (model.name.isBlank()) {
            EventLogger.sendEventLog("error_native_${model.type}")
            EventLogger.sendEventLog("adfulldialog_error_${model.type}")
        } else {
            EventLogger.sendEventLog("error_native_${model.name}_${model.type}")
            EventLogger.sendEventLog("adfulldialog_error_${model.type}_${model.name}")
        }

        // The failed module is released before the next model is tried in its place.
        adModule?.release()

        peekAndInit()
    }

    fun onLoaded(adModel: KeysetModel) {
        CLog.d("onLoaded : ${adModel}, $this")

        // Kept so the debug labels in onViewCreated can show what loaded.
        loadedType = adModel.type
        loadedLevelName = adModel.name


        if (adModel.name.isBlank()) {
            EventLogger.sendEventLog("load_native_it_${adModel.type}")
            EventLogger.sendEventLog("adfulldialog_loaded_${adModel.type}")
        } else {
            EventLogger.sendEventLog("load_native_it_${adModel.name}_${adModel.type}")
            EventLogger.sendEventLog("adfulldialog_loaded_${adModel.type}_${adModel.name}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CLog.e("onViewCreated : " + this)
        // Rendering waits until the view exists, because the module needs binding.adLayout.
        adModule?.let {
            it.show(binding.adLayout, activity)
        }
        binding.progressCloseBtn.setOnClickListener { v ->
            dismissAllowingStateLoss()
        }

        // The debug labels appear only when the preference named by isDebug() is true.
        if (Prefs.getBoolean(AdController.instance.isDebug(), false)) {
            binding.txtDebugAction.visibility = View.VISIBLE
            binding.txtDebugAction.text = loadedType
            binding.txtDebugAction2.visibility = View.VISIBLE
            binding.txtDebugAction2.text = loadedLevelName
        }
    }

    fun show(manager: FragmentManager, listener: Listener) {
        CLog.d("WTF_JDI", "show Preload Ad : " + adModule + ", " + adModule?.isReady())
        this.listener = listener
        // Three outcomes: no module means onFail, a module that is not ready means onNotReady, and
        // only a ready module is added.
        if (adModule == null) {
            listener.onFail()
        } else if (adModule?.isReady() != true) {
            listener.onNotReady()
        } else {
            try {
                // A dialog already added under the same tag is removed at once, so the check below
                // can find the tag free.
                val fragment = manager.findFragmentByTag("NativeAdDialog")
                if (fragment != null && fragment.isAdded) {
                    manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }

                // Readiness is checked again, and the add also needs this instance to be
                // unattached and the tag to be free.
                if (((adModule?.isReady() == true) && !isAdded) && manager.findFragmentByTag("NativeAdDialog") == null) {
                    manager.beginTransaction().add(this, "NativeAdDialog")
                        .commitAllowingStateLoss();

                    val local = currentModel
                    val event = if (local?.type != null) {
                        "adfulldialog_show_${local.type}"
                    } else {
                        "adfulldialog_show"
                    }
                    EventLogger.sendEventLog(event)
                } else {
                    // Any check failing gives up entirely: the listener hears onFail, and the
                    // module and the remaining queue are dropped.
                    listener.onFail()
                    adModule?.release()

                    adQueue?.clear()
                }
            } catch (e: Exception) {
                listener.onFail()
                adModule?.release()

                adQueue?.clear()

                // Besides the same cleanup, the exception is reported to Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
