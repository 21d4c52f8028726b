package lib.page.core

/** Per-screen helper of the main activity; MainActivityHelperProvider builds a new one per call. */
class MainActivityHelper
