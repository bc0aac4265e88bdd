/*
 * Leanback list row with no header, pairing a ProductSetModel with an item adapter.
 */
package app.channelpage.rows

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import app.content.model.ProductSetModel

class ContentListRow(
	val viewModel: ProductSetModel,
	listRowAdapter: ObjectAdapter
) : ListRow(listRowAdapter)
