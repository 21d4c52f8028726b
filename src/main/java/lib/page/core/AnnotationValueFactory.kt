/*
 * Converts plain Kotlin values into ConstantValue objects, and wraps primitive arrays as
 * ArrayValue whose element type is resolved later from a ModuleDescriptor. toConstantValue picks a
 * wrapper from the runtime type. For primitive arrays it calls createPrimitiveArray, which maps
 * each element back through toConstantValue. The two private Function1 classes supply the array
 * type on demand: one returns a fixed KotlinType, and the other asks the module's built-ins for
 * the primitive array type.
 */
package lib.page.core

object AnnotationValueFactory {
    fun createTypedList(value: List<ConstantValue<*>>, type: KotlinType): ArrayValue {
        return ArrayValue(value, ConstantTypeProvider(type))
    }

    fun createPrimitiveArray(list: List<*>, componentType: PrimitiveType): ArrayValue {
        // Elements that toConstantValue returns null for are dropped by mapNotNull, so the
        // resulting array can be shorter than the input list.
        val result = list.toList()
            .mapNotNull(::toConstantValue)
            .let { ArrayValue(it, ArrayTypeProvider(componentType)) }
        return result
    }

    fun toConstantValue(value: Any?): ConstantValue<*>? {
        return when (value) {
            is Byte -> ByteValue(value)
            is Short -> ShortValue(value)
            is Int -> IntValue(value)
            is Long -> LongValue(value)
            is Char -> CharValue(value)
            is Float -> FloatValue(value)
            is Double -> DoubleValue(value)
            is Boolean -> BooleanValue(value)
            is String -> StringConstantValue(value)
            is ByteArray -> createPrimitiveArray(value.asList(), PrimitiveType.BYTE)
            is ShortArray -> createPrimitiveArray(value.asList(), PrimitiveType.SHORT)
            is IntArray -> createPrimitiveArray(value.asList(), PrimitiveType.INT)
            is LongArray -> createPrimitiveArray(value.asList(), PrimitiveType.LONG)
            is CharArray -> createPrimitiveArray(value.asList(), PrimitiveType.CHAR)
            is FloatArray -> createPrimitiveArray(value.asList(), PrimitiveType.FLOAT)
            is DoubleArray -> createPrimitiveArray(value.asList(), PrimitiveType.DOUBLE)
            is BooleanArray -> createPrimitiveArray(value.asList(), PrimitiveType.BOOLEAN)
            // A null input becomes NullValue, while an unsupported type returns null, so callers
            // can tell the two cases apart.
            null -> NullValue()
            else -> return null
        }
    }

    private class ConstantTypeProvider(private val type: KotlinType) : Function1<ModuleDescriptor, KotlinType> {
        override fun invoke(it: ModuleDescriptor): KotlinType {
            return type
        }
    }

    private class ArrayTypeProvider(
        private val componentType: PrimitiveType
    ) : Function1<ModuleDescriptor, KotlinType> {
        override fun invoke(module: ModuleDescriptor): KotlinType {
            return module.builtIns.getPrimitiveArrayKotlinType(componentType)
        }
    }
}
