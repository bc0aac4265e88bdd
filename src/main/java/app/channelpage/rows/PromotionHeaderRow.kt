/*
 * Leanback row that carries ContentDetails under the given header and has no item adapter.
 */
package app.channelpage.rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row
import app.content.model.ContentDetails

class PromotionHeaderRow(
	headerItem: HeaderItem,
	val viewModel: ContentDetails
) : Row(headerItem)
