/*
 * Leanback row holding an ArtworkModel; every instance uses the fixed header name
 * "products_description".
 */
package app.channelpage.rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row
import ui.ArtworkModel

class ProductsDescriptionRow(
	val viewModel: ArtworkModel
) : Row(HeaderItem("products_description"))
