/*
 * Tests the checks that LoginViewModel and SignUpPresenter run on their own fields, and the French
 * messages their notices then show. Values are read synchronously: value() subscribes and relies
 * on the publisher calling back before subscribe returns. Taps go through the first click action,
 * and each message is read from a Notice only while that notice is visible.
 */
package app.login

import analytics2.AnalyticEvent
import app.account3.UserInfoUseCaseImpl
import app.alerts.Notice
import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.navigation.LoginNavigationInfo
import app.product.similar.TrackAnalyticsEventUseCase
import app.repository.UserRepository
import app.subscription2.SubscriptionForm
import app.timer.TimerScheduler
import app.translation.TranslationLoader
import app.user.UserProfileRepository
import auth2.AuthService
import auth2.AuthenticationInfo
import binding.ActionModel
import cancellation.CancellableScope
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import deferred.Publishers
import deferred.subscribeCancellable
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import loginform.LoginFormState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import signup.SignUpPresenter

/**
 * The account forms' own rules: what they check before asking the sign-in service anything, and
 * the messages their banners then show.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFormsTest {
    private val auth = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = ""))
    }
    private val graphql = GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory())
    private val source = GraphqlDataSource(graphql, AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE)))
    private val userInfo = UserInfoUseCaseImpl(UserRepository(UserProfileRepository(false), source, graphql, AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE))))
    private val analytics = object : TrackAnalyticsEventUseCase {
        override fun execute(analyticEvent: AnalyticEvent) {}
    }

    @Before
    fun loadTexts() = TranslationLoader.loadTranslations("fr")

    /**
     * Keeps the last value delivered during subscribe. The !! throws NullPointerException if
     * nothing arrived synchronously or the value was null.
     */
    private fun <T> Publisher<T>.value(): T {
        var value: T? = null
        subscribeCancellable(CancellableScope()) { value = it }
        return value!!
    }

    private fun ActionModel.tap() = clickFlow.value().execute()

    /**
     * Returns null while the notice is hidden and its text while it is visible.
     */
    private fun Notice.shown(): String? = if (isVisible().value()) content.textFlow.value() else null

    @Test
    fun anEmptyEmailShowsTheLoginFormsMessage() {
        val login = LoginViewModel(LoginNavigationInfo(false, null), userInfo, LoginFormState(DefaultStrings), analytics, TimerScheduler())
        login.cancellable

        // With both fields empty, the message asks for email and password together.
        login.emailLoginButton.tap()
        assertEquals("Veuillez entrer votre adresse courriel et votre mot de passe.", login.suggestions.shown())

        // With only the password filled in, the message narrows to the missing email.
        login.passwordInput.updateText("secret1")
        login.emailLoginButton.tap()
        assertEquals("Veuillez entrer votre adresse courriel.", login.suggestions.shown())
    }

    @Test
    fun signingUpNeedsTheNamesAndTheTerms() {
        val signUp = SignUpPresenter(userInfo, SubscriptionForm(DefaultStrings), analytics, TimerScheduler())
        signUp.cancellable

        signUp.emailField.updateText("new@example.com")
        signUp.passwordField.updateText("secret1")
        // Email and password are set but the names are not, so the first-name message shows on
        // submitAction's notice.
        signUp.subscribeButton.tap()
        assertEquals("Le prénom est obligatoire.", signUp.submitAction.shown())

        signUp.firstNameField.updateText("Ana")
        signUp.lastNameField.updateText("Roy")
        signUp.subscribeButton.tap()
        // With the names filled in, the remaining check is the terms box.
        assertEquals("Vous devez accepter les conditions d'utilisation.", signUp.submitAction.shown())
        // The newsletter box stays unchecked; it is read through its value property rather than
        // through value().
        assertTrue(signUp.newsletterChecked.isChecked().value == false)
    }
}
