/*
 * A single mutable Boolean shared by reference between a callback and its creator.
 */
package lib.page.core

/** A Boolean that a lambda or listener can set and its creator read afterwards. Starts false. */
class MutableFlag {
    var value: Boolean = false
}
