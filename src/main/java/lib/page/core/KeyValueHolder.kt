/*
 * An empty generic marker interface over a key type and a value type.
 */
package lib.page.core

interface KeyValueHolder<K, V>
