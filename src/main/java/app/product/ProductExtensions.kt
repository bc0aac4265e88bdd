package app.product

import ads.model.VideoTypeFactory
import ads.model.VideoTypes
import app.model.Icon
import app.translations.TranslationKeys
import com.tv5.common.models.products.Product
import app.time.DurationFormatter
import app.i18n.Translator

/**
 * Product type string constants matching [Product.productType].
 */
object ProductTypes {
    const val COLLECTION = "COLLECTION"
    const val SEASON = "SEASON"
    const val EPISODE = "EPISODE"
    const val MOVIE = "MOVIE"
    const val TRAILER = "TRAILER"
    const val EXTRA = "EXTRA"
}

/**
 * Returns the info line: season and episode (joined by " • ") or the category,
 * followed by the duration; prefixed with " • " when [playIcon] is given.
 */
fun Product.buildDisplayTitle(
    i18N: Translator,
    playIcon: Icon? = null,
): String? {
    // A trailer parent's season takes precedence. Padding only widens short values, so "3" becomes
    // "03" while "12" stays "12".
    val resolvedSeasonNumber = (trailerParent?.seasonName ?: seasonName)
        ?.padStart(2, '0')
    val resolvedEpisodeNumber = (trailerParent?.episodeNumber ?: episodeNumber)
        ?.toString()?.padStart(2, '0')
    val categoryLabel = category?.label

    val text = StringBuilder()
    if (resolvedSeasonNumber != null) {
        text.append(
            i18N.format(TranslationKeys.PRODUCTINFO_SEASON, "seasonName" to resolvedSeasonNumber),
        )
        // The separator is added only when a non-blank season label is already present and an
        // episode label will follow.
        val hasEpisode = !text.isBlank() && resolvedEpisodeNumber != null
        if (hasEpisode) text.append(" • ")
        if (resolvedEpisodeNumber != null) {
            text.append(
                i18N.format(TranslationKeys.PRODUCTINFO_EPISODE, "episodeNumber" to resolvedEpisodeNumber),
            )
        }
    } else if (categoryLabel != null) {
        text.append(categoryLabel)
    }

    // The duration is joined with " | " after whatever was written, or stands alone.
    appendDuration(text)

    if (playIcon != null && !text.isBlank()) {
        // Reversing, appending and reversing again prepends " • ", since that separator reads the
        // same reversed, so "S03 | 45m" becomes " • S03 | 45m".
        text.reverse().append(" • ").reverse()
    }
    // A blank result gives null rather than an empty string.
    return if (!text.isBlank()) text.toString() else null
}

/**
 * Возвращает subtitle: номер сезона, эпизода и длительность.
 */
fun Product.buildDisplaySubtitle(
    i18N: Translator,
    playIcon: Icon?,
): String? {
    val resolvedSeasonNumber = (trailerParent?.seasonName ?: seasonName)
        ?.padStart(2, '0')
    val resolvedEpisodeNumber = (trailerParent?.episodeNumber ?: episodeNumber)
        ?.toString()?.padStart(2, '0')

    val text = StringBuilder()
    // Season number — hidden for extras
    if (resolvedSeasonNumber != null && !isExtra()) {
        text.append(
            i18N.format(TranslationKeys.PRODUCTINFO_SEASON, "seasonName" to resolvedSeasonNumber),
        )
    }
    // Extras skip the season label, so text stays blank and no separator precedes the episode.
    val hasEpisode = !text.isBlank() && resolvedEpisodeNumber != null
    if (hasEpisode) text.append(" • ")
    // Episode number — hidden for extras
    if (resolvedEpisodeNumber != null && !isExtra()) {
        text.append(
            i18N.format(TranslationKeys.PRODUCTINFO_EPISODE, "episodeNumber" to resolvedEpisodeNumber),
        )
    }

    // Duration
    appendDuration(text)

    if (playIcon != null && !text.isBlank()) {
        text.reverse().append(" • ").reverse()
    }
    return if (!text.isBlank()) text.toString() else null
}

/**
 * Display title of the product, resolving from the appropriate fields.
 */
