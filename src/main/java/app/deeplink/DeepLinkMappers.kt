/*
 * Each extension wraps a DeepLink's fields in a RouteNavigationAction, and the non-null assertion
 * in each one throws NullPointerException if that field is missing.
 */
package app.deeplink

import app.navigation.ProductPageNavigationInfo
import app.navigation.RouteNavigationAction
import app.navigation.VideoNavigationInfo

fun DeepLink.toVideoItem() = RouteNavigationAction(
        ProductPageNavigationInfo(
                collectionSlug!!, season, episode
        )
)

fun DeepLink.toCollectionItem() = RouteNavigationAction(
        VideoNavigationInfo(
                productId!!,
                title,
                landscapeImageUrl,
                viewedProgress
        )
)
