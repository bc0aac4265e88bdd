package app.channel

import app.content.model.BlockItemViewModel
import app.graphql.model.TypedContent
import app.imageflow.ImageFlowItem
import binding.BindingText
import binding.ContentReference
import binding.ImageViewModel
import ui.style.StyleWrapper

/**
 * The channel page's banner block: the channel's image, title, description and badge; [key] tells
 * two banners apart.
 */
interface ChannelBanner : BlockItemViewModel {
    val channel: TypedContent?
    val bannerImage: ImageFlowItem
    val title: StyleWrapper
    val description: BindingText
    val key: String
    val badge: ImageViewModel?

    override val id: String get() = key
    override val contentType: TypedContent get() = channel!!

    override fun isContentEqual(other: ContentReference): Boolean = isSameItem(other)
}
