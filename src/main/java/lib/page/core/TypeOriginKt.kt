/*
 * Attaches origin types to flexible types: originOf takes a DelegatedType's enhancement, and
 * replaceOrigin wraps the receiver, first recursing through a DelegatedType.
 */
package lib.page.core

fun SimpleType.originOf(): SimpleType? {
    return (this as? DelegatedType)?.getEnhancement()
}

fun FlexibleBase.withOrigin(origin: SimpleType): FlexibleBase {
    return replaceOrigin(origin.originOf())
}

inline fun FlexibleBase.withTransformedOrigin(
    origin: SimpleType,
    crossinline transform: (SimpleType) -> SimpleType
): FlexibleBase {
    return replaceOrigin(origin.originOf()?.let(transform))
}

fun FlexibleBase.replaceOrigin(origin: SimpleType?): FlexibleBase {
    if (this is DelegatedType) {
        return getOrigin().replaceOrigin(origin)
    }
    // A null origin or one equal to the receiver returns the receiver unchanged, so no wrapper is
    // built.
    if (origin == null || origin == this) {
        return this
    }
    return when (this) {
        is FlexibleLower -> FlexibleLowerImpl(this, origin)
        is FlexibleUpper -> FlexibleUpperImpl(this, origin)
    }
}
