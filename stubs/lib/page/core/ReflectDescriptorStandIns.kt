/*
 * Stand-ins for kotlin-reflect's internal descriptor, constant, storage and Java-structure classes,
 * which the first-commit fragments in lib.page.core use under re-labelled names (ConstantValue and
 * its kinds, Name -> MemberName, FqName, Visibility internals, Java structure -> AnnotatedBase /
 * ItemSource / SourceElement, StorageManager values -> NotNullLazyValue..., RuntimeModuleData ->
 * LoaderHolder, WeakClassLoaderBox -> ClassLoaderKey, ...). Only the members the fragments call.
 */
package lib.page.core

import java.lang.annotation.Annotation
import java.lang.ref.WeakReference
import java.lang.reflect.Member

// ---- names -------------------------------------------------------------------------------------

/** Stand-in for kotlin-reflect's Name. */
data class MemberName(val identifier: String) {
    override fun toString(): String = identifier
}

/** kotlin-reflect's Name as the annotation-argument fragments call it. */
typealias IdentifierName = MemberName

/** Stand-in for kotlin-reflect's FqName. */
data class FqName(val asString: String) {
    fun shortName(): MemberName = MemberName(asString.substringAfterLast('.'))
    override fun toString(): String = asString
}

// ---- constants ---------------------------------------------------------------------------------

/** Stand-in for kotlin-reflect's ConstantValue. */
abstract class ConstantValue<out T>(open val value: T) {
    abstract fun getType(module: ModuleDescriptor): KotlinType
    override fun equals(other: Any?): Boolean = this === other || (other is ConstantValue<*> && other.javaClass == javaClass && other.value == value)
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = value.toString()
}

/** Stand-in for kotlin-reflect's ByteValue. */
class ByteValue(value: Byte) : ConstantValue<Byte>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.byteType
    override fun toString(): String = "$value.toByte()"
}

/** Stand-in for kotlin-reflect's ShortValue. */
class ShortValue(value: Short) : ConstantValue<Short>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.shortType
    override fun toString(): String = "$value.toShort()"
}

/** Stand-in for kotlin-reflect's IntValue. */
class IntValue(value: Int) : ConstantValue<Int>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.intType
}

/** Stand-in for kotlin-reflect's LongValue. */
class LongValue(value: Long) : ConstantValue<Long>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.longType
    override fun toString(): String = "$value.toLong()"
}

/** Stand-in for kotlin-reflect's CharValue. */
class CharValue(value: Char) : ConstantValue<Char>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.charType
    override fun toString(): String = "\\u%04X ('%s')".format(value.code, value)
}

/** Stand-in for kotlin-reflect's FloatValue. */
class FloatValue(value: Float) : ConstantValue<Float>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.floatType
    override fun toString(): String = "$value.toFloat()"
}

/** Stand-in for kotlin-reflect's BooleanValue. */
class BooleanValue(value: Boolean) : ConstantValue<Boolean>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.booleanType
}

/** Stand-in for kotlin-reflect's NullValue. */
class NullValue : ConstantValue<Nothing?>(null) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.nullableNothingType
}

/** Stand-in for kotlin-reflect's ArrayValue: the element type comes from the module when asked. */
class ArrayValue(
    value: List<ConstantValue<*>>,
    private val computeType: (ModuleDescriptor) -> KotlinType
) : ConstantValue<List<ConstantValue<*>>>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = computeType(module)
}

// ---- descriptors -------------------------------------------------------------------------------

/** Stand-in for kotlin-reflect's DeclarationDescriptor. */
interface Declaration

/** Stand-in for kotlin-reflect's CallableMemberDescriptor (a function or property of a class). */
interface MemberDescriptor : Declaration {
    val name: MemberName
}

/** Stand-in for kotlin-reflect's ClassConstructorDescriptor. */
interface ConstructorDescriptor : Declaration {
    val constructedClass: ViewController
}

/** Stand-in for kotlin-reflect's FunctionDescriptor. */
interface FunctionDescriptor : Declaration {
    val name: MemberName
    fun dispatchReceiver(): KotlinType?
    fun extensionReceiver(): KotlinType?
}

