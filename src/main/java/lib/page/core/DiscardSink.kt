/*
 * An okio Sink that consumes every written byte by skipping it in the source buffer; flush and
 * close do nothing.
 */
package lib.page.core

import okio.Sink
import okio.Buffer
import okio.Timeout
import java.io.EOFException

class DiscardSink : Sink {
    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() {}

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {}
}
