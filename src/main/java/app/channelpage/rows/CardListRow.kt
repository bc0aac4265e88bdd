/*
 * Leanback list row with no header, pairing a DetailModel with an item adapter.
 */
package app.channelpage.rows

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import app.content.model.DetailModel

class CardListRow(
	val viewModel: DetailModel,
	listRowAdapter: ObjectAdapter
) : ListRow(listRowAdapter)
