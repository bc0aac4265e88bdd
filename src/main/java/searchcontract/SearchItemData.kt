package searchcontract

import binding.ActionModel
import binding.BindingText
import binding.ImageViewModel

/**
 * One row of the other search results: the product's title, its next broadcast and the logo of
 * the channel that airs it; a tap runs [contentFlow]'s click, which opens the product's page.
 */
interface SearchItemData {
    val title: BindingText?
    val subtitle: BindingText?
    val image: ImageViewModel?
    val contentFlow: ActionModel
}
