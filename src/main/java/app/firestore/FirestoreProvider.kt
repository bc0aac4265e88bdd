/*
 * Adds an extension on Firebase that returns the default FirebaseFirestore instance.
 */
package app.firestore

import com.google.firebase.Firebase
import com.google.firebase.firestore.FirebaseFirestore

fun Firebase.getFirestore(): FirebaseFirestore {
    return FirebaseFirestore.getInstance()
}
