/*
 * Serializable channel model with its programs, images and text fields, all optional, so partial
 * payloads still decode.
 */
package com.tv5.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "programs" fills programList, which becomes an empty list when the key is absent;
 * every other absent field becomes null.
 */
@Serializable
data class Channel(
    @SerialName("programs")
    val programList: List<Program> = mutableListOf(),
    val id: String? = null,
    val name: String? = null,
    val identity: String? = null,
    val schedulePdfUrl: String? = null,
    val slug: String? = null,
    val title: String? = null,
    val description: String? = null,
    val image: Image? = null,
    val imageMobile: Image? = null,
    val logo: Image? = null
)
