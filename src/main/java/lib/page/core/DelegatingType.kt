package lib.page.core

/**
 * A lower flexible type that forwards to a wrapped delegate, which unwrap returns. A nullability
 * change returns this when unchanged; otherwise it is applied to the delegate and the current
 * attributes are put back. New attributes that differ wrap this in an AttributedLowerType, and
 * equal ones return this.
 */
internal abstract class DelegatingType(private val delegate: FlexibleLower) : FlexibleLowerBase() {
    override fun makeNullable(nullable: Boolean): FlexibleBase {
        return makeNullableAsSpecified(nullable)
    }

    public override fun replaceAttributes(newAttributes: AnnotatedType): FlexibleBase {
        return replaceAttributesAsSpecified(newAttributes)
    }

    override fun makeNullableAsSpecified(nullable: Boolean): FlexibleLower {
        if (nullable == isMarkedNullable) {
            return this
        }
        return unwrap().makeNullableAsSpecified(nullable).replaceAttributesAsSpecified(getAttributes())
    }

    public override fun replaceAttributesAsSpecified(newAttributes: AnnotatedType): FlexibleLower {
        return if (newAttributes != getAttributes()) AttributedLowerType(this, newAttributes) else this
    }

    override fun unwrap(): FlexibleLower {
        return delegate
    }
}
