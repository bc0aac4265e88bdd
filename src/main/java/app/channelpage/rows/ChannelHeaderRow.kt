/*
 * Leanback row that carries a ChannelItem under the given header and has no item adapter.
 */
package app.channelpage.rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row
import app.channel.ChannelBanner as ChannelItem

class ChannelHeaderRow(
	headerItem: HeaderItem,
	val viewModel: ChannelItem
) : Row(headerItem)
