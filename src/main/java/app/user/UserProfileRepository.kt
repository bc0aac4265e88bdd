package app.user

import alerts.model.DataSourceState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.tv5.mobile.user.UserInfo
import deferred.Publishers
import firetv.FireTVException
import flow.Flow
import userdata.Repository

/**
 * The signed-in Firebase account, completed by the profile stored for it in Firestore (the "users"
 * collection, one document per uid). Fire TV signs in without Firebase (AuthRepository), so there
 * the user is reported as a FireTVException. Signed out, there is no user and no error: the
 * user's settings (UserRepository) wait for a sign-in.
 */
class UserProfileRepository(private val isFireTv: Boolean) : Repository {
    private val state = Publishers.just(DataSourceState<UserInfo>(true, null))

    init {
        onSignedIn()
    }

    override fun observeUser(): Flow<DataSourceState<UserInfo>> = state

    override fun onSignedIn() {
        if (isFireTv) {
            state.setValue(DataSourceState(false, null, FireTVException("Fire TV has no Firebase account")))
            return
        }
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null) {
            state.setValue(DataSourceState(false, null))
            return
        }
        FirebaseFirestore.getInstance().collection("users").document(user.uid).get()
            .addOnSuccessListener { state.setValue(DataSourceState(false, user.toUserInfo(it.data ?: emptyMap()))) }
            .addOnFailureListener { state.setValue(DataSourceState(false, null, it)) }
    }

    override fun clearData() {
        state.setValue(DataSourceState(false, null))
    }

    override fun put(collection: String, userInfo: UserInfo): Flow<DataSourceState<UserInfo>> {
        val result = Publishers.just(DataSourceState<UserInfo>(true, null))
        FirebaseFirestore.getInstance().collection(collection).document(userInfo.uid)
            .set(userInfo.asFirebaseUserProperties(), SetOptions.merge())
            .addOnSuccessListener {
                state.setValue(DataSourceState(false, userInfo))
                result.setValue(DataSourceState(false, userInfo))
            }
            .addOnFailureListener { result.setValue(DataSourceState(false, null, it)) }
        return result
    }

    /**
     * The stored fields win over the account's own, as they are what the user last saved.
     */
    private fun FirebaseUser.toUserInfo(stored: Map<String, Any?>) = UserInfo(
        displayName = stored["displayName"] as String? ?: displayName,
        photoUrl = stored["photoURL"] as String? ?: photoUrl?.toString(),
        largePhotoURL = stored["largePhotoURL"] as String?,
        email = stored["email"] as String? ?: email,
        firstName = stored["firstName"] as String?,
        lastName = stored["lastName"] as String?,
        providerId = stored["providerId"] as String? ?: providerId,
        uid = uid,
        termsAcceptedAt = stored["termsAcceptedAt"],
    )
}
