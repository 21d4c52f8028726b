/*
 * Generic result of one streamed step: a Status plus optional data and message. The companion
 * factories fix the status, and only error sets a message; out T lets a result of a subtype stand
 * where a supertype result is expected.
 */
package lib.bible.aichat.util

/**
 * One item of a streamed response: its status, the parsed data (null for loading/end/most errors)
 * and an error message.
 */
data class ResponseFormat<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> loading(data: T?): ResponseFormat<T> = ResponseFormat(Status.LOADING, data, null)

        fun <T> success(data: T): ResponseFormat<T> = ResponseFormat(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): ResponseFormat<T> = ResponseFormat(Status.ERROR, data, msg)

        fun <T> end(data: T?): ResponseFormat<T> = ResponseFormat(Status.END, data, null)
    }
}
