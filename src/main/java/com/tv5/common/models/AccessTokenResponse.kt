/*
 * Serializable wrapper that maps the JSON field "getAccessToken" onto an AccessToken; equality and
 * hash delegate to that nested object.
 */
package com.tv5.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AccessTokenResponse(
    @SerialName("getAccessToken") val accessToken: AccessToken
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessTokenResponse) return false

        if (accessToken != other.accessToken) return false

        return true
    }

    override fun hashCode(): Int {
        return accessToken.hashCode()
    }

    /**
     * Prints the JSON field name rather than the property name.
     */
    override fun toString(): String {
        return "AccessTokenResponse(getAccessToken=$accessToken)"
    }
}
