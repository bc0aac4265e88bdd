/*
 * Builds killswitch requests with FetchKillswitchApi and parses a canned 200 response with the
 * request's own transformer, so no network is used. One test checks the encoded query and the
 * Accept-Language header. The other checks how action and button-type strings map to enums,
 * including an unknown action.
 */
package killswitch

import com.dralanor.gohttp.executor.ExecutorResponse
import com.dralanor.gohttp.transformer.Transformer
import com.dralanor.gokillswitch.internal.KillswitchInfo
import com.dralanor.gokillswitch.internal.dralanor.FetchKillswitchApi
import com.dralanor.gokillswitch.internal.dralanor.VersionNumberSanitizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The request the app sends and how it reads the server's answer.
 */
class FetchKillswitchApiTest {

    @Suppress("UNCHECKED_CAST")
    private fun read(json: String): KillswitchInfo {
        // The request's arguments only serve to obtain its transformer here.
        val request = FetchKillswitchApi.fetchKillswitchRequest("k", "2.4.1", "fr", "http://localhost/ks")
        // Unchecked cast, hence the suppression: the transformer's type argument is not known
        // statically.
        val transformer = request.transformer as Transformer<KillswitchInfo>
        return transformer.transform(ExecutorResponse(200, "OK", json.byteInputStream(), emptyMap()), KillswitchInfo::class.java).get()
    }

    @Test
    fun requestCarriesKeyVersionAndLanguage() {
        // sanitize drops the -debug suffix, leaving 2.4.1, and the space in the key is encoded as
        // + in the query.
        val request = FetchKillswitchApi.fetchKillswitchRequest("a b", VersionNumberSanitizer.sanitize("2.4.1-debug"), "fr", "http://localhost/ks")
        assertEquals("http://localhost/ks?key=a+b&version=2.4.1", request.encodedUrl)
        assertEquals("fr", request.headers["Accept-Language"])
    }

    @Test
    fun serverStringsMapToActionsAndButtonTypes() {
        val info = read("""{"action":"kill","message":"m","buttons":[{"type":"url","label":"U","url":"market://x"},{"type":"cancel","label":"C"}]}""")
        assertEquals(KillswitchAction.KILL, info.action)
        assertEquals(listOf(DialogResult.URL, DialogResult.CANCEL), info.buttons.map { it.type })

        // An action string the mapping does not know sets none of the three flags.
        val unknown = read("""{"action":"later"}""")
        assertFalse(unknown.isOk || unknown.isAlert || unknown.isKill)
    }
}
