/*
 * Adapts the holder from storageManager.createLazyStateFlow(compute) to AnnotationSet, so isEmpty
 * and iteration both read the one delegated annotations list.
 */
package lib.page.core

class LazyAnnotations(
        storageManager: ValueFactory,
        compute: () -> List<AnnotationDescriptor>
) : AnnotationSet {
    private val lazyAnnotations = storageManager.createLazyStateFlow(compute)

    private val annotations: List<AnnotationDescriptor> by lazyAnnotations

    override fun isEmpty(): Boolean {
        return annotations.isEmpty()
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }
}
