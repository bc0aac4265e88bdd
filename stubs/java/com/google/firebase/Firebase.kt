// Stand-in for com.google.firebase.Firebase (firebase-common, not served by the registry): the entry
// object that Firebase's Kotlin extensions (Firebase.firestore...) are declared on.
package com.google.firebase

object Firebase
