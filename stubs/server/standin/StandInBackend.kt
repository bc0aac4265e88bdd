// Stands in for the app's content backend: a small GraphQL server on this machine's loopback that
// executes the app's own query text against schema.graphqls over the content of content.json.
// Not part of the app. Start it with StandInBackend.start() (tests) or main() (see README.md).
package standin

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tv5.mobile.AppConfig
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLList
import graphql.schema.GraphQLNonNull
import graphql.schema.GraphQLObjectType
import graphql.schema.GraphQLScalarType
import graphql.schema.GraphQLType
import graphql.schema.TypeResolver
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.WiringFactory
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.Locale
import javax.imageio.ImageIO

class StandInBackend private constructor(private val store: ContentStore) {

    private val gson = GsonBuilder().serializeNulls().create()
    private val resolvers = Resolvers(store)
    private val graphQL: GraphQL = GraphQL.newGraphQL(
        SchemaGenerator().makeExecutableSchema(SchemaParser().parse(resource("schema.graphqls")), wiring())
    ).build()

    /** The root URL the app is pointed at, e.g. http://127.0.0.1:PORT/. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"


    /**
     * The TV launcher's REST calls: a product set by slug (the promoted channel) and the
     * x-authentication-token user's continue-watching list (Watch Next), as home-screen products.
     */
    private fun handleTv(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val channel = when {
            path.startsWith("/api/tv/product_sets/") -> store.productSetBySlug(path.removePrefix("/api/tv/product_sets/"))?.let { set ->
                mapOf("title" to set["title"], "items" to (set["items"] as List<*>).map { homeProduct(store.product(it as String)!!, null) })
            }
            path == "/api/tv/continue_watching" -> {
                val user = store.user(exchange.requestHeaders.getFirst("x-authentication-token"))
                    ?: return reply(exchange, 401, mapOf("error" to "unknown user"))
                mapOf("title" to null, "items" to user.viewed.filter { !it.dismissed }.map { homeProduct(store.product(it.productId)!!, it.timestamp) })
            }
            else -> null
        }
        if (channel == null) reply(exchange, 404, mapOf("error" to "not found")) else reply(exchange, 200, channel)
    }

    private fun homeProduct(p: Entity, position: Int?) = mapOf(
        "identifier" to p["id"], "product_type" to (p["productType"] as String).lowercase(),
        "canonical_url_path" to p["canonicalUrl"], "title" to p["title"], "short_summary" to p["shortSummary"],
        "thumbnail_image_url" to mediaUrl((p["mainLandscapeImage"] as Map<*, *>?)?.get("url") as String?),
        "duration" to p["duration"], "season_number" to p["seasonNumber"], "episode_count" to p["episodeCount"],
        "last_playback_position" to position
    )

