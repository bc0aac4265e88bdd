/*
 * Maps a product additional-info presenter into a detail model once, at construction. Texts become
 * labels, while partners, link groups and banners become buttons whose clicks call the navigation
 * delegate's onLinkClicked. Channel items become logo buttons whose action comes from
 * toClickAction. ImageModel is only an alias of ButtonModel, so badges and promo images are button
 * models too.
 */
package app.collection.ui

import binding.ContentReference
import app.product.blocks.PartnerChannelsPresenter
import app.content.model.DetailModel
import app.graphql.model.TypedContent
import app.mapping.toClickAction
import app.mapping.toFontWeight
import app.mapping.toLabel
import app.model.content.BareItem
import app.navigation.NavigationDelegate
import app.poster.ImageAsset
import app.product.blocks.ProductAdditionalInfoBlock
import app.model.content.PartnerChannels
import deferred.emptyDeferred
import actions.ActionHandler
import ui.style.Alignment
import actions.BannerAction
import viewmodel.BaseViewModel
import we.ButtonModel
import we.ImageFactory
import we.ButtonModel as ImageModel
import ui.style.StyleWrapper

class ProductPageViewModel(
    presenter: ProductAdditionalInfoBlock,
    productNavigationDelegate: NavigationDelegate
) : BaseViewModel(), DetailModel {
    override val contentType: TypedContent = presenter.action

    override val titleText: StyleWrapper = presenter.informationTitle.toLabel()
    override val priceTexts: List<Pair<StyleWrapper, StyleWrapper>> =
        presenter.informationItems.map{ it.keyLabel.toLabel() to it.valueLabel.toLabel() }
    override val badges: List<ImageModel> =
        presenter.ratings.map { ImageModel(ImageFactory.create(title = it.toFontWeight().lightVariantOf())) }

    override val subtitle: StyleWrapper = presenter.upcomingBroadcastTitle.toLabel()
    override val descriptions: List<StyleWrapper> = presenter.programLinks.map { it.toLabel() }
    override val ratingMessage: StyleWrapper = presenter.partnersTitle.toLabel()

    override val actionButtons: List<ButtonModel> = presenter.partners.map { partner ->
        createLinkButton(partner) {
            // Here it is the new button. Inside the handler, it is the handler's own argument,
            // which goes to onLinkClicked with this partner's URL and label text.
            it.clickAction = (emptyDeferred(ActionHandler {
                productNavigationDelegate.onLinkClicked(partner.url, partner.nameLabel.text, it)
            }))
        }
    }
    override val sectionLinks: List<Pair<StyleWrapper, List<ButtonModel>>> = presenter.linkGroups.map{ group ->
        group.titleLabel.toLabel() to group.links.map { link ->
            createLinkButton(link) {
                it.clickAction = (emptyDeferred(ActionHandler {
                    productNavigationDelegate.onLinkClicked(link.url, link.nameLabel.text, it)
                }))
            }
        }
    }
    /**
     * Banners use the image URL as the picture, and the image's alternate text is the name passed
     * on click.
     */
    override val promoButtons: List<ImageModel> = presenter.banners.map { banner ->
        ImageModel(ImageFactory.create(banner.image.url)).apply {
            clickAction = (emptyDeferred(ActionHandler{
                productNavigationDelegate.onLinkClicked(banner.url, banner.image.alternateText, it)
            }))
        }
    }

    /**
     * Derived from the action's string form. isSameItem compares only this, so two pages with
     * equal action strings count as the same item.
     */
    override val id: String = presenter.action.toString()
    private val logos: PartnerChannelsPresenter = presenter.productRating

    override val logoBadge = logos.title.toLabel()
    override val logoButtons: List<ButtonModel> = logos.items.map { item ->
        ButtonModel().apply {
            arrowDirection = emptyDeferred(Alignment.CENTER)
            arrowIcon = emptyDeferred(channelLogoFor(item.type))
            clickAction = emptyDeferred(item.type.toClickAction(productNavigationDelegate, item.content))
        }
    }

    /**
     * Four known partner values get dedicated product-page logos, one with a second toggled asset.
     * The with block brings those values into scope for the equality checks, and any other value
     * gets an empty BannerAction.
     */
    private fun channelLogoFor(partner: BareItem): BannerAction =
        with(PartnerChannels) {
            when (partner) {
                videotron -> BannerAction(ImageAsset.PARTNER_CHANNEL_LOGO_VIDEOTRON_PRODUCT_PAGE)
                ebox -> BannerAction(ImageAsset.PARTNER_CHANNEL_LOGO_EBOX_PRODUCT_PAGE)
                bell -> BannerAction(ImageAsset.PARTNER_CHANNEL_LOGO_BELL_PRODUCT_PAGE)
                toutv -> BannerAction(ImageAsset.PARTNER_CHANNEL_LOGO_TOUTV_PRODUCT_PAGE, ImageAsset.PARTNER_CHANNEL_LOGO_TOUTV_PRODUCT_PAGE_TOGGLED)
                else -> BannerAction()
            }
        }


    override fun isSameItem(other: ContentReference): Boolean =
        other is ProductPageViewModel && other.id == id
}
