/*
 * Maps a Product to the fields analytics events carry and picks the title by product type.
 */
package analytics2

import app.product.ContentKinds.INSTANCE as ContentKinds
import com.tv5.common.models.products.Product

fun Product.toProductEventInfo(): ProductEventInfo = ProductEventInfo(
        title = resolveTitle(),
        season = seasonName,
        episode = episodeNumber?.toString(),
        keywords = tags()?.joinToString(separator = ","))

/**
 * Episodes report their season's title, which is null when there is no season; movies and every
 * other type use the product title.
 */
fun Product.resolveTitle() = when (productType) {
    ContentKinds.movie.name -> title
    ContentKinds.episode.name -> season?.title
    else -> title
}
