/*
 * Wraps a search-episodes block as a landscape content strip. Every value is read once, at
 * construction, from the block. Each episode becomes an artwork model that carries the navigation,
 * analytics and dismiss handlers.
 */
package searchresults

import ui.ArtworkModel
import app.content.model.ContentItem
import app.strip.StripThemes
import app.graphql.model.TypedContent
import app.mapping.buildProductState
import app.mapping.toLabelComponent
import app.navigation.NavigationDelegate
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.search.SearchEpisodesBlock
import app.strip.StripTheme
import viewmodel.ActionBlock
import viewmodel.BaseViewModel

class SearchEpisodesResults(
  searchEpisodesResultsPresenter: SearchEpisodesBlock, private val navigationDelegate: NavigationDelegate, trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
  dismissViewedProductUseCase: DismissViewedProductUseCase
) : BaseViewModel(), ContentItem {
  override val metadata: StripTheme = StripThemes.landscape

  override val contentType: TypedContent = searchEpisodesResultsPresenter.action

  override val title: ActionBlock = searchEpisodesResultsPresenter.title.toLabelComponent()

  /**
   * The same delegate and use cases go to each card, so taps, tracking and dismissal on any card
   * in this strip go through one shared set of handlers.
   */
  override val items: List<ArtworkModel> = searchEpisodesResultsPresenter.items.map {
    it.buildProductState(
        navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase
    )
  }

  /**
   * Falls back to an empty string when the title has no text, so the id is never null.
   */
  override val id: String = searchEpisodesResultsPresenter.title.text ?: ""

}
