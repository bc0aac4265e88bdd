/*
 * Drives the product page from loaded blocks to clicks: SimilarProductsBlockLoader fetches the
 * show's blocks through CollectionPageRepository and BlockFactory, and each test wraps the
 * presenters it needs in their view models, reads their texts and runs their actions. Clicks land
 * in recording fakes: the navigator queues each page, video screen or dialog it is asked to open,
 * the tracker keeps analytics events, and the favorite use case queues each product id and flag.
 * Tests read the queues in order, waiting up to ten seconds for each entry, so one unexpected
 * extra entry shifts every later check.
 */
package app.productpage2

import state.DataState
import analytics2.AnalyticEvent
import app.blocks.BlockFactory
import app.collection.ui.ProductPageViewModel as AdditionalInfoViewModel
import app.collection.ui.ProductSectionItem
import app.collection.ui.ProductTagsItem
import app.content.model.ProductBannerViewModel
import app.core.NoOpNavigationListener
import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.learning.LearningActivitiesBlockPresenter
import app.navigation.ProductPageNavigationInfo
import app.navigation.TermsViewCallbacks
import app.navigation.VideoNavigationInfo
import app.product.blocks.PlayableProductsStripPresenter
import app.product.blocks.ProductAdditionalInfoBlock
import app.product.blocks.ProductBannerBlock
import app.product.blocks.ProductTagsPresenter
import app.product.blocks.SimilarProductsStripPresenter
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.MarkAsFavoriteUseCase
import app.product.similar.SimilarProductsBlockLoader
import app.product.similar.TrackAnalyticsEventUseCase
import app.promo.model.ContentBlock
import app.repository.CollectionPageRepository
import app.ui.model.DialogViewModel
import auth2.AuthService
import auth2.AuthenticationInfo
import binding.ActionModel
import binding.BindingText
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInBackend
import storage.Counter
import ui.ArtworkModel
import viewmodel.ActionBlock
import testing.first

