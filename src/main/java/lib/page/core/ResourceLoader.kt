package lib.page.core

import java.io.InputStream
import java.net.URL
import java.net.URLConnection

class ResourceLoader {

    // This is expected that the caller supply a path that works
    // with ClassLoader.getResource(path)
    fun loadResource(path: String): InputStream? {

        // Fall back to the system class loader when this class has none.

        val loader = ResourceLoader::class.java.classLoader ?: return ClassLoader.getSystemResourceAsStream(path)

        // A path with no resource yields null.
        val url: URL? = loader.getResource(path) ?: return null
        val conn: URLConnection = url!!.openConnection()
        // Caching is off, so each call opens a fresh stream instead of reusing a cached
        // connection.
        conn.useCaches = false
        return conn.getInputStream()
    }
}
