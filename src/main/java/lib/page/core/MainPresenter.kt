/*
 * attachView replaces any earlier view. view reads through the weak reference, so it is null
 * before attachment or after the view has been collected, and callers must check it.
 */
package lib.page.core

import java.lang.ref.WeakReference

/**
 * Presenter of the main screen. It keeps its view weakly, so an attached activity is not kept
 * alive by the presenter after it is destroyed.
 */
class MainPresenter {
    /** The screen a MainPresenter drives; initView binds its views once the presenter is attached. */
    interface MainView {
        fun initView()
    }

    private var viewRef: WeakReference<MainView>? = null

    val view: MainView?
        get() = viewRef?.get()

    fun attachView(view: MainView) {
        viewRef = WeakReference(view)
    }
}
