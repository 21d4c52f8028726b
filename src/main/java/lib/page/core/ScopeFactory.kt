package lib.page.core

/**
 * Passes parent straight to ScopeImpl; null is the default.
 */
fun createScope(parent: BaseMarker? = null): Scope = ScopeImpl(parent)
