/*
 * Maps a FavoriteProductsStrip into ShowContent under a fixed portrait theme. Its items become
 * product states wired to the navigation, analytics and dismiss use cases. Its label drives both
 * the title and the id.
 */
package app.collection.ui

import app.content.model.ShowContent
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.mapping.buildProductStates
import app.mapping.toLabelComponent
import app.navigation.NavigationDelegate
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.strip.StripTheme
import app.strip.StripThemes
import app.strips.FavoriteProductsStrip
import viewmodel.ActionBlock
import viewmodel.BaseViewModel

class ProductListViewModel(
    presenter: FavoriteProductsStrip,
    productNavigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase
) : BaseViewModel(),
    ShowContent {
    /**
     * The theme is set here and not read from the presenter, so every strip built by this class
     * uses the same portrait style.
     */
    override val metadata: StripTheme = StripThemes.portraitBlue
    override val items = presenter.items.buildProductStates(
        productNavigationDelegate,
        trackAnalyticsEventUseCase, dismissViewedProductUseCase
    )
    override val title: ActionBlock = presenter.label.toLabelComponent()
    override val contentType: TypedContent = BlockContentTypes.stripContent

    /**
     * A null label gives the id "null", through Kotlin's toString on a null value.
     */
    override val id = presenter.label?.text.toString()
}
