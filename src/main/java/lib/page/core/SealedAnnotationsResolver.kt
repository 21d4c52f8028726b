package lib.page.core

/**
 * Resolves annotations to an AnnotatedType: an empty set yields the empty instance, otherwise a
 * single AnnotationContainer wraps the set. The type and context arguments are ignored.
 */
object SealedAnnotationsResolver : TypeResolver {
    override fun resolveType(
        annotations: AnnotationSet,
        kotlinType: KotlinType?,
        typeContext: TypeContext?
    ): AnnotatedType {
        return if (annotations.isEmpty()) {
            AnnotatedType.empty()
        } else {
            AnnotatedType.create(listOf(AnnotationContainer(annotations)))
        }
    }
}
