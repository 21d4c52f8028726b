/*
 * Open, extendable type checker that adds nothing to TypeCheckerRoot.
 */
package lib.page.core

open class TypeCheckerBase: TypeCheckerRoot()
