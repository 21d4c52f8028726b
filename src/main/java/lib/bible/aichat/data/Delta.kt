/*
 * Text fragment of a streamed reply; content may be null.
 */
package lib.bible.aichat.data

class Delta (
    val content: String? = ""
)