/** Stand-in for kotlin-reflect's Check (a rule an operator function must follow). */
interface FunctionCheck {
    val description: String
    fun isApplicable(functionDescriptor: FunctionDescriptor): Boolean

    /** The failure message, or null when the function passes. */
    fun renderFor(descriptor: FunctionDescriptor): String? = if (isApplicable(descriptor)) null else description
}

/** Stand-in for kotlin-reflect's CompositeSyntheticJavaPartsProvider: asks each provider in turn. */
class CompositeClassDescriptorProvider(private val inner: List<ClassDescriptorProvider>) : ClassDescriptorProvider {
    override fun addFunctions(controller: ViewController, type: MemberName, functions: Collection<MemberDescriptor>) {
        inner.forEach { it.addFunctions(controller, type, functions) }
    }

    override fun addConstructors(controller: ViewController, constructors: List<ConstructorDescriptor>) {
        inner.forEach { it.addConstructors(controller, constructors) }
    }

    override fun addProperties(controller: ViewController, type: MemberName, properties: Collection<MemberDescriptor>) {
        inner.forEach { it.addProperties(controller, type, properties) }
    }

    override fun getFunctions(controller: ViewController): List<MemberName> = inner.flatMap { it.getFunctions(controller) }

    override fun getProperties(controller: ViewController): List<MemberName> = inner.flatMap { it.getProperties(controller) }
}

/** Stand-in for kotlin-reflect's collection helpers. */
object ArrayUtils {
    @JvmStatic
    fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
}

// ---- visibilities ------------------------------------------------------------------------------

/** Stand-in for kotlin-reflect's visibility state (what Visibility delegates to). */
interface VisibilityState {
    val isVisible: Boolean
    fun compareWith(other: VisibilityState): Int?
}

/** Stand-in for kotlin-reflect's Visibility (the language-level visibility). */
abstract class BaseVisibility(val name: String, override val isVisible: Boolean, private val rank: Int) : VisibilityState {
    open fun normalize(): BaseVisibility = this

    /** Whether a declaration in [container] may be used from [from]. */
    abstract fun mayAccess(container: Container, from: ContainerItem?): Boolean

    override fun compareWith(other: VisibilityState): Int? {
        if (this === other) return 0
        val o = other as? BaseVisibility ?: return null
        if (rank < 0 || o.rank < 0) return null
        return rank - o.rank
    }

    override fun toString(): String = name

    object Public : BaseVisibility("public", true, 3) {
        override fun mayAccess(container: Container, from: ContainerItem?): Boolean = true
    }

    object Protected : BaseVisibility("protected", true, 2) {
        override fun mayAccess(container: Container, from: ContainerItem?): Boolean =
            from != null && (from.packageName == container.packageName || from.isInside(container.owner))
    }

    object PackagePrivate : BaseVisibility("package", false, -1) {
        override fun mayAccess(container: Container, from: ContainerItem?): Boolean =
            from != null && from.packageName == container.packageName
    }

    object Private : BaseVisibility("private", false, 0) {
        override fun mayAccess(container: Container, from: ContainerItem?): Boolean =
            from != null && from.isInside(container.owner ?: container)
    }
}

/** Stand-in for kotlin-reflect's receiver value of a visibility check. */
interface Registry

/** Stand-in for the declaration whose visibility is checked. */
interface Container {
    val packageName: String
    val owner: Container?
}

/** Stand-in for the place a declaration is used from. */
interface ContainerItem {
    val packageName: String
    val container: Container?

    fun isInside(target: Container?): Boolean {
        var c = container
        while (c != null) {
            if (c == target) return true
            c = c.owner
        }
        return false
    }
}

/** A Visibility that answers from its BaseVisibility. */
private class StateVisibility(state: BaseVisibility) : DelegatingDescriptor(state) {
    override fun resolve(): Visibility = this
    override fun applyTo(registry: Registry, container: Container, curItem: ContainerItem?, animator: Boolean): Boolean =
        state.mayAccess(container, curItem)
}

/** Stand-in for kotlin-reflect's DescriptorVisibilities. */
object Visibilities {
    @JvmField val PUBLIC: Visibility = StateVisibility(BaseVisibility.Public)
    @JvmField val PROTECTED: Visibility = StateVisibility(BaseVisibility.Protected)
    @JvmField val PRIVATE: Visibility = StateVisibility(BaseVisibility.Private)
    @JvmField val PACKAGE: Visibility = StateVisibility(BaseVisibility.PackagePrivate)

