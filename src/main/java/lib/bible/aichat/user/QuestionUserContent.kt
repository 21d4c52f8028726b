/*
 * Room entity for one saved question, with three content fields, three related questions, an
 * optional connection id, an enabled flag and a group id; date is kept as epoch milliseconds and
 * formatted only when asked.
 */
package lib.bible.aichat.user

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Entity
data class QuestionUserContent(
	@PrimaryKey(autoGenerate = true)
	var id: Int = 0,
	var date: Long = 0,
	var question: String?,
	var content1: String?,
	var content2: String?,
	var content3: String?,
	var relevant_question1: String?,
	var relevant_question2: String?,
	var relevant_question3: String?,
	var connectionId: Int? = null,
	var dataEnable: Boolean = true,
	var groupId: Int = 0
) {
	fun getYYYYMMDD(): String {
		// A date of zero or below gives an empty string; otherwise the text is a four-digit year,
		// month and day joined by dots, in the device's default time zone.
		return if (date > 0) {
			val format = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
			val formattedDate: String = format.format(Date(date))
			formattedDate
		} else {
			""
		}
	}
}
