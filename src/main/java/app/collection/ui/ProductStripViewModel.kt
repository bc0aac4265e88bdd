/*
 * Extends the base strip mapping with the poster fields that PlaylistModel needs. These are an
 * image model wrapping the poster flow built from the strip image, a highlight flag, and styled
 * title text.
 */
package app.collection.ui

import app.content.model.PlaylistModel
import app.poster.PosterImages
import app.navigation.NavigationDelegate
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.strip.ArtisanStripViewModel
import binding.BindingText
import binding.ImageViewModel
import deferred.emptyDeferred
import ui.style.StyleWrapper
import we.ButtonModel
import components.PosterInfo

class ProductStripViewModel(
    stripPresenter: ArtisanStripViewModel,
    navigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
    position: Int?,
) : BaseStripViewModel(
    stripPresenter,
    navigationDelegate,
    trackAnalyticsEventUseCase,
    dismissViewedProductUseCase,
    position
), PlaylistModel {
    override val imageModel: ImageViewModel = ButtonModel(
        PosterImages.createPosterFlow(stripPresenter.image)
    )

    /**
     * A null highlighted value counts as false.
     */
    override val isHighlighted: Boolean = stripPresenter.highlighted == true

    /**
     * With a poster title, its style is wrapped and its text is set only when that text is
     * non-null; with no title, a default PosterInfo is used instead.
     */
    override val titleText: BindingText = stripPresenter.title?.let { posterTitle ->
        StyleWrapper(posterTitle.style).apply {
            posterTitle.text?.let { setText(emptyDeferred(it)) }
        }
    } ?: PosterInfo()
}
