// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase:firebase-firestore), which is
// not served by the Maven registry used here. Only the members the app calls.
package com.google.firebase.firestore;

/** A collection in the local store, named by its path ("questions", "users/u1/notes"). */
public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** The document with the given id (or relative path with an odd number of further segments). */
    public DocumentReference document(String documentPath) {
        String rel = FirebaseFirestore.normalize(documentPath);
        if (rel.isEmpty() || rel.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even "
                    + "number of segments, but " + path + "/" + documentPath + " does not");
        }
        return new DocumentReference(firestore, path + "/" + rel);
    }
}
