package com.tv5.android.tv.androidhome

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each constant to its lowercase JSON name.
 */
@Serializable
enum class AndroidHomeProductType {
    @SerialName("season")
    SEASON,
    @SerialName("movie")
    MOVIE,
    @SerialName("collection")
    COLLECTION,
    @SerialName("episode")
    EPISODE,
    @SerialName("extra")
    EXTRA,
    @SerialName("trailer")
    TRAILER
}

/**
 * TRAILER and EXTRA share code 4. The when is exhaustive, so adding a constant requires a new
 * branch here.
 */
fun AndroidHomeProductType.toProgramType() =
    when (this) {
        AndroidHomeProductType.SEASON -> 2
        AndroidHomeProductType.EPISODE -> 3
        AndroidHomeProductType.COLLECTION -> 1
        AndroidHomeProductType.MOVIE -> 0
        AndroidHomeProductType.TRAILER -> 4
        AndroidHomeProductType.EXTRA -> 4
    }
