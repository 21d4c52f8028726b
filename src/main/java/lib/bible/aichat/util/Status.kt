/*
 * States that one streamed AI answer passes through, carried by ResponseFormat.
 */
package lib.bible.aichat.util

/**
 * State of one streamed answer: LOADING before the first chunk, SUCCESS for every parsed chunk,
 * ERROR for a failed request or an unreadable chunk, END after the stream's closing marker.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    END
}
