/*
 * Serializable holder for an optional token string that defaults to null when the field is absent;
 * equality and hashing compare that string.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
class AccessToken(
    val value: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessToken) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AccessToken(value=$value)"
    }
}
