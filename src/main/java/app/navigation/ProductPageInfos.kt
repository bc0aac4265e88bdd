/*
 * Builds VideoNavigationInfo for a product. The detail variant points at a trailer with zero
 * progress, and the basic variant points at the product itself with its saved progress timestamp.
 */
package app.navigation

import app.product.resolveDisplayName
import com.tv5.common.models.products.Product

fun Product.buildDetailInfo(): VideoNavigationInfo {
    // The product's own trailer wins over the season's trailer; callers need at least one of them
    // to exist.
    val source = trailer ?: season?.trailer
    return VideoNavigationInfo(
        productId = source!!.id!!,
        landscapeImageUrl =
            source.mainLandscapeImage?.url
                ?: mainLandscapeImage?.url
                ?: season?.mainLandscapeImage?.url,
        title = resolveDisplayName(),
        viewedProgress = 0,
    )
}

fun Product.buildBasicInfo(): VideoNavigationInfo =
    VideoNavigationInfo(
        id!!,
        resolveDisplayName(),
        mainLandscapeImage?.url
            ?: season?.mainLandscapeImage?.url,
        viewedProgress?.timestamp,
    )
