/*
 * Declares three constants naming how a full buffer is handled.
 */
package lib.page.core

enum class BufferOverflowMode {
    SUSPEND, DROP_OLDEST, DROP_LATEST
}
