// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served by
// the registry): reads and writes one in-memory document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores fields in memory and returns tasks that are already complete, unlike Firestore's
 * asynchronous writes.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<Void> set(Map<String, Object> data) {
        synchronized (firestore) {
            firestore.documents.put(path, new HashMap<>(data));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        if (!options.merge) return set(data);
        synchronized (firestore) {
            Map<String, Object> fields = firestore.documents.get(path);
            if (fields == null) {
                fields = new HashMap<>();
                firestore.documents.put(path, fields);
            }
            // The merge is shallow here: a nested map replaces the stored one, whereas Firestore
            // merges nested fields.
            fields.putAll(data);
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> fields;
        synchronized (firestore) {
            Map<String, Object> stored = firestore.documents.get(path);
            fields = stored == null ? null : new HashMap<>(stored);
        }
        return Tasks.forResult(new DocumentSnapshot(fields));
    }
}
