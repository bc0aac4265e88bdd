/*
 * Checks that LinkNavigator turns a deep link, given as scheme, host and path, into the route of
 * the page it names. The navigator is built over a GraphQL data source and a product repository. A
 * listener on its settings turns each success or error event into a route with
 * toAndroidNavigationRoute and queues it, so open() can have a link accepted and then wait for its
 * route. A start or cancel event fails the test.
 */
package app.navigation2

import app.account3.VideoPlayerPageUseCase
import app.di.GraphqlRequestPublisherFactory
import app.navigation.TermsController
import app.navigation.TermsPresenterEvents
import app.navigation.route.ChannelPageRoute
import app.navigation.route.ErrorRoute
import app.navigation.route.ProductPageRoute
import app.navigation.route.toAndroidNavigationRoute
import app.repository.ProductRepository
import auth2.AuthService
import auth2.AuthenticationInfo
import com.tv5.mobile.AppConfig
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import fk.LinkHandlerProvider
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInBackend
import storage.Counter

/**
 * Deep links of the app's scheme and of its web domain, as the deep link activity hands them to
 * the navigator: each known path gives its page's route, an unknown one the error route.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun start() {
        StandInBackend.start()
        // HttpClient.instance is shared by every test, so its config is set to a fresh HttpConfig
        // before each one.
        HttpClient.instance.config = HttpConfig()
    }

    @Test
    fun linksOpenTheChannelProductOrErrorRoute() {
        val auth = object : AuthService {
            override val state = Publishers.emptyDeferred(AuthenticationInfo(token = ""))
        }
        val source = GraphqlDataSource(
            GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()),
            AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE))
        )
        val phone = object : Counter {
            override fun getCount() = 720
            override fun isEmpty() = false
        }
        val environment = AppConfig.environment
        val navigator = LinkNavigator(environment, LinkHandlerProvider(VideoPlayerPageUseCase(ProductRepository(source, phone))))
        // The load events may come on another thread than the test's, so a blocking queue hands
        // the routes over in the order the links were opened.
        val routes = LinkedBlockingQueue<Any>()
        navigator.getSettings().setListener(object : TermsPresenterEvents {
            // A start event fails the test at once, since only the outcome of a link is expected
            // here.
            override fun onLoadStart(section: TermsController, payload: Any?) = error("no route before the link is known")
            override fun onLoadSuccess(section: TermsController, payload: Any?) { routes.add(section.toAndroidNavigationRoute().route) }
            // An unknown link still yields a route, through onLoadError, so both outcomes go
            // through the same conversion and the same queue.
            override fun onLoadError(section: TermsController, payload: Any?) { routes.add(section.toAndroidNavigationRoute().route) }
            override fun onLoadCancel(section: TermsController, payload: Any?) = error("nothing to cancel")
        })
        // Asserts that the link is accepted, then waits up to ten seconds for its route; if none
        // comes, poll returns null and the !! fails the test instead of letting it hang.
        fun open(scheme: String, host: String, path: String): Any {
            assertTrue(navigator.checkCredentials(scheme, host, path))
            return routes.poll(10, TimeUnit.SECONDS)!!
        }

        // With the app's own scheme, the host picks the kind of page and the path carries its
        // identifier, so host "chaines" with path "/tv5" gives the channel route for "tv5".
        assertEquals(ChannelPageRoute("tv5"), open("tv5unis", "chaines", "/tv5"))
        // On a web domain the whole path names the page:
        // "/les-voisins-du-lac/saisons/2/episodes/3" gives the product slug, season 2 and episode
        // 3.
        assertEquals(
            ProductPageRoute("les-voisins-du-lac", 2, 3),
            open("https", environment.webAppDomains.first(), "/les-voisins-du-lac/saisons/2/episodes/3")
        )
        // An unknown host is still accepted but leads to ErrorRoute, whose subtitle is the host
        // written as a path, "/inconnu"; the empty path adds nothing to it.
        assertEquals("/inconnu", (open("tv5unis", "inconnu", "") as ErrorRoute).subtitle)
        // A host that is neither the app's scheme host nor a web app domain is refused, so
        // checkCredentials returns false and no route is queued.
        assertFalse(navigator.checkCredentials("https", "ailleurs.example", "/chaines/tv5"))
    }
}
