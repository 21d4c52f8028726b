/*
 * Stand-ins for kotlin-reflect's internal type model (org.jetbrains.kotlin.types.*), which the
 * first-commit fragments in lib.page.core use under re-labelled names:
 * KotlinType, UnwrappedType -> FlexibleBase, SimpleType -> FlexibleLower (also SimpleType),
 * DelegatingSimpleType -> FlexibleLowerBase, FlexibleType -> FlexibleUpper,
 * TypeWithEnhancement -> DelegatedType, TypeAttributes -> AnnotatedType, Annotations -> AnnotationSet,
 * ClassDescriptor -> ViewController, KotlinBuiltIns -> BuiltIns, TypeAttributeTranslator -> TypeResolver.
 * Only the members the fragments call, with plain behaviour; no other code uses them.
 */
package lib.page.core

/** Stand-in for kotlin-reflect's KotlinType. */
abstract class KotlinType {
    abstract val isMarkedNullable: Boolean
    abstract fun getAttributes(): AnnotatedType
    abstract fun unwrap(): FlexibleBase
    open fun isError(): Boolean = false
    val annotations: AnnotationSet get() = getAttributes().annotations
}

/** Stand-in for kotlin-reflect's UnwrappedType: either a FlexibleLower or a FlexibleUpper. */
sealed class FlexibleBase : KotlinType() {
    /**
     * In kotlin-reflect, UnwrappedType makes unwrap() final and returns the type itself. Here it
     * stays abstract, so the delegating subclasses below can return the type they wrap.
     */
    abstract override fun unwrap(): FlexibleBase
    abstract fun makeNullable(nullable: Boolean): FlexibleBase
    abstract fun replaceAttributes(newAttributes: AnnotatedType): FlexibleBase
}

/** Stand-in for kotlin-reflect's SimpleType. */
abstract class FlexibleLower : FlexibleBase() {
    abstract fun makeNullableAsSpecified(nullable: Boolean): FlexibleLower
    abstract fun replaceAttributesAsSpecified(newAttributes: AnnotatedType): FlexibleLower
    override fun makeNullable(nullable: Boolean): FlexibleBase = makeNullableAsSpecified(nullable)
    override fun replaceAttributes(newAttributes: AnnotatedType): FlexibleBase = replaceAttributesAsSpecified(newAttributes)
    override fun unwrap(): FlexibleLower = this
}

/** kotlin-reflect's SimpleType, which the fragments also name directly. */
typealias SimpleType = FlexibleLower

/** Stand-in for kotlin-reflect's DelegatingSimpleType. */
abstract class FlexibleLowerBase : FlexibleLower() {
    override val isMarkedNullable: Boolean get() = unwrap().isMarkedNullable
    override fun getAttributes(): AnnotatedType = unwrap().getAttributes()
    override fun isError(): Boolean = unwrap().isError()
    override fun toString(): String = unwrap().toString()
}

/** Stand-in for kotlin-reflect's FlexibleType (a lower..upper pair). */
abstract class FlexibleUpper(val lower: FlexibleLower, val upper: FlexibleLower) : FlexibleBase() {
    /**
     * No class here overrides isDynamic, so TypeUtils.isDynamic is false for every type built
     * here, whereas kotlin-reflect's dynamic flexible type reports true.
     */
    open val isDynamic: Boolean get() = false
    fun lowerBound(): FlexibleLower = lower
    fun upperBound(): FlexibleLower = upper
    override val isMarkedNullable: Boolean get() = lower.isMarkedNullable
    override fun getAttributes(): AnnotatedType = lower.getAttributes()
    override fun isError(): Boolean = lower.isError() || upper.isError()
    override fun unwrap(): FlexibleBase = this
    override fun toString(): String = "($lower..$upper)"
}

