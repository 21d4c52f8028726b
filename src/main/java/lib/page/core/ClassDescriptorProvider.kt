/*
 * Declares how functions, constructors and properties are registered against a ViewController and
 * how their member names are read back, with a composite default built from an empty list.
 */
package lib.page.core

interface ClassDescriptorProvider {
    fun addFunctions(controller: ViewController, type: MemberName, functions: Collection<MemberDescriptor>)
    fun addConstructors(controller: ViewController, constructors: List<ConstructorDescriptor>)
    fun addProperties(controller: ViewController, type: MemberName, properties: Collection<MemberDescriptor>)

    fun getFunctions(controller: ViewController): List<MemberName>
    fun getProperties(controller: ViewController): List<MemberName>

    companion object {
        val DEFAULT = CompositeClassDescriptorProvider(ArrayUtils.emptyList())
    }
}
