/*
 * Maps a RecommendedProductsStrip into EpisodeContent. The strip's group becomes the theme
 * metadata, and its product items become product states wired to the navigation, analytics and
 * dismiss use cases. Its label supplies both the title component and the id.
 */
package app.collection.ui

import app.content.model.EpisodeContent
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.mapping.buildProductStates
import app.mapping.toLabelComponent
import app.navigation.NavigationDelegate
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.strips.RecommendedProductsStrip
import viewmodel.BaseViewModel

internal class ProductGridViewModel(
    presenter: RecommendedProductsStrip,
    productNavigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase
) : BaseViewModel(),
    EpisodeContent {

    override val metadata = presenter.group

    override val items = presenter.productItems.buildProductStates(
            productNavigationDelegate,
            trackAnalyticsEventUseCase, dismissViewedProductUseCase
    )
    override val title = presenter.label.toLabelComponent()

    override val contentType = BlockContentTypes.stripContent

    /**
     * When the label is null, Kotlin's null-safe toString yields the text "null", so every grid
     * without a label gets that same id.
     */
    override val id = presenter.label?.text.toString()

}
