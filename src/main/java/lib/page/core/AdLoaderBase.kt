/*
 * Adapts the AdModule contract to subclasses that track a loaded flag and tear down through
 * destroy, so the dialog's isReady and release calls reach them.
 */
package lib.page.core

/**
 * Base of the AdFullDialog units written against a loaded flag and a destroy step
 * (PubmaticFullAd, TaboolaFullAd, the module classes): [isReady] is [isLoaded], [release] is
 * [destroy].
 */
abstract class AdLoaderBase : AdModule {

    abstract fun isLoaded(): Boolean

    abstract fun destroy()

    override fun isReady(): Boolean = isLoaded()

    override fun release() {
        destroy()
    }
}
