/*
 * Stand-ins for the unknown ad SDK's storage helpers that the first-commit fragment UdidManager
 * calls: FileStorage (a file under the app's files directory) and PreferenceStore (its shared
 * preferences). Only the members UdidManager calls.
 */
package lib.page.core;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the SDK's file storage: small text files under the app's files directory. */
final class FileStorage {
    private static FileStorage instance;

    static synchronized FileStorage getInstance() {
        if (instance == null) instance = new FileStorage();
        return instance;
    }

    /** The SDK's directory, or null when there is no app context yet. */
    String getStoragePath() {
        try {
            File dir = new File(AppState.getAppContext().getFilesDir(), "sdk");
            if (!dir.exists() && !dir.mkdirs()) return null;
            return dir.getAbsolutePath();
        } catch (RuntimeException e) {
            return null;
        }
    }

    String readString(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            return IoUtils.readAll(in);
        }
    }

    /** Writes the text; false when it could not be written. */
    boolean writeString(String path, String value) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Logger.getInstance().log(FileStorage.class, "writeString failed: " + e.getMessage());
            return false;
        }
    }
}

/** Stand-in for the SDK's preference store. */
final class PreferenceStore {
    private static final String NAME = "sdk_preferences";
    private static PreferenceStore instance;

    static synchronized PreferenceStore getInstance() {
        if (instance == null) instance = new PreferenceStore();
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
