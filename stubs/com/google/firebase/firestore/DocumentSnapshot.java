// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore), which is
// not served by the Maven registry used here. What DocumentReference.get() answers with, so the
// stored documents can be read back.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields, or null when it does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    public String getString(String field) {
        Object v = data == null ? null : data.get(field);
        if (v != null && !(v instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) v;
    }
}
