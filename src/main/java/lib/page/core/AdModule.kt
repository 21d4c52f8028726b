/*
 * Each implementation reports its load outcome back to the dialog it was built with instead of
 * returning it. load therefore returns at once, and isReady is the way to poll the result.
 */
package lib.page.core

import android.app.Activity
import android.view.ViewGroup
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * One network's full-screen unit inside an AdFullDialog (lib.page.core.ad.dialog). [load] starts
 * the request and reports to the dialog (dialog.onLoaded(model) / dialog.onLoadFail(model));
 * [show] puts the loaded ad into the dialog's container; [release] gives up the ad (after a
 * failure, or when the dialog is not shown).
 */
interface AdModule {
    fun load(adModel: FirebaseOpenAdConfig.KeysetModel)

    /** True once the ad has loaded and can be shown. */
    fun isReady(): Boolean

    fun show(container: ViewGroup, activity: Activity?)

    fun release()
}
