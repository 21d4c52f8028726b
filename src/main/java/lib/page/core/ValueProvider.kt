package lib.page.core

/**
 * 값을 제공하는 클래스
 */
interface ValueProvider
    : ValueHolder<Any?> {
    
    // Nullable, so an implementation may provide null as its value.
    val value: Any?
}
