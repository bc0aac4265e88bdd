package app.favorite

import alerts.model.DataRequest.CacheMode
import app.account3.ProductFavoriteToggle
import app.account3.ProductUseCase
import app.account3.TooltipCallback
import app.core.NoOpNavigationListener
import app.core.SharedPrefsKeyValueStore
import app.di.GraphqlRequestPublisherFactory
import app.repository.ProductUserActionRepository
import app.repository.ProfilePageRepository
import auth2.AuthService
import auth2.AuthenticationInfo
import cancellation.CancellableScope
import com.tv5.common.models.blocks.ArtisanBlocksUserFavoriteProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksUserViewedProductsStripContent
import com.tv5.common.models.blocks.Block
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.BehaviorSubject
import deferred.Publishers
import deferred.subscribeCancellable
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
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInBackend
import storage.Counter
import ui.contextmenu.DismissViewedProductMenu
import viewmodel.ActionBlock

/**
 * A signed-in user's favorites and continue-watching list, through the favorite button and the
 * viewed product's context menu, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesAndViewedProductsTest {
    private lateinit var backend: StandInBackend

    private val auth = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = "token-alice"))
    }
    private val headers = AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE))
    private val graphql = GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory())
    private val source = GraphqlDataSource(graphql, headers)
    private val phone = object : Counter {
        override fun getCount() = 720
        override fun isEmpty() = false
    }
    private val userActions = ProductUserActionRepository(graphql, headers, BehaviorSubject(false))

    @Before
    fun start() {
        backend = StandInBackend.start()
        HttpClient.instance.config = HttpConfig()
    }

    private fun <T> Publisher<T>.first(): T {
        val values = LinkedBlockingQueue<T & Any>()
        subscribeCancellable(CancellableScope()) { values.add(it!!) }
        return values.poll(10, TimeUnit.SECONDS)!!
    }

    /** The profile page's strip of this type, read again until it has the expected products. */
    private inline fun <reified C> strip(products: (C) -> List<String?>, expected: List<String>): List<String?> {
        var ids: List<String?> = emptyList()
        repeat(50) {
            val page = ProfilePageRepository(source, phone).shareContent(CacheMode.REFRESH_CACHE).first { !it.isLoading }
            ids = (page.data as List<Block>).map { it.blockConfiguration }.filterIsInstance<C>().single().let(products)
            if (ids == expected) return ids
            Thread.sleep(100)
        }
        return ids
    }

    private fun <T> Publisher<T>.first(settled: (T) -> Boolean): T {
        val values = LinkedBlockingQueue<T & Any>()
        subscribeCancellable(CancellableScope()) { values.add(it!!) }
        while (true) {
            val value = values.poll(10, TimeUnit.SECONDS)!!
            if (settled(value)) return value
        }
    }

    @Test
    fun aFavoriteAddedThenRemovedShowsInTheFavoritesStrip() {
        val button = ActionBlock()
        bindFavoriteButton(button, false, Publishers.emptyDeferred(true), NoOpNavigationListener) {
            ProductUseCase(userActions).execute("doc-1", it)
        }

        button.clickFlow.first().execute()
        assertTrue(button.toggleState.first())
        assertEquals(listOf("doc-1", "film-1"), strip<ArtisanBlocksUserFavoriteProductsStripContent>({ c -> c.productList.map { it.id } }, listOf("doc-1", "film-1")))

        button.clickFlow.first().execute()
        assertFalse(button.toggleState.first())
        assertEquals(listOf("film-1"), strip<ArtisanBlocksUserFavoriteProductsStripContent>({ c -> c.productList.map { it.id } }, listOf("film-1")))
    }

    @Test
    fun aDismissedViewedProductLeavesTheStripAndTheTooltipShowsOnce() {
        val menu = DismissViewedProductMenu(ProductFavoriteToggle(userActions, null), "doc-1")
        menu.options.single().action.execute()
        assertEquals(listOf("show-1-s1e2"), strip<ArtisanBlocksUserViewedProductsStripContent>({ c -> c.productArray.map { it.id } }, listOf("show-1-s1e2")))

        val settings = SharedPrefsKeyValueStore(RuntimeEnvironment.getApplication())
        val tooltip = TooltipCallback(settings)
        assertFalse(tooltip.isConsumed())
        tooltip.onAction()
        assertTrue(TooltipCallback(settings).isConsumed())
    }
}
