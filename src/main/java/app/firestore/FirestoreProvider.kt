package app.firestore

import cloud.FirebaseServices
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Ignores the receiver and returns the default app's shared Firestore instance.
 */
fun FirebaseServices.getFirestore(): FirebaseFirestore {
    return FirebaseFirestore.getInstance()
}