/** Plain flexible type made of two bounds. */
class FlexibleBoundsType(lower: FlexibleLower, upper: FlexibleLower) : FlexibleUpper(lower, upper) {
    override fun makeNullable(nullable: Boolean): FlexibleBase =
        FlexibleBoundsType(lower.makeNullableAsSpecified(nullable), upper.makeNullableAsSpecified(nullable))
    override fun replaceAttributes(newAttributes: AnnotatedType): FlexibleBase =
        FlexibleBoundsType(lower.replaceAttributesAsSpecified(newAttributes), upper.replaceAttributesAsSpecified(newAttributes))
    override fun equals(other: Any?): Boolean = other is FlexibleBoundsType && other.lower == lower && other.upper == upper
    override fun hashCode(): Int = lower.hashCode() * 31 + upper.hashCode()
}

/** Stand-in for kotlin-reflect's TypeWithEnhancement. */
interface DelegatedType {
    fun getOrigin(): FlexibleBase
    fun getEnhancement(): SimpleType?
}

/** A type named by its classifier; built-ins, error types and intersections use it. */
class ClassifierType(
    val classifier: String,
    override val isMarkedNullable: Boolean = false,
    private val attributes: AnnotatedType = AnnotatedType.empty(),
    private val error: Boolean = false
) : FlexibleLower() {
    override fun getAttributes(): AnnotatedType = attributes
    override fun isError(): Boolean = error
    override fun makeNullableAsSpecified(nullable: Boolean): FlexibleLower =
        if (nullable == isMarkedNullable) this else ClassifierType(classifier, nullable, attributes, error)
    override fun replaceAttributesAsSpecified(newAttributes: AnnotatedType): FlexibleLower =
        if (newAttributes == attributes) this else ClassifierType(classifier, isMarkedNullable, newAttributes, error)
    override fun equals(other: Any?): Boolean =
        other is ClassifierType && other.classifier == classifier && other.isMarkedNullable == isMarkedNullable &&
            other.error == error && other.attributes == attributes
    override fun hashCode(): Int = (classifier.hashCode() * 31 + isMarkedNullable.hashCode()) * 31 + attributes.hashCode()
    override fun toString(): String = classifier + if (isMarkedNullable) "?" else ""
}

/** Stand-in for kotlin-reflect's SimpleTypeWithEnhancement. */
class FlexibleLowerImpl(private val origin: FlexibleLower, private val enhancement: SimpleType) : FlexibleLowerBase(), DelegatedType {
    /**
     * In kotlin-reflect, unwrap() of any SimpleType returns the type itself. Here it returns the
     * origin, so unwrap() and TypeUtilsKt.upperIfFlexible drop the enhancement.
     */
    override fun unwrap(): FlexibleLower = origin
    override fun getOrigin(): FlexibleBase = origin
    override fun getEnhancement(): SimpleType = enhancement
    override fun makeNullableAsSpecified(nullable: Boolean): FlexibleLower =
        FlexibleLowerImpl(origin.makeNullableAsSpecified(nullable), enhancement.makeNullableAsSpecified(nullable))
    override fun replaceAttributesAsSpecified(newAttributes: AnnotatedType): FlexibleLower =
        FlexibleLowerImpl(origin.replaceAttributesAsSpecified(newAttributes), enhancement)
}

/** Stand-in for kotlin-reflect's FlexibleTypeWithEnhancement. */
class FlexibleUpperImpl(private val origin: FlexibleUpper, private val enhancement: SimpleType) :
    FlexibleUpper(origin.lower, origin.upper), DelegatedType {
    override fun getOrigin(): FlexibleBase = origin
    override fun getEnhancement(): SimpleType = enhancement
    override fun makeNullable(nullable: Boolean): FlexibleBase =
        FlexibleUpperImpl(origin.makeNullable(nullable) as FlexibleUpper, enhancement.makeNullableAsSpecified(nullable))
    override fun replaceAttributes(newAttributes: AnnotatedType): FlexibleBase =
        FlexibleUpperImpl(origin.replaceAttributes(newAttributes) as FlexibleUpper, enhancement)
}