    @JvmStatic
    fun toDescriptorVisibility(visibility: BaseVisibility): Visibility = when (visibility) {
        BaseVisibility.Public -> PUBLIC
        BaseVisibility.Protected -> PROTECTED
        BaseVisibility.Private -> PRIVATE
        BaseVisibility.PackagePrivate -> PACKAGE
        else -> StateVisibility(visibility)
    }
}

/** Stand-in for kotlin-reflect's JavaDescriptorVisibilities.PROTECTED_AND_PACKAGE. */
object ProtectedVisibility : DelegatingDescriptor(BaseVisibility.Protected) {
    override fun resolve(): Visibility = this
    override fun applyTo(registry: Registry, container: Container, curItem: ContainerItem?, animator: Boolean): Boolean =
        state.mayAccess(container, curItem)
}

/** Stand-in for kotlin-reflect's JavaDescriptorVisibilities.PROTECTED_STATIC_VISIBILITY. */
object ProtectedStaticVisibility : DelegatingDescriptor(BaseVisibility.Protected) {
    override fun resolve(): Visibility = this
    override fun applyTo(registry: Registry, container: Container, curItem: ContainerItem?, animator: Boolean): Boolean =
        curItem != null && (curItem.packageName == container.packageName || curItem.isInside(container.owner))
}

/** Stand-in for kotlin-reflect's JavaDescriptorVisibilities.PACKAGE_VISIBILITY. */
object PackagePrivateVisibility : DelegatingDescriptor(BaseVisibility.PackagePrivate) {
    override fun resolve(): Visibility = this
    override fun applyTo(registry: Registry, container: Container, curItem: ContainerItem?, animator: Boolean): Boolean =
        state.mayAccess(container, curItem)
}

// ---- annotation arguments ----------------------------------------------------------------------

/** Stand-in for kotlin-reflect's JavaAnnotationArgument. */
interface AnnotationArgument {
    val name: IdentifierName?
}

/** Stand-in for kotlin-reflect's ReflectJavaEnumValueAnnotationArgument. */
class EnumValueArgument(name: IdentifierName, val value: Enum<*>) : ValueArgument(name) {
    val entryName: MemberName get() = MemberName(value.name)
}

/** Stand-in for kotlin-reflect's ReflectJavaAnnotationAsAnnotationArgument. */
class AnnotationValueArgument(name: IdentifierName, val annotation: Annotation) : ValueArgument(name) {
    val annotationType: Class<*> get() = annotation.annotationType()
}

/** Stand-in for kotlin-reflect's ReflectJavaArrayAnnotationArgument. */
class ArrayValueArgument(name: IdentifierName, private val values: Array<*>) : ValueArgument(name) {
    val elements: List<ValueArgument> get() = values.filterNotNull().map { ValueArgument.create(it, name) }
}

/** Stand-in for kotlin-reflect's ReflectJavaClassObjectAnnotationArgument. */
class ClassValueArgument(name: IdentifierName, val klass: Class<*>) : ValueArgument(name)

/** Stand-in for kotlin-reflect's ReflectJavaLiteralAnnotationArgument. */
class LiteralValueArgument(name: IdentifierName, val value: Any) : ValueArgument(name)

/** Stand-in for kotlin-reflect's reflectClassUtil helpers. */
object ClassTypeUtils {
    @JvmStatic
    fun isEnumClass(klass: Class<*>): Boolean = Enum::class.java.isAssignableFrom(klass)
}

// ---- Java structure ----------------------------------------------------------------------------

/** Stand-in for kotlin-reflect's JavaElement. */
interface AnnotatedBase

/** kotlin-reflect's JavaAnnotationOwner.annotations, read as a property. */
val AnnotatedDeclaration.annotations: Collection<ItemSource> get() = getAnnotations()

/** Stand-in for kotlin-reflect's SourceElement. */
interface SourceElement

/** Stand-in for the source file a Java element came from. */
class SourceNode(val path: String)

/** Stand-in for kotlin-reflect's JavaAnnotationArgument (an element of an annotation). */
interface SourceItem {
    val name: IdentifierName?
}

