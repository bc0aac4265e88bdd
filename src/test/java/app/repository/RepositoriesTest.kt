package app.repository

import alerts.model.DataRequest.CacheMode
import alerts.model.DataState
import app.data.ScheduleLoader.ScheduleChannel
import app.di.GraphqlRequestPublisherFactory
import app.graphql.AccessTokenQuery
import auth2.AuthService
import auth2.AuthenticationInfo
import com.dralanor.trikot.http.HttpResponseException
import com.tv5.common.models.blocks.ArtisanBlocksChannelsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksProductBannerContent
import com.tv5.common.models.blocks.ArtisanBlocksProductPlayableProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksScheduleContent
import com.tv5.common.models.blocks.ArtisanBlocksStripContent
import com.tv5.common.models.blocks.ArtisanBlocksUserFavoriteProductsStripContent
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
import graphql.mutations.CreateFavoriteProductMutation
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
 * The app's repositories, over its HTTP and GraphQL layers, against the stand-in backend.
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


    @Suppress("UNCHECKED_CAST")
    private fun Any?.configurations() = (this as List<Block>).map { it.blockConfiguration }

    @Test
    fun homePageComesBackAsBlocks() {
        val home = HomepageRepository(source, phone).shareContent(CacheMode.USE_CACHE).first { !it.isLoading }
        val configurations = home.data.configurations()
        assertEquals(3, configurations.filterIsInstance<ArtisanBlocksStripContent>().size)
        assertEquals(listOf("tv5", "unis"), configurations.filterIsInstance<ArtisanBlocksChannelsStripContent>().single().channels.map { it.slug })
    }

    @Test
    fun anEpisodeSlugLeadsToItsShowPageAtItsSeason() {
        val page = CollectionPageRepository(source, phone).fetchPrograms("les-voisins-du-lac-s2e1", null, null).first { !(it.isLoading || it.data == null) }
        val configurations = page.data.configurations()
        assertEquals(2, configurations.filterIsInstance<ArtisanBlocksProductBannerContent>().single().season?.seasonNumber)
        val episodes = configurations.filterIsInstance<ArtisanBlocksProductPlayableProductsStripContent>().single().getProducts()!!
        assertTrue(episodes.all { it.seasonNumber == 2 })
    }

    @Test
    fun channelScheduleComesBackAsItsBlocks() {
        val schedule = ScheduleRepository(source, phone).loadSchedule(ScheduleChannel.TV5, CacheMode.USE_CACHE).first { !it.isLoading }
        assertEquals("TV5", schedule.data.configurations().filterIsInstance<ArtisanBlocksScheduleContent>().single().channel?.id)
    }

    @Test
    fun aFavoriteAddedByTheMutationIsReadBack() {
        val mutation = graphql.createPublisher(CreateFavoriteProductMutation("doc-1"), headers)
        mutation.execute()
        mutation.first()
        val profile = ProfilePageRepository(source, phone).shareContent(CacheMode.USE_CACHE).first { !it.isLoading }
        val favorites = profile.data.configurations().filterIsInstance<ArtisanBlocksUserFavoriteProductsStripContent>().single()
        assertEquals(listOf("doc-1", "film-1"), favorites.productList.map { it.id })
    }

    @Test
    fun anHttpErrorReachesTheState() {
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.url + "missing/")
        val state = ProfilePageRepository(source, phone).fetch(CacheMode.USE_CACHE).first { !it.isLoading }
        assertEquals(404, (state.error as HttpResponseException).httpResponse.statusCode)
    }

    @Test
    fun aGraphqlErrorReachesTheState() {
        val state = source.load(GraphqlDataRequest(AccessTokenQuery("NOPE", "nonce"), "token")).first { it !is DataState.Pending }
        assertTrue("$state", (state as DataState.Error).error is GraphqlResponseException)
    }
}
