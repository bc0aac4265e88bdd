/*
 * Leanback list row built only from a header and an item adapter; it adds no fields.
 */
package app.channelpage.rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class PlainListRow(
	headerItem: HeaderItem,
	listRowAdapter: ObjectAdapter
) : ListRow(headerItem, listRowAdapter)
