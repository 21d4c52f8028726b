// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore), which is
// not served by the Maven registry used here. Only the members the app calls, plus get() to read a
// stored document back.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    /** Writes the document, replacing any previous contents (creates it if missing). */
    public Task<Void> set(Object data) {
        // Maps only in this stub; the real set also takes plain Java objects and turns their
        // properties into fields.
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("The local Firestore stand-in stores maps only, got "
                    + (data == null ? "null" : data.getClass().getName()));
        }
        // Copied now, so later changes by the caller do not reach the stored document.
        final Object copy = FirebaseFirestore.toStoreValue(data);
        return firestore.submitWrite(docs -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> fields = (Map<String, Object>) copy;
            docs.put(path, fields);
        });
    }

    /**
     * Updates fields of an existing document ("a.b" names a nested field). Fails with NOT_FOUND when
     * the document does not exist: update never creates one.
     */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(): "
                    + "there must be an even number of arguments that alternate between field names and values");
        }
        final Map<String, Object> changes = new LinkedHashMap<>();
        changes.put(field, FirebaseFirestore.toStoreValue(value));
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            Object name = moreFieldsAndValues[i];
            if (!(name instanceof String)) {
                throw new IllegalArgumentException("Excepted field name at argument position " + (i + 3)
                        + " but got " + name + " in call to update()");
            }
            changes.put((String) name, FirebaseFirestore.toStoreValue(moreFieldsAndValues[i + 1]));
        }
        return firestore.submitWrite(docs -> {
            Map<String, Object> doc = docs.get(path);
            if (doc == null) {
                throw new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            for (Map.Entry<String, Object> change : changes.entrySet()) {
                putField(doc, change.getKey(), change.getValue());
            }
        });
    }

    /** Reads the stored document; a missing one gives a snapshot whose exists() is false. */
    public Task<DocumentSnapshot> get() {
        return firestore.submitRead(path, getId());
    }

    @SuppressWarnings("unchecked")
    private static void putField(Map<String, Object> doc, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> target = doc;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = target.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                target.put(parts[i], next);
            }
            target = (Map<String, Object>) next;
        }
        target.put(parts[parts.length - 1], value);
    }
}
