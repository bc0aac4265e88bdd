/*
 * Loads the home page through HomepageUseCase over a GraphQL source with an empty token and a
 * MOBILE client, keeps the first result that is no longer loading, and splits its blocks by type.
 * Each kind of block is wrapped in the view model shown: strips in ProductStripViewModel, the
 * banner block in PromotionalBannersStripViewModel and the channels strip in
 * ProductSummaryViewModel. Navigation goes to an object that forwards every TermsViewCallbacks
 * method to NoOpNavigationListener except onPageChanged, which records the request so a tile's
 * click can be checked.
 */
package home

import actions.ActionHandler
import alerts.model.DataSourceState
import app.account3.HomepageUseCase
import app.blocks.BlockFactory
import app.channel.blocks.ChannelsStripItem
import app.collection.ui.ProductStripViewModel
import app.collection.ui.ProductSummaryViewModel
import app.collection.ui.PromotionalBannersStripViewModel
import app.core.NoOpNavigationListener
import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.navigation.ProductPageNavigationInfo
import app.navigation.TermsViewCallbacks
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.MarkAsFavoriteUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.promo.model.ContentBlock
import app.promo.model.PromotionalBannersBlock
import app.repository.HomepageRepository
import app.strip.ArtisanStripViewModel
import auth2.AuthService
import auth2.AuthenticationInfo
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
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
import scheduling.DefaultTaskScheduler
import standin.StandInBackend
import storage.Counter
import ui.ArtworkModel
import testing.first

/**
 * The home page on the stand-in backend's content: its strips, banners and channels, as their
 * view models show them, and a tile's click.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    /**
     * Started again before each test.
     */
    private lateinit var backend: StandInBackend

    private val auth = object : AuthService {
        // Empty token, so the home page is requested with no signed-in user.
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = ""))
    }
    private val source = GraphqlDataSource(
        GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()),
        AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE))
    )
    /**
     * Counter that always reports 720 and is never empty, passed to HomepageRepository.
     */
    private val phone = object : Counter {
        override fun getCount() = 720
        override fun isEmpty() = false
    }
    /**
     * Analytics events are discarded.
     */
    private val track = object : TrackAnalyticsEventUseCase {
        override fun execute(analyticEvent: analytics2.AnalyticEvent) {}
    }
    private val dismiss = object : DismissViewedProductUseCase {
        // Fails the test if any strip calls it.
        override fun dismiss(productId: String) = error("no viewed strip on a signed-out home")
    }
    private val favorite = object : MarkAsFavoriteUseCase {
        // Returns a deferred holding the requested favourite state.
        override fun execute(productId: String, isFavorite: Boolean) = Publishers.emptyDeferred(isFavorite)
    }

    /** Product pages the clicks asked for. */
    private val opened = mutableListOf<ProductPageNavigationInfo>()
    /**
     * Kotlin delegation forwards every callback not overridden here to NoOpNavigationListener.
     */
    private val navigation = object : TermsViewCallbacks by NoOpNavigationListener {
        override fun onPageChanged(productPageNavigationInfo: ProductPageNavigationInfo, any: Any?) {
            opened += productPageNavigationInfo
        }
    }

    @Before
    fun start() {
        backend = StandInBackend.start()
        // Replaces whatever configuration an earlier test left on the shared HttpClient.instance.
        HttpClient.instance.config = HttpConfig()
    }


    /**
     * The first text the title's textFlow emits.
     */
    private fun ArtworkModel.titleText() = title.textFlow.first()

    @Test
    fun homeShowsTheStandInStripsBannersAndChannelsAndATileOpensItsProduct() {
        // Skips loading states; data!! then fails if the finished state carries no data.
        val page = HomepageUseCase(HomepageRepository(source, phone), BlockFactory(DefaultStrings)).blocks()
            .first { !it.isLoading }.data!!
        // mapIndexed passes each strip's position in the page as the last constructor argument.
        val strips = page.filterIsInstance<ArtisanStripViewModel>().mapIndexed { index, block ->
            ProductStripViewModel(block, navigation, track, dismiss, index)
        }
        assertEquals(listOf("En vedette", "Nouveautés", "Drames"), strips.map { it.title.titleText.first() })
        // Tiles of the first strip, in the order the backend lists them.
        val tiles = strips[0].items
        assertEquals(listOf("Les Voisins du Lac", "Le Dernier Hiver", "Les Baleines du Saint-Laurent", "Forêts du Nord"), tiles.map { it.titleText() })

        // single() fails unless the page has exactly one banner block.
        val banners = PromotionalBannersStripViewModel(
            page.filterIsInstance<PromotionalBannersBlock>().single(), favorite, track,
            Publishers.emptyDeferred(false), navigation, DefaultTaskScheduler.create()
        ).banners
        assertEquals(listOf("Les Voisins du Lac", "Fictions et documentaires"), banners.map { it.titleModel!!.textFlow.first() })

        // single() fails unless the page has exactly one channels strip.
        val channels = ProductSummaryViewModel("channels", page.filterIsInstance<ChannelsStripItem>().single(), navigation)
        assertEquals(listOf("tv5", "unis"), channels.items.map { it.id })

        // Runs the first tile's title action, which should reach onPageChanged on navigation.
        tiles[0].title.action.first().execute()
        // Only the product id is set; the other two fields are null.
        assertEquals(listOf(ProductPageNavigationInfo("les-voisins-du-lac", null, null)), opened)
    }
}
