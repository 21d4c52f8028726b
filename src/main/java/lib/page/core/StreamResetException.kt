/*
 * IOException carrying the OkHttp HTTP/2 error code that reset the stream.
 */
package lib.page.core

import okhttp3.internal.http2.ErrorCode
import java.io.IOException

class StreamResetException(
    @JvmField
    val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
