package analytics

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

/**
 * Null entries are dropped so unset tags are not sent; raltator false is still kept. List tags
 * are sent as JSON array strings, e.g. ["a","b"]; av_publication_date carries the program's
 * startsAt.
 */
fun ProductPageProperties.toPropertiesMap(): Map<String, Any?> =
    mapOf(
            "av_broadcasting_type" to broadcastingType,
            "av_channel" to channel,
            "av_content" to contentName,
            "av_content_id" to contentId,
            "av_content_duration" to contentDuration,
            "av_content_type" to contentType,
            "av_episode_id" to episodeId,
            "av_episode" to episode,
            "av_language" to language,
            "av_publication_date" to programName,
            "av_show" to show,
            "av_show_season" to showSeason,
            "categorie" to category,
            "b:raltator" to raltator,
            "a:s:raltator_difficultes" to difficulties?.let { values -> JsonArray(values.map { JsonPrimitive(it) }) }?.toString(),
            "raltator_objectif" to objective,
            "raltator_public" to audience,
            "a:s:raltator_themes" to themes?.let { values -> JsonArray(values.map { JsonPrimitive(it) }) }?.toString(),
            "a:s:mots_cles" to keywords?.let { values -> JsonArray(values.map { JsonPrimitive(it) }) }?.toString(),
            "genre" to genre,
            "distributeur" to distributor,
            "pays_origine" to countryOfOrigin,
            "page" to page,
            "template" to template,
        )
        .filterValues { it != null }
