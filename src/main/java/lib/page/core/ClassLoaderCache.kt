/*
 * Shares one LoaderHolder per class loader across threads and holds it only weakly. findForClass
 * first reuses a live cached holder and drops a cleared entry. Otherwise it creates a holder and
 * races to publish it with putIfAbsent, and callers that lose the race return the winner's holder.
 */
package lib.page.core

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object ClassLoaderCache {
    @JvmField
    val cache: ConcurrentMap<ClassLoaderKey, WeakReference<LoaderHolder>> = ConcurrentHashMap()

    @JvmStatic
    fun findForClass(clazz: Class<*>): LoaderHolder {
        val classLoader: ClassLoader = clazz.safeClassLoader
        val key = ClassLoaderKey(classLoader)
        cache.get(key)?.let { weakReference ->
            weakReference.get()?.let { loaderHolder ->
                return loaderHolder
            }
            // The two-argument remove only drops this exact cleared reference, so a live one that
            // another thread has just stored survives.
            cache.remove(key, weakReference)
        }
        val created = LoaderHolder.create(classLoader)

        try {
            while (true) {
                val previous = cache.putIfAbsent(key, WeakReference(created))
                if (previous == null) {
                    return created
                }
                // Another thread published a live holder first, so that holder is returned and the
                // one created here is discarded; a cleared previous entry is removed and the put
                // is retried.
                previous.get()?.let { return it }
                cache.remove(key, previous)
            }
        } finally {
            // Runs on every exit from the loop, including the return of the holder created here.
            key.setLoader(null)
        }
    }
}
