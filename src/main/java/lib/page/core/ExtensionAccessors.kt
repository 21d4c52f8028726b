/*
 * Lookups on protobuf lite extendable messages that return null instead of a value when a singular
 * extension is unset, or when a repeated extension's index is at or past its count.
 */
package lib.page.core

fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(extension : GeneratedMessageLite.GeneratedExtension<M, T>) : T? {
    return if (this.hasExtension(extension)) {
        this.getExtension(extension)
    } else { null }
}

fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getRepeatedExtensionOrNull(extension : GeneratedMessageLite.GeneratedExtension<M, List<T>>, index : Int) : T? {
    return if (index < this.getExtensionCount(extension)) {
        this.getExtension(extension, index)
    } else { null }
}