/** Stand-in for kotlin-reflect's SimpleTypeWithAttributes: a type with other attributes. */
class AttributedLowerType(private val delegate: FlexibleLower, private val attributes: AnnotatedType) : FlexibleLowerBase() {
    /**
     * This also returns the wrapped type rather than the type itself, so unwrap() drops the
     * replaced attributes while getAttributes() still reports them.
     */
    override fun unwrap(): FlexibleLower = delegate
    override fun getAttributes(): AnnotatedType = attributes
    override fun makeNullableAsSpecified(nullable: Boolean): FlexibleLower =
        AttributedLowerType(delegate.makeNullableAsSpecified(nullable), attributes)
    override fun replaceAttributesAsSpecified(newAttributes: AnnotatedType): FlexibleLower =
        AttributedLowerType(delegate, newAttributes)
}

/** Stand-in for kotlin-reflect's TypeUtils. */
object TypeUtils {
    @JvmStatic
    fun isDynamic(type: KotlinType): Boolean = (type.unwrap() as? FlexibleUpper)?.isDynamic == true
}

/** Stand-in for kotlin-reflect's TypeUtilsKt. */
object TypeUtilsKt {
    @JvmStatic
    fun upperIfFlexible(type: KotlinType): FlexibleLower = when (val u = type.unwrap()) {
        is FlexibleUpper -> u.upper
        is FlexibleLower -> u
    }
}

/** Stand-in for kotlin-reflect's KotlinTypeFactory. */
object KotlinTypeFactory {
    @JvmStatic
    fun flexibleType(lowerBound: FlexibleLower, upperBound: FlexibleLower): FlexibleBase =
        if (lowerBound == upperBound) lowerBound else FlexibleBoundsType(lowerBound, upperBound)
}

/** Stand-in for kotlin-reflect's TypeIntersector internals: the intersection of simple types. */
object IntersectionTypeConstructors {
    @JvmStatic
    fun intersect(types: List<FlexibleLower>): FlexibleLower {
        val distinct = types.distinct()
        if (distinct.size == 1) return distinct.single()
        return ClassifierType(distinct.joinToString(" & ", "{", "}"), distinct.all { it.isMarkedNullable })
    }
}

/** Stand-in for kotlin-reflect's ErrorTypeKind. */
enum class ErrorTypeKind(val debugMessage: String) {
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types %s"),
    UNRESOLVED_TYPE("Unresolved type %s")
}

/** Stand-in for kotlin-reflect's ErrorUtils error types. */
object ErrorTypes {
    @JvmStatic
    fun createErrorType(kind: ErrorTypeKind, vararg formatParams: String): FlexibleLower =
        ClassifierType("[Error type: " + String.format(kind.debugMessage, *formatParams) + "]", error = true)
}

/** Stand-in for kotlin-reflect's TypeAttribute. */
abstract class TypeAttribute

/** Stand-in for kotlin-reflect's AnnotationsTypeAttribute. */
class AnnotationsAttribute(val annotations: AnnotationSet) : TypeAttribute() {
    override fun equals(other: Any?): Boolean = other is AnnotationsAttribute && other.annotations == annotations
    override fun hashCode(): Int = annotations.hashCode()
}

/** The same attribute under the name SealedAnnotationsResolver uses. */
typealias AnnotationContainer = AnnotationsAttribute

/** Stand-in for kotlin-reflect's TypeAttributes: an immutable set of attributes. */
class AnnotatedType private constructor(private val attributes: List<TypeAttribute>) {
    val annotationsAttribute: AnnotationsAttribute? get() = attributes.filterIsInstance<AnnotationsAttribute>().firstOrNull()
    val annotations: AnnotationSet get() = annotationsAttribute?.annotations ?: AnnotationSet.EMPTY
    fun add(attribute: TypeAttribute): AnnotatedType = AnnotatedType(attributes.filter { it.javaClass != attribute.javaClass } + attribute)
    fun remove(attribute: TypeAttribute): AnnotatedType = AnnotatedType(attributes - attribute)
    fun isEmpty(): Boolean = attributes.isEmpty()
    override fun equals(other: Any?): Boolean = other is AnnotatedType && other.attributes == attributes
    override fun hashCode(): Int = attributes.hashCode()

    companion object {
        private val EMPTY = AnnotatedType(emptyList())
        @JvmStatic
        fun empty(): AnnotatedType = EMPTY
        @JvmStatic
        fun create(attributes: List<TypeAttribute>): AnnotatedType = if (attributes.isEmpty()) EMPTY else AnnotatedType(attributes)
    }
}

