/*
 * Contract for a declaration that exposes its annotations, looks them up by FqName and reports
 * whether it is suspend.
 */
package lib.page.core

interface AnnotatedDeclaration
    : AnnotatedBase {
    fun getAnnotations(): Collection<ItemSource>

    fun findAnnotation(fqName: FqName): ItemSource?

    fun isSuspend(): Boolean

}
