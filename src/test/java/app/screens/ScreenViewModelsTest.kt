package app.screens

import alerts.DismissedAlertStore
import analytics2.AnalyticEvent
import android.content.Context
import app.account3.AlertStoreAdapter
import app.account3.AlertsUseCase
import app.account3.ChannelBlocksUseCase
import app.account3.ChannelPageUseCase
import app.account3.ChannelProgramsUseCase
import app.account3.ProductSetUseCase
import app.account3.ProgramUseCase
import app.account3.SearchResultsUseCase
import app.blocks.BlockFactory
import app.channel.ChannelBannerViewModel
import app.channel.ChannelPageViewModel
import app.collection.ui.ProductStripViewModel
import app.core.NoOpNavigationListener
import app.di.BlockViewModelFactory
import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.model.content.ChannelTypes
import app.navigation.ChannelPageNavigationInfo
import app.navigation.ProductPageNavigationInfo
import app.navigation.TermsViewCallbacks
import app.navigation.ThemePageNavigationInfo
import app.product.similar.ActionCallback
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.MarkAsFavoriteUseCase
import app.product.similar.SearchResultUseCase
import app.promo.model.ContentBlock
import flow.Flow
import state.DataState
import app.product.similar.TrackAnalyticsEventUseCase
import app.productset.ProductSetBanner
import app.productset.ProductSetGrid
import app.repository.AlertRepository
import app.repository.ArtisanPageRepository
import app.repository.ProductSetRepository
import app.repository.ProgramRepository
import app.repository.ScheduleRepository
import app.repository.SearchRepository
import app.search.SearchRootProductsBlock
import app.translation.TranslationLoader
import app.ui.model.DialogViewModel
import auth2.AuthService
import auth2.AuthenticationInfo
import binding.ActionModel
import cancellation.CancellableScope
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import deferred.subscribeCancellableWithError
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import schedule.ChannelScheduleViewModel
import schedule.ScheduleItem
import domain.programdetail.ScheduleBlock
import searchbar.SearchBarPresenter
import searchresults.SearchRootProductsResults
import searchresults.SearchViewModel
import standin.StandInBackend
import storage.Counter
import theme.page.ThemePageViewModelImpl
import ui.ArtworkModel
import ui.contract.ProgramItem
import testing.first