/** Stand-in for the class id of a Java annotation. */
class ItemMeta(val fqName: FqName?)

/** Stand-in for the resolved form of an annotation argument. */
interface ItemStyle

/** Stand-in for kotlin-reflect's DeclarationDescriptorWithSource base. */
interface BaseComponent

/** Stand-in for kotlin-reflect's PackageFragmentProvider. */
interface ChildProvider {
    fun getChildren(fqNameInfo: FqName): List<ChildNode>
}

/** Stand-in for kotlin-reflect's PackageFragmentDescriptor. */
interface ChildNode {
    val fqName: FqName
}

/** Stand-in for kotlin-reflect's JavaTypeParameter. */
interface JavaTypeParameter {
    val name: MemberName
}

/** Stand-in for kotlin-reflect's TypeParameterDescriptor as resolved for a Java type parameter. */
interface JavaTypeParameterResult {
    val name: MemberName
}

/** Stand-in for kotlin-reflect's ReflectJavaMember base. */
abstract class JavaElement : AnnotatedBase {
    abstract val member: Member
    val name: MemberName get() = MemberName(member.name)
    override fun equals(other: Any?): Boolean = other is JavaElement && other.javaClass == javaClass && other.member == member
    override fun hashCode(): Int = member.hashCode()
    override fun toString(): String = javaClass.simpleName + ": " + member
}

/** Stand-in for kotlin-reflect's JavaRecordComponent. */
interface JavaRecordComponent {
    val type: ClassifierProvider
    val isOptional: Boolean
}

/** Stand-in for kotlin-reflect's Java16RecordComponentsLoader: reads java.lang.reflect.RecordComponent reflectively. */
object RecordReflection {
    private fun call(recordComponent: Any, method: String): Any? =
        runCatching { recordComponent.javaClass.getMethod(method).invoke(recordComponent) }.getOrNull()

    @JvmStatic
    fun findAccessor(recordComponent: Any): Member? = call(recordComponent, "getAccessor") as? Member

    @JvmStatic
    fun findType(recordComponent: Any): Class<*>? = call(recordComponent, "getType") as? Class<*>
}

/** An annotation present on a Java class, seen as an ItemSource. */
class ClassAnnotationSource(private val annotation: Annotation) : ItemSource {
    override val rootNode: SourceNode get() = SourceNode(annotation.annotationType().name)
    override val meta: ItemMeta get() = ItemMeta(FqName(annotation.annotationType().name))
    override val children: Collection<SourceItem>
        get() = annotation.annotationType().declaredMethods.map { m ->
            object : SourceItem {
                override val name: IdentifierName = MemberName(m.name)
            }
        }
}

/** Stand-in for kotlin-reflect's ReflectJavaClassifierType of a plain class. */
class JavaClassType(val klass: Class<*>) : ClassifierProvider {
    override fun getAnnotations(): Collection<ItemSource> = klass.declaredAnnotations.map { ClassAnnotationSource(it as Annotation) }
    override fun findAnnotation(fqName: FqName): ItemSource? = AnnotatedElement.AnnotationFinder.findAnnotation(this, fqName)
    override fun isSuspend(): Boolean = false
    override fun equals(other: Any?): Boolean = other is JavaClassType && other.klass == klass
    override fun hashCode(): Int = klass.hashCode()
    override fun toString(): String = klass.name
}

/** Stand-in for kotlin-reflect's JavaClassFinder.Request. */
data class ItemRequest(val fqName: FqName)

/** Stand-in for kotlin-reflect's JavaClass, under the obfuscated name hx1 that jd4 uses. */
interface hx1 {
    val fqName: FqName?
}

/** kotlin-reflect's ClassDescriptor under the obfuscated name p20 that jd4 uses. */
typealias p20 = ViewController

/** Stand-in for kotlin-reflect's ModuleClassResolver, under the obfuscated name ep2 that jd4 uses. */
interface ep2 {
    fun a(javaClass: hx1): p20
}

/** Stand-in for kotlin-reflect's JavaDescriptorResolver, under the obfuscated name tx1 that jd4 uses. */
interface tx1 {
    fun b(javaClass: hx1): p20
}

// ---- misc kotlin-reflect internals -------------------------------------------------------------

