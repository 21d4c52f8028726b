/*
 * Interface that declares no members of its own beyond AnnotatedElement.
 */
package lib.page.core

interface ClassifierProvider : AnnotatedElement
