/*
 * Leanback row titled by headerTitle that carries the app version label.
 */
package app.channelpage.rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row
import binding.BindingText

class AppVersionRow(
	val appVersionLabel: BindingText,
	headerTitle: String
) : Row(HeaderItem(headerTitle))
