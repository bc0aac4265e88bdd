/*
 * Runs the account flows under Robolectric: log in, sign up, Facebook sign-up, forgot password,
 * email and password change, log out, account deletion, and accepting or refusing the terms. Each
 * presenter or view model gets a LoginPresenter on the host fragment as its navigator delegate,
 * and that presenter's callbacks count successes and logouts. Firebase Auth and Firestore hold the
 * accounts, while StandInBackend answers the GraphQL requests. Answers come back on other threads,
 * so until idles the main looper and polls a condition. Dialog screens are shown on the host's
 * fragment manager and driven through their bound views.
 */
package app.account2

import analytics2.AnalyticEvent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding2.InputFormBinding
import androidx.lifecycle.ViewModelProvider
import com.tv5.android.profile.ForgotPasswordFormDialogFragment
import app.ui.binding2.DialogActionsBinding
import ca.tv5.video.R
import app.account3.NewsletterSubscriptionHandler
import app.account3.ProfilePageUseCase
import app.account3.UserInfoUseCaseImpl
import app.blocks.BlockFactory
import app.core.PreferenceHelper
import app.profile2.EditProfileForm
import app.repository.NewsletterRepository
import app.repository.ProfilePageRepository
import storage.Counter
import testing.first
import app.alerts.Notice
import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.login.LoginViewModel
import app.navigation.LoginNavigationInfo
import app.product.similar.TrackAnalyticsEventUseCase
import app.profile3.TermsScreenState
import app.repository.UserRepository
import app.subscription2.SubscriptionForm
import app.timer.TimerScheduler
import app.translation.TranslationLoader
import app.user.UserProfileRepository
import auth.SessionStore
import auth2.AuthService
import auth2.AuthenticationInfo
import binding.ActionModel
import cancellation.CancellableScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.firestore.FirebaseFirestore
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import deferred.subscribeCancellable
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import login.LoginPresenter
import loginform.LoginFormState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signup.SignUpPresenter
import standin.StandInBackend
import app.emailform.EditEmailForm
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.facebook.FacebookActivity
import com.tv5.android.subscription.SubscriptionDialogFragment
import android.widget.TextView
import app.ui.binding2.LoginFormBinding
import com.tv5.android.profile.EditPasswordProfileFormDialogFragment
import com.tv5.android.profile.EditEmailProfileFormDialogFragment
import com.tv5.android.profile.EditProfilePageDialogFragment
import com.tv5.mobile.AppServices
import com.google.android.material.textfield.TextInputLayout

/**
 * The account screens' presenters with the sign-in service (LoginPresenter) behind them: Firebase
 * Auth and Firestore stand-ins, the stand-in backend for the user mutations. Forgot password, the
 * terms refusal and the favorite replay go through their dialogs (the app's binder mapper).
 */