fun Product.resolveDisplayName(): String? {
    // Trailers attached to a parent resolve to the parent's display name
    return if (isTrailer() && trailerParent?.collection?.title != null) {
        // A trailer parent's collection title wins over the parent's own title.
        trailerParent?.collection?.title
    } else if (isTrailer() && trailerParent?.title != null) {
        trailerParent?.title
    } else if (isEpisode() || isExtra()) {
        // Episodes and extras show their collection's title, falling back to their own.
        collection?.title ?: title
    } else {
        return title
    }
}

/**
 * Schedule title — the season's title when there is a season, otherwise the
 * product title; falls back to a "to be determined" placeholder.
 */
fun Product.getScheduleTitle(i18N: Translator): String =
    (season ?: this).title ?: i18N.translate(TranslationKeys.SCHEDULE_TO_BE_DETERMINED)

/**
 * Whether this product has a resolvable display name.
 */
fun Product.hasDisplayName(): Boolean =
    (season == null || season?.title != null) && title != null

// ---- Type helpers ----

fun Product.isEpisode(): Boolean = productType == ProductTypes.EPISODE

/** Whether this product has a video or its element resolves to [VideoTypes.video]. */
fun Product.isWatchable(): Boolean {
    val resolvedType = VideoTypeFactory.forTypename(videoElement?.typeName)
    // A present video makes the product watchable whatever its element's type resolves to.
    return video != null || resolvedType == VideoTypes.instance.video()
}

fun Product.isMovie(): Boolean = productType == ProductTypes.MOVIE

fun Product.isCollection(): Boolean = productType == ProductTypes.COLLECTION

fun Product.isSeason(): Boolean = productType == ProductTypes.SEASON

fun Product.isTrailer(): Boolean = productType == ProductTypes.TRAILER

fun Product.isExtra(): Boolean = productType == ProductTypes.EXTRA

/**
 * A null product type gives false.
 */
fun Product.isCollectionOrMovie(): Boolean =
    productType?.let { it in arrayOf(ProductTypes.COLLECTION, ProductTypes.MOVIE) } ?: false

/** Trailer without a trailer parent. */
fun Product.isOrphanTrailer(): Boolean = isTrailer() && trailerParent == null

// ---- Derived values ----

fun Product.getEpisodeNumber(): Int? =
    if (isCollection() || isSeason()) {
        // Collections and seasons have no value here; others use the video's duration before their
        // own.
        null
    } else {
        video?.duration ?: duration
    }

/**
 * Collections and movies are their own root; other types use their collection's id.
 */
fun Product.getRootTitle(): String? =
    if (isCollectionOrMovie()) id else collection?.id

fun Product.getRootFavorited(): Boolean =
    if (isCollectionOrMovie()) favorited ?: false else collection?.favorited ?: false

fun Product.getParentTitle(): String? = collection?.title

fun Product.getWatchPercent(): Int {
    val rawDuration = getEpisodeNumber() ?: 1
    // Guard against zero/negative duration to avoid ArithmeticException
    val safeDuration = rawDuration.takeIf { it > 0 } ?: 1
    val watchedProgress = viewedProgress?.timestamp?.toInt() ?: 0
    // Integer math with a cap, e.g. progress 30 over 120 gives 25, and 150 over 120 gives 100.
    val percentage = watchedProgress * 100 / safeDuration
    return if (percentage <= 100) percentage else 100
}

fun Product.getProgressLabel(): String {
    val epNumber = getEpisodeNumber() ?: 1
    val totalEpisodes = epNumber
    val watchedProgress = viewedProgress?.timestamp?.toInt() ?: 0
    // Integer division drops the remainder, e.g. 150 gives 2.
    val watchedEpisodes = watchedProgress / 60
    return "$watchedEpisodes / ${DurationFormatter.format(totalEpisodes)}"
}

// ---- Private helpers ----

/** Appends the formatted duration, separated from existing text by " | ". */
private fun Product.appendDuration(text: StringBuilder) {
    val duration = getEpisodeNumber()?.let { DurationFormatter.format(it) }
    if (duration != null && !text.isBlank()) text.append(" | ")
    if (duration != null) text.append(duration)
}
