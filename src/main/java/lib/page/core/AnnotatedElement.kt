/*
 * Finds the first annotation on an element whose meta fqName equals the given name, or returns
 * null when none match.
 */
package lib.page.core

interface AnnotatedElement : AnnotatedDeclaration {

    object AnnotationFinder {

        @JvmStatic
        fun findAnnotation(element: AnnotatedElement, fqName: FqName): ItemSource? {
            return element.annotations.firstOrNull {
                (it as ItemSource).meta?.fqName == fqName
            }
        }
    }
}
