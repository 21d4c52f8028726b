/*
 * A translucent, dimmed dialog that applies the saved app locale. On request it asks the current
 * BaseActivity2 to show a native full-screen ad, and that ad's fail or dismiss callbacks close
 * this dialog. Both constructors set the same window style. The no-argument one takes the current
 * activity and throws if there is none.
 */
package lib.page.core

import android.content.Context
import android.content.res.Configuration
import android.view.WindowManager
import java.util.Locale
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.BaseCoreDialog

open class FullScreenAdDialog : BaseCoreDialog {


    constructor() : super(BibleApp.getCurrentActivity()!!, android.R.style.Theme_Translucent_NoTitleBar) {
        val context = getContext()
        applyLocale(context)
        val wlp = WindowManager.LayoutParams()
        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // The 0.8 dim has an effect only because FLAG_DIM_BEHIND is set on the same params.
        wlp.dimAmount = 0.8f
        window?.attributes = wlp

    }

    fun showFullScreenAd(from : String) {
        val mApp = BibleApp
        val postFix = BibleApp.appPackageName!!
        // Package names containing "quickquran" pick the Quran start and repeat raw resources, and
        // all other packages use the basic pair.
        val isQuickQuran = postFix.contains("quickquran");
        val startPath: Int
        val repeatPath: Int


        if (isQuickQuran) {
            startPath = lib.bible.R.raw.quran_basic_start
            repeatPath = lib.bible.R.raw.quran_basic_repeat
        } else {

            startPath = lib.bible.R.raw.basic_start
            repeatPath = lib.bible.R.raw.basic_repeat
        }

        // If the current activity is not a BaseActivity2, no ad is requested and the dialog stays
        // open.
        if(mApp.getCurrentActivity() is BaseActivity2) {
            val mActivity = mApp.getCurrentActivity() as BaseActivity2
            mActivity.showNativeFullScreenAds(object : AdDialog.Listener {

                override fun onFail() {
                    dismiss();
                }

                override fun onDismiss() {
                    dismiss();
                }
            }, from, startPath, repeatPath, "")


        }
    }


    constructor(context: Context) : super(context, android.R.style.Theme_Translucent_NoTitleBar) {
        val context = getContext()
        applyLocale(context)
        val wlp = WindowManager.LayoutParams()
        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        wlp.dimAmount = 0.8f
        window?.attributes = wlp

    }


    /**
     * Sets both the process default locale and this context's resource configuration from
     * settings. Any exception is printed and ignored, and the earlier locale stays in place.
     */
    fun applyLocale(context: Context) {
        try {
            val  mApp = BibleApp
            val res = context.resources
            val conf = Configuration()
            val locale = BibleApp.settings().locale()
            conf.locale = locale
            Locale.setDefault(BibleApp.settings().locale())
            res.updateConfiguration(conf, res.displayMetrics)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
