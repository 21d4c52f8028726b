/*
 * Builds reflection objects for callable references, classes and packages, and renders functions
 * and lambdas as text. Each function or mutable property reference is rebuilt from its owner,
 * name, signature and bound receiver. ownerOf substitutes EmptyContainer when the owner is not a
 * KDeclarationContainer. Rendering tries the reflected function's descriptor and falls back to the
 * base renderer.
 */
package lib.page.core

import kotlin.jvm.internal.CallableReference

open class ReflectionFactoryImpl : ReflectionFactoryBase() {

    override fun function(function: KFunction): KFunctionImpl {
        return FunctionReferenceImpl(ownerOf(function), function.name, function.signature, function.boundReceiver)
    }

    override fun getOrCreateKotlinClass(jClass: Class<*>?): KClassImpl {
        return ClassReferenceFactory.create(jClass)
    }

    override fun getOrCreateKotlinPackage(jClass: Class<*>?, name: String?): KPackageImpl {
        return PackageReference(jClass, name)
    }

    override fun mutableProperty0(property: KMutableProperty0): KMutableProperty0Impl {
        return MutableProperty0Impl(ownerOf(property), property.name, property.signature, property.boundReceiver)
    }

    override fun mutableProperty1(property: KMutableProperty1): KMutableProperty1Impl {
        return MutableProperty1Impl(ownerOf(property), property.name, property.signature, property.boundReceiver)
    }

    override fun mutableProperty2(property: KMutableProperty2): KMutableProperty2Impl {
        return MutableProperty2Impl(ownerOf(property), property.name, property.signature, property.boundReceiver)
    }

    override fun renderFunctionToString(function: FunctionBase<*>): String {
        val p = FunctionReferenceRegistry.reflect(function)
        // A null at either step, whether no reflected function or no function impl, leaves s null,
        // so the base class's string is returned.
        val s = p?.let {
            ReflectionHelper.asFunctionImpl(it)
        }?.let {
            RendererHelper.renderFunction(it.descriptor())
        }
        return s ?: super.renderFunctionToString(function)
    }

    override fun renderLambdaToString(lambda: Lambda<*>): String {
        // A lambda is passed on as a FunctionBase, so it renders through the same path and
        // fallback as a function.
        return renderFunctionToString(lambda)
    }

    companion object {
        @JvmStatic
        fun ownerOf(reference: CallableReference): KDeclarationContainer {
            val owner = reference.owner
            // A null owner, or an owner of any other type, gives EmptyContainer.
            return if (owner is KDeclarationContainer) owner
            else EmptyContainer
        }
    }
}
