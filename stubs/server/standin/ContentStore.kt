// Stands in for the app's content backend: the content it serves (content.json) and the per-user
// state that its mutations change. Not part of the app.
package standin

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import java.text.Normalizer
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Base64
import java.util.UUID

typealias Entity = Map<String, Any?>

/**
 * Reads content.json: entities by id (products, channels, programs, product sets, categories,
 * kinds, keywords, persons), pages by slug, menus, alerts, settings, and the users known at start.
 * Programs are stored by day offset and time; they are dated from the day the store is built, in
 * the channels' time zone. Users (keyed by their authentication token or account), newsletter subscriptions
 * and device association tokens change through the mutations.
 */
class ContentStore(json: String, private val today: LocalDate = LocalDate.now(ZONE)) {

    private val content: Map<String, Any?> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .create().fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type)

    private val byId = HashMap<String, Entity>()

    val products: List<Entity> = list("products")
    val channels: List<Entity> = list("channels")
    val productSets: List<Entity> = list("productSets")
    val programs: List<Entity> = list("programs").map { datedProgram(it) }

    private val users = HashMap<String, User>()
    private val subscriptions = HashSet<String>()
    private val deviceTokens = ArrayList<DeviceToken>()

    class User(val token: String, val profile: MutableMap<String, Any?>) {
        val favorites = ArrayList<String>()
        /** Most recent first. */
        val viewed = ArrayList<Viewed>()
    }

    class Viewed(val productId: String, var timestamp: Int, var dismissed: Boolean = false)

    class DeviceToken(val nonce: String, val shortCode: String, var userToken: String? = null)

    init {
        for (key in listOf("products", "channels", "productSets", "categories", "kinds", "keywords", "persons")) {
            list(key).forEach { byId[it["id"] as String] = it }
        }
        programs.forEach { byId[it["id"] as String] = it }
        @Suppress("UNCHECKED_CAST")
        (content["users"] as Map<String, Map<String, Any?>>? ?: emptyMap()).forEach { (token, u) ->
            val user = User(token, u.filterKeys { it != "favorites" && it != "viewed" }.toMutableMap())
            (u["favorites"] as List<String>?)?.let { user.favorites.addAll(it) }
            (u["viewed"] as List<Map<String, Any?>>?)?.forEach {
                user.viewed.add(Viewed(it["product"] as String, (it["timestamp"] as Number).toInt()))
            }
            users[token] = user
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun list(key: String): List<Entity> = content[key] as List<Entity>? ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    fun section(key: String): Map<String, Any?> = content[key] as Map<String, Any?>? ?: emptyMap()

    fun entity(id: String): Entity? = byId[id]

    fun product(id: String?): Entity? = id?.let { byId[it] }?.takeIf { it["productType"] != null }

    fun productBySlug(slug: String): Entity? = products.firstOrNull { it["slug"] == slug }

    fun productSetBySlug(slug: String): Entity? = productSets.firstOrNull { it["slug"] == slug }

    /** The channel a channelSlug names: the app sends its slug, or its id or name (a channel page's strip and themes). */
    fun channelBySlug(slug: String?): Entity? = channels.firstOrNull { slug == it["slug"] || slug == it["id"] || slug == it["name"] }

    /** The show or movie a product belongs to (itself when it has no collection). */
    fun root(product: Entity): Entity = product((product["collection"] as String?)) ?: product

    fun seasonsOf(root: Entity): List<Entity> =
        products.filter { it["collection"] == root["id"] && it["productType"] == "SEASON" }.sortedBy { number(it, "seasonNumber") }

    fun episodesOf(season: Entity): List<Entity> =
        products.filter { it["season"] == season["id"] && it["productType"] == "EPISODE" }.sortedBy { number(it, "episodeNumber") }

    fun number(e: Entity, key: String): Int = (e[key] as Number?)?.toInt() ?: 0

    /**
     * The user a token names: a stored token names its user; an ID token (JWT-shaped, as the sign-in
     * stand-ins issue) names its account: the user created under its subject (or named by it), or
     * the user with its email.
     */
    fun user(token: String?): User? = token?.let { users[it] } ?: claims(token)?.let { claims ->
        (claims["sub"] as String?)?.let { users[it] }
            ?: (claims["email"] as String?)?.let { email -> users.values.firstOrNull { email.equals(it.profile["email"] as String?, true) } }
    }

    /** A custom token for the user [userToken] names, as the backend's device association gives: its claim "uid" names the user. */
    fun customToken(userToken: String): String? = user(userToken)?.let { jwt(mapOf("uid" to it.token)) }

    fun createUser(token: String, email: String?): Boolean {
        if (user(token) != null) return false
        val key = claims(token)?.get("sub") as String? ?: token
        users[key] = User(key, mutableMapOf("externalId" to "user-" + (users.size + 1), "email" to email, "interests" to emptyList<Any>()))
        return true
    }

    /** Deletes the user and, as the real backend does through the admin SDK, the sign-in account its ID token names. */
    fun deleteUser(token: String?): Boolean = user(token)?.let { users.values.remove(it) }
        ?.also { (claims(token)?.get("sub") as String?)?.let { uid -> FirebaseAuth.getInstance().deleteUser(uid) } } ?: false

    fun subscribe(channel: String, email: String, on: Boolean): Boolean =
        if (on) subscriptions.add("$channel|$email") else subscriptions.remove("$channel|$email")

    fun isSubscribed(channel: String, email: String) = subscriptions.contains("$channel|$email")

    fun createDeviceToken(): DeviceToken {
        val code = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
        return DeviceToken(UUID.randomUUID().toString(), code).also { deviceTokens.add(it) }
    }

    fun deviceToken(shortCode: String, nonce: String? = null): DeviceToken? =
        deviceTokens.firstOrNull { it.shortCode == shortCode && (nonce == null || it.nonce == nonce) }

    /** Searchable form of a text: lower case, without accents. */
    fun fold(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

    private fun datedProgram(p: Entity): Entity {
        val day = today.plusDays(number(p, "day").toLong())
        val start = ZonedDateTime.of(day, LocalTime.parse(p["start"] as String), ZONE)
        var end = ZonedDateTime.of(day, LocalTime.parse(p["end"] as String), ZONE)
        if (end.isBefore(start)) end = end.plusDays(1)
        return p + mapOf("__typename" to "Program", "startsAt" to start.toOffsetDateTime().toString(),
            "endsAt" to end.toOffsetDateTime().toString(), "date" to day.toString())
    }

    companion object {
        val ZONE: ZoneId = ZoneId.of("America/Toronto")

        /** The claims of a JWT-shaped token (unsigned, as the sign-in stand-ins make them), or null. */
        fun claims(token: String?): Map<*, *>? = token?.split('.')?.takeIf { it.size == 3 }?.let {
            runCatching { Gson().fromJson(String(Base64.getUrlDecoder().decode(it[1])), Map::class.java) }.getOrNull()
        }

        /** An unsigned JWT-shaped token with these claims. */
        fun jwt(claims: Map<String, Any?>): String = listOf(mapOf("alg" to "none"), claims)
            .joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(Gson().toJson(it).toByteArray()) }
    }
}
