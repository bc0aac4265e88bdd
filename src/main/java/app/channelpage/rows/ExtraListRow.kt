/*
 * Leanback list row with a header and an adapter that also carries a ContentItem and an optional
 * ActionModel, which is null unless one is given.
 */
package app.channelpage.rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import app.content.model.ContentItem
import binding.ActionModel

class ExtraListRow(
	headerItem: HeaderItem,
	listRowAdapter: ObjectAdapter,
	val viewModel: ContentItem,
	val extra: ActionModel? = null
) : ListRow(headerItem, listRowAdapter)
