// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore, not served by the registry).
package com.google.firebase.firestore;

/**
 * Joins path strings with no checks, while Firestore rejects invalid document paths.
 */
public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
