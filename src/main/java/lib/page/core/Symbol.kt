/*
 * Wraps a string whose toString shows it in angle brackets, such as <x>.
 */
package lib.page.core

class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
