/*
 * Maps a SimilarProductsStrip into ClipContent. The strip's group is used as the theme, and its
 * product items become product states that share the navigation, analytics and dismiss use cases.
 */
package app.collection.ui

import app.content.model.ClipContent
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.mapping.buildProductStates
import app.mapping.toLabelComponent
import app.navigation.NavigationDelegate
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.strips.SimilarProductsStrip
import viewmodel.ActionBlock
import viewmodel.BaseViewModel

internal class ProductSectionViewModel(
    presenter: SimilarProductsStrip,
    productNavigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase
) : BaseViewModel(),
    ClipContent {
    override val metadata = presenter.group

    override val items = presenter.productItems.buildProductStates(
        productNavigationDelegate,
        trackAnalyticsEventUseCase, dismissViewedProductUseCase
    )
    /**
     * Unlike the list and grid mappings, a missing label falls back to a default ActionBlock,
     * without calling toLabelComponent on null.
     */
    override val title = presenter.label?.toLabelComponent() ?: ActionBlock()

    override val contentType = BlockContentTypes.stripContent

    /**
     * A null label gives the id "null".
     */
    override val id = presenter.label?.text.toString()
}