    /**
     * The media the content names (nothing real is drawn or fetched). An image is a plain
     * placeholder: one colour, picked from its path, over the whole frame, at the asked width (2:3
     * for a portrait, 16:9 otherwise). A video's HLS stream is as long as the video's duration in
     * the content, in segments of up to 9 s: its audio, named STEREO, is silence (MPEG-1 Layer III
     * frames, 36 ms each, with no sound coded, after the ID3 timestamp that packed audio starts
     * with); a product with video description also has a VIDEO_DESCRIPTION audio rendition (the
     * same silence), and each of the video's subtitles is a WebVTT rendition in its language, one
     * cue per segment that tells its language and time.
     */
    private fun handleMedia(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val name = path.substringAfterLast('/')
        val product = store.products.firstOrNull { p ->
            (((p["video"] as Entity?)?.get("encodings") as Map<*, *>?)?.get("hls") as Map<*, *>?)?.get("url") == path.substringBeforeLast('/') + "/master.m3u8"
        }
        val video = product?.get("video") as Entity?
        val frames = video?.let { Math.round(store.number(it, "duration") / 0.036).toInt() }
        val languages = (video?.get("subtitles") as List<*>?).orEmpty().map { (it as Map<*, *>)["language"] as String }
        // Segment i: up to 250 frames (9 s) from frame 250 * i
        fun playlist(segment: (Int) -> String) = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:9\n#EXT-X-PLAYLIST-TYPE:VOD\n" +
            (0 until frames!! step 250).joinToString("") { "#EXTINF:%.3f,\n%s\n".format(Locale.ROOT, minOf(250, frames - it) * 0.036, segment(it / 250)) } +
            "#EXT-X-ENDLIST\n"
        fun time(frame: Int) = (frame * 36L).let { "%02d:%02d:%02d.%03d".format(Locale.ROOT, it / 3600000, it / 60000 % 60, it / 1000 % 60, it % 1000) }
        val (type, body) = when {
            name.endsWith(".jpg") || name.endsWith(".png") -> {
                val width = exchange.requestURI.query?.substringAfter("width=", "")?.toIntOrNull() ?: 480
                val height = if (name.contains("portrait")) width * 3 / 2 else width * 9 / 16
                val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
                image.setRGB(0, 0, width, height, IntArray(width * height) { Color.HSBtoRGB((path.hashCode() and 255) / 256f, 0.45f, 0.7f) }, 0, width)
                "image/png" to ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            }
            frames == null -> return reply(exchange, 404, mapOf("error" to "not found"))
            name == "master.m3u8" -> PLAYLIST to ("#EXTM3U\n#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",NAME=\"STEREO\",DEFAULT=YES,AUTOSELECT=YES\n" +
                (if (product?.get("videoDescriptionAvailableForVod") == true) "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",NAME=\"VIDEO_DESCRIPTION\"," +
                    "CHARACTERISTICS=\"public.accessibility.describes-video\",URI=\"described.m3u8\"\n" else "") +
                languages.joinToString("") { "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subtitles\",NAME=\"$it\",LANGUAGE=\"$it\",AUTOSELECT=YES,URI=\"$it.m3u8\"\n" } +
                "#EXT-X-STREAM-INF:BANDWIDTH=32000,CODECS=\"mp4a.6B\",AUDIO=\"audio\"" + (if (languages.isEmpty()) "" else ",SUBTITLES=\"subtitles\"") + "\nmedia.m3u8\n").toByteArray()
            name == "media.m3u8" || name == "described.m3u8" -> PLAYLIST to playlist { "$it.mp3" }.toByteArray()
            name.removeSuffix(".m3u8") in languages -> PLAYLIST to playlist { "${name.removeSuffix(".m3u8")}-$it.vtt" }.toByteArray()
            name.endsWith(".mp3") -> "audio/mpeg" to name.removeSuffix(".mp3").toInt().let { i ->
                // Packed audio opens with an ID3 tag whose PRIV frame gives its first frame's 90 kHz timestamp
                // (the subtitles' cues are placed against it), then 32 kbit/s, 32 kHz, mono 144-byte
                // frames whose side information, all zero, codes silence
                val id3 = byteArrayOf(73, 68, 51, 4, 0, 0, 0, 0, 0, 63, 80, 82, 73, 86, 0, 0, 0, 53, 0, 0) +
                    "com.apple.streaming.transportStreamTimestamp\u0000".toByteArray() +
                    ByteBuffer.allocate(8).putLong(250L * i * 3240).array()
                id3 + ByteArray(144 * minOf(250, frames - 250 * i)).also { mp3 ->
                    for (frame in mp3.indices step 144) byteArrayOf(-1, -5, 0x18, -64).copyInto(mp3, frame)
                }
            }
            name.endsWith(".vtt") && name.substringBeforeLast('-') in languages -> "text/vtt" to name.removeSuffix(".vtt").substringAfterLast('-').toInt().let { i ->
                "WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:0,LOCAL:00:00:00.000\n\n${time(250 * i)} --> ${time(minOf(250 * i + 250, frames))}\n" +
                    "${name.substringBeforeLast('-')} ${time(250 * i).substring(3, 8)}\n"
            }.toByteArray()
            else -> return reply(exchange, 404, mapOf("error" to "not found"))
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return reply(exchange, 405, mapOf("errors" to listOf(mapOf("message" to "POST only"))))
        val request: Map<String, Any?>? = try {
            gson.fromJson(exchange.requestBody.reader().readText(), object : TypeToken<Map<String, Any?>>() {}.type)
        } catch (e: RuntimeException) {
            null
        }
        val query = request?.get("query") as? String
            ?: return reply(exchange, 400, mapOf("errors" to listOf(mapOf("message" to "no query in the request body"))))
        @Suppress("UNCHECKED_CAST")
        val input = ExecutionInput.newExecutionInput(query)
            .variables(request["variables"] as Map<String, Any?>? ?: emptyMap())
            .graphQLContext(mapOf(USER to (exchange.requestHeaders.getFirst("x-authentication-token") ?: "")))
            .build()
        val result = synchronized(store) { graphQL.execute(input) }
        reply(exchange, 200, result.toSpecification())
    }

    private fun reply(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun wiring(): RuntimeWiring {
        val byTypename = TypeResolver { env ->
            env.schema.getObjectType(((env.getObject<Any?>() as Map<*, *>)["__typename"]) as String)
        }
        val builder = RuntimeWiring.newRuntimeWiring()
            .scalar(stringScalar("PageSlug"))
            .scalar(stringScalar("DateTime"))
            .wiringFactory(object : WiringFactory {
                override fun providesDataFetcher(environment: FieldWiringEnvironment) = true
                override fun getDataFetcher(environment: FieldWiringEnvironment): DataFetcher<*> =
                    resolvers.fetchers["${environment.parentType.name}.${environment.fieldDefinition.name}"]
                        ?.let { custom -> DataFetcher { env -> resolve(custom.get(env), env.fieldType, env) } }
                        ?: DataFetcher { env -> resolve((env.getSource<Any?>() as? Map<*, *>)?.get(env.fieldDefinition.name), env.fieldType, env) }
            })
        for (abstractType in listOf("ArtisanBlock", "ProductPage", "VideoElement", "ProductSetFilterValue")) {
            builder.type(abstractType) { it.typeResolver(byTypename) }
        }
        return builder.build()
    }

    /**
     * Content refers to other entities by id: an id where the schema wants an object is replaced
     * by that entity. Media paths ("/media/...") are served as URLs on this server, an image asked
     * at a size carries that width.
     */
    private fun resolve(value: Any?, type: GraphQLType, env: DataFetchingEnvironment): Any? {
        val unwrapped = if (type is GraphQLNonNull) type.wrappedType else type
        return when {
            value == null -> null
            unwrapped is GraphQLList -> (value as List<*>).map { resolve(it, unwrapped.wrappedType, env) }
            value is String && unwrapped !is GraphQLScalarType && unwrapped !is graphql.schema.GraphQLEnumType -> store.entity(value)
            value is Map<*, *> && unwrapped is GraphQLObjectType && unwrapped.name == "Image" -> {
                val width = (env.getArgument<Map<String, Any?>>("size"))?.get("width")
                value + mapOf("url" to mediaUrl(value["url"] as String?) + (width?.let { "?width=$it" } ?: ""))
            }
            value is String && env.fieldDefinition.name == "url" -> mediaUrl(value)
            value is Double && value == Math.floor(value) -> value.toLong()
            else -> value
        }
    }

    private fun mediaUrl(path: String?) = if (path != null && path.startsWith("/")) url + path.substring(1) else path

    private fun stringScalar(name: String) = GraphQLScalarType.newScalar().name(name).coercing(object : Coercing<String, String> {
        @Deprecated("graphql-java 22 still calls it")
        override fun serialize(dataFetcherResult: Any): String = dataFetcherResult.toString()
        @Deprecated("graphql-java 22 still calls it")
        override fun parseValue(input: Any): String = input.toString()
        @Deprecated("graphql-java 22 still calls it")
        override fun parseLiteral(input: Any): String = (input as graphql.language.StringValue).value
    }).build()

    /** Stands for a signed-in user entering the TV's short code on the web site. */
    fun associateDevice(shortCode: String, userToken: String) {
        synchronized(store) { store.deviceToken(shortCode)?.userToken = userToken }
    }

    companion object {
        const val USER = "user"
        private const val PLAYLIST = "application/vnd.apple.mpegurl"
        @Volatile private lateinit var current: StandInBackend

        // One server for the JVM, serving the latest started backend: the app's object graph lives
        // as long as the JVM's classes, keeps the backend URL it was built with, and may still have
        // requests in flight from an earlier test, which a closed port would leave retrying.
        private val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/graphql") { exchange -> exchange.use { current.handle(it) } }
                createContext("/api/tv/") { exchange -> exchange.use { current.let { b -> synchronized(b.store) { b.handleTv(it) } } } }
                createContext("/media/") { exchange -> exchange.use { current.handleMedia(it) } }
                start()
            }
        }

        private fun resource(name: String): String =
            StandInBackend::class.java.getResource(name)!!.readText()

        /**
         * A backend with fresh content, served on the JVM's loopback port, and the app's backend URL pointed at it.
         */
        fun start(): StandInBackend {
            val backend = StandInBackend(ContentStore(resource("content.json")))
            current = backend
            System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.url)
            return backend
        }
    }
}

/**
 * Runs the stand-in until the process ends, printing the URL to give the app as
 * -Dtv5.backend.url=...
 */
fun main() {
    val backend = StandInBackend.start()
    println("Stand-in content backend: ${backend.url}graphql (-D${AppConfig.BACKEND_URL_PROPERTY}=${backend.url})")
    Thread.currentThread().join()
}
