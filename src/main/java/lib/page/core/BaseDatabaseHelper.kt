/*
 * Makes sure the database file on disk is a current copy of its bundled asset before
 * SQLiteOpenHelper opens it. Both getReadableDatabase and getWritableDatabase run ensureDatabase
 * first. It compares the file's stored version with the requested one, copies the plain, zip or
 * gzip asset over a missing or older file, and stamps the requested version so the framework finds
 * nothing to create or upgrade. The check runs once per helper until resetFromAsset deletes the
 * file and clears the flag.
 */
package lib.page.core

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import lib.page.core.util.CLog
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * SQLiteOpenHelper over a database that ships read-mostly in the app's assets.
 *
 * On first open the file is copied from `assets/databases/<name>` into the app's database folder;
 * a `<name>.zip` (first entry) or `<name>.gz` asset is unpacked instead. When the copy on disk is
 * older than the version the caller asks for, it is replaced by the asset again (the bundled data
 * is the source of truth; these databases hold no user data). A name with no asset opens, or
 * creates, a plain empty database.
 */
open class BaseDatabaseHelper(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, File(name).name, factory, version) {

    protected val appContext: Context = context.applicationContext ?: context
    /**
     * Only the file-name part is kept, so even a name given as a path resolves through
     * getDatabasePath to the app's database folder.
     */
    private val dbName: String = File(name).name
    private val dbVersion: Int = version
    /**
     * Volatile, and set only inside synchronized methods, so the check and copy run once even when
     * several threads open the database.
     */
    @Volatile
    private var checked = false

    override fun onCreate(db: SQLiteDatabase?) {
        // The schema comes from the asset; a database without an asset starts empty.
    }

    /**
     * Runs only when the file's version is below the helper's. ensureDatabase prevents that for
     * copied files by stamping them, so this is reached only by a file left as it was because no
     * asset exists, and it only logs.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Replacing an outdated copy is done before opening (see ensureDatabase).
        CLog.d("BaseDatabaseHelper", "$dbName upgrade $oldVersion -> $newVersion")
    }

    override fun getReadableDatabase(): SQLiteDatabase {
        ensureDatabase()
        return super.getReadableDatabase()
    }

    override fun getWritableDatabase(): SQLiteDatabase {
        ensureDatabase()
        return super.getWritableDatabase()
    }

    /**
     * Copies the bundled asset when the database file is missing or older than the requested
     * version. Runs once per helper.
     */
    @Synchronized
    fun ensureDatabase() {
        if (checked) return
        checked = true
        val target = appContext.getDatabasePath(dbName)
        // A file stamped 1 with a requested version of 2 gives 1 >= 2, which is false, so the
        // asset replaces it; a file that cannot be opened reads as -1 and is replaced too.
        if (target.exists() && storedVersion(target) >= dbVersion) return
        // With no asset, the existing file, or none, is left to SQLiteOpenHelper, which creates an
        // empty database when none exists.
        val input = openAsset() ?: return
        if (target.exists()) {
            // An open handle must not survive the file swap.
            close()
            // deleteDatabase also removes the journal and other side files, so none of them is
            // applied to the new copy.
            SQLiteDatabase.deleteDatabase(target)
        }
        target.parentFile?.mkdirs()
        try {
            input.use { source ->
                FileOutputStream(target).use { out -> source.copyTo(out) }
            }
            // The copy counts as current: stamp the requested version so that no onUpgrade or
            // onCreate runs over bundled data.
            val db = SQLiteDatabase.openDatabase(target.path, null, SQLiteDatabase.OPEN_READWRITE)
            try {
                if (db.version != dbVersion) db.version = dbVersion
            } finally {
                db.close()
            }
            CLog.d("BaseDatabaseHelper", "copied asset database $dbName")
        } catch (e: Exception) {
            CLog.e("BaseDatabaseHelper", "copy of $dbName failed: ${e.message}")
            // The partly written file is removed, and SQLiteOpenHelper then creates an empty
            // database in its place; checked stays true, so this helper does not try the copy
            // again.
            target.delete()
        }
    }

    /** Drops the local copy so that the next open takes the asset again. */
    @Synchronized
    fun resetFromAsset() {
        // Closes first, so no open handle points at the deleted file.
        close()
        SQLiteDatabase.deleteDatabase(appContext.getDatabasePath(dbName))
        // Clearing the flag makes the next open run ensureDatabase again and copy the asset.
        checked = false
    }

    private fun storedVersion(file: File): Int {
        return try {
            // Opens read-only and closes again only to read the version, before the helper's own
            // handle exists.
            val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
            try {
                db.version
            } finally {
                db.close()
            }
        } catch (e: Exception) {
            -1
        }
    }

    private fun openAsset(): InputStream? {
        val assets = appContext.assets
        // If listing the assets fails, the database counts as having no asset and is opened empty,
        // without an error.
        val listed = try {
            assets.list("databases")?.toSet() ?: emptySet()
        } catch (e: Exception) {
            emptySet()
        }
        return when {
            // The plain file is chosen over the archived forms when more than one is bundled.
            dbName in listed -> assets.open("databases/$dbName")
            "$dbName.zip" in listed -> {
                val zip = ZipInputStream(assets.open("databases/$dbName.zip"))
                // Only the first entry is read; an empty zip counts as no asset, and its stream is
                // closed.
                if (zip.nextEntry != null) zip else {
                    zip.close()
                    null
                }
            }
            "$dbName.gz" in listed -> GZIPInputStream(assets.open("databases/$dbName.gz"))
            else -> null
        }
    }
}
