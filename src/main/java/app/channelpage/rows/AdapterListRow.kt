/*
 * Leanback list row that loads a PageContent's banners into its cyclic adapter and keeps that
 * PageContent as viewModel.
 */
package app.channelpage.rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import app.content.model.PageContent
import app.promo.ui.CyclicRowAdapter
import app.promo.ui.PageIds

/**
 * By default the adapter reports viewModel.bannerCount positions of PageIds cards.
 */
class AdapterListRow(
	headerItem: HeaderItem,
	val viewModel: PageContent,
	private val adapter: CyclicRowAdapter = CyclicRowAdapter(
		presenter = PageIds(),
		itemCount = viewModel.bannerCount
	)
) : ListRow(headerItem, adapter) {
	/**
	 * This also runs for an adapter passed in by the caller, so that adapter receives
	 * viewModel.banners too.
	 */
	init {
		adapter.setItems(viewModel.banners)
	}
}
