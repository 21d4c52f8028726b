/*
 * One choice in a streamed reply, holding its incremental delta.
 */
package lib.bible.aichat.data

data class Choice(
    val delta: Delta? = null
)
