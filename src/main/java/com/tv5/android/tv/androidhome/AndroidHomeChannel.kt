/*
 * A serializable channel payload: an optional title and its products.
 */
package com.tv5.android.tv.androidhome

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AndroidHomeChannel(
    val title: String? = "",
    val items: List<AndroidHomeProduct>? = emptyList()
)
