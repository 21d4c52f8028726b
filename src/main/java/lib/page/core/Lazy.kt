/*
 * Declares a generic read-only holder that exposes one value of type T.
 */
package lib.page.core

interface Lazy<T> {
    val value: T
}