/**
 * The product page's blocks (loader, block factory, view models) over the stand-in backend's show:
 * two seasons of three episodes, similar products, a tag and a true/false activity.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPageViewModelsTest {
    /**
     * lateinit because the backend exists only once start() has run before each test.
     */
    private lateinit var backend: StandInBackend

    private val auth = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = "token-alice"))
    }
    private val source = GraphqlDataSource(GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()), AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE)))
    private val phone = object : Counter {
        override fun getCount() = 720
        override fun isEmpty() = false
    }

    /** What the page's clicks ask the app to open, and the events they track. */
    private val opened = LinkedBlockingQueue<Any>()
    /**
     * Delegates to NoOpNavigationListener so that only the three callbacks the page is expected to
     * use are recorded; any other navigation is ignored.
     */
    private val navigator = object : TermsViewCallbacks by NoOpNavigationListener {
        override fun onPageChanged(info: ProductPageNavigationInfo, payload: Any?) { opened.add(info) }
        override fun onScreenChanged(info: VideoNavigationInfo, payload: Any?) { opened.add(info) }
        override fun onItemSelected(viewModel: DialogViewModel, payload: Any?) { opened.add(viewModel) }
    }
    /**
     * A plain list, read only by count at the end of aPickedSeasonOrEpisodeOpensThePageOnIt; JUnit
     * gives each test its own instance, so the count starts at zero.
     */
    private val tracked = mutableListOf<AnalyticEvent>()
    private val tracker = object : TrackAnalyticsEventUseCase {
        override fun execute(analyticEvent: AnalyticEvent) { tracked.add(analyticEvent) }
    }
    /** The favorites the page asks for, signed in. */
    private val favorites = LinkedBlockingQueue<Pair<String, Boolean>>()
    /**
     * Answers at once with a deferred true, then records the request, so a favorite click succeeds
     * without a backend call.
     */
    private val markAsFavorite = object : MarkAsFavoriteUseCase {
        override fun execute(productId: String, isFavorite: Boolean) =
            Publishers.emptyDeferred(true).also { favorites.add(productId to isFavorite) }
    }
    /**
     * A product page is not expected to dismiss anything, so any call fails the test.
     */
    private val dismiss = object : DismissViewedProductUseCase {
        override fun dismiss(productId: String) = error("no dismiss on a product page")
    }

    @Before
    fun start() {
        backend = StandInBackend.start()
        HttpClient.instance.config = HttpConfig()
    }


    /**
     * Reads the first text the binding emits, through testing.first.
     */
    private fun BindingText.text() = textFlow.first()

    /**
     * Takes the current click action and runs it, as a tap on the bound view would.
     */
    private fun ActionModel.click() = clickFlow.first().execute()

    /**
     * Waits up to ten seconds for the next recorded navigation; null means nothing was opened in
     * time.
     */
    private fun nextOpened() = opened.poll(10, TimeUnit.SECONDS)

    /** The presenters of the show's page on that season and episode. */
    private fun page(season: Int?, episode: Int?): List<ContentBlock> =
        SimilarProductsBlockLoader(CollectionPageRepository(source, phone), BlockFactory(DefaultStrings))
            .fetch(ProductPageNavigationInfo("les-voisins-du-lac", season, episode))
            .first { state: DataState<List<ContentBlock>?> -> !state.isLoading && state.data != null }.data!!

    /**
     * single() requires exactly one episodes strip among the blocks and throws if there are none
     * or several.
     */
    private fun episodes(blocks: List<ContentBlock>) =
        PlayableProductsStripItem(blocks.filterIsInstance<PlayableProductsStripPresenter>().single(), navigator, tracker, dismiss, "les-voisins-du-lac")

    /**
     * single() again requires exactly one banner block; the show's slug is passed along with it.
     */
    private fun banner(blocks: List<ContentBlock>) = ProductBannerViewModel(
        blocks.filterIsInstance<ProductBannerBlock>().single(), navigator, markAsFavorite, tracker,
        Publishers.emptyDeferred(true), "les-voisins-du-lac")

    @Test
    fun theShowsPageGivesItsBannerEpisodesSimilarProductsTagsAndPlays() {
        // With no season or episode asked, the page opens on the first season, so the headline
        // reads "Saison 1" and the strip holds that season's three episodes.
        val blocks = page(null, null)
        val banner = banner(blocks)
        assertEquals("Saison 1", banner.headline.text())
        assertEquals(3, episodes(blocks).items.size)
        val similar = ProductSectionItem(blocks.filterIsInstance<SimilarProductsStripPresenter>().single(), navigator, tracker, dismiss)
        // The similar-products strip of this show holds four items, and it has one tag chip and
        // one learning-activities block.
        assertEquals(4, similar.items.size)
        val tags = ProductTagsItem(blocks.filterIsInstance<ProductTagsPresenter>().single(), navigator)
        assertEquals(listOf("famille"), tags.chips.map { it.text() })
        assertEquals(1, blocks.filterIsInstance<LearningActivitiesBlockPresenter>().size)
        // Additional information: one row per known field, in the fixed order year, country, episodes.
        val info = AdditionalInfoViewModel(blocks.filterIsInstance<ProductAdditionalInfoBlock>().single(), navigator)
        // Only the first three rows are checked, and each row's visible value is the second
        // element of its pair.
        assertEquals(listOf("2023", "Canada", "6"), info.priceTexts.take(3).map { it.second.text() })

        // Play opens the player on the episode the viewer was watching.
        banner.leftButton!!.click()
        // Play targets the episode in progress, here the second episode of season one rather than
        // the first.
        assertEquals("show-1-s1e2", (nextOpened() as VideoNavigationInfo).productId)

        // Favorite adds the show, then takes it away.
        val favorite = banner.favoriteAction as ActionBlock
        // Each click flips the favorite: the first asks for true and leaves toggleState true, the
        // second asks for false for the same product id.
        favorite.click()
        assertEquals("show-1" to true, favorites.poll(10, TimeUnit.SECONDS))
        assertEquals(true, favorite.toggleState.first())
        favorite.click()
        assertEquals("show-1" to false, favorites.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun aPickedSeasonOrEpisodeOpensThePageOnIt() {
        // Asking for season 2, episode 3 moves both the headline and the play target there.
        val blocks = page(2, 3)
        val banner = banner(blocks)
        assertEquals("Saison 2", banner.headline.text())
        banner.leftButton!!.click()
        assertEquals("show-1-s2e3", (nextOpened() as VideoNavigationInfo).productId)

        // The banner's seasons button (TV) opens the same picker as the episodes' season.
        banner.seasonsAction!!.click()
        // The picker's initial index is zero-based, so 1 marks the second season as the selected
        // one.
        assertEquals(1, (nextOpened() as DialogViewModel).initialSelectedIndex)
        val episodes = episodes(blocks)
        episodes.action!!.click()
        val seasons = nextOpened() as DialogViewModel
        // Both seasons are offered; choosing index 0 reopens the page on season 1 with no episode.
        assertEquals(2, seasons.getChoices().size)
        assertEquals(1, seasons.initialSelectedIndex)
        (seasons.getChoices()[0] as ActionModel).click()
        assertEquals(ProductPageNavigationInfo("les-voisins-du-lac", 1, null), nextOpened())

        (episodes.items[0] as ArtworkModel).title.action.first().execute()
        // Tapping an episode title reopens the page on that episode of the current season: the
        // first item of season 2 gives episode 1.
        assertEquals(ProductPageNavigationInfo("les-voisins-du-lac", 2, 1), nextOpened())
        // Across every click in this test, exactly one analytics event is recorded.
        assertEquals(1, tracked.size)
    }
}
