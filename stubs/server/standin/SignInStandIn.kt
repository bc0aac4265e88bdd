// Stands in for the Fire TV sign-in service (the accounts and token REST calls of auth/AuthRepository
// and TokenRefresherWorker) on this machine's loopback. A custom token names an account (its claim
// "uid", as the stand-in backend's device association makes them; a token that is no JWT is the uid
// itself); sign-in and refresh issue a new ID token naming the account (subject = uid, which the
// stand-in backend reads) and refresh token, lookup answers for the account's latest ID token, an
// unknown or revoked token gets 400.
// Not part of the app. Tests start it with SignInStandIn.start(), which sets both base URLs.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tv5.mobile.AppConfig
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class SignInStandIn private constructor(private val expiresIn: String) {

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val idTokens = HashMap<String, String>()
    private val refreshTokens = HashMap<String, String>()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/v1/") { exchange -> exchange.use { synchronized(this) { handle(it) } } }
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestURI.rawQuery?.contains("key=") != true) return reply(exchange, 400, "API key not valid")
        @Suppress("UNCHECKED_CAST")
        val body = gson.fromJson(exchange.requestBody.reader().readText(), Map::class.java) as Map<String, Any?>? ?: emptyMap()
        when (exchange.requestURI.path) {
            "/v1/accounts:signInWithCustomToken" -> {
                val token = (body["token"] as? String)?.takeIf { it.isNotEmpty() } ?: return reply(exchange, 400, "INVALID_CUSTOM_TOKEN")
                val (idToken, refreshToken) = issue(ContentStore.claims(token)?.get("uid") as String? ?: token)
                reply(exchange, 200, mapOf("idToken" to idToken, "refreshToken" to refreshToken, "expiresIn" to expiresIn))
            }
            "/v1/accounts:lookup" -> {
                val uid = idTokens[body["idToken"]] ?: return reply(exchange, 400, "INVALID_ID_TOKEN")
                reply(exchange, 200, mapOf("users" to listOf(mapOf("localId" to uid))))
            }
            "/v1/token" -> {
                val uid = refreshTokens[body["refresh_token"]]
                if (body["grant_type"] != "refresh_token" || uid == null) return reply(exchange, 400, "INVALID_REFRESH_TOKEN")
                val (idToken, refreshToken) = issue(uid)
                reply(exchange, 200, mapOf("id_token" to idToken, "refresh_token" to refreshToken, "expires_in" to expiresIn, "user_id" to uid))
            }
            else -> reply(exchange, 404, "NOT_FOUND")
        }
    }

    /** A new ID token and refresh token for the account; its earlier ID tokens stop being valid. */
    private fun issue(uid: String): Pair<String, String> {
        idTokens.values.removeAll { it == uid }
        val idToken = ContentStore.jwt(mapOf("sub" to uid, "jti" to UUID.randomUUID().toString()))
        val refreshToken = "refresh-" + UUID.randomUUID()
        idTokens[idToken] = uid
        refreshTokens[refreshToken] = uid
        return idToken to refreshToken
    }

    /** Stands for the account's sessions being revoked: its refresh tokens are refused from now on. */
    fun revokeRefreshTokens() {
        synchronized(this) { refreshTokens.clear() }
    }

    private fun reply(exchange: HttpExchange, status: Int, body: Any) {
        val answer = if (status == 200) body else mapOf("error" to mapOf("code" to status, "message" to body))
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    fun stop() {
        server.stop(0)
    }

    companion object {
        /** Starts it on a free loopback port; its ID tokens live [expiresInSeconds] (the service says 3600). */
        fun start(expiresInSeconds: Int = 3600): SignInStandIn = SignInStandIn(expiresInSeconds.toString()).also {
            it.server.start()
            System.setProperty(AppConfig.IDENTITY_TOOLKIT_URL_PROPERTY, it.url)
            System.setProperty(AppConfig.SECURE_TOKEN_URL_PROPERTY, it.url)
        }
    }
}
