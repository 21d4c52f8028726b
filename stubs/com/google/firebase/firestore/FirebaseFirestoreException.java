// Stand-in for Cloud Firestore's FirebaseFirestoreException (com.google.firebase:firebase-firestore),
// which is not served by the Maven registry used here. Only what the stand-in's failures need.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/** The failure a Firestore task ends with; {@link #getCode()} says why. */
public class FirebaseFirestoreException extends FirebaseException {

    /** The subset of Firestore's status codes that the local store can produce. */
    public enum Code {
        INVALID_ARGUMENT,
        NOT_FOUND,
        DATA_LOSS
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        // A null code is kept as given here, while the real constructor rejects it with a
        // NullPointerException.
        this.code = code;
    }

    public FirebaseFirestoreException(String detailMessage, Code code, Throwable cause) {
        super(detailMessage, cause);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
