/*
 * Declares factories for lazy values, key-loading maps, caches and stores, each built around the
 * initializer or loader function passed in; getOrCompute instead returns a T straight away.
 */
package lib.page.core

interface ValueFactory {
    fun <T> createStateFlow(initializer: () -> T, initialValue: T): NotNullLazyValue<T>
    fun <T> createLazyStateFlow(initializer: () -> T): NotNullLazyValue<T>
    fun <K, V> createLoadingMap(loadVal: (K) -> V): ValueParamResultFunction<K, V>
    fun <K, V> createSharedMap(loadVal: (K) -> V): SharedMap<K, V>
    fun <K, V> createCache(): CacheMap<K, V>
    fun <T> createLazyValue(initializer: () -> T): LazyValue<T>
    fun <K, V> createStore(): Store<K, V>
    fun <T> getOrCompute(initializer: () -> T): T
    fun <T> createSwitchableFlow(initializer: () -> T, fromBoolean: (Boolean) -> T, onChange: (T) -> Unit): NotNullLazyValue<T>
}
