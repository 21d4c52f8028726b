/*
 * Base type for annotation arguments with a fixed name; its factory picks the subclass from the
 * runtime type of the value.
 */
package lib.page.core

import java.lang.annotation.Annotation

abstract class ValueArgument(final override val name: IdentifierName) : AnnotationArgument {

    companion object Factory {
        /**
         * Creates the right ValueArgument from the [value] argument.
         */
        fun create(value: Any, name: IdentifierName): ValueArgument {
            // The checks run in order, so the enum case wins over the others, and any value that
            // matches none of them becomes a LiteralValueArgument.
            return when {
                ClassTypeUtils.isEnumClass(value.javaClass) -> EnumValueArgument(name, value as Enum<*>)
                value is Annotation -> AnnotationValueArgument(name, value)
                value is Array<*> -> ArrayValueArgument(name, value)
                value is Class<*> -> ClassValueArgument(name, value)
                else -> LiteralValueArgument(name, value)
            }
        }
    }
}
