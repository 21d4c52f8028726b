/*
 * Abstract full-screen ad shown through an AdDialog; each network's subclass supplies the load,
 * isLoaded, show and destroy steps. Calls run in this order: load, then prepare and show once the
 * ad is loaded, then destroy. The base class keeps only the activity, dialog, timeout and action
 * it was built with.
 */
package lib.page.core

import android.view.ViewGroup
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * One network's full-screen ad inside an [AdDialog]. [load] starts the request and reports to
 * the dialog (dialog.onLoaded() / dialog.onLoadFail(model)); [show] puts the loaded ad into the
 * dialog's container. [timeout] is how long the dialog waits for the load, [action] the event
 * (or button text) the ad is shown for.
 */
abstract class BaseAd(
    val context: BaseActivity2,
    val dialog: AdDialog,
    val timeout: Long,
    val action: String?
) {
    abstract fun load(adModel: FirebaseOpenAdConfig.KeysetModel)

    abstract fun isLoaded(): Boolean

    abstract fun show(container: ViewGroup)

    /** Called before [show] with the model that loaded; most networks need nothing here. */
    open fun prepare(adModel: FirebaseOpenAdConfig.KeysetModel, container: ViewGroup) {
    }

    abstract fun destroy()
}
