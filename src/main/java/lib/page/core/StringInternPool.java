/*
 * Returns one shared instance for each string, in a process-wide concurrent map keyed and valued
 * by the result of String.intern. Once the map holds 180 entries, a miss clears the whole map
 * before adding the new entry.
 */
package lib.page.core;

import java.util.concurrent.ConcurrentHashMap;

public final class StringInternPool extends ConcurrentHashMap<String, String> {
    public static final StringInternPool INSTANCE = new StringInternPool();
    public final Object lock = new Object();

    public StringInternPool() {
        super(180, 0.8f, 4);
    }

    public String intern(String value) {
        // A null value throws here, because ConcurrentHashMap rejects null keys.
        final String str = get(value);
        if (str != null) {
            return str;
        }
        if (size() >= 180) {
            synchronized (lock) {
                // Rechecked under the lock, so threads that all saw 180 clear once; other threads
                // can still put between the check and the clear.
                if (size() >= 180) {
                    clear();
                }
            }
        }
        final String interned = value.intern();
        put(interned, interned);
        return interned;
    }
}
