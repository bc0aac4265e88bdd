package standin

import app.data.HomePageQueryParam
import app.data.ProductPageQueryParam
import app.data.ProfilePageQueryParam
import app.graphql.BaseQuery
import app.graphql.PageQuery
import app.graphql.ProductPageQuery
import app.graphql.ProfilePageQuery
import com.tv5.common.models.ArtisanPage
import com.tv5.common.models.blocks.ArtisanBlocksChannelsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksProductBannerContent
import com.tv5.common.models.blocks.ArtisanBlocksProductPlayableProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksPromotionalBannerContent
import com.tv5.common.models.blocks.ArtisanBlocksStripContent
import com.tv5.common.models.blocks.ArtisanBlocksUserFavoriteProductsStripContent
import com.tv5.mobile.AppConfig
import graphql.mutations.CreateFavoriteProductMutation
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * The stand-in answers the app's own query text, and the app's serializers read the replies.
 */
class StandInBackendTest {

    private fun <T> execute(query: BaseQuery<T>, token: String? = null): T {
        val body = com.google.gson.Gson().toJson(mapOf("query" to query.getQuery(), "variables" to query.getVariables()))
        val request = Request.Builder().url(AppConfig.environment.graphqlUrl)
            .post(body.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("x-authentication-token", it) } }
            .build()
        val reply = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        assertTrue(reply, !reply.contains("\"errors\""))
        return json.decodeFromString(query.serializer, reply)
    }

    @Test
    fun homePageComesBackAsTheAppsBlocks() {
        val blocks = execute(PageQuery(HomePageQueryParam(false, 720))).data.page.blocks
        val configurations = blocks.map { it.blockConfiguration }
        assertEquals(3, configurations.filterIsInstance<ArtisanBlocksStripContent>().size)
        assertEquals(2, configurations.filterIsInstance<ArtisanBlocksPromotionalBannerContent>().single().promotionalBannersList.size)
        assertEquals(listOf("tv5", "unis"), configurations.filterIsInstance<ArtisanBlocksChannelsStripContent>().single().channels.map { it.slug })
    }

    @Test
    fun productPageFollowsTheSeasonAsked() {
        val page = execute(ProductPageQuery(ProductPageQueryParam("les-voisins-du-lac", 2, null, false, 720))).data.productPage as ArtisanPage
        val configurations = page.blocks.map { it.blockConfiguration }
        val banner = configurations.filterIsInstance<ArtisanBlocksProductBannerContent>().single()
        assertEquals(2, banner.season?.seasonNumber)
        assertEquals(2, banner.seasonList?.size)
        val episodes = configurations.filterIsInstance<ArtisanBlocksProductPlayableProductsStripContent>().single().getProducts()!!
        assertEquals(listOf(1, 2, 3), episodes.map { it.episodeNumber })
        assertTrue(episodes.all { it.seasonNumber == 2 })
    }

    @Test
    fun aFavoriteAddedByTheMutationIsReadBack() {
        val created = execute(CreateFavoriteProductMutation("doc-1"), "token-alice").data.createFavoriteProduct
        assertEquals(true, created.successful)
        val favorites = execute(ProfilePageQuery(ProfilePageQueryParam(false, 720)), "token-alice").data.page.blocks
            .mapNotNull { it.blockConfiguration as? ArtisanBlocksUserFavoriteProductsStripContent }.single()
        assertTrue(favorites.productList.map { it.id }.contains("doc-1"))
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        @BeforeClass
        @JvmStatic
        fun start() {
            StandInBackend.start()
        }
    }
}
