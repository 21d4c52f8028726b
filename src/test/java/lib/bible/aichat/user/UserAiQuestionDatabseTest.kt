/*
 * Tests the Room database that stores asked questions: the ids and group ids given to new rows,
 * the order in which rows come back, and the upgrade from schema version two. Each test gets the
 * singleton through getInstance. @After closes it and clears its private static instance field by
 * reflection, so the next test opens the file anew, which the upgrade test needs because it writes
 * its own file first.
 */
package lib.bible.aichat.user

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserAiQuestionDatabseTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun close() {
        // Closing alone would leave the static field pointing at a closed database, so the field
        // is also set to null.
        UserAiQuestionDatabse.getInstance(context).close()
        val field = UserAiQuestionDatabse::class.java.getDeclaredField("instance")
        field.isAccessible = true
        field.set(null, null)
    }

    // Room refuses the main thread, as the app's callers know: they run it on a worker too.
    private fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Only question, content1 and groupId vary. A groupId of 0 lets the dao assign a new group,
     * and an existing group id puts the row in that group.
     */
    private fun question(text: String, groupId: Int = 0) =
        QuestionUserContent(question = text, content1 = "a", content2 = null, content3 = null,
            relevant_question1 = null, relevant_question2 = null, relevant_question3 = null, groupId = groupId)

    @Test
    fun savedQuestionsGetIdsAndGroupsAndComeBackNewestGroupFirst() {
        val dao = UserAiQuestionDatabse.getInstance(context).getDao()
        val first = offMain { dao.insertContentTransaction(question("Who was Moses?")) }
        val second = offMain { dao.insertContentTransaction(question("Who was Aaron?")) }
        val followUp = offMain { dao.insertContentTransaction(question("And his sister?", groupId = first.groupId)) }

        // Ids run 1, 2, 3 in insert order. The first two questions open groups 1 and 2, and the
        // follow-up joins group 1.
        assertEquals(listOf(1, 2, 3), listOf(first.id, second.id, followUp.id))
        assertEquals(listOf(1, 2, 1), listOf(first.groupId, second.groupId, followUp.groupId))
        // The expected order is 2, 3, 1: group 2 is newer, so its row comes first, and group 1
        // follows with its rows newest first.
        assertEquals(listOf(2, 3, 1), offMain { dao.selectContents() }.map { it.id })
        assertEquals(3, offMain { dao.getItemCount() })
    }

    @Test
    fun upgradeFromVersionTwoPutsEachOldQuestionInItsOwnGroup() {
        // The file is built with plain SQLite before Room opens it. It uses the version-two table,
        // which has no groupId column, and the sparse ids 4 and 9.
        val file = context.getDatabasePath("QuestionUser.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE QuestionUserContent (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "date INTEGER NOT NULL, question TEXT, content1 TEXT, content2 TEXT, content3 TEXT, " +
                "relevant_question1 TEXT, relevant_question2 TEXT, relevant_question3 TEXT, " +
                "connectionId INTEGER, dataEnable INTEGER NOT NULL DEFAULT 1)")
            for (id in listOf(4, 9)) {
                db.insert("QuestionUserContent", null, ContentValues().apply {
                    put("id", id); put("date", 0); put("question", "q$id")
                })
            }
            // Setting user_version to 2 makes Room take its upgrade path from version two when
            // getInstance opens the file.
            db.version = 2
        }

        val rows = offMain { UserAiQuestionDatabse.getInstance(context).getDao().selectContents() }

        // Each old row's groupId equals its own id, and the higher id comes back first.
        assertEquals(listOf(9 to 9, 4 to 4), rows.map { it.id to it.groupId })
    }
}
