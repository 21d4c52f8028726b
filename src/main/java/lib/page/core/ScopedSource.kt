/*
 * Declares a SourceElement subtype with no members of its own.
 */
package lib.page.core

interface ScopedSource : SourceElement
