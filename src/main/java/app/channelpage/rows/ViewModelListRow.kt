/*
 * Leanback list row that keeps a PlaylistModel alongside its header and item adapter.
 */
package app.channelpage.rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import app.content.model.PlaylistModel

class ViewModelListRow(
	headerItem: HeaderItem,
	listRowAdapter: ObjectAdapter,
	val viewModel: PlaylistModel
) : ListRow(headerItem, listRowAdapter)
