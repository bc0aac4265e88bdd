/*
 * Adapts one channel banner item into the banner's display values: the linked content, an image
 * flow combining image and logo, a title label, a description label that reports taps to the
 * navigation callbacks, and an optional badge. Each value is computed once, at construction, from
 * the item.
 */
package app.channel

import app.channel.blocks.ChannelBannerItem
import app.graphql.model.TypedContent
import app.imageflow.ImageFlowItem
import app.mapping.toLabel
import app.navigation.TermsViewCallbacks
import app.poster.PosterImages
import app.productpage2.BlockItem
import binding.ContentReference
import binding.ImageViewModel
import deferred.emptyDeferred
import viewmodel.BaseViewModel
import we.ButtonModel
import we.ImageFactory
import actions.ActionHandler

class ChannelBannerViewModel(
    channelBannerPresenter: ChannelBannerItem,
    navigationDelegate: TermsViewCallbacks
) : BaseViewModel(), ChannelBanner {

    override val channel: TypedContent? = channelBannerPresenter.action
    /**
     * The poster flow is built from image and logo and then wrapped with each one's image type, so
     * a missing image or logo gives a null type.
     */
    override val bannerImage = PosterImages.createPosterFlow(
        primary = channelBannerPresenter.image,
        secondary = channelBannerPresenter.logo).let {
        ImageFlowItem(
            it,
            channelBannerPresenter.image?.imageType,
            channelBannerPresenter.logo?.imageType
        )
    }
    override val title = channelBannerPresenter.label.toLabel().apply {
        // The title is visible only when the item has a banner, which is the same condition that
        // makes badge non-null.
        setVisible((channelBannerPresenter.banner != null).emptyDeferred())
    }
    override val description = channelBannerPresenter.imageSource.toLabel().apply {
        // A tap wraps the whole item in a BlockItem and passes it to onStatusChanged together with
        // the tapped view.
        action = (ActionHandler { view ->
            navigationDelegate.onStatusChanged(BlockItem(channelBannerPresenter), view)
        }.emptyDeferred())
    }
    /**
     * channel is nullable, so a missing action adds the text "null" to the key; for example, a
     * label "News" gives the key "nullNews".
     */
    override val key = channel.toString() + channelBannerPresenter.label.text
    override val badge: ImageViewModel? = channelBannerPresenter.banner?.let {
        ButtonModel(
            ImageFactory.create(it.imageUrl)
        )
    }

    override fun isSameItem(other: ContentReference): Boolean {
        // Any other kind of ContentReference never matches, even if its key would be equal.
        return when (other) {
            is ChannelBannerViewModel -> key == other.key
            else -> false
        }
    }
}
