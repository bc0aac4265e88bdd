/*
 * Carries out account actions for a login or account screen on top of Firebase Authentication,
 * with Facebook as a second sign-in path. Each action starts an asynchronous auth task and reports
 * back through successBlock on success, or through viewModel.showMessage with the Firebase error
 * code, or empty text, on failure. Profile data reaches viewModel.fetchProfile as a UserInfo built
 * from the signed-in user. Facebook login runs from onStart through the shared callbackManager,
 * which only sees results that the host forwards through onActivityResult, then through
 * requestFacebookProfile into a Firebase credential sign-in. Password and email changes first
 * reauthenticate the current user with a password credential.
 */
package login

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account.AccountUserCallback
import app.account.CloseListener
import app.account.ui.DeleteAccountDialogHelper
import app.account.ui.SimpleConfirmationDialogs
import app.account2.AuthProvider
import app.core.PreferenceHelper
import app.login.AccountActionListener
import app.login.AccountOrigin
import app.caldenia.ConfirmationDialogViewModelFactory
import app.caldenia.ConfirmationViewModelHolder
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.Utility
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.Timestamp
import com.google.firebase.auth.UserProfileChangeRequest
import com.tv5.android.login.LoginHelper
import com.tv5.mobile.AppServices
import com.tv5.mobile.user.UserInfo
import org.json.JSONObject
import ui.contextmenu.ConfirmationDialogState

/**
 * fragment supplies the activity for completion listeners, dialogs and preferences, so any action
 * that calls requireActivity needs the fragment to be attached. logoutBlock defaults to doing
 * nothing.
 */
