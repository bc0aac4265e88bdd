/*
 * Adapts a product-set banner content block into a BlockItem. Everything the banner shows is
 * computed once, at construction: the title label, the description fragments, the main, logo and
 * mobile images, the presenter info and an optional channel search. Each image field is null when
 * the product set lacks that image. channelSearch is null when the ChannelContent has no channel
 * type. label and action expose the title and the tracking type resolved from the block's type
 * name. Every getter returns the same cached object on each call.
 */
package app.products

import app.promo.model.BlockItem
import com.tv5.common.models.ChannelType
import com.tv5.common.models.blocks.ArtisanBlocksProductSetBannerContent
import com.tv5.common.models.products.ProductSet
import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import analytics.ClickEvent
import analytics.ClickEventFactory
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys

class ProductSetBannerBlock(private val block: ArtisanBlocksProductSetBannerContent, context: ChannelContent): BlockItem() {
    private val link = block.bannerProductSet.getSlug()
    private val infoLabel =
        StyledLabel(block.bannerProductSet.getTitle(), TextKeys.productBannerEditorialDescription)
    private val infoDescriptions = buildDescriptions(block)
    private val imageInfo = block.bannerProductSet.getImage()?.let { ImageDetails(it) }

    private val logoInfo = block.bannerProductSet.getLogo()?.let { ImageDetails(it) }
    private val productInfo = ProductSetInfo(block.bannerProductSet)
    private val thumbnailInfo = block.bannerProductSet.getImageMobile()?.let { ImageDetails(it) }
    private val labelText = infoLabel.text

    /**
     * A ChannelSearch exists only when the context carries a channel type.
     */
    private val channelSearch = context.channelType?.let { ChannelSearch(it, block.bannerProductSet) }
    private val tracking = ContentTypeResolver.resolve(block.typeName)

    override val label get() = infoLabel
    override val action get() = tracking
    fun getChannelSearch() = channelSearch
    fun getInfoDescriptions() = infoDescriptions
    fun getProductInfo() = productInfo
    fun getLink() = link
    fun getImageInfo() = imageInfo
    fun getLogoInfo() = logoInfo
    fun getThumbnailInfo() = thumbnailInfo
    /**
     * Returns zero, one or two labels, always with the prefix before the external-link label. For
     * example, prefix "New" plus a link label gives ["New — ", label]. When both are null the
     * array is empty.
     */
    private fun buildDescriptions(content: ArtisanBlocksProductSetBannerContent): Array<StyledLabel> {
        val descriptions = mutableListOf<StyledLabel>()
        val shortDescription = content.bannerProductSet.getDescriptionPrefix()
        if (shortDescription != null) {
            descriptions.add(StyledLabel(shortDescription + " — ", TextKeys.productSetBannerDescriptionPrefix))
        }

        val titleDescription = content.bannerProductSet.getExternalLinkLabel()
        if (titleDescription != null) {
            descriptions.add(StyledLabel(titleDescription, TextKeys.productSetBannerExternalLink))
        }
        return descriptions.toTypedArray()
    }

    /**
     * Each buildSearchRequest call builds a new click event from the stored set and channel type.
     */
    class ChannelSearch(val channelType: ChannelType, private val productSet: ProductSet) {
        fun buildSearchRequest(): ClickEvent {
            return ClickEventFactory.productSetEvent(productSet, channelType)
        }
    }

    class ProductSetInfo(productSet: ProductSet) {
        private val title = productSet.getDescription()?.let { StyledLabel(it, TextKeys.productSetBannerDescription) }
        private val subtitle = productSet.getExternalLinkUrl()
        val image = productSet.getImagePresentator()?.let { ImageDetails(it) }
        /**
         * Holds the raw result of getImagePresentatorIsRound().
         */
        val featured = productSet.getImagePresentatorIsRound()
    }
}
