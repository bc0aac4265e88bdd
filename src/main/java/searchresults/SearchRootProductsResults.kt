/*
 * Presents the root-products search block as a portrait strip in the blue theme. Like the episode
 * strip, it fixes the title, action and id at construction. It builds each product card with
 * navigation, analytics tracking and dismissal wired in.
 */
package searchresults

import app.content.model.ContentItem
import app.strip.StripThemes
import app.mapping.buildProductState
import app.mapping.toLabelComponent
import app.navigation.NavigationDelegate
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.search.SearchRootProductsBlock
import viewmodel.BaseViewModel

class SearchRootProductsResults(
  searchRootProductsResultsPresenter: SearchRootProductsBlock, private val navigationDelegate: NavigationDelegate, private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
  private val dismissViewedProductUseCase: DismissViewedProductUseCase
) : BaseViewModel(), ContentItem {

  override val metadata = StripThemes.portraitBlue

  override val contentType = searchRootProductsResultsPresenter.action

  override val title = searchRootProductsResultsPresenter.title.toLabelComponent()

  /**
   * Products are mapped eagerly here, so this list holds a snapshot of the block's items taken at
   * construction.
   */
  override val items = searchRootProductsResultsPresenter.items.map { product ->
    product.buildProductState(navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
  }

  /**
   * Falls back to an empty string when the title has no text, so the id is never null.
   */
  override val id = searchRootProductsResultsPresenter.title.text ?: ""

}
