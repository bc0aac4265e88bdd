/*
 * Lists the product kinds a home-channel entry can have and converts each kind to an integer
 * program type. The when expression covers every constant, so adding a kind without a branch stops
 * compilation.
 */
package com.tv5.android.tv.androidhome

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName (kotlinx) and SerializedName (Gson, which the synchronizers' Retrofit uses) map each
 * constant to its lowercase JSON name.
 */
@Serializable
enum class AndroidHomeProductType {
    @SerialName("season")
    @SerializedName("season")
    SEASON,
    @SerialName("movie")
    @SerializedName("movie")
    MOVIE,
    @SerialName("collection")
    @SerializedName("collection")
    COLLECTION,
    @SerialName("episode")
    @SerializedName("episode")
    EPISODE,
    @SerialName("extra")
    @SerializedName("extra")
    EXTRA,
    @SerialName("trailer")
    @SerializedName("trailer")
    TRAILER
}

/**
 * MOVIE, COLLECTION, SEASON and EPISODE get 0 to 3. TRAILER and EXTRA both give 4, so the kind
 * cannot be recovered from the number for those two.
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
