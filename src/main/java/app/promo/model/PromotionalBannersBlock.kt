/*
 * Builds the banner carousel model, with one PromotionalBannerBlock per payload banner, in payload
 * order.
 */
package app.promo.model

import com.tv5.common.models.blocks.ArtisanBlocksPromotionalBannerContent
import app.graphql.model.ContentTypeResolver
import app.i18n.Translator

class PromotionalBannersBlock(
        block:                    ArtisanBlocksPromotionalBannerContent,
        i18N:                     Translator
): ContentBlock() {
    override val action = ContentTypeResolver.resolve(block.typeName)

    /**
     * Each banner receives its array index as position, so the first banner's click events carry
     * 0.
     */
    val banners: Array<PromotionalBannerBlock> = Array(block.promotionalBannersArray.size) {
        PromotionalBannerBlock(block.promotionalBannersArray[it], i18N, it)
    }

    private val hasBanners                     = banners.isNotEmpty()
}
