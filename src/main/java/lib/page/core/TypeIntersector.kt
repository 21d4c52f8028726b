/*
 * Computes the intersection of a list of types. A single type is returned unchanged. For several
 * types, their lower bounds are intersected; if any input was a FlexibleUpper, the result is a
 * flexible type between that intersection and the intersection of the upper bounds. Error inputs
 * produce an error type, and a dynamic input is returned as is.
 */
package lib.page.core

object TypeIntersector {
    /**
     * types 값은 최소 한개 필요하다.
     */
    @JvmStatic
    fun intersectTypes(types: List<KotlinType>): KotlinType {
        when(types.size) {
            0 -> {
                throw IllegalStateException("Expected some types")
            }
            1 -> {
                return types.single()
            }
            else -> {
                var allowedNullableFlexible = false
                var thereIsError = false
                // Types are scanned in order, and a dynamic type returns from intersectTypes at
                // once, before later types are checked for errors or kind.
                val allLowerBounds = types.map { theType ->
                    thereIsError = thereIsError || theType.isError()

                    when (theType) {
                        is FlexibleLower -> theType

                        is FlexibleUpper -> {

                            if (TypeUtils.isDynamic(theType)) {
                                return theType
                            }

                            allowedNullableFlexible = true
                            theType.lowerBound()
                        }
                        else -> {
                            // Any type that is neither FlexibleLower nor FlexibleUpper throws,
                            // even when an error type has already been seen.
                            throw RuntimeFailure()
                        }
                    }
                }

                // Errors are checked only after every type has been mapped, and the error type is
                // named by the whole list's string.
                if (thereIsError) {
                    return ErrorTypes.createErrorType(
                        ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
                }

                val lowerBound = IntersectionTypeConstructors.intersect(allLowerBounds)
                // Example: two FlexibleLower inputs return just their lower-bound intersection.
                // One FlexibleUpper among them makes the result flexible, with upperIfFlexible
                // applied to every input for the upper side.
                if (!allowedNullableFlexible) {
                    return lowerBound
                }

                val upperBounds = types.map { TypeUtilsKt.upperIfFlexible(it) }
                val upperBa = IntersectionTypeConstructors.intersect(upperBounds)
                return KotlinTypeFactory.flexibleType(lowerBound, upperBa)
            }
        }

    }
}
