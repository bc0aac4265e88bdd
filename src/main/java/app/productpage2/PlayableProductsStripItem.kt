package app.productpage2

import actions.ActionHandler
import app.alerts.Notice
import app.collection.ui.createSeasonState
import app.content.model.ProductContent
import app.graphql.model.TypedContent
import app.mapping.buildProductStates
import app.mapping.toLabelComponent
import app.navigation.TermsViewCallbacks
import app.product.blocks.PlayableProductsStripPresenter
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.strip.StripTheme
import app.strip.StripThemes
import binding.ActionModel
import deferred.emptyDeferred
import viewmodel.BaseViewModel

/**
 * The product page's episodes: the tiles of the current season's episodes (a click opens the page
 * on that episode) under the strip's title, and the current season, whose click opens the season
 * picker (a pick opens the page on that season).
 */
class PlayableProductsStripItem(
    presenter: PlayableProductsStripPresenter,
    navigationDelegate: TermsViewCallbacks,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
    collectionSlug: String,
) : BaseViewModel(), ProductContent {

    override val contentType: TypedContent = presenter.action
    override val id: String = presenter.action.toString() + collectionSlug
    override val metadata: StripTheme = StripThemes.landscapeWithSummary

    override val items = presenter.tilePresenters.buildProductStates(
        navigationDelegate,
        trackAnalyticsEventUseCase,
        dismissViewedProductUseCase,
    )

    override val title: ActionModel = presenter.label.toLabelComponent()

    override val action: ActionModel? = presenter.featured?.let { current ->
        current.label.toLabelComponent {
            clickAction = emptyDeferred(ActionHandler {
                navigationDelegate.onItemSelected(createSeasonState(presenter.subStrips, navigationDelegate, collectionSlug, current), it)
            })
        }
    }

    override val notice: Notice? = null
}
