// Stands in for the app's content backend: the fields that are looked up from the query's
// arguments, computed per user, or changed by mutations. Not part of the app.
package standin

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.time.OffsetDateTime

class Resolvers(private val store: ContentStore) {

    private fun DataFetchingEnvironment.user(): ContentStore.User? =
        store.user(graphQlContext.get<String>(StandInBackend.USER))

    private fun DataFetchingEnvironment.source(): Entity = getSource<Entity>()!!

    private fun <T> DataFetchingEnvironment.arg(name: String): T? = getArgument<T>(name)

    private fun block(type: String, id: String, configuration: Map<String, Any?>): Entity =
        mapOf("__typename" to type, "id" to id, "blockType" to type.removePrefix("ArtisanBlocks"), "blockConfiguration" to configuration)

    private fun page(slug: String, blocks: List<Entity?>): Entity =
        mapOf("__typename" to "ArtisanPage", "slug" to slug, "blocks" to blocks.filterNotNull())

    private fun result(successful: Boolean, message: String? = null): Entity =
        mapOf("successful" to successful, "messages" to listOfNotNull(message?.let { mapOf("code" to "invalid", "field" to null) }))

    private fun metaData(product: Entity): Entity = block("ArtisanBlocksPageMetaData", "meta-" + product["id"], mapOf(
        "pageMetaDataConfiguration" to mapOf("productMetaData" to mapOf(
            "title" to store.root(product)["title"], "seasonNumber" to product["seasonNumber"], "seasonName" to product["seasonName"],
            "episodeNumber" to product["episodeNumber"], "episodeName" to product["title"].takeIf { product["episodeNumber"] != null },
            "category" to (product["category"] as String?)?.let { store.entity(it)?.get("label") },
            "channel" to (product["channel"] as String?)?.let { store.entity(it)?.get("name") }))))

    /** The user blocks of a page get the products of the user who asks. */
    @Suppress("UNCHECKED_CAST")
    private fun forUser(block: Entity, user: ContentStore.User?): Entity {
        val watching = user?.viewed?.filter { !it.dismissed }?.map { it.productId } ?: emptyList()
        val favorites = user?.favorites ?: emptyList<String>()
        val configuration = block["blockConfiguration"] as Map<String, Any?>? ?: emptyMap()
        val products: List<String> = when (block["__typename"]) {
            "ArtisanBlocksUserFavoriteProductsStrip" -> favorites
            "ArtisanBlocksUserViewedProductsStrip" -> watching
            "ArtisanBlocksUserRecommendedProductsStrip" -> {
                val seen = (favorites + watching).mapNotNull { store.product(it) }.map { store.root(it) }
                val categories = seen.map { it["category"] }.toSet()
                store.products.filter { it["collection"] == null && it["category"] in categories && it !in seen }.map { it["id"] as String }
            }
            "ArtisanBlocksUserViewedProductSimilarProductsStrip" -> {
                val base = watching.firstOrNull()?.let { store.product(it) }?.let { store.root(it) }
                return block + ("blockConfiguration" to configuration + mapOf("baseProduct" to base?.get("id"),
                    "products" to (base?.get("similar") as List<String>? ?: emptyList())))
            }
            else -> return block
        }
        return block + ("blockConfiguration" to configuration + ("products" to products))
    }

