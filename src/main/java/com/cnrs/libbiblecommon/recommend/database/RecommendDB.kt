/*
 * Keeps one shared Room database for the recommend plan, opened from a prepackaged asset, with one
 * DAO per database instance. getInstance builds the database on first use, naming it by the first
 * part of its pair. Later calls return that same instance until destroyInstance closes it and
 * clears the field; the next call then builds a new one.
 */
package com.cnrs.libbiblecommon.recommend.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import lib.page.core.Book2
import lib.page.core.Category
import lib.page.core.ContentDao
import lib.page.core.RecommendUnit
import lib.page.core.RoomContentDao
import lib.page.core.Subject

/**
 * The read-only recommend-plan database of one bible edition (subjects, plan categories, units and
 * their Content rows). It ships prepackaged in assets/databases/<name>; the name comes from the
 * caller as (file name, is-primary-edition). One instance is kept until [destroyInstance].
 */
@Database(
    entities = [Subject::class, Category::class, RecommendUnit::class, Book2::class],
    version = RecommendDB.VERSION,
    exportSchema = false
)
abstract class RecommendDB : RoomDatabase() {

    @Volatile
    private var contentDao: ContentDao? = null

    fun getDao(): ContentDao {
        // Double-checked: once set, the volatile field is read without locking, and the second
        // check inside the lock makes sure two threads end up sharing one RoomContentDao.
        return contentDao ?: synchronized(this) {
            contentDao ?: RoomContentDao(this).also { contentDao = it }
        }
    }

    companion object {
        const val VERSION = 1

        @Volatile
        private var instance: RecommendDB? = null

        @JvmStatic
        fun getInstance(context: Context, dbName: Pair<String, Boolean>): RecommendDB {
            // Once an instance exists, the pair is not looked at, so opening another edition needs
            // destroyInstance first.
            instance?.let { return it }
            return synchronized(RecommendDB::class.java) {
                // Room copies assets/databases/<name> into the database folder when no database of
                // that name exists. A version change with no migration recreates the database, and
                // queries may run on the main thread.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    RecommendDB::class.java,
                    dbName.first
                )
                    .createFromAsset("databases/${dbName.first}")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }

        @JvmStatic
        fun destroyInstance() {
            synchronized(RecommendDB::class.java) {
                // The DAO made for the closed instance goes with it; callers get a new one through
                // getInstance().getDao().
                instance?.close()
                instance = null
            }
        }
    }
}
