/*
 * Holds a string constant typed as the module's built-in string type; for example, abc prints as
 * "abc" with quotes.
 */
package lib.page.core

/**
 * A compile-time [String] value
 */
class StringConstantValue(value: String) : ConstantValue<String>(value) {

    override fun getType(module: ModuleDescriptor): FlexibleLower {
        val stringType = module.builtIns.stringType
        return stringType
    }

    override fun toString() = "\"${value}\""
}
