/*
 * Adapts a record component, held as a plain object, to JavaRecordComponent by looking up its
 * accessor and type through RecordReflection on each read.
 */
package lib.page.core

import java.lang.reflect.Member

class RecordComponentProperty(@JvmField val recordComponent: Any) : JavaElement(), JavaRecordComponent {
    override val member: Member
        get() = RecordReflection.findAccessor(recordComponent)
            ?: throw NoSuchMethodError("Can't find `getAccessor` method")

    override val isOptional: Boolean
        get() = false

    override val type: ClassifierProvider
        get() {
            // Each read repeats the lookup and throws NoSuchMethodError when it finds nothing.
            val accessor = RecordReflection.findType(recordComponent)
                ?: throw NoSuchMethodError("Can't find `getType` method")

            return JavaClassType(accessor)
        }
}
