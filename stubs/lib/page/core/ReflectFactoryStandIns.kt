/*
 * Stand-ins for kotlin-reflect's internal reflection factory classes (ReflectionFactoryImpl's base
 * and its KClassImpl / KPackageImpl / KFunctionImpl / KMutablePropertyNImpl results, the helpers it
 * calls, MemberDeserializer -> MemberLoader, kotlin-stdlib's FunctionBase / Lambda / Reflection in the
 * shape the fragments use), and aliases to the public kotlin-stdlib types the
 * first-commit fragments name without their package (FunctionReference -> KFunction,
 * MutablePropertyReferenceN -> KMutablePropertyN, KDeclarationContainer,
 * KProperty, KCallable). Only the members the fragments call.
 */
package lib.page.core

import kotlin.jvm.internal.CallableReference

/** kotlin-stdlib's FunctionReference, as ReflectionFactoryImpl names it. */
typealias KFunction = kotlin.jvm.internal.FunctionReference

/** kotlin-stdlib's MutablePropertyReference0, as ReflectionFactoryImpl names it. */
typealias KMutableProperty0 = kotlin.jvm.internal.MutablePropertyReference0

/** kotlin-stdlib's MutablePropertyReference1, as ReflectionFactoryImpl names it. */
typealias KMutableProperty1 = kotlin.jvm.internal.MutablePropertyReference1

/** kotlin-stdlib's MutablePropertyReference2, as ReflectionFactoryImpl names it. */
typealias KMutableProperty2 = kotlin.jvm.internal.MutablePropertyReference2

/**
 * Stand-in for kotlin-stdlib's FunctionBase (a function object that knows its arity); the stdlib's
 * own declares arity as a property, the fragments (SuspendLambda) override getArity().
 */
interface FunctionBase<out R> : Function<R> {
    fun getArity(): Int
}

/** Stand-in for kotlin-stdlib's Lambda base class, over the FunctionBase above. */
abstract class Lambda<out R>(private val arity: Int) : FunctionBase<R> {
    override fun getArity(): Int = arity
    override fun toString(): String = Reflection.renderLambdaToString(this)
}

/** Stand-in for kotlin-stdlib's Reflection facade: renders through ReflectionFactoryImpl. */
object Reflection {
    private val factory: ReflectionFactoryBase = ReflectionFactoryImpl()

    @JvmStatic
    fun renderLambdaToString(function: FunctionBase<*>): String = factory.renderFunctionToString(function)
}

/** kotlin-stdlib's KDeclarationContainer. */
typealias KDeclarationContainer = kotlin.reflect.KDeclarationContainer

/** kotlin-stdlib's KProperty, used raw by AbstractPropertyReference. */
typealias KProperty = kotlin.reflect.KProperty<Any?>

/** kotlin-stdlib's KCallable, used raw by AbstractPropertyReference. */
typealias KCallable = kotlin.reflect.KCallable<*>

/** Stand-in for kotlin-reflect's EmptyContainerForLocal: the owner of local declarations. */
object EmptyContainer : KDeclarationContainer {
    override val members: Collection<kotlin.reflect.KCallable<*>> get() = emptyList()
    override fun toString(): String = "<local>"
}

