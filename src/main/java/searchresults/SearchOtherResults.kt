package searchresults

import app.navigation.NavigationDelegate
import app.product.similar.TrackAnalyticsEventUseCase
import app.graphql.model.TypedContent
import app.mapping.toLabelComponent
import app.search.SearchOtherResultsBlock
import binding.ContentReference
import searchcontract.ItemData
import viewmodel.ActionBlock
import viewmodel.BaseViewModel

class SearchOtherResults(
  searchOtherResultsPresenter: SearchOtherResultsBlock, private val productNavigationDelegate: NavigationDelegate, private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase
) : BaseViewModel(), ItemData {
  override val contentType: TypedContent = searchOtherResultsPresenter.action

  override val title: ActionBlock = searchOtherResultsPresenter.title.toLabelComponent()

  override val items: List<SearchOtherResultsItem> = searchOtherResultsPresenter.items.map { item -> SearchOtherResultsItem(item, productNavigationDelegate, trackAnalyticsEventUseCase) }

  /**
   * Empty string when the title has no text.
   */
  override val id: String = searchOtherResultsPresenter.title.text ?: ""

  /**
   * Two blocks match when both are SearchOtherResults with equal ids and equal items,
   * so blocks with the same title text but different items count as different.
   */
  override fun isContentEqual(other: ContentReference) = other is SearchOtherResults && id == other.id && items == other.items

}
