/*
 * A component that exposes the source element it is bound to.
 */
package lib.page.core

interface Sourced : BaseComponent {
    val source: SourceElement
}
