/*
 * Wraps a similar-products strip presenter as gallery content. The presenter's category supplies
 * the theme, and its tile presenters become artwork tiles in one mapping call that receives the
 * shared navigation, analytics and dismiss handlers. Its label becomes the title, and the id comes
 * from its action.
 */
package app.collection.ui

import app.content.model.GalleryContent
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.mapping.buildProductStates
import app.mapping.toLabelComponent
import app.navigation.NavigationDelegate
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.product.blocks.SimilarProductsStripPresenter
import app.strip.StripTheme
import viewmodel.ActionBlock
import viewmodel.BaseViewModel
import ui.ArtworkModel

class ProductSectionItem(
    presenter: SimilarProductsStripPresenter,
    productNavigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
) : BaseViewModel(), GalleryContent {

    override val metadata: StripTheme = presenter.category

    /**
     * The tiles are built once, in the constructor, from the presenter's tile presenters.
     */
    override val items: List<ArtworkModel> = presenter.tilePresenters.buildProductStates(
        productNavigationDelegate,
        trackAnalyticsEventUseCase,
        dismissViewedProductUseCase
    )

    /**
     * Unlike the carousel item, this title keeps whatever enabled state the label mapping gives
     * it.
     */
    override val title: ActionBlock = presenter.label.toLabelComponent()

    override val contentType: TypedContent = BlockContentTypes.stripContent

    /**
     * The id is the string form of the presenter's action, so items whose actions print the same
     * share an id.
     */
    override val id: String = presenter.action.toString()

}