/** Stand-in for kotlin-reflect's KCallableImpl: a callable known by owner, name and JVM signature. */
abstract class KCallableImpl(
    val container: KDeclarationContainer,
    val name: String,
    val signature: String,
    val boundReceiver: Any?
) {
    override fun equals(other: Any?): Boolean =
        other is KCallableImpl && other.javaClass == javaClass && other.container == container &&
            other.name == name && other.signature == signature && other.boundReceiver == boundReceiver
    override fun hashCode(): Int = (container.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode()
}

/** Stand-in for kotlin-reflect's KFunctionImpl. */
abstract class KFunctionImpl(container: KDeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
    KCallableImpl(container, name, signature, boundReceiver) {
    fun descriptor(): FunctionDescriptor = object : FunctionDescriptor {
        override val name: MemberName = MemberName(this@KFunctionImpl.name)
        override fun dispatchReceiver(): KotlinType? = null
        override fun extensionReceiver(): KotlinType? = null
        override fun toString(): String = this@KFunctionImpl.name + this@KFunctionImpl.signature.removePrefix(this@KFunctionImpl.name)
    }
}

/** Stand-in for kotlin-reflect's KFunctionImpl made from a function reference. */
class FunctionReferenceImpl(container: KDeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
    KFunctionImpl(container, name, signature, boundReceiver) {
    override fun toString(): String = "fun $name"
}

/** Stand-in for kotlin-reflect's KMutableProperty0Impl. */
open class KMutableProperty0Impl(container: KDeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
    KCallableImpl(container, name, signature, boundReceiver)

/** Stand-in for kotlin-reflect's KMutableProperty1Impl. */
open class KMutableProperty1Impl(container: KDeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
    KCallableImpl(container, name, signature, boundReceiver)

/** Stand-in for kotlin-reflect's KMutableProperty2Impl. */
open class KMutableProperty2Impl(container: KDeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
    KCallableImpl(container, name, signature, boundReceiver)

/** A KMutableProperty0Impl made from a property reference. */
class MutableProperty0Impl(container: KDeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
    KMutableProperty0Impl(container, name, signature, boundReceiver)

/** A KMutableProperty1Impl made from a property reference. */
class MutableProperty1Impl(container: KDeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
    KMutableProperty1Impl(container, name, signature, boundReceiver)

/** A KMutableProperty2Impl made from a property reference. */
class MutableProperty2Impl(container: KDeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
    KMutableProperty2Impl(container, name, signature, boundReceiver)

/** Stand-in for kotlin-reflect's KClassImpl. */
class KClassImpl(val jClass: Class<*>?) {
    override fun equals(other: Any?): Boolean = other is KClassImpl && other.jClass == jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String = "class " + (jClass?.name ?: "<unknown>")
}

/** Stand-in for kotlin-reflect's KPackageImpl. */
open class KPackageImpl(val jClass: Class<*>?, val moduleName: String?) {
    override fun equals(other: Any?): Boolean = other is KPackageImpl && other.jClass == jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String = "package " + (jClass?.name ?: "<unknown>")
}

/** Stand-in for kotlin-stdlib's PackageReference, as a KPackageImpl. */
class PackageReference(jClass: Class<*>?, moduleName: String?) : KPackageImpl(jClass, moduleName)

/** Stand-in for kotlin-reflect's class cache (getOrCreateKClass). */
object ClassReferenceFactory {
    private val cache = java.util.concurrent.ConcurrentHashMap<Class<*>, KClassImpl>()

    @JvmStatic
    fun create(jClass: Class<*>?): KClassImpl =
        if (jClass == null) KClassImpl(null) else cache.getOrPut(jClass) { KClassImpl(jClass) }
}

/** Stand-in for kotlin-stdlib's ReflectionFactory (the base that works without kotlin-reflect). */
open class ReflectionFactoryBase {
    private fun ownerOf(reference: CallableReference): KDeclarationContainer = reference.owner ?: EmptyContainer

    /**
     * kotlin-stdlib's base ReflectionFactory hands the reference back unchanged from function()
     * and mutablePropertyN(). This one wraps it in a new KCallableImpl subclass, with a null owner
     * becoming EmptyContainer.
     */
    open fun function(function: KFunction): KFunctionImpl =
        FunctionReferenceImpl(ownerOf(function), function.name, function.signature, function.boundReceiver)

    /**
     * kotlin-stdlib's base returns a new ClassReference on each call. Here every non-null class
     * goes through the ClassReferenceFactory cache, so one Class yields the same KClassImpl each
     * time.
     */
    open fun getOrCreateKotlinClass(jClass: Class<*>?): KClassImpl = ClassReferenceFactory.create(jClass)

    open fun getOrCreateKotlinPackage(jClass: Class<*>?, name: String?): KPackageImpl = KPackageImpl(jClass, name)

    open fun mutableProperty0(property: KMutableProperty0): KMutableProperty0Impl =
        KMutableProperty0Impl(ownerOf(property), property.name, property.signature, property.boundReceiver)

    open fun mutableProperty1(property: KMutableProperty1): KMutableProperty1Impl =
        KMutableProperty1Impl(ownerOf(property), property.name, property.signature, property.boundReceiver)

    open fun mutableProperty2(property: KMutableProperty2): KMutableProperty2Impl =
        KMutableProperty2Impl(ownerOf(property), property.name, property.signature, property.boundReceiver)

    /** The function's generic interface, without the kotlin.jvm.functions. prefix. */
    open fun renderFunctionToString(function: FunctionBase<*>): String {
        // kotlin-stdlib reads genericInterfaces[0] and throws when the class has none; here such a
        // function renders as its class name instead.
        val str = function.javaClass.genericInterfaces.firstOrNull()?.toString() ?: function.javaClass.name
        return str.removePrefix("kotlin.jvm.functions.")
    }

    open fun renderLambdaToString(lambda: Lambda<*>): String = renderFunctionToString(lambda)
}

/** Stand-in for kotlin-reflect's reflect(): a function object seen as a KFunctionImpl, where it is a reference. */
object FunctionReferenceRegistry {
    @JvmStatic
    fun reflect(function: FunctionBase<*>): KFunctionImpl? {
        val reference = function as? KFunction ?: return null
        return FunctionReferenceImpl(reference.owner ?: EmptyContainer, reference.name, reference.signature, reference.boundReceiver)
    }
}

/** Stand-in for kotlin-reflect's asKFunctionImpl(). */
object ReflectionHelper {
    @JvmStatic
    fun asFunctionImpl(function: Any?): KFunctionImpl? = function as? KFunctionImpl
}

/** Stand-in for kotlin-reflect's ReflectionObjectRenderer. */
object RendererHelper {
    @JvmStatic
    fun renderFunction(descriptor: FunctionDescriptor): String = "fun $descriptor"
}

/** Stand-in for kotlin-reflect's MemberDeserializer: loads a function descriptor from its proto. */
class MemberLoader(private val owner: KDeclarationContainer) {
    fun loadFunction(name: String): FunctionDescriptor = object : FunctionDescriptor {
        override val name: MemberName = MemberName(name)
        override fun dispatchReceiver(): KotlinType? = null
        override fun extensionReceiver(): KotlinType? = null
        override fun toString(): String = "$name in $owner"
    }
}
