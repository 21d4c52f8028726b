/*
 * Wraps an open okio BufferedSource as an OkHttp ResponseBody with a fixed length; the content
 * type is null when the string is absent or unparsable.
 */
package lib.page.core

import okhttp3.ResponseBody
import okio.BufferedSource
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class StreamResponseBody(
    private val contentTypeString: String?,
    private val contentLength: Long,
    private val source: BufferedSource
): ResponseBody() {

    override fun contentLength() = contentLength
    override fun contentType() = contentTypeString?.let { it.toMediaTypeOrNull() }
    override fun source() = source
}
