package lib.page.core

import kotlin.Metadata

/**
 * Reads the function described by the Kotlin metadata of this lambda's class, or null when there is none.
 */
fun <R> LambdaFunction<out R>.loadFunctionDescriptor(): ReflectedFunction<R>? {
    // Classes without Kotlin metadata yield null.
    val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null
    // An empty d1 array carries no serialized function, so this also returns null.
    val data = metadata.d1.ifEmpty { null } ?: return null
    val (nameResolver, proto) = ProtoReader.readFunction(data, metadata.d2)

    return ReflectedFunctionImpl(LocalContainer.INSTANCE,
        DescriptorDeserializer.deserialize(
            javaClass,
            proto,
            nameResolver,
            TypeTable(proto.typeTable),
            MetadataVersion(
                metadata.mv,
                metadata.xi and 8 != 0
            ),
            LoadFunctionRef
        )
    ) as ReflectedFunction<R>
}
