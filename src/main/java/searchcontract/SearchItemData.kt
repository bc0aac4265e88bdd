package searchcontract

import binding.BindingText
import binding.ImageViewModel

/**
 * One row of the other search results: the product's title, its next broadcast and the logo of
 * the channel that airs it.
 */
interface SearchItemData {
    val title: BindingText?
    val subtitle: BindingText?
    val image: ImageViewModel?
}
