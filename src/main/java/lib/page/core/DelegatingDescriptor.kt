/*
 * Adapts a BaseVisibility into a Visibility by forwarding its state and name, and converting its
 * normalized form back through Visibilities.
 */
package lib.page.core

abstract class DelegatingDescriptor(
    private val delegate: BaseVisibility
) : Visibility() {

    override val state: BaseVisibility
        get() = delegate

    override val name: String
        get() {
            return this.state.name
        }

    override fun normalize(): Visibility = Visibilities.toDescriptorVisibility(state.normalize())
}
