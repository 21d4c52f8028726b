/*
 * Derives visibility and the abstract, final and static flags from a java.lang.reflect modifier
 * bit mask. Visibility checks public first, then private, then protected, where protected splits
 * on the static bit.
 */
package lib.page.core

import java.lang.reflect.Modifier

interface Modifiable : Declaration {
    val modifiers: Int

    val visibility: Visibility
        get() {
            val modifiers: Int = this.modifiers
            return if (Modifier.isPublic(modifiers)) {
                Visibilities.PUBLIC
            } else if (Modifier.isPrivate(modifiers)) {
                Visibilities.PRIVATE
            } else if (Modifier.isProtected(modifiers)) {
                if (Modifier.isStatic(modifiers)) ProtectedStaticVisibility else ProtectedVisibility
            } else {
                // No access bit set means package-private.
                PackagePrivateVisibility
            }
        }

    val isAbstract: Boolean
        get() = Modifier.isAbstract(modifiers)

    val isFinal: Boolean
        get() = Modifier.isFinal(modifiers)

    val isStatic: Boolean
        get() = Modifier.isStatic(modifiers)
}
