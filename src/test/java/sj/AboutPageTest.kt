package sj

import app.account3.AboutMenuLoader
import app.blocks.BlockFactory
import app.core.NoOpNavigationListener
import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.navigation.TermsViewCallbacks
import app.repository.MenuRepository
import auth2.AuthService
import auth2.AuthenticationInfo
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import com.tv5.mobile.UserProfile
import config.HttpConfig
import deferred.Publishers
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInBackend
import testing.first

/**
 * The about page on the stand-in backend's "about-mobile" menu: title first, one link per menu
 * item, the about screen (version row) last; a link's click asks for its url.
 */
@RunWith(RobolectricTestRunner::class)
class AboutPageTest {
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        backend = StandInBackend.start()
        HttpClient.instance.config = HttpConfig()
    }


    @Test
    fun menuLinksOpenTheirUrlAndTheVersionRowShowsVersionAndBuild() {
        val auth = object : AuthService {
            override val state = Publishers.emptyDeferred(AuthenticationInfo(token = ""))
        }
        val source = GraphqlDataSource(
            GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()),
            AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE))
        )
        // The version row is expected to read "2.1 (340)", version then build in brackets.
        // appVersion equals versionName, so that check cannot tell which of the two the row reads.
        val version = object : UserProfile {
            override val versionName = "2.1"
            override val buildNumber = "340"
            override val appVersion = "2.1"
        }
        val factory = BlockFactory(DefaultStrings)
        val page = AboutPageController(factory.createAboutPagePresenter(), AboutMenuLoader(MenuRepository(source), factory), version)
        val opened = mutableListOf<String>()
        // Every other callback is left to NoOpNavigationListener; only link clicks are recorded.
        page.navigationDelegate.setDelegate(object : TermsViewCallbacks by NoOpNavigationListener {
            override fun onLinkClicked(url: String, title: String?, any: Any?) {
                opened += url
            }
        })

        // first takes the very first list emitted, so that list must already hold the loaded menu.
        // If nothing arrives within 10 s, the test fails.
        val items = page.menuItems.first()
        assertEquals(AboutTitleScreen::class.java, items.first().javaClass)
        val links = items.filterIsInstance<AboutMenuItem>()
        assertEquals(listOf("Conditions d'utilisation", "Politique de confidentialité"), links.map { it.titleText.first() })
        assertEquals(page.aboutScreen, items.last())
        assertEquals("2.1 (340)", page.aboutScreen.versionItem.textFlow.first())

        // opened is read right after execute, so the click must reach onLinkClicked before execute
        // returns.
        links[1].clickAction.first().execute()
        // Only the path is compared, so the url's host and query do not matter.
        assertEquals(listOf("/confidentialite"), opened.map { java.net.URI(it).path })
    }
}
