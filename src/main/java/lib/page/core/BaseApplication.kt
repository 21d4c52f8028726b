package lib.page.core

/**
 * The Application base of the app (net.melnovan.cht.Application extends it): the context holder
 * and the activity tracking are set up by [BaseApplication2]; the subclass then installs the
 * app's services (Bootstrap, AppState) in its own onCreate.
 */
open class BaseApplication : BaseApplication2()
