/*
 * reset closes each open store before dropping its reference, so the next getInstance opens a new
 * store on the current test's Application. offMain runs one block on a throwaway worker thread and
 * hands back its result.
 */
package lib.page.core

import com.cnrs.libbiblecommon.recommend.database.RecommendUserDB
import java.util.concurrent.Executors

/**
 * The app keeps its stores in process-wide singletons bound to the Application that opened them;
 * each Robolectric test has a new Application and data folder, so the tests drop them around
 * every test.
 */
internal object DataStores {
    fun reset() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
        ContentDatabase.instance?.close()
        // These fields are cleared by reflection through setStatic, since this code does not
        // assign them directly.
        setStatic(ContentDatabase::class.java, "instance")
        BibleApp2.clearCache()
        setStatic(Repository::class.java, "instance")
        setStatic(Class.forName("lib.page.core.Repository\$MemoDbHelper"), "shared")
        RecommendRepository.clearInstance()
        RecommendUserDB.destroyInstance()
    }

    private fun setStatic(type: Class<*>, name: String) {
        val field = type.getDeclaredField(name)
        field.isAccessible = true
        (field.get(null) as? android.database.sqlite.SQLiteOpenHelper)?.close()
        field.set(null, null)
    }

    /** Room refuses the main thread, as the app's callers know: they run it on a worker too. */
    fun <T> offMain(block: () -> T): T {
        val worker = Executors.newSingleThreadExecutor()
        try {
            // get() blocks until the block ends and rethrows its failure wrapped in an
            // ExecutionException.
            return worker.submit(block).get()
        } finally {
            // Shut down in finally, so a failing block still leaves no worker thread running.
            worker.shutdown()
        }
    }
}
