/*
 * Leanback list row built from a header and an item adapter, with the same shape as PlainListRow.
 */
package app.channelpage.rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class SimpleListRow(
	headerItem: HeaderItem,
	listRowAdapter: ObjectAdapter
) : ListRow(headerItem, listRowAdapter)
