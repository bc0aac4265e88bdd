/*
 * Drives the edit-profile presenter end to end over GraphQL on HTTP, against the backend that
 * StandInBackend.start() brings up. The test first subscribes an email to TV5 through
 * NewsletterRepository. It then builds the presenter from repositories that share one request
 * factory and one data source, and waits until the newsletter box turns checked. It unchecks that
 * box, checks the terms box and taps submit. The backend must then report TV5 unsubscribed and
 * UNIS subscribed. Every read polls, because values arrive asynchronously: first pumps the
 * Robolectric main looper between waits so that work posted to the main thread can run.
 */
package app.account2

import alerts.model.DataSourceState
import android.os.Looper
import analytics2.AnalyticEvent
import app.account.ui.EmptyAccountListener
import app.account3.NewsletterSubscriptionHandler
import app.account3.ProfilePageUseCase
import app.account3.UserInfoUseCaseImpl
import app.blocks.BlockFactory
import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.product.similar.TrackAnalyticsEventUseCase
import app.profile2.EditProfileForm
import app.repository.NewsletterRepository
import app.repository.ProfilePageRepository
import app.repository.UserRepository
import app.timer.TimerScheduler
import app.user.UserProfileRepository
import auth2.AuthService
import auth2.AuthenticationInfo
import binding.ActionModel
import cancellation.CancellableScope
import com.google.firebase.auth.FirebaseAuth
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import deferred.subscribeCancellable
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInBackend
import storage.Counter

/**
 * The edit-profile form's newsletters: their boxes start as the backend has them, and saving
 * subscribes to the checked ones and unsubscribes from the others, on the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileNewslettersTest {
    /**
     * Assigned by start() before each test.
     */
    private lateinit var backend: StandInBackend

    /**
     * Auth service built from one fixed AuthenticationInfo; headers reads it through
     * AuthHeaderInterceptor.
     */
    private val auth = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = "token-alice"))
    }
    private val headers = AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE))
    /**
     * One request factory, shared by source, NewsletterRepository and UserRepository.
     */
    private val graphql = GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory())
    private val source = GraphqlDataSource(graphql, headers)
    /**
     * Counter handed to ProfilePageRepository; it always reports 720 and never reports empty.
     */
    private val phone = object : Counter {
        override fun getCount() = 720
        override fun isEmpty() = false
    }
    private val analytics = object : TrackAnalyticsEventUseCase {
        override fun execute(analyticEvent: AnalyticEvent) {}
    }

    @Before
    fun start() {
        backend = StandInBackend.start()
        // HttpClient.instance is one shared object, so its config is set again before every test.
        HttpClient.instance.config = HttpConfig()
    }

    /** The first value that passes, failing after 30 s; the main looper runs meanwhile. */
    private fun <T> Publisher<T>.first(passes: (T) -> Boolean): T {
        // The element type is non-null, so the subscriber's !! makes a null value throw inside the
        // callback instead of entering the queue.
        val values = LinkedBlockingQueue<T & Any>()
        subscribeCancellable(CancellableScope()) { values.add(it!!) }
        // 300 rounds, each waiting at most 100 ms, bound the wait to about 30 s. Each round idles
        // the main looper before polling. A value that fails passes is dropped, and the next one
        // is awaited.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            values.poll(100, TimeUnit.MILLISECONDS)?.let { if (passes(it)) return it }
        }
        throw AssertionError("no value")
    }

    /**
     * Takes the first action the click flow emits and runs it.
     */
    private fun ActionModel.tap() = clickFlow.first { true }.execute()

    /** Whether the stand-in has the email subscribed to the channel, read until it says [expected]. */
    private fun NewsletterRepository.subscribed(channel: String, email: String, expected: Boolean): Boolean? {
        // At most 50 reads with 100 ms sleeps between them. The last value read is returned even
        // when it differs from expected, so assertEquals shows the actual state; it is null if
        // data was null.
        var subscribed: Boolean? = null
        repeat(50) {
            // Skips loading states and takes the first settled one.
            subscribed = load(channel, email).first { state: DataSourceState<Boolean?> -> !state.isLoading }.data
            if (subscribed == expected) return subscribed
            Thread.sleep(100)
        }
        return subscribed
    }

    @Test
    fun savingSubscribesTheCheckedNewslettersAndUnsubscribesTheOthers() {
        val email = "nora@example.com"
        // The task returned by createUserWithEmailAndPassword is not awaited here.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
        val newsletters = NewsletterRepository(source, graphql)
        newsletters.store("TV5", email)
        // TV5 must already be subscribed before the presenter exists, so that the box can start
        // checked.
        assertEquals(true, newsletters.subscribed("TV5", email, true))

        val users = UserRepository(UserProfileRepository(false), source, graphql, headers)
        val userInfo = UserInfoUseCaseImpl(users)
        val profile = EditProfilePresenter(
            userInfo,
            ProfilePageUseCase(ProfilePageRepository(source, phone), users, BlockFactory(DefaultStrings)),
            NewsletterSubscriptionHandler(userInfo, newsletters),
            analytics,
            EditProfileForm(DefaultStrings),
            TimerScheduler(),
        )
        profile.navigator.setDelegate(EmptyAccountListener)
        profile.cancellable
        // Blocks until the form's newsletter box reflects the TV5 subscription read from the
        // backend.
        profile.newsCheck.isChecked().first { it }

        profile.newsCheck.isChecked().setValue(false)
        profile.termsCheck.isChecked().setValue(true)
        profile.submitAction.tap()
        // Both channels are read back from the backend with the same polling, after the save.
        assertEquals(false, newsletters.subscribed("TV5", email, false))
        assertEquals(true, newsletters.subscribed("UNIS", email, true))
    }
}
