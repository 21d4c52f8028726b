/*
 * Holds the build's fixed ids and database file names, and builds each database name by putting an
 * edition id into a fixed pattern: GBIBLE_ID 1126 gives "content_1126.db", and KBIBLE_ID 1127
 * gives "recommend_1127.db". The only state that changes is the quiz base, which starts at the
 * Protestant id and is replaced through setQuizBase. currentLocale reads the application Context
 * held by AppContextHolder.
 */
package lib.page.core

import java.util.Locale

/**
 * Fixed values of this app build: the two bible editions it ships (the Protestant "gbible",
 * id 1126, and the Catholic edition, id 1127), the names of its bundled databases, and the quiz
 * base id, which the catalog sets from the first downloaded bible's file name.
 */
class AppConstants {
    /** Index of the bible that is locked (needs an unlock) in the "info" table. */
    val lockIndex: Int = LOCK_INDEX

    /** Bible index stored for a new install (data4 of the "info" row). */
    val defaultBibleIndex: Int = DEFAULT_BIBLE_INDEX

    /** The pronunciation database bundled with the app. */
    val databaseName: String = "pronunciation.db"
    val databaseVersion: Int = 1

    /**
     * Volatile, so a base set on one thread is seen by readers on other threads; a single Int
     * write needs no further locking.
     */
    @Volatile
    private var quizBase: Int = GBIBLE_ID

    fun setQuizBase(base: Int) {
        quizBase = base
    }

    fun getQuizBase(): Int = quizBase

    /** Recommend-plan database of the Protestant edition. */
    fun getGBibleTranslation(): String = "recommend_$GBIBLE_ID.db"

    /** Recommend-plan database of the other (Catholic) edition. */
    fun getDefaultTranslation(): String = "recommend_$KBIBLE_ID.db"

    /** Prayer-content database (categories, prayers, quiz) of each edition. */
    val gbibleName: String = "content_$GBIBLE_ID.db"
    val gbibleVersion: Int = 1
    val kbibleName: String = "content_$KBIBLE_ID.db"
    val kbibleVersion: Int = 1

    /** AI question database of the Protestant edition. */
    fun getGbibleDbName(): String = "ai_question_$GBIBLE_ID.db"

    /** AI question database of the other (Catholic) edition. */
    fun getOtherDbName(): String = "ai_question_$KBIBLE_ID.db"

    /** Side-by-side bible index meaning "no side bible". */
    fun defaultKey(): Int = NO_SIDE_BIBLE_KEY

    /** The locale the app shows its content in (the app context's configuration). */
    fun currentLocale(): Locale {
        return try {
            val config = AppContextHolder.getAppContext().resources.configuration
            // The configuration's LocaleList can be empty; its first entry is the user's preferred
            // locale.
            if (config.locales.isEmpty) Locale.getDefault() else config.locales[0]
        } catch (e: IllegalStateException) {
            // AppContextHolder.getAppContext throws IllegalStateException until the Application
            // has set the Context, so early callers get the JVM default locale instead.
            Locale.getDefault()
        }
    }

    companion object {
        const val GBIBLE_ID = 1126
        const val KBIBLE_ID = 1127
        const val LOCK_INDEX = 1
        const val DEFAULT_BIBLE_INDEX = 0
        const val NO_SIDE_BIBLE_KEY = -1
    }
}