    private fun productPage(env: DataFetchingEnvironment): Entity? {
        val slug = env.arg<String>("rootProductSlug")!!
        val product = store.productBySlug(slug) ?: return null
        val root = store.root(product)
        if (root !== product) {
            // A season's or an episode's own slug leads to its show's page.
            return mapOf("__typename" to "ProductRedirect", "rootProductSlug" to root["slug"],
                "seasonNumber" to product["seasonNumber"], "episodeNumber" to product["episodeNumber"])
        }
        val seasons = store.seasonsOf(root)
        val season = seasons.firstOrNull { store.number(it, "seasonNumber") == env.arg<Int>("seasonNumber") } ?: seasons.firstOrNull()
        val episodes = season?.let { store.episodesOf(it) } ?: emptyList()
        val watching = env.user()?.viewed?.filter { !it.dismissed }?.map { it.productId } ?: emptyList()
        val playable = episodes.firstOrNull { store.number(it, "episodeNumber") == env.arg<Int>("episodeNumber") }
            ?: episodes.firstOrNull { it["id"] in watching } ?: episodes.firstOrNull() ?: root
        val id = root["id"] as String
        val seasonIds = seasons.map { it["id"] }
        return page(slug, listOf(
            metaData(playable),
            block("ArtisanBlocksProductBanner", "$id-banner", mapOf("rootProduct" to id, "season" to season?.get("id"),
                "seasons" to seasonIds, "playableProduct" to playable["id"])),
            if (episodes.isEmpty()) null else block("ArtisanBlocksProductPlayableProductsStrip", "$id-episodes", mapOf(
                "rootProduct" to id, "season" to season?.get("id"), "seasons" to seasonIds, "products" to episodes.map { it["id"] })),
            block("ArtisanBlocksProductTags", "$id-tags", mapOf("product" to id)),
            if (root["learningActivities"] == null) null else block("ArtisanBlocksProductLearningActivities", "$id-learning",
                mapOf("rootProduct" to id, "playableProduct" to playable["id"], "openedByDefault" to false)),
            block("ArtisanBlocksProductAdditionalInformation", "$id-info", mapOf("product" to id)),
            if (root["similar"] == null) null else block("ArtisanBlocksProductSimilarProductsStrip", "$id-similar",
                mapOf("products" to root["similar"], "theme" to "DEFAULT")),
        ))
    }

    private fun videoPage(product: Entity?): Entity? = product?.let {
        page(it["slug"] as String, listOf(metaData(it), block("ArtisanBlocksVideoPlayer", "${it["id"]}-player", mapOf("product" to it["id"]))))
    }

    private fun searchPage(keywords: String): Entity {
        val words = store.fold(keywords).split(' ').filter { it.isNotBlank() }
        // A product's tags count as its words too (a tag chip searches its tag).
        fun matches(e: Entity) = words.isNotEmpty() &&
            words.all { store.fold((listOf(e["title"]) + (e["tags"] as List<*>? ?: emptyList<Any>())).joinToString(" ")).contains(it) }
        val found = store.products.filter(::matches)
        fun ids(filter: (Entity) -> Boolean) = found.filter(filter).map { it["id"] }
        return page("/recherche", listOf(
            block("ArtisanBlocksSearchRootProductsResults", "search-root", mapOf("products" to ids { it["collection"] == null })),
            block("ArtisanBlocksSearchEpisodesResults", "search-episodes", mapOf("products" to ids { it["productType"] == "EPISODE" })),
            block("ArtisanBlocksSearchProductSetsResults", "search-sets", mapOf("productSets" to store.productSets.filter(::matches).map { it["id"] })),
            block("ArtisanBlocksSearchOtherResults", "search-other", mapOf("products" to ids { it["productType"] == "EXTRA" })),
        ))
    }

    @Suppress("UNCHECKED_CAST")
    private fun productSetPage(env: DataFetchingEnvironment): Entity? {
        val set = store.productSetBySlug(env.arg<String>("productSetSlug")!!) ?: return null
        val channel = env.arg<String>("channelSlug")?.let { store.channelBySlug(it) ?: return null }
        val items = (set["items"] as List<String>).filter { channel == null || store.product(it)?.get("channel") == channel["id"] }
        val shown = set + ("items" to items)
        return page(set["slug"] as String, listOf(
            block("ArtisanBlocksProductSetBanner", "${set["id"]}-banner", mapOf("productSet" to shown)),
            block("ArtisanBlocksProductSetGrid", "${set["id"]}-grid", mapOf("productSet" to shown)),
        ))
    }

    private fun now() = OffsetDateTime.now()

