package searchresults

import app.content.model.ContentItem
import app.strip.StripThemes
import app.mapping.buildProductItem
import app.mapping.toTitleComponent
import app.navigation.NavigationDelegate
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.search.SearchRootProductsBlock
import viewmodel.BaseViewModel

/**
 * Root products strip, always in the blue portrait theme. Its items are built once at construction
 * and share the same navigation, analytics and dismiss handlers.
 */
class SearchRootProductsResults(
  searchRootProductsResultsPresenter: SearchRootProductsBlock, private val navigationDelegate: NavigationDelegate, private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
  private val dismissViewedProductUseCase: DismissViewedProductUseCase
) : BaseViewModel(), ContentItem {

  override val metadata = StripThemes.portraitBlue

  override val pageInfo = searchRootProductsResultsPresenter.pageInfo

  override val title = searchRootProductsResultsPresenter.title.toTitleComponent()

  override val items = searchRootProductsResultsPresenter.items.map { product ->
    product.buildProductItem(navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
  }

  /**
   * Falls back to an empty string when the title has no text, so keywords is never null.
   */
  override val keywords = searchRootProductsResultsPresenter.title.text ?: ""

}