/** Stand-in for kotlin-reflect's Flags (bit masks of declaration flags). */
object FlagBits {
    private const val PRIMARY = 0x0F
    private const val MASK = 0x70
    private const val ALL = 0xFFFF

    @JvmStatic fun allBits(): Int = ALL
    @JvmStatic fun maskBits(): Int = MASK
    @JvmStatic fun primaryBits(): Int = PRIMARY
}

/** Stand-in for a member found by kotlin-reflect's member scopes. */
interface MemberEntry {
    val name: MemberName
}

/** Stand-in for grpc's ObjectPool as ConstantHolder implements it (get / orDefault); ValueProvider extends it too. */
interface ValueHolder<T> {
    fun get(): T
    fun orDefault(defVal: Any?): T
}

/** Stand-in for kotlin-reflect's ConstantValue base that holds a plain value. */
abstract class ValueBase<Value>(val value: Value) {
    override fun toString(): String = value.toString()
}

/** Stand-in for kotlin-reflect's UserDataHolder. */
interface DataHolder {
    /** A typed key of user data. */
    abstract class Key<T>
}

/** Stand-in for kotlin-reflect's default-enabled marker value. */
interface DefaultEnabledBase

/** Stand-in for kotlin-reflect's AbstractTypeChecker. */
open class TypeCheckerRoot {
    open fun isSubtypeOf(subType: KotlinType, superType: KotlinType): Boolean =
        subType == superType || TypeUtilsKt.upperIfFlexible(subType) == TypeUtilsKt.upperIfFlexible(superType)
}

/** Stand-in for kotlin-reflect's ArrayMap: a sparse index -> value map. */
abstract class ArrayMapBase<T : Any?> : Iterable<T> {
    abstract val size: Int
    abstract operator fun set(i: Int, value: T)
    abstract operator fun get(i: Int): T?
}

// ---- storage -----------------------------------------------------------------------------------

/** Stand-in for kotlin-reflect's NotNullLazyValue. */
interface NotNullLazyValue<out T> : () -> T {
    operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): T = invoke()
}

/** Stand-in for kotlin-reflect's MemoizedFunctionToNotNull. */
interface ValueParamResultFunction<in K, out V> : (K) -> V

/** Stand-in for kotlin-reflect's MemoizedFunctionToNullable. */
interface SharedMap<in K, out V> : (K) -> V?

/** Stand-in for kotlin-reflect's CacheWithNotNullValues. */
interface CacheMap<K, V> {
    fun computeIfAbsent(key: K, computation: () -> V): V
}

/** Stand-in for kotlin-reflect's NullableLazyValue. */
interface LazyValue<out T> : () -> T?

/** Stand-in for kotlin-reflect's CacheWithNullableValues. */
interface Store<K, V> {
    fun computeIfAbsent(key: K, computation: () -> V?): V?
}

// ---- class loaders -----------------------------------------------------------------------------

/** Stand-in for kotlin-reflect's safeClassLoader. */
val Class<*>.safeClassLoader: ClassLoader
    get() = classLoader ?: ClassLoader.getSystemClassLoader()

/** Stand-in for kotlin-reflect's WeakClassLoaderBox: a weak key with a temporary strong hold. */
class ClassLoaderKey(classLoader: ClassLoader) {
    private val ref = WeakReference(classLoader)
    private val identityHashCode = System.identityHashCode(classLoader)
    private var temporaryStrongRef: ClassLoader? = classLoader

    fun setLoader(loader: ClassLoader?) {
        temporaryStrongRef = loader
    }

    override fun equals(other: Any?): Boolean = other is ClassLoaderKey && ref.get() === other.ref.get()
    override fun hashCode(): Int = identityHashCode
    override fun toString(): String = ref.get()?.toString() ?: "<null>"
}

/** Stand-in for kotlin-reflect's RuntimeModuleData: what is known about one class loader. */
class LoaderHolder private constructor(val classLoader: ClassLoader) {
    fun findClass(name: String): Class<*>? = runCatching { Class.forName(name, false, classLoader) }.getOrNull()

    companion object {
        @JvmStatic
        fun create(classLoader: ClassLoader): LoaderHolder = LoaderHolder(classLoader)
    }
}
