/*
 * Callback interface for incoming HTTP/2 frames, with data, request headers, response headers and
 * stream resets each keyed by stream id. NONE supplies a listener that accepts every frame and
 * consumes incoming data without keeping it.
 */
package lib.page.core

import okio.BufferedSource
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.ErrorCode
import java.io.IOException

interface FrameListener {
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        // Accepts every frame and discards incoming data.
        @JvmField
        val NONE: FrameListener = NoOpFrameListener()

        class NoOpFrameListener : FrameListener {
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int,
                                inFinished: Boolean): Boolean {
                // Skips exactly byteCount bytes, so the data is consumed from the source even
                // though nothing keeps it.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean {
                return true
            }

            // A reset needs no handling here.
            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
