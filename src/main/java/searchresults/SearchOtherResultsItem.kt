/*
 * Turns one search result into a row for the other-results list. The title comes from the result's
 * subtitle, and the subtitle and image come from its program item when one is present. Clicking
 * the row opens the result's product page.
 */
package searchresults

import app.mapping.toComponentModel
import app.mapping.toFontWeight
import app.mapping.toLabel
import app.mapping.toTextStyleComponent
import app.navigation.NavigationDelegate
import app.navigation.navigateToPage
import app.product.similar.TrackAnalyticsEventUseCase
import app.search.SearchResultItem
import binding.ImageViewModel
import deferred.toDeferred
import searchcontract.SearchItemData
import ui.style.StyleWrapper

class SearchOtherResultsItem(
  searchOtherResultsItemPresenter: SearchResultItem, productNavigationDelegate: NavigationDelegate, trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase
) : SearchItemData {

  /**
   * Null when the result has no subtitle. The subtitle and image are likewise null as soon as any
   * link in their nullable chains is missing.
   */
  override val title: StyleWrapper? = searchOtherResultsItemPresenter.subtitle?.toLabel()

  override val subtitle: StyleWrapper? = searchOtherResultsItemPresenter.programItem?.label?.toLabel()

  override val image: ImageViewModel? = searchOtherResultsItemPresenter.programItem?.scheduleInfo?.toFontWeight()?.toTextStyleComponent()

  override val contentFlow = searchOtherResultsItemPresenter.action.toComponentModel {
    // The click action is built and deferred once, when the row is created. It combines navigation
    // to the product page with the analytics use case.
    clickAction =
        searchOtherResultsItemPresenter.product.navigateToPage(
            productNavigationDelegate, trackAnalyticsEventUseCase
        ).toDeferred()
  }

}
