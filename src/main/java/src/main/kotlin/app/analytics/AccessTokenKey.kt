/*
 * Pairs an access token with an application id to form a serializable key that can be compared.
 * The token is normalized so that null and empty tokens compare equal. Serialization goes through
 * a proxy object, which rebuilds the key through the primary constructor.
 */
package app.analytics

import com.facebook.AccessToken as AccessToken2
import com.facebook.FacebookSdk as SdkSettings
import java.io.Serializable
import com.facebook.internal.Utility as StringUtils

class AccessTokenKey(
    token: String?,
    private val applicationId: String
) : Serializable {
    private val token: String?

    constructor(accessToken: AccessToken2) : this(
        accessToken.token,
        SdkSettings.getApplicationId()
    )

    init {
        // Empty and null tokens both become null, so equals and hashCode see one value for both.
        this.token = if (StringUtils.isNullOrEmpty(token)) null else token
    }

    fun getToken(): String? {
        return this.token
    }

    fun getApplicationId(): String {
        return this.applicationId
    }

    // Serialized through a proxy object.
    private fun writeReplace(): Any {
        return AccessTokenKeyProxy(this.token, this.applicationId)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AccessTokenKey) {
            return false
        }
        val o = other
        return StringUtils.areObjectsEqual(o.token, this.token) && StringUtils.areObjectsEqual(o.applicationId, this.applicationId)
    }

    override fun hashCode(): Int {
        // A null token contributes 0, so the hash is then just the applicationId hash.
        val result = if (this.token == null) 0 else this.token.hashCode()
        return result xor this.applicationId.hashCode()
    }

    class AccessTokenKeyProxy(
        private val token: String?,
        private val applicationId: String
    ) : Serializable {
        private fun readResolve(): Any {
            // Rebuilding through the constructor runs the init normalization again on the
            // deserialized token.
            return AccessTokenKey(this.token, this.applicationId)
        }

        companion object {
            private const val serialVersionUID = -2488473066578201069L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
