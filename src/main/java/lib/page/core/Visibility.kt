/*
 * Base for visibility values: each subclass supplies a VisibilityState, and the visible check,
 * comparison and toString all defer to that state.
 */
package lib.page.core

abstract class Visibility {
    abstract fun resolve() : Visibility
    abstract val name : String

    open fun normalize(): Visibility = this

    internal val isVisible: Boolean get() = state.isVisible

    internal abstract val state: VisibilityState

    internal fun compareWith(visibility : Visibility) =
            state.compareWith(visibility.state)

    internal abstract fun applyTo(
            registry: Registry,
            container: Container,
            curItem: ContainerItem?,
            animator: Boolean
    ) : Boolean

    override fun toString(): String = state.toString()
}
