/*
 * Swaps an AnnotatedType's annotations attribute, skipping the work when the identical set is
 * already attached, and resolves annotation sets into types through TypeResolver.
 */
package lib.page.core

fun AnnotatedType.withAnnotations(newAnnotations: AnnotationSet): AnnotatedType {
    if (annotations === newAnnotations) {
        return this
    }
    val annotationsAttribute = annotationsAttribute
    val withoutAnnotations = annotationsAttribute?.let { remove(it) } ?: this
    // An empty set drops the attribute instead of adding an empty one.
    if (!newAnnotations.iterator().hasNext() && newAnnotations.isEmpty()) {
        return withoutAnnotations
    }
    return withoutAnnotations.add(AnnotationsAttribute(newAnnotations))
}

fun AnnotationSet.createWithAnnotations(): AnnotatedType {
    return TypeResolver.resolve(SealedAnnotationsResolver, this)
}
