/*
 * Builds a DeepLink once, at construction, from an optional Product, and deepLink stays null when
 * no product is given. Season and landscape image fall back to the product's season when the
 * product lacks its own.
 */
package app.deeplink

import app.product.ContentKinds.INSTANCE as ContentKinds
import app.product.resolveDisplayName
import com.tv5.common.models.products.Product

class ProductDeepLinkBuilder(private val product: Product?) {

    val deepLink: DeepLink?

    init {
        deepLink = product?.let {
            DeepLink(
                productId = it.id,
                collectionSlug = resolveCollectionSlug(it),
                season = it.seasonNumber ?: it.season?.seasonNumber,
                episode = it.episodeNumber,
                title = it.resolveDisplayName(),
                landscapeImageUrl = it.mainLandscapeImage?.url ?: it.season?.mainLandscapeImage?.url,
                viewedProgress = it.viewedProgress?.timestamp
            )
        }
    }

    /**
     * Trailers use their parent's collection slug, else the parent's slug; other products use
     * their collection slug, else their own.
     */
    private fun resolveCollectionSlug(product: Product) =
        if (product.productType == ContentKinds.trailer.name) product.trailerParent?.collection?.slug ?: product.trailerParent?.slug else product.collection?.slug ?: product.slug
}
