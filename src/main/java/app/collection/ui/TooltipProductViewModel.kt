/*
 * Maps a ViewedProductsStrip into ListingContent under a fixed landscape theme. Unlike the other
 * strip mappings, it passes a tooltips ActionCallback into buildProductStates along with the
 * navigation, analytics and dismiss use cases. Its label supplies both the title and the id.
 */
package app.collection.ui

import app.content.model.ListingContent
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.mapping.buildProductStates
import app.mapping.toLabelComponent
import app.navigation.NavigationDelegate
import app.product.similar.ActionCallback
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.strip.StripTheme
import app.strip.StripThemes
import app.strips.ViewedProductsStrip
import viewmodel.ActionBlock
import viewmodel.BaseViewModel

class TooltipProductViewModel(
    presenter: ViewedProductsStrip,
    productNavigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
    tooltipsUseCase: ActionCallback
) : BaseViewModel(),
    ListingContent {
    /**
     * The theme is set here and not taken from the presenter, so every strip built by this class
     * uses the landscape style.
     */
    override val metadata: StripTheme = StripThemes.landscapeViewed
    override val items =
        presenter.items.buildProductStates(
            productNavigationDelegate,
            trackAnalyticsEventUseCase,
            dismissViewedProductUseCase,
            tooltipsUseCase
        )
    /**
     * The label shows over the strip, as the favorites' does.
     */
    override val title: ActionBlock = presenter.label.toLabelComponent()
    override val contentType: TypedContent = BlockContentTypes.stripContent

    /**
     * A null label gives the id "null", through Kotlin's toString on a null value.
     */
    override val id: String = presenter.label?.text.toString()
}
