/*
 * Serializable episode form of Profile that overrides its shared fields and adds a duration and
 * episode number, both required Ints with no defaults.
 */
package com.tv5.common.models.products

import kotlinx.serialization.Serializable

@Serializable
data class EpisodeProfile(
    override val __typename: String,
    override val id: String,
    override val title: String,
    override val summary: String,
    val duration: Int,
    val episodeNumber: Int
) : Profile()