class LoginPresenter(
    private val viewModel: AccountUserCallback,
    private val fragment: Fragment,
    private val successBlock: () -> Unit,
    private val errorBlock: (Throwable) -> Unit,
    private val logoutBlock: () -> Unit = {},
) : AccountActionListener {
    // The single FirebaseAuth instance used for sign-in, sign-out and currentUser lookups below,
    // except in changePassword, which fetches the instance again.
    private val auth = FirebaseAuth.getInstance()
    // Created once per presenter, because onStart registers the Facebook callback on this manager
    // and onActivityResult must feed results into the same one.
    private val callbackManager = CallbackManager.Factory.create()

    override fun onStart() {
        // Opens the Facebook login UI from the fragment, asking for email and public profile. The
        // result arrives later through onActivityResult, by which time the callback registered
        // next is attached.
        LoginManager.getInstance().logInWithReadPermissions(fragment, callbackManager, listOf("email", "public_profile"))
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) = requestFacebookProfile(result.accessToken)

                // Cancel and error both sign out of Firebase, so no partial session is left
                // behind. Only the error path shows a message, either the SDK's message or empty
                // text.
                override fun onCancel() {
                    auth.signOut()
                }

                override fun onError(error: FacebookException) {
                    auth.signOut()
                    viewModel.showMessage(error.message.orEmpty())
                }
            },
        )
    }

    // Fetches the Graph "me" profile with the access token, then exchanges the same token for a
    // Firebase credential. optString gives an empty string for a missing field, and both names
    // stay null when the JSON itself is null.
    private fun requestFacebookProfile(token: AccessToken) {
        Utility.getGraphMeRequestWithCacheAsync(token.token, object : Utility.GraphMeRequestWithCacheCallback {
            override fun onSuccess(json: JSONObject?) {
                val firstName = json?.optString("first_name")
                val lastName = json?.optString("last_name")
                val credential = FacebookAuthProvider.getCredential(token.token)
                auth.signInWithCredential(credential)
                    .addOnCompleteListener(fragment.requireActivity()) { task ->
                        if (task.isSuccessful) {
                            // If the result holds no user, no profile is sent, but successBlock
                            // still runs.
                            val user = (task.result as? AuthResult)?.user
                            // The terms timestamp is null here, whereas register and setUser stamp
                            // the current time.
                            user?.let { sendUserInfo(it, firstName, lastName, null) }
                            successBlock.invoke()
                        } else {
                            auth.signOut()
                            viewModel.showMessage((task.exception as? FirebaseAuthException)?.errorCode.orEmpty())
                        }
                    }
            }

            // A failed Graph request also signs out of Firebase and shows the exception message,
            // or empty text when there is none.
            override fun onFailure(e: FacebookException?) {
                auth.signOut()
                viewModel.showMessage(e?.message.orEmpty())
            }
        })
    }

    // Prefers the Facebook provider's photo with a size query appended; for example, a photo URL
    // ending in /pic becomes /pic?type=large. Otherwise it falls back to the account photo, or
    // null when there is none.
    private fun resolvePhotoUrl(user: FirebaseUser): String? {
        val facebookInfo = user.providerData.firstOrNull { it.providerId == FacebookAuthProvider.PROVIDER_ID }
        if (facebookInfo?.photoUrl != null) {
            return "${facebookInfo.photoUrl}?type=large"
        }
        return user.photoUrl?.toString()
    }

    // Builds the profile from the Firebase user plus the caller's names and terms time. providerId
    // is the first linked provider's id, falling back to the user's own providerId when
    // providerData is empty. The second argument passed to fetchProfile is always an empty string.
    private fun sendUserInfo(user: FirebaseUser, firstName: String?, lastName: String?, termsAcceptedAt: Timestamp?) {
        viewModel.fetchProfile(
            UserInfo(
                displayName = user.displayName,
                photoUrl = user.photoUrl?.toString(),
                largePhotoURL = resolvePhotoUrl(user),
                email = user.email,
                firstName = firstName,
                lastName = lastName,
                providerId = user.providerData.firstOrNull()?.providerId ?: user.providerId,
                uid = user.uid,
                termsAcceptedAt = termsAcceptedAt,
            ),
            "",
        )
    }

    // Dismisses only when the fragment is a DialogFragment; for any other fragment nothing
    // happens.
    override fun cancel() {
        (fragment as? DialogFragment)?.dismiss()
    }

    // Runs the full AuthHelper logout (preferences, Firebase, Facebook, repository) and only then
    // lets the owner react through logoutBlock.
    override fun sendVerification() {
        AuthHelper.logout(fragment.requireActivity())
        logoutBlock.invoke()
    }

    // Reauthenticates the current user with this password and, on success, closes the screen if
    // viewModel is a CloseListener. An empty password, no signed-in user or no email skips
    // everything without any callback. Unlike the other tasks, this listener is not bound to the
    // activity.
    override fun changePassword(password: String) {
        if (password.isNotEmpty()) {
            FirebaseAuth.getInstance().currentUser?.let { user ->
                user.email?.let { email ->
                    val credential = EmailAuthProvider.getCredential(email, password)
                    user.reauthenticate(credential)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                (viewModel as? CloseListener)?.onClose()
                            } else {
                                viewModel.showMessage((task.exception as? FirebaseAuthException)?.errorCode.orEmpty())
                            }
                        }
                }
            }
        }
    }

    // Writes the same three newsletter keys as AuthHelper.saveLoginPreferences but leaves the
    // stored email untouched.
    override fun setPreferences(firstNewsletter: Boolean, secondNewsletter: Boolean, thirdNewsletter: Boolean) {
        PreferenceHelper.getPreferences(fragment.requireActivity()).edit()
            .putBoolean("TV5_NEWSLETTER_KEY", firstNewsletter)
            .putBoolean("UNIS_NEWSLETTER_KEY", secondNewsletter)
            .putBoolean("RALTATOR_NEWSLETTER_KEY", thirdNewsletter)
            .apply()
    }

    // Signs nobody out here. It picks the first linked provider that is either email/password or
    // Facebook and opens the login dialog with that id. The id is null when no user is signed in
    // or no such provider exists.
    override fun logOut() {
        val user = auth.currentUser
        val providerType =
            user?.providerData?.firstOrNull {
                it.providerId == AuthProvider.PASSWORD.providerId || it.providerId == FacebookAuthProvider.PROVIDER_ID
            }?.providerId

        LoginHelper.showLoginDialog(
            fragment.requireActivity(),
            providerType,
        )
    }

    override fun register(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        firstNewsletter: Boolean,
        secondNewsletter: Boolean,
        thirdNewsletter: Boolean,
    ) {
        // Preferences are saved before the account exists, which is why a failed creation below
        // resets them to a null email with all flags off.
        AuthHelper.saveLoginPreferences(
            fragment.requireActivity(),
            email,
            firstNewsletter,
            secondNewsletter,
            thirdNewsletter,
        )
        auth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener(fragment.requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Reads currentUser rather than the task result, and stamps the terms
                    // acceptance with the current time.
                    auth.currentUser?.let { sendUserInfo(it, firstName, lastName, Timestamp.now()) }
                    successBlock.invoke()
                } else {
                    AuthHelper.saveLoginPreferences(fragment.requireActivity(), null, false, false, false)
                    val exception = task.exception as? FirebaseAuthException
                    viewModel.showMessage(exception?.errorCode.orEmpty())
                }
            }
    }

    // Stores the address under the same key that AuthHelper writes, so later reads see the changed
    // email.
    private fun saveEmail(email: String?) {
        PreferenceHelper.getPreferences(fragment.requireActivity()).edit().putString("EMAIL_KEY", email).apply()
    }

    // On success, the repository is told about the sign-in only when the result holds a user, yet
    // successBlock runs either way. On failure, it signs out and shows the error code.
    override fun logIn(email: String, password: String) {
        auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(fragment.requireActivity()) { task ->
                if (task.isSuccessful) {
                    val result = task.result as? AuthResult
                    if (result?.user != null) {
                        AppServices.instance.repository.onSignedIn()
                    }
                    successBlock.invoke()
                } else {
                    auth.signOut()
                    viewModel.showMessage((task.exception as? FirebaseAuthException)?.errorCode.orEmpty())
                }
            }
    }

    override fun onDismiss() {
    }

    // Chains two tasks: reauthenticate with the current password, then set newPassword. A failed
    // reauthentication returns early, so the update is never attempted. With no current user or no
    // email, nothing runs and no callback fires.
    override fun updatePassword(currentPassword: String, newPassword: String) {
        auth.currentUser?.let { user ->
            user.email?.let {
                val credential = EmailAuthProvider.getCredential(it, currentPassword)
                user
                    .reauthenticate(credential)
                    .addOnCompleteListener(fragment.requireActivity()) { reauthTask ->
                        if (!reauthTask.isSuccessful) {
                            viewModel.showMessage((reauthTask.exception as? FirebaseAuthException)?.errorCode.orEmpty())
                            return@addOnCompleteListener
                        }
                        user.updatePassword(newPassword)
                            .addOnCompleteListener(fragment.requireActivity()) { task ->
                                if (task.isSuccessful) {
                                    successBlock.invoke()
                                } else {
                                    viewModel.showMessage((task.exception as? FirebaseAuthException)?.errorCode.orEmpty())
                                }
                            }
                    }
            }
        }
    }

    // Sends a password-reset email to the given address, and blank input does nothing.
    // ERROR_USER_NOT_FOUND is also treated as success, so the caller sees the same outcome whether
    // or not the address exists. A failure that is not a FirebaseAuthException fires no callback
    // at all.
    override fun updateEmail(email: String) {
        if (email.isNotBlank()) {
            auth.sendPasswordResetEmail(email)
                .addOnCompleteListener(fragment.requireActivity()) { task ->
                    if (task.isSuccessful) {
                        successBlock.invoke()
                    } else {
                        (task.exception as? FirebaseAuthException)?.let { error ->
                            if (error.errorCode == "ERROR_USER_NOT_FOUND") {
                                successBlock.invoke()
                            } else {
                                viewModel.showMessage(error.errorCode)
                            }
                        }
                    }
                }
        }
    }

    // Changes only the display name. With no signed-in user, nothing happens and no callback
    // fires.
    override fun updateDisplayName(newDisplayName: String) {
        val user = auth.currentUser
        user?.let {
            val profileUpdates = UserProfileChangeRequest.Builder().setDisplayName(newDisplayName).build()
            it.updateProfile(profileUpdates)
                .addOnCompleteListener(fragment.requireActivity()) { task ->
                    if (task.isSuccessful) {
                        successBlock.invoke()
                    } else {
                        viewModel.showMessage((task.exception as? FirebaseAuthException)?.errorCode.orEmpty())
                    }
                }
        }
    }

    // Gets, or creates on first use, a ConfirmationViewModelHolder keyed by the dialog tag in the
    // activity's store, so the dialog shown next under that tag can find its state. If a holder
    // already exists for the tag, the factory is not used and the earlier state stays.
    override fun showDialog(dialogViewModel: ConfirmationDialogState) {

        ViewModelProvider(
            fragment.requireActivity(),
            ConfirmationDialogViewModelFactory(fragment.requireActivity().application, dialogViewModel),
        ).get(dialogViewModel.dialogTag, ConfirmationViewModelHolder::class.java)

        SimpleConfirmationDialogs.show(fragment.requireActivity(), dialogViewModel.dialogTag)
    }

    // Uses the same holder setup as showDialog, but shows the delete-account dialog and passes the
    // origin along.
    override fun showDialogFrom(dialogViewModel: ConfirmationDialogState, from: AccountOrigin) {
        ViewModelProvider(
            fragment.requireActivity(),
            ConfirmationDialogViewModelFactory(fragment.requireActivity().application, dialogViewModel),
        ).get(
            dialogViewModel.dialogTag,
            ConfirmationViewModelHolder::class.java,
        )
        DeleteAccountDialogHelper.show(fragment.requireActivity(), dialogViewModel.dialogTag, from)
    }

    // Reauthenticates with the current email and the given password, then changes the email. Any
    // failure shows its error code, and with no user or no email nothing happens.
    override fun saveUser(userInfo: UserInfo, email: String, password: String) {
        auth.currentUser?.let { user ->
            user.email?.let {
                val credential = EmailAuthProvider.getCredential(it, password)
                user
                    .reauthenticate(credential)
                    .addOnCompleteListener(fragment.requireActivity()) { reauthTask ->
                        if (!reauthTask.isSuccessful) {
                            viewModel.showMessage((reauthTask.exception as? FirebaseAuthException)?.errorCode.orEmpty())
                            return@addOnCompleteListener
                        }
                        user.updateEmail(email)
                            .addOnCompleteListener(fragment.requireActivity()) { task ->
                                if (task.isSuccessful) {
                                    // Saves user.email as read after the update, not the email
                                    // argument, then re-sends the profile with the caller's names
                                    // and no terms time.
                                    saveEmail(user.email)
                                    sendUserInfo(user, userInfo.firstName, userInfo.lastName, null)
                                    successBlock.invoke()
                                } else {
                                    viewModel.showMessage((task.exception as? FirebaseAuthException)?.errorCode.orEmpty())
                                }
                            }
                    }
            }
        }
    }

    override fun onComplete() {
    }

    // Sends the profile stamped with the current time when a user is signed in, but calls
    // successBlock even when no user exists.
    override fun setUser(userInfo: UserInfo) {
        auth.currentUser?.let { sendUserInfo(it, userInfo.firstName, userInfo.lastName, Timestamp.now()) }
        successBlock.invoke()
    }

    // Must be called from the host's activity-result handling; otherwise the Facebook callback
    // registered in onStart never receives the login result.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
