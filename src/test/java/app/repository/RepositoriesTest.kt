/*
 * Exercises the repositories on the GraphQL data source against the backend from StandInBackend. A
 * slug naming an episode resolves to its show's page at that season. An HTTP failure and a GraphQL
 * error both arrive as the error of the emitted state. Each test waits with testing.first for the
 * first state that is no longer loading or pending, so it never judges an intermediate state.
 */
package app.repository

import alerts.model.DataRequest.CacheMode
import alerts.model.DataState
import app.di.GraphqlRequestPublisherFactory
import app.graphql.AccessTokenQuery
import auth2.AuthService
import auth2.AuthenticationInfo
import com.dralanor.trikot.http.HttpResponseException
import com.tv5.common.models.blocks.ArtisanBlocksProductBannerContent
import com.tv5.common.models.blocks.ArtisanBlocksProductPlayableProductsStripContent
import com.tv5.common.models.blocks.Block
import com.tv5.mobile.AppConfig
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import graphql.GraphqlDataRequest
import graphql.GraphqlDataSource
import graphql.GraphqlResponseException
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInBackend
import storage.Counter
import testing.first

/**
 * The app's repositories, over its HTTP and GraphQL layers, against the stand-in backend: a
 * redirect to the show's page is followed, and HTTP and GraphQL errors reach the page's state.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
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

    @Before
    fun start() {
        backend = StandInBackend.start()
        HttpClient.instance.config = HttpConfig()
    }


    /**
     * Casts the loaded page data to blocks and keeps their configurations; the cast is unchecked,
     * so data of another shape fails here with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Any?.configurations() = (this as List<Block>).map { it.blockConfiguration }

    @Test
    fun anEpisodeSlugLeadsToItsShowPageAtItsSeason() {
        // The episode slug les-voisins-du-lac-s2e1 gives the show's page, not an episode page: its
        // banner is at season 2, and every episode in the strip belongs to that season.
        val page = CollectionPageRepository(source, phone).fetchPrograms("les-voisins-du-lac-s2e1", null, null).first { !(it.isLoading || it.data == null) }
        val configurations = page.data.configurations()
        assertEquals(2, configurations.filterIsInstance<ArtisanBlocksProductBannerContent>().single().season?.seasonNumber)
        val episodes = configurations.filterIsInstance<ArtisanBlocksProductPlayableProductsStripContent>().single().getProducts()!!
        assertTrue(episodes.all { it.seasonNumber == 2 })
    }

    @Test
    fun anHttpErrorReachesTheState() {
        // Appending "missing/" to the backend URL sends the profile request to a path the backend
        // answers with 404.
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.url + "missing/")
        val state = ProfilePageRepository(source, phone).fetch(CacheMode.USE_CACHE).first { !it.isLoading }
        // The error keeps the HTTP response, so its status code can be checked.
        assertEquals(404, (state.error as HttpResponseException).httpResponse.statusCode)
    }

    @Test
    fun aGraphqlErrorReachesTheState() {
        // An access token query with the code "NOPE" gets a GraphQL error; the state's text is the
        // assertion message, so a wrong outcome shows what arrived.
        val state = source.load(GraphqlDataRequest(AccessTokenQuery("NOPE", "nonce"), "token")).first { it !is DataState.Pending }
        assertTrue("$state", (state as DataState.Error).error is GraphqlResponseException)
    }
}
