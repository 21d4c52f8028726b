/*
 * One chunk of a streamed chat reply: choices plus metadata.
 */
package lib.bible.aichat.data

data class ChatGPTResponse (
    val choices: MutableList<Choice> = ArrayList(),
    val created: Int = 0,
    val id: String? = "",
    val model: String? = "",
    val `object`: String? = ""
)
