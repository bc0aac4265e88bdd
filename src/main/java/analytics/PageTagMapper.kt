/*
 * Flattens PageTags into a map of analytics keys, one key per field.
 */
package analytics

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

/**
 * List fields become JSON array text, so keywords [a, b] are sent as the string ["a","b"].
 * filterValues then removes every null entry, which leaves template as the only key that is always
 * present.
 */
fun PageTags.toTagMap(): Map<String, Any?> = mapOf(
    "template" to template,

    "av_channel" to channel,
    "categorie"        to category,
    "genre"            to genre,
    "a:s:mots_cles"      to (keywords?.let {
        JsonArray(it.map { value -> JsonPrimitive(value) }).toString()
    }),

    "distributeur"      to distributor,
    "pays_origine"      to countryOfOrigin,
    "av_show"        to show,
    "av_show_season" to showSeason,
    "av_episode_id" to episodeId,
    "av_episode"        to episode,
    "n:position_contenu"   to position,
    "format_tuile"      to tileFormat,
    "page"              to page,

    "b:raltator"             to raltator,
    "raltator_objectif"      to objective,
    "raltator_public"        to audience,
    "a:s:raltator_themes"     to themes?.let { JsonArray(it.map { value -> JsonPrimitive(value) }).toString() },
    "a:s:raltator_difficultes"       to difficulties?.let { JsonArray(it.map { value -> JsonPrimitive(value) }).toString() },
    "filtres"                        to filters,
).filterValues { it != null }
