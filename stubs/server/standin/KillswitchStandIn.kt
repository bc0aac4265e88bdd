// Stands in for the killswitch server: answers GET <base>?key=...&version=... with the first rule
// of killswitch-rules.json whose "below" version is above the asked one ("ok" when none is), its
// texts in the Accept-Language language (French when there is none). An unknown key gets 404.
// Not part of the app. Tests start it with KillswitchStandIn.start(url of killswitch_base_url).
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class KillswitchStandIn private constructor(baseUrl: String) {

    private class Rules(val keys: List<String>, val rules: List<Rule>)
    private class Rule(val below: String, val action: String, val message: Map<String, String>, val buttons: List<Button>)
    private class Button(val type: String, val label: Map<String, String>, val url: String?)

    private val gson = Gson()
    private val rules = gson.fromJson(
        KillswitchStandIn::class.java.getResource("killswitch-rules.json")!!.readText(), Rules::class.java
    )
    private val uri = URI(baseUrl)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), uri.port), 0)

    init {
        server.createContext(uri.path) { exchange -> exchange.use { handle(it) } }
    }

    private fun handle(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (query["key"] !in rules.keys) return reply(exchange, 404, mapOf("error" to "unknown key"))
        val language = exchange.requestHeaders.getFirst("Accept-Language")?.take(2) ?: "fr"
        val rule = rules.rules.firstOrNull { compare(query["version"] ?: "0", it.below) < 0 }
            ?: return reply(exchange, 200, mapOf("action" to "ok"))
        reply(exchange, 200, mapOf(
            "action" to rule.action,
            "message" to (rule.message[language] ?: rule.message["fr"]),
            "buttons" to rule.buttons.map { mapOf("type" to it.type, "label" to (it.label[language] ?: it.label["fr"]), "url" to it.url) }
        ))
    }

    private fun compare(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    private fun reply(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    fun stop() {
        server.stop(0)
    }

    companion object {
        const val KEY = "tv5-test-key"

        /** Listens on this machine's loopback at the port and path of baseUrl. */
        fun start(baseUrl: String): KillswitchStandIn = KillswitchStandIn(baseUrl).also { it.server.start() }
    }
}
