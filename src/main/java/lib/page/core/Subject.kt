/*
 * Room entity for a subject row keyed by subject_code. Read-only properties expose the code, name
 * and index under other names, and toString lists every column.
 */
package lib.page.core

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Subject(
    @PrimaryKey
    var subject_code: Int,
    var subject_index: Int?,
    var subject_name: String?,
    var ver: Int?,
    var enable: Int?
) {
    val subjectId: Int get() = subject_code
    val subjectName: String? get() = subject_name
    val sortOrder: Int? get() = subject_index

    override fun toString(): String {
        return "Subject(subject_code=$subject_code, subject_index=$subject_index, subject_name=$subject_name," +
                " ver=$ver, enable=$enable)"

    }
}
