/*
 * Decodes one biography entry via kotlinx.serialization; the __typename key fills typeName, while
 * body, image, name and title default to null when absent.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import com.tv5.common.models.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class BiographyGroupItem(
    @SerialName("__typename")
    override val typeName: String,
    val body: String? = null,
    val image: Image? = null,
    val name: String? = null,
    val title: String? = null,
) : GraphQLObject()
