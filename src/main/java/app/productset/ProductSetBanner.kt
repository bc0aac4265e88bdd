/*
 * Maps a product-set banner block into the hero view model. The constructor reads the block once
 * and fills every display field, wiring description and logo taps to the navigation delegate.
 * Title visibility and the chip both depend on thumbnail info, and the logo picks a channel asset
 * by channel type. The key joins the block's action with its label text so that sameKeyAs can
 * match two banners built from the same block.
 */
package app.productset

import actions.ActionHandler
import app.graphql.model.TypedContent
import app.imageflow.ImageFlowItem
import app.mapping.toLabel
import app.mapping.toRichText
import app.model.content.ChannelTypes
import app.navigation.ChannelPageNavigationInfo
import app.navigation.NavigationDelegate
import app.poster.ImageAsset
import app.poster.PosterImages
import app.products.ProductSetBannerBlock
import app.productpage2.BlockItem
import app.resource.Resource
import viewmodel.BaseViewModel
import we.ButtonModel
import we.ImageFactory
import analytics2.EventType
import analytics2.TrackEventAction
import binding.BindingText
import binding.ContentReference
import binding.ImageViewModel
import deferred.emptyDeferred
import ui.style.StyleWrapper

class ProductSetBanner(
    productSetBannerPresenter: ProductSetBannerBlock,
    navigationDelegate: NavigationDelegate
) : BaseViewModel(), HeroModel {
    override val prefix: TypedContent
    override val badge: ImageFlowItem
    override val title: StyleWrapper
    override val description: BindingText
    override val subtitle: ImageViewModel?
    override val isHighlighted: Boolean
    override val chip: ImageViewModel?
    override val logo: ImageViewModel
    override var key: String

    init {
        prefix = productSetBannerPresenter.action

        // Image info and logo info are both used to build the poster flow, and again for their
        // image types; a null info passes a null type.
        badge = ImageFlowItem(
            PosterImages.createPosterFlow(
                productSetBannerPresenter.getImageInfo(),
                productSetBannerPresenter.getLogoInfo()
            ),
            productSetBannerPresenter.getImageInfo()?.imageType,
            productSetBannerPresenter.getLogoInfo()?.imageType
        )

        // The title is shown only when the block carries thumbnail info, the same condition under
        // which chip is non-null.
        title = productSetBannerPresenter.label.toLabel().apply {
            setVisible(emptyDeferred(productSetBannerPresenter.getThumbnailInfo() != null))
        }

        // Tapping the description forwards the whole block, wrapped as a BlockItem, to the
        // delegate together with the completion callback.
        description = productSetBannerPresenter.getInfoDescriptions().toRichText("").apply {
            action = emptyDeferred(ActionHandler { onComplete ->
                navigationDelegate.onStatusChanged(BlockItem(productSetBannerPresenter), onComplete)
            })
        }

        // Null when the product info has no image or the image has no URL, so no subtitle model is
        // built.
        subtitle = productSetBannerPresenter.getProductInfo().image?.imageUrl?.let {
            ButtonModel(
                ImageFactory.create(it)
            )
        }

        // A missing featured flag counts as not highlighted.
        isHighlighted = productSetBannerPresenter.getProductInfo().featured ?: false

        chip = productSetBannerPresenter.getThumbnailInfo()?.let {
            ButtonModel(
                ImageFactory.create(it.imageUrl)
            )
        }

        // A channel type not listed, or no channelSearch at all, falls back to Resource.Empty.
        logo = ButtonModel(
            ImageFactory.create(
                asset = when (productSetBannerPresenter.getChannelSearch()?.channelType) {
                    ChannelTypes.TV5 ->
                        ImageAsset.CHANNEL_LOGO_TV5

                    ChannelTypes.UNIS_PRIMARY,
                    ChannelTypes.UNIS_SECONDARY ->
                        ImageAsset.CHANNEL_LOGO_UNIS

                    ChannelTypes.TV5_MONDE_PLUS ->
                        ImageAsset.CHANNEL_LOGO_TV5_MONDE_PLUS

                    else -> Resource.Empty
                }
            )
        ).apply {
            // Without channel search the logo still gets a click action, but one that does
            // nothing. With it, a tap records a navigation event built from the search request and
            // then opens the channel page for the channel type's slug.
            clickAction = productSetBannerPresenter.getChannelSearch()?.let { search ->
                emptyDeferred<ActionHandler>(
                    TrackEventAction(
                        EventType.NAVIGATION,
                        search.buildSearchRequest()
                    ) {
                        navigationDelegate.onOptionSelected(
                            ChannelPageNavigationInfo(
                                search.channelType.slug
                            ),
                            null
                        )
                    }
                )
            } ?: emptyDeferred(
                ActionHandler.empty()
            )
        }

        // Built from the action's toString and the label text with no separator, for example
        // action text X and label Y give XY.
        key =
            prefix.toString() + productSetBannerPresenter.label.text
    }

    /**
     * Only another ProductSetBanner can match, so any other ContentReference returns false even
     * when its key is equal.
     */
    override fun sameKeyAs(other: ContentReference): Boolean {
        return (other as? ProductSetBanner)?.let { key == it.key } ?: false
    }
}