/**
 * The page view models of the channel page, the theme page, the schedule and the search, over the
 * stand-in backend, as their screens build them.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenViewModelsTest {
    private lateinit var backend: StandInBackend

    private val auth = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = "token-alice"))
    }
    private val source = GraphqlDataSource(GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()), AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE)))
    private val phone = object : Counter {
        override fun getCount() = 720
        override fun isEmpty() = false
    }
    private val presenters by lazy { BlockFactory(DefaultStrings) }

    /** What the pages' clicks ask the app to open. */
    private val opened = LinkedBlockingQueue<Any>()
    private val navigator = object : TermsViewCallbacks by NoOpNavigationListener {
        override fun onPageChanged(info: ProductPageNavigationInfo, payload: Any?) { opened.add(info) }
        override fun onItemSelected(viewModel: DialogViewModel, payload: Any?) { opened.add(viewModel) }
    }
    private val tracker = object : TrackAnalyticsEventUseCase {
        override fun execute(analyticEvent: AnalyticEvent) {}
    }
    private val programs = ProgramRepository(source, source, phone)
    private val blocks by lazy {
        BlockViewModelFactory(
            tracker,
            object : DismissViewedProductUseCase { override fun dismiss(productId: String) = error("no dismiss here") },
            object : MarkAsFavoriteUseCase { override fun execute(productId: String, isFavorite: Boolean) = error("no favorite here") },
            object : ActionCallback { override fun onAction() {}; override fun isConsumed() = true },
            Publishers.emptyDeferred(false),
            ChannelProgramsUseCase(programs, presenters),
            ProgramUseCase(programs, presenters),
        )
    }

    @Before
    fun start() {
        backend = StandInBackend.start()
        HttpClient.instance.config = HttpConfig()
        TranslationLoader.loadTranslations("fr")
    }


    private fun ActionModel.click() = clickFlow.first().execute()

    @Test
    fun theChannelPageShowsItsBannerAndStripsAndATileOpensItsProduct() {
        val page = ChannelPageViewModel(ChannelPageUseCase(ArtisanPageRepository(source, phone), presenters), blocks, ChannelPageNavigationInfo("tv5"))
        page.screen.setDelegate(navigator)
        val shown = page.blocks.first()
        assertEquals("TV5", (shown[0] as ChannelBannerViewModel).title.textFlow.first())
        val strip = shown[1] as ProductStripViewModel
        assertEquals(4, strip.items.size)

        (strip.items[0] as ArtworkModel).title.action.first().execute()
        assertEquals("les-voisins-du-lac", (opened.poll(10, TimeUnit.SECONDS) as ProductPageNavigationInfo).collectionSlug)
    }

    @Test
    fun theThemePageFiltersItsGridAndResetRestoresIt() {
        val page = ThemePageViewModelImpl(ProductSetUseCase(ProductSetRepository(source, phone), presenters), blocks, ThemePageNavigationInfo("fictions-et-documentaires"))
        page.scope.setDelegate(navigator)
        val shown = page.blocks.first()
        assertEquals("Fictions et documentaires", (shown[0] as ProductSetBanner).title.textFlow.first())
        val grid = shown[1] as ProductSetGrid
        assertEquals(7, grid.productItems.first().size)

        grid.filterButton.click()
        val filters = opened.poll(10, TimeUnit.SECONDS) as DialogViewModel
        (filters.getChoices()[2] as ActionModel).click()
        assertEquals("Documentaire", grid.filterButton.label().first())
        assertEquals(3, grid.productItems.first().size)

        grid.clearButton.click()
        assertEquals(7, grid.productItems.first().size)
    }

    @Test
    fun theSchedulePicksAChannelAndADay() {
        val alerts = AlertRepository(source, DismissedAlertStore(RuntimeEnvironment.getApplication().getSharedPreferences("alerts", Context.MODE_PRIVATE)))
        val page = ChannelScheduleViewModel(
            ChannelBlocksUseCase(ScheduleRepository(source, phone), presenters), AlertsUseCase(alerts, presenters), AlertStoreAdapter(alerts),
            blocks, tracker, ChannelTypes.tv5,
        )
        val schedule = page.blockStream.first()[0] as ScheduleItem
        assertEquals("TV5", schedule.title.textFlow.first())

        schedule.items.first()[ScheduleBlock.numberOfDays / 3 + 1].click()
        val shown = schedule.combined.first { !it.isNullOrEmpty() }!!.map { (it as ProgramItem).subtitle?.textFlow?.first() }
        assertTrue("Le quai" in shown)
    }

    @Test
    fun typedWordsGiveTheirResultsAndClearingEmptiesThem() {
        val search = SearchViewModel(SearchResultsUseCase(SearchRepository(source, phone), presenters), SearchBarPresenter(DefaultStrings), blocks, tracker)
        search.updateKeywords("voisins")
        val shows = search.blocks.first { it.isNotEmpty() }.single() as SearchRootProductsResults
        assertEquals(1, shows.items.size)

        search.updateKeywords("")
        assertEquals(emptyList<Any>(), search.blocks.first { it.isEmpty() })
    }

    @Test
    fun wordsTypedWithinTheDebounceAreSearchedOnce() {
        val searched = LinkedBlockingQueue<String>()
        val counting = object : SearchResultUseCase {
            override fun search(searchTerms: String): Flow<DataState<List<ContentBlock>?>> {
                searched.add(searchTerms)
                return Publishers.just(DataState<List<ContentBlock>?>(isLoading = false, data = ArrayList(), error = null))
            }
        }
        val search = SearchViewModel(counting, SearchBarPresenter(DefaultStrings), blocks, tracker)
        val shown = LinkedBlockingQueue<Any>()
        search.blocks.subscribeCancellableWithError(CancellableScope(), { shown.add(it) }, { shown.add(it) })
        listOf("v", "voi", "voisins").forEach(search::updateKeywords)
        shown.poll(10, TimeUnit.SECONDS)
        Thread.sleep(700)
        assertEquals(listOf("voisins"), searched.toList())
    }
}
