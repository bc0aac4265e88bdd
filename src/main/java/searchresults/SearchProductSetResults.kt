/*
 * Wraps a product-set search block as a content strip in the product-set theme. The action, title
 * and id are taken from the block, and each entry is mapped to a list item.
 */
package searchresults

import app.content.model.ContentItem
import app.strip.StripThemes
import app.mapping.toListItem
import app.mapping.toLabelComponent
import app.navigation.NavigationDelegate
import app.search.SearchProductSetsBlock
import app.strip.StripTheme
import viewmodel.ActionBlock
import viewmodel.BaseViewModel
import ui.ArtworkModel as ListItem

class SearchProductSetResults(
  searchProductSetResultsPresenter: SearchProductSetsBlock, private val navigationDelegate: NavigationDelegate
) : BaseViewModel(), ContentItem {
  override val metadata: StripTheme = StripThemes.productSet

  override val contentType = searchProductSetResultsPresenter.action

  override val title: ActionBlock = searchProductSetResultsPresenter.title.toLabelComponent()

  /**
   * Only the navigation delegate reaches these items. The episode and root-product strips also
   * pass analytics and dismiss use cases to theirs.
   */
  override val items: List<ListItem> = searchProductSetResultsPresenter.items.map { it.toListItem(navigationDelegate) }

  override val id = searchProductSetResultsPresenter.title.text ?: ""

}
