/*
 * An open class with no members, which subclasses can extend.
 */
package lib.page.core

open class EmptyPlaceholder
