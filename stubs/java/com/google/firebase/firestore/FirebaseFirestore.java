// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served by
// the registry). Documents live in memory on this machine; no database service is called, and
// every Task is already complete (play-services-tasks' Tasks).
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Document fields by document path ("users/uid"). */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
