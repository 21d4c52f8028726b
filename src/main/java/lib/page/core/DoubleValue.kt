/*
 * Wraps a Double constant, typed as the module's built-in double type.
 */
package lib.page.core

class DoubleValue(value: Double) : ConstantValue<Double>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType =
            module.builtIns.doubleType
    override fun toString(): String = "$value.toDouble()"
}
