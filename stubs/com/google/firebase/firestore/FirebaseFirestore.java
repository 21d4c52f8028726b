// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore), which is
// not served by the Maven registry used here. Only the members the app calls.
// Documents are kept on this machine: in memory for the process, and written through to
// <files dir>/firestore_standin.json so they survive a restart. Writes run on a background thread and
// their Tasks complete from there, like the real client's.
package com.google.firebase.firestore;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFirestore {
    private static final String TAG = "FirestoreStandIn";
    static final String STORE_FILE_NAME = "firestore_standin.json";

    private static FirebaseFirestore instance;
    private static FirebaseApp instanceApp;

    private final File storeFile;
    /** Document path ("collection/docId/...") to its fields. Touched only on {@link #executor}. */
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private boolean loaded = false;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firestore-standin");
        t.setDaemon(true);
        return t;
    });

    FirebaseFirestore(File storeFile) {
        this.storeFile = storeFile;
    }

    /** Like the real client: needs the default FirebaseApp, and throws IllegalStateException without it. */
    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        // One instance per default app, as the real client keeps it as a component of the app.
        if (instance == null || instanceApp != app) {
            Context context = app.getApplicationContext();
            instance = new FirebaseFirestore(new File(context.getFilesDir(), STORE_FILE_NAME));
            instanceApp = app;
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        String path = normalize(collectionPath);
        if (path.isEmpty() || path.split("/").length % 2 != 1) {
            throw new IllegalArgumentException(
                    "Invalid collection reference. Collection references must have an odd number of segments, but "
                            + collectionPath + " has " + (path.isEmpty() ? 0 : path.split("/").length));
        }
        return new CollectionReference(this, path);
    }

    static String normalize(String path) {
        if (path == null) {
            throw new NullPointerException("Provided path must not be null.");
        }
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        return p;
    }

    // ---- the local store (runs on executor) ----

    interface Write {
        /** Applies the write to the documents; throws FirebaseFirestoreException to fail the task. */
        void apply(Map<String, Map<String, Object>> documents) throws FirebaseFirestoreException;
    }

    Task<Void> submitWrite(Write write) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                ensureLoaded();
                write.apply(documents);
                // Each write rewrites the whole JSON file, and the task succeeds once the file is
                // saved; nothing goes to a server, unlike the real client, which syncs writes to
                // the Firestore backend and completes the task when the backend acknowledges the
                // write.
                persist();
                source.setResult(null);
            } catch (FirebaseFirestoreException e) {
                source.setException(e);
            } catch (RuntimeException e) {
                source.setException(new FirebaseFirestoreException(
                        String.valueOf(e.getMessage()), FirebaseFirestoreException.Code.INVALID_ARGUMENT, e));
            }
        });
        return source.getTask();
    }

    Task<DocumentSnapshot> submitRead(String path, String id) {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            ensureLoaded();
            Map<String, Object> data = documents.get(path);
            source.setResult(new DocumentSnapshot(id, data == null ? null : deepCopy(data)));
        });
        return source.getTask();
    }

    private void ensureLoaded() {
        if (loaded) return;
        loaded = true;
        if (!storeFile.exists()) return;
        try {
            String text = new String(Files.readAllBytes(storeFile.toPath()), StandardCharsets.UTF_8);
            JSONObject root = new JSONObject(text);
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String path = keys.next();
                documents.put(path, fromJson(root.getJSONObject(path)));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Could not read " + storeFile + "; starting empty", e);
        }
    }

    private void persist() throws FirebaseFirestoreException {
        try {
            JSONObject root = new JSONObject();
            for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
                root.put(e.getKey(), toJson(e.getValue()));
            }
            File dir = storeFile.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File tmp = new File(storeFile.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(root.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(storeFile)) {
                throw new IOException("Cannot replace " + storeFile);
            }
        } catch (IOException | JSONException e) {
            throw new FirebaseFirestoreException("Could not write the local store: " + e.getMessage(),
                    FirebaseFirestoreException.Code.DATA_LOSS, e);
        }
    }

    // ---- value conversion (maps, lists, strings, numbers, booleans, null) ----

    /** Copies user data into the store's form, refusing what the store can't keep. */
    static Object toStoreValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be strings, found " + e.getKey());
                }
                out.put((String) e.getKey(), toStoreValue(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) out.add(toStoreValue(o));
            return out;
        }
        // Rejects types that the real client stores, such as Timestamp, Date, GeoPoint, Blob and
        // DocumentReference values.
        throw new IllegalArgumentException("Unsupported value type " + value.getClass().getName()
                + " (the local Firestore stand-in keeps maps, lists, strings, numbers and booleans)");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> deepCopy(Map<String, Object> data) {
        return (Map<String, Object>) toStoreValue(data);
    }

    private static JSONObject toJson(Map<String, Object> map) throws JSONException {
        JSONObject o = new JSONObject();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            o.put(e.getKey(), toJsonValue(e.getValue()));
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    private static Object toJsonValue(Object v) throws JSONException {
        if (v == null) return JSONObject.NULL;
        if (v instanceof Map) return toJson((Map<String, Object>) v);
        if (v instanceof List) {
            JSONArray a = new JSONArray();
            for (Object o : (List<Object>) v) a.put(toJsonValue(o));
            return a;
        }
        return v;
    }

    private static Map<String, Object> fromJson(JSONObject o) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            map.put(k, fromJsonValue(o.get(k)));
        }
        return map;
    }

    private static Object fromJsonValue(Object v) throws JSONException {
        if (v == JSONObject.NULL) return null;
        if (v instanceof JSONObject) return fromJson((JSONObject) v);
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) list.add(fromJsonValue(a.get(i)));
            return list;
        }
        // After a restart, a whole-number Double such as 2.0 can come back as Long 2, because
        // org.json writes it without the fraction; the real client keeps the stored number type.
        if (v instanceof Integer) return ((Integer) v).longValue();
        return v;
    }
}