/** Stand-in for kotlin-reflect's AnnotationDescriptor. */
interface AnnotationDescriptor {
    val fqName: FqName?
}

/** Stand-in for kotlin-reflect's Annotations. */
interface AnnotationSet : Iterable<AnnotationDescriptor> {
    fun isEmpty(): Boolean

    companion object {
        @JvmField
        val EMPTY: AnnotationSet = object : AnnotationSet {
            override fun isEmpty(): Boolean = true
            override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()
            override fun toString(): String = "EMPTY"
        }
    }
}

/** Stand-in for kotlin-reflect's TypeAttributeTranslator context (the type being built). */
interface TypeContext

/** Stand-in for kotlin-reflect's TypeAttributeTranslator. */
interface TypeResolver {
    fun resolveType(annotations: AnnotationSet, kotlinType: KotlinType?, typeContext: TypeContext?): AnnotatedType

    companion object {
        @JvmStatic
        fun resolve(resolver: TypeResolver, annotations: AnnotationSet): AnnotatedType =
            resolver.resolveType(annotations, null, null)
    }
}

/** Stand-in for kotlin-reflect's PrimitiveType. */
enum class PrimitiveType(val typeName: String) {
    BOOLEAN("Boolean"), CHAR("Char"), BYTE("Byte"), SHORT("Short"), INT("Int"), FLOAT("Float"), LONG("Long"), DOUBLE("Double");

    val arrayTypeName: String get() = typeName + "Array"
}

/** Stand-in for kotlin-reflect's KotlinBuiltIns: the types of the built-in classes. */
open class BuiltIns {
    private fun classType(name: String): FlexibleLower = ClassifierType("kotlin.$name")
    val stringType: FlexibleLower get() = classType("String")
    val nullableNothingType: FlexibleLower get() = ClassifierType("kotlin.Nothing", isMarkedNullable = true)
    fun getPrimitiveKotlinType(type: PrimitiveType): FlexibleLower = classType(type.typeName)
    fun getPrimitiveArrayKotlinType(type: PrimitiveType): FlexibleLower = classType(type.arrayTypeName)
    fun getArrayType(elementType: KotlinType): FlexibleLower = ClassifierType("kotlin.Array<$elementType>")
    val byteType: FlexibleLower get() = getPrimitiveKotlinType(PrimitiveType.BYTE)
    val shortType: FlexibleLower get() = getPrimitiveKotlinType(PrimitiveType.SHORT)
    val intType: FlexibleLower get() = getPrimitiveKotlinType(PrimitiveType.INT)
    val longType: FlexibleLower get() = getPrimitiveKotlinType(PrimitiveType.LONG)
    val charType: FlexibleLower get() = getPrimitiveKotlinType(PrimitiveType.CHAR)
    val floatType: FlexibleLower get() = getPrimitiveKotlinType(PrimitiveType.FLOAT)
    val doubleType: FlexibleLower get() = getPrimitiveKotlinType(PrimitiveType.DOUBLE)
    val booleanType: FlexibleLower get() = getPrimitiveKotlinType(PrimitiveType.BOOLEAN)
}

/** Stand-in for kotlin-reflect's ModuleDescriptor. */
interface ModuleDescriptor {
    val builtIns: BuiltIns
}

/** Stand-in for kotlin-reflect's Modality. */
enum class Modality { FINAL, SEALED, OPEN, ABSTRACT }

/** Stand-in for kotlin-reflect's ClassKind. */
enum class ClassKind { CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT }

/** Stand-in for kotlin-reflect's ClassDescriptor, which the fragments use under the name ViewController. */
interface ViewController {
    val defaultType: FlexibleLower
    val modality: Modality
    val kind: ClassKind
}

/** Stand-in for kotlin-reflect's ReceiverValue (a receiver that has a type). */
interface Presenter {
    fun getType(): FlexibleLower
}

/** Stand-in for kotlin-reflect's ImplicitClassReceiver (a receiver bound to a class). */
interface ControllerHost {
    fun getController(): ViewController
}
