/*
 * Adapts a product-set list block into a carousel content item. Each product set becomes one
 * artwork tile that carries the shared navigation, analytics and dismiss handlers. The block's
 * label becomes the title, and its text is also the item id.
 */
package app.collection.ui

import app.content.model.ContentItem
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.mapping.buildProductState
import app.mapping.toLabelComponent
import app.navigation.NavigationDelegate
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.products.ProductSetListBlock
import app.strip.StripTheme
import app.strip.StripThemes
import binding.ActionModel
import ui.ArtworkModel
import viewmodel.BaseViewModel
import deferred.emptyDeferred

class ProductCarouselItem(
    presenter: ProductSetListBlock,
    navigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
) : BaseViewModel(), ContentItem {

    override val metadata: StripTheme = StripThemes.productSetList
    /**
     * Built once at construction, with one tile per product set in the same order; an empty
     * productSets list gives an empty carousel.
     */
    override val items: List<ArtworkModel> =
        presenter.productSets.map { productSet ->
            productSet.buildProductState(
                navigationDelegate,
                trackAnalyticsEventUseCase,
                dismissViewedProductUseCase
            )
        }

    /**
     * The title is always shown with enabled set to false, whatever state the label mapping gave
     * it.
     */
    override val title: ActionModel = presenter.label.toLabelComponent().apply {
        enabled = emptyDeferred(false)
    }

    override val contentType: TypedContent = BlockContentTypes.productSetListContent

    /**
     * A label without text gives an empty id, so any two such carousels share the same id.
     */
    override val id: String = presenter.label.text ?: ""
}
