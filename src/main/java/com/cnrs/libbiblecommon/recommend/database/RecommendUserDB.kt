/*
 * Keeps one shared Room database for the user's plan progress, with one RecommendUserDao2 per
 * instance, built under double-checked locking. Unlike RecommendDB, it starts from no asset, so a
 * first open creates an empty database file.
 */
package com.cnrs.libbiblecommon.recommend.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import lib.page.core.RecommendUser
import lib.page.core.RecommendUserDao
import lib.page.core.RecommendUserDao2

/**
 * The user's own recommend-plan state (table RecommendUser), kept in the app's private database
 * "recommend_user.db". One instance is kept until [destroyInstance].
 */
@Database(
    entities = [RecommendUser::class],
    version = RecommendUserDB.VERSION,
    exportSchema = false
)
abstract class RecommendUserDB : RoomDatabase() {

    @Volatile
    private var userDao: RecommendUserDao? = null

    fun getDao(): RecommendUserDao {
        // The volatile field makes reads lock-free once set, and the check inside the lock keeps
        // two threads from making two DAOs.
        return userDao ?: synchronized(this) {
            userDao ?: RecommendUserDao2(this).also { userDao = it }
        }
    }

    companion object {
        const val VERSION = 1
        const val DB_NAME = "recommend_user.db"

        @Volatile
        private var instance: RecommendUserDB? = null

        @JvmStatic
        fun getInstance(context: Context): RecommendUserDB {
            instance?.let { return it }
            return synchronized(RecommendUserDB::class.java) {
                // The application context is used so the shared instance holds no activity. A
                // version change with no migration drops the stored progress instead of failing,
                // and main-thread queries are allowed.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    RecommendUserDB::class.java,
                    DB_NAME
                )
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }

        @JvmStatic
        fun destroyInstance() {
            synchronized(RecommendUserDB::class.java) {
                // After this, the next getInstance opens a new instance, and a DAO taken from the
                // closed one must not be reused.
                instance?.close()
                instance = null
            }
        }
    }
}