@RunWith(RobolectricTestRunner::class)
class AccountJourneysTest {
    private lateinit var backend: StandInBackend
    /**
     * An auth service whose state always carries the same fixed token; headers adds it, with the
     * mobile client type, to the requests of the shared repositories.
     */
    private val auth = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = "token-alice"))
    }
    private val headers = AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE))
    private val graphql = GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory())
    private val profiles = UserProfileRepository(false)
    /**
     * The user repository chain shared by every test except the deletion test, which builds its
     * own on the session's token.
     */
    private val users = UserRepository(profiles, GraphqlDataSource(graphql, headers), graphql, headers)
    private val userInfo = UserInfoUseCaseImpl(users)
    private val analytics = object : TrackAnalyticsEventUseCase {
        override fun execute(analyticEvent: AnalyticEvent) {}
    }
    /**
     * A Counter that always reports 720 and is never empty, passed to ProfilePageRepository in the
     * log-out test.
     */
    private val phone = object : Counter {
        override fun getCount() = 720
        override fun isEmpty() = false
    }
    /**
     * The fragment that every LoginPresenter and every dialog is attached to; start adds it to the
     * activity.
     */
    private val host = Fragment()
    /**
     * Incremented by the success and log-out callbacks given to each LoginPresenter in presenter;
     * assertions expect exactly one of them.
     */
    private var succeeded = 0
    private var loggedOut = 0

    @Before
    fun start() {
        // French translations are loaded because the assertions compare the French texts the
        // screens show.
        TranslationLoader.loadTranslations("fr")
        backend = StandInBackend.start()
        HttpClient.instance.config = HttpConfig()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so it is already in place when the activity is created
        // and when the dialogs inflate from it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // commitNow attaches the host at once, so the tests can use its context, activity and
        // fragment manager straight away.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
    }

    /**
     * Signs out after each test so the next one starts with no current Firebase user.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * LoginPresenter gets the model, the host and three callbacks: the first counts successes, the
     * second does nothing, the third counts logouts.
     */
    private fun presenter(model: app.account.AccountUserCallback) =
        LoginPresenter(model, host, { succeeded++ }, {}, { loggedOut++ })

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], for up to 10 s (the stand-in backend answers on its own threads). */
    private fun until(done: () -> Boolean) {
        // 100 rounds of 100 ms give the backend about ten seconds to answer.
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(100)
        }
        // Reached only when done stayed false for all 100 rounds.
        throw AssertionError("timed out")
    }

    /**
     * Flattens the view tree depth first, each parent before its children, so list order follows
     * the layout.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Subscribes and waits until a non-null value has arrived, then returns it; a publisher that
     * only emits null makes until time out.
     */
    private fun <T> Publisher<T>.value(): T {
        var value: T? = null
        subscribeCancellable(CancellableScope()) { value = it }
        until { value != null }
        return value!!
    }

    /**
     * Runs the button's current click handler, then idles so main-thread work started by the click
     * finishes before the assertions.
     */
    private fun ActionModel.tap() {
        clickFlow.value().execute()
        idle()
    }

    /**
     * The notice's text when it is visible and null otherwise, so comparing it with a message also
     * checks that the notice shows.
     */
    private fun Notice.shown(): String? = if (isVisible().value()) content.textFlow.value() else null

    /**
     * Creates the account and signs straight out, so the test starts signed out with a known
     * password (secret1 by default).
     */
    private fun account(email: String, password: String = "secret1") {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)
        idle()
        FirebaseAuth.getInstance().signOut()
    }

    private fun login(navigationInfo: LoginNavigationInfo = LoginNavigationInfo(false, null), userInfo: UserInfoUseCaseImpl = this.userInfo) =
        LoginViewModel(navigationInfo, userInfo, LoginFormState(DefaultStrings), analytics, TimerScheduler()).also {
            it.cancellable
            // The view model's navigator delegates to a LoginPresenter, which counts successes and
            // logouts.
            it.navigator.setDelegate(presenter(it))
        }

    @Test
    fun logInShowsTheFormsErrorsThenSignsIn() {
        account("lea@example.com")
        val login = login()

        // A malformed email is refused before any sign-in, and the form's notice shows the
        // invalid-address message.
        login.emailInput.updateText("lea.example.com")
        login.passwordInput.updateText("secret1")
        login.emailLoginButton.tap()
        assertEquals("L'adresse courriel n'est pas valide.", login.suggestions.shown())

        login.emailInput.updateText("lea@example.com")
        // A wrong password for an existing account shows the incorrect-password message and leaves
        // no signed-in user.
        login.passwordInput.updateText("wrong-one")
        login.emailLoginButton.tap()
        assertEquals("Le mot de passe est incorrect.", login.suggestions.shown())
        assertNull(FirebaseAuth.getInstance().currentUser)

        // With the right password the sign-in succeeds once and the signed-in user has the typed
        // email.
        login.passwordInput.updateText("secret1")
        login.emailLoginButton.tap()
        assertEquals(1, succeeded)
        assertEquals("lea@example.com", FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    fun signingUpCreatesTheAccountAndItsUserDocument() {
        // The sign-up presenter's navigator, reached here through cancellables, delegates to a
        // LoginPresenter like the other screens.
        val signUp = SignUpPresenter(userInfo, SubscriptionForm(DefaultStrings), analytics, TimerScheduler())
        signUp.cancellable
        signUp.cancellables.setDelegate(presenter(signUp))
        signUp.firstNameField.updateText("Ana")
        signUp.lastNameField.updateText("Roy")
        signUp.emailField.updateText("ana@example.com")
        signUp.passwordField.updateText("secret1")
        // Both checkboxes are ticked before subscribing, so the backend should receive the
        // newsletter opt-in checked below.
        signUp.newsletterChecked.isChecked().setValue(true)
        signUp.marketingChecked.isChecked().setValue(true)
        signUp.subscribeButton.tap()

        assertEquals(1, succeeded)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("ana@example.com", user.email)
        // The user's Firestore document, read from the users collection by uid, holds the first
        // name and a termsAcceptedAt value, so signing up also records the terms acceptance.
        val document = FirebaseFirestore.getInstance().collection("users").document(user.uid).get().result.data!!
        assertEquals("Ana", document["firstName"])
        assertNotNull(document["termsAcceptedAt"])
        // the application sends the new user to the backend, with the newsletter checked
        val newsletters = NewsletterRepository(GraphqlDataSource(graphql, headers), graphql)
        // Polls the newsletter query for this email until it has finished loading and answers
        // true.
        until { newsletters.load("TV5", "ana@example.com").first { !it.isLoading }.data == true }

        // her profile form (the app reads her account, as at its next start) shows her names and
        // email, each under its label
        AppServices.instance.repository.onSignedIn()
        // The dialog is shown on the host's parent fragment manager and polled until the
        // first-name field is filled, since the account is read only after onSignedIn.
        val profile = EditProfilePageDialogFragment()
        profile.show(host.parentFragmentManager, "profile")
        until { labelled(profile.requireView()).contains("Prénom: Ana") }
        // The fields must appear in this order: first name, last name, then email.
        assertEquals(listOf("Prénom: Ana", "Nom: Roy", "Adresse courriel: ana@example.com"), labelled(profile.requireView()))
    }

    /** The shown fields under [view], each as "label: value". */
    private fun labelled(view: View) = all(view).filterIsInstance<TextInputLayout>().filter { it.editText!!.isShown }.map { "${it.hint}: ${it.editText!!.text}" }

    @Test
    fun facebookInTheSignUpFormStartsTheFacebookSignIn() {
        // Signs out first so the form opens with no current user.
        FirebaseAuth.getInstance().signOut()
        // Given an empty arguments bundle.
        val signUp = SubscriptionDialogFragment().apply { arguments = Bundle() }
        signUp.show(host.parentFragmentManager, "signUp")
        idle()
        // Finds the Facebook button by its visible text; after the click, the next activity
        // started for a result must be Facebook's own activity.
        all(signUp.requireView()).first { it is Button && it.text.toString() == "S'inscrire avec Facebook" }.performClick()
        assertEquals(FacebookActivity::class.java.name, shadowOf(host.requireActivity()).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun forgotPasswordChecksTheEmailThenConfirmsTheLinkWasSent() {
        account("ines@example.com")
        val dialog = ForgotPasswordFormDialogFragment()
        dialog.show(host.parentFragmentManager, "forgot")
        idle()
        // The form binding and the dialog's own view model give both the fields to type into and
        // the notices to read.
        val form = DataBindingUtil.getBinding<InputFormBinding>(dialog.requireView())!!
        val model = ViewModelProvider(dialog)[app.account.ui.ForgotPasswordViewModel::class.java].loginFlow()

        form.emailPassword.setText("ines.example.com")
        // The form reads the field only when the button is clicked, so the text is set first.
        form.login.performClick()
        assertEquals("L'adresse courriel n'est pas valide.", model.notice.shown())

        form.emailPassword.setText("ines@example.com")
        form.login.performClick()
        // Idling after the valid email lets the reset request finish before the confirmation
        // notice is read.
        idle()
        assertEquals("Un courriel de réinitialisation vous a été envoyé.", model.confirmation.shown())
    }

    @Test
    fun changingTheEmailAndThePasswordAsksTheCurrentPasswordFirst() {
        // Creating the account also signs it in, and profiles.onSignedIn then loads that user's
        // profile for the presenter.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("zoe@example.com", "secret1")
        profiles.onSignedIn()
        val email = EditEmailPresenter(userInfo, EditEmailForm(DefaultStrings), analytics, TimerScheduler())
        email.cancellable
        email.emailUpdater.setDelegate(presenter(email))
        email.emailField.updateText("zoe@example.org")
        email.passwordField.updateText("wrong-one")
        // Tapping passwordInput submits the form, and the notice submitButton shows the result.
        email.passwordInput.tap()
        assertEquals("Le mot de passe est incorrect.", email.submitButton.shown())
        email.passwordField.updateText("secret1")
        email.passwordInput.tap()
        // With the right current password, the Firebase user's email becomes the new address.
        assertEquals("zoe@example.org", FirebaseAuth.getInstance().currentUser?.email)

        // the email form's fields, each under its label
        val emailForm = EditEmailProfileFormDialogFragment()
        emailForm.show(host.parentFragmentManager, "email")
        idle()
        // Both fields of the email form start empty, each shown under its label.
        assertEquals(listOf("Nouvelle adresse courriel: ", "Mot de passe: "), labelled(emailForm.requireView()))
        // the password form, each field typed as its label says
        val password = EditPasswordProfileFormDialogFragment()
        password.show(host.parentFragmentManager, "password")
        idle()
        val views = all(password.requireView())
        // Returns the first EditText that comes after the TextView with this label in tree order.
        fun fieldUnder(label: String) = views.drop(views.indexOfFirst { it is TextView && it.text.toString() == label }).first { it is EditText } as EditText
        fieldUnder("Mot de passe actuel").setText("secret1")
        fieldUnder("Nouveau mot de passe").setText("secret2")
        // Submits through the bound button after both fields are typed.
        DataBindingUtil.getBinding<LoginFormBinding>(password.requireView())!!.submitButton.performClick()
        idle()
        FirebaseAuth.getInstance().signOut()
        // Signing in again with the new email and the new password succeeding shows that both
        // changes took effect.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("zoe@example.org", "secret2").isSuccessful)
    }

    @Test
    fun loggingOutFromTheProfileSignsOutAndForgetsTheEmail() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("eli@example.com", "secret1")
        val preferences = PreferenceHelper.getPreferences(host.requireContext())
        // The stored email is set up front so the test can check that logging out removes it.
        preferences.edit().putString("EMAIL_KEY", "eli@example.com").apply()
        // Built on the shared user repository chain, with the profile page, newsletter handler and
        // form it needs.
        val profile = EditProfilePresenter(
            userInfo,
            ProfilePageUseCase(ProfilePageRepository(GraphqlDataSource(graphql, headers), phone), users, BlockFactory(DefaultStrings)),
            NewsletterSubscriptionHandler(userInfo, NewsletterRepository(GraphqlDataSource(graphql, headers), graphql)),
            analytics,
            EditProfileForm(DefaultStrings),
            TimerScheduler(),
        )
        profile.navigator.setDelegate(presenter(profile))
        // Tapping resendAction logs out: one logout callback, no Firebase user, and EMAIL_KEY gone
        // from the preferences.
        profile.resendAction.tap()

        assertEquals(1, loggedOut)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(preferences.getString("EMAIL_KEY", null))
    }

    @Test
    fun deletingTheAccountAsksThePasswordThenDeletesTheUserAndItsSignInAndLogsOut() {
        // Alice signed in with her email; the backend hears her session's ID token.
        if (!FirebaseAuth.getInstance().createUserWithEmailAndPassword("alice@example.com", "secret1").isSuccessful) {
            // Creating fails when the account is left from an earlier run; signing in then gives
            // the same starting state.
            FirebaseAuth.getInstance().signInWithEmailAndPassword("alice@example.com", "secret1")
        }
        // Headers built from the session stored in the session preferences, so the backend
        // receives the signed-in user's token instead of the fixed one.
        val session = AuthHeaderInterceptor(SessionStore(host.requireContext().getSharedPreferences("session", 0)), PlatformInfoImpl(ClientType.MOBILE))
        val users = UserRepository(profiles, GraphqlDataSource(graphql, session), graphql, session)
        // With this navigation info the login view model asks for the current user's password, and
        // continueButton submits it.
        val login = login(LoginNavigationInfo(true, AuthProvider.PASSWORD.providerId), UserInfoUseCaseImpl(users))
        login.passwordInput.updateText("wrong-one")
        login.continueButton.tap()
        assertEquals("Le mot de passe est incorrect.", login.suggestions.shown())

        login.passwordInput.updateText("secret1")
        login.continueButton.tap()
        // Waits for the logout callback, since the deletion is answered on the backend's threads.
        until { loggedOut == 1 }
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Her user is gone from the backend, and with it her sign-in: the same email and password no longer sign in.
        assertEquals("ERROR_USER_NOT_FOUND", (FirebaseAuth.getInstance().signInWithEmailAndPassword("alice@example.com", "secret1")
            .exception as FirebaseAuthException?)?.errorCode)
    }

    @Test
    fun acceptingTheTermsStoresWhenTheyWereAccepted() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ivy@example.com", "secret1")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        profiles.onSignedIn()
        val terms = TermsViewModel(TermsScreenState(true, DefaultStrings), userInfo)
        terms.cancellable
        terms.navigator.setDelegate(presenter(terms))
        // Tapping secondaryButton accepts the terms, which counts as one success.
        terms.secondaryButton.tap()

        assertEquals(1, succeeded)
        // termsAcceptedAt is stored in the document under the uid read before accepting.
        assertNotNull(FirebaseFirestore.getInstance().collection("users").document(uid).get().result.data!!["termsAcceptedAt"])
    }

    @Test
    fun refusingTheTermsAsksToConfirmThenLogsOut() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ugo@example.com", "secret1")
        val terms = TermsViewModel(TermsScreenState(true, DefaultStrings), userInfo)
        terms.navigator.setDelegate(presenter(terms))
        // Tapping primaryButton refuses the terms and opens a confirmation dialog, found by its
        // tag on the activity's fragment manager.
        terms.primaryButton.tap()

        val confirmation = host.requireActivity().supportFragmentManager.findFragmentByTag("SimpleConfirmationDialogFragment") as DialogFragment
        // Confirming through the dialog's primary button signs the user out.
        DataBindingUtil.getBinding<DialogActionsBinding>(confirmation.requireView())!!.primaryButton.performClick()
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The next started activity carries EXTRA_USER_DISCONNECTED set to true.
        assertTrue(shadowOf(host.requireActivity()).nextStartedActivity.getBooleanExtra("EXTRA_USER_DISCONNECTED", false))
    }
}
