package app.promo.model

import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes

/**
 * The promotional banner strip. The factory builds it from nothing of its configuration, so it
 * carries only its content type.
 */
class PromotionalBannerStripBlock : ContentBlock() {
    override val action = BlockContentTypes.promotionalBannerStrip
}