    private fun upcoming(product: Entity, after: OffsetDateTime): List<Entity> = store.programs
        .filter { p -> p["product"] == product["id"] || store.product(p["product"] as String?)?.let { store.root(it) } === product }
        .filter { OffsetDateTime.parse(it["startsAt"] as String).isAfter(after) }
        .sortedBy { it["startsAt"] as String }

    private fun mutateFavorite(env: DataFetchingEnvironment, add: Boolean): Entity {
        val user = env.user() ?: return result(false, "not signed in")
        val id = env.arg<String>("productId")!!
        if (store.product(id) == null) return result(false, "unknown product")
        if (add && id !in user.favorites) user.favorites.add(0, id)
        if (!add) user.favorites.remove(id)
        return result(true)
    }

    @Suppress("UNCHECKED_CAST")
    val fetchers: Map<String, DataFetcher<*>> = mapOf(
        "Query.page" to DataFetcher { env ->
            val slug = env.arg<String>("slug")!!
            (store.section("pages")[slug] as List<Entity>?)?.let { blocks -> page(slug, blocks.map { forUser(it, env.user()) }) }
        },
        "Query.productPage" to DataFetcher { productPage(it) },
        "Query.productSetPage" to DataFetcher { productSetPage(it) },
        "Query.searchPage" to DataFetcher { searchPage(it.arg<String>("keywords")!!) },
        "Query.videoPlayerPage" to DataFetcher { env ->
            val root = store.productBySlug(env.arg<String>("rootProductSlug")!!)?.let { store.root(it) }
            val season = root?.let { store.seasonsOf(it) }?.let { seasons ->
                seasons.firstOrNull { store.number(it, "seasonNumber") == env.arg<Int>("seasonNumber") } ?: seasons.firstOrNull()
            }
            val episode = season?.let { store.episodesOf(it) }?.let { episodes ->
                episodes.firstOrNull { store.number(it, "episodeNumber") == env.arg<Int>("episodeNumber") } ?: episodes.firstOrNull()
            }
            videoPage(episode ?: root)
        },
        "Query.extraVideoPlayerPage" to DataFetcher { videoPage(store.product(it.arg<String>("productId"))) },
        "Query.program" to DataFetcher { store.entity(it.arg<String>("id")!!)?.takeIf { p -> p["__typename"] == "Program" } },
        "Query.channel" to DataFetcher { store.entity(it.arg<String>("id")!!)?.takeIf { c -> c in store.channels } },
        "Query.menu" to DataFetcher { store.section("menus")[it.arg<String>("slug")!!]?.let { links -> mapOf("links" to links) } },
        "Query.alerts" to DataFetcher { store.list("alerts").filter { a -> a["isActive"] == true } },
        "Query.settings" to DataFetcher { store.section("settings") },
        "Query.viewer" to DataFetcher { env -> mapOf("currentUser" to env.user()?.profile) },
        "Query.getAccessToken" to DataFetcher { env ->
            // null until a signed-in user has entered the short code, then a custom token naming that user
            val token = store.deviceToken(env.arg<String>("shortCode")!!, env.arg<String>("nonce")!!)
                ?: throw IllegalArgumentException("unknown device association token")
            mapOf("value" to token.userToken?.let { store.customToken(it) })
        },
        "Query.isSubscribedToNewsletter" to DataFetcher { store.isSubscribed(it.arg<String>("channel")!!, it.arg<String>("email")!!) },
        "Channel.dailyPrograms" to DataFetcher { env ->
            val day = env.arg<String>("date")?.take(10) ?: ContentStore.ZONE.let { java.time.LocalDate.now(it).toString() }
            store.programs.filter { it["channel"] == env.source()["id"] && it["date"] == day }.sortedBy { it["startsAt"] as String }
        },
        "Program.upcomingRebroadcasts" to DataFetcher { env ->
            val program = env.source()
            store.product(program["product"] as String?)?.let { product ->
                upcoming(product, OffsetDateTime.parse(program["startsAt"] as String)).filter { it["product"] == product["id"] }
            }
        },
        "Product.favorited" to DataFetcher { env -> env.user()?.favorites?.contains(env.source()["id"]) ?: false },
        "Product.viewedProgress" to DataFetcher { env ->
            env.user()?.viewed?.firstOrNull { it.productId == env.source()["id"] }
                ?.let { mapOf("id" to "${it.productId}-progress", "timestamp" to it.timestamp) }
        },
        "Product.upcomingBroadcasts" to DataFetcher { env -> upcoming(env.source(), now()).take(env.arg<Int>("limit") ?: Int.MAX_VALUE) },
        "Product.persons" to DataFetcher { env ->
            (env.source()["persons"] as List<Entity>?)?.filter { it["feature"] == env.arg<String>("feature") }?.map { it["person"] }
        },
        "Product.nextViewableProduct" to DataFetcher { env ->
            val product = env.source()
            store.product(product["season"] as String?)?.let { season ->
                store.root(season).let { store.seasonsOf(it) }.flatMap { store.episodesOf(it) }
                    .dropWhile { it["id"] != product["id"] }.drop(1).firstOrNull()
            }
        },
        "Product.videoElement" to DataFetcher { env ->
            val product = env.source()
            (product["restriction"] as Entity?)?.let { it + ("__typename" to "RestrictedVideo") }
                ?: (product["video"] as Entity?)?.let { it + ("__typename" to "Video") }
        },
        "ProductSet.items" to DataFetcher { env ->
            (env.source()["items"] as List<String>).mapNotNull { store.product(it) }.map { mapOf("id" to "${env.source()["id"]}-${it["id"]}", "product" to it) }
        },
        "ProductSet.paginatedItems" to DataFetcher { mapOf("metadata" to mapOf("currentPage" to 1, "totalPages" to 1)) },
        "ProductSet.filters" to DataFetcher { env ->
            (env.source()["items"] as List<String>).mapNotNull { store.product(it)?.get("category") as String? }.distinct()
        },
        "Mutation.createFavoriteProduct" to DataFetcher { mutateFavorite(it, true) },
        "Mutation.deleteFavoriteProduct" to DataFetcher { mutateFavorite(it, false) },
        "Mutation.dismissViewedProduct" to DataFetcher { env ->
            val viewed = env.user()?.viewed?.firstOrNull { it.productId == env.arg<String>("productId") }
            viewed?.dismissed = true
            result(viewed != null)
        },
        "Mutation.updateViewedProductPosition" to DataFetcher { env ->
            val user = env.user() ?: return@DataFetcher result(false, "not signed in")
            val id = env.arg<String>("productId")!!
            if (store.product(id) == null) return@DataFetcher result(false, "unknown product")
            user.viewed.removeIf { it.productId == id }
            user.viewed.add(0, ContentStore.Viewed(id, env.arg<Int>("timestamp")!!))
            result(true)
        },
        "Mutation.deleteUser" to DataFetcher { env -> result(store.deleteUser(env.graphQlContext.get(StandInBackend.USER))) },
        "Mutation.createUser" to DataFetcher { env ->
            val email = env.arg<String>("email")
            val created = store.createUser(env.arg<String>("token")!!, email)
            if (created && email != null) env.arg<List<String>>("newsletterChannels")?.forEach { store.subscribe(it, email, true) }
            result(created)
        },
        "Mutation.subscribeToNewsletter" to DataFetcher { result(store.subscribe(it.arg<String>("channel")!!, it.arg<String>("email")!!, true)) },
        "Mutation.unsubscribeFromNewsletter" to DataFetcher { result(store.subscribe(it.arg<String>("channel")!!, it.arg<String>("email")!!, false)) },
        "Mutation.createDeviceAssociationToken" to DataFetcher { store.createDeviceToken().let { mapOf("nonce" to it.nonce, "shortCode" to it.shortCode) } },
    )
}
