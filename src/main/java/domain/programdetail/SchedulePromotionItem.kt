package domain.programdetail

import app.model.ImageDetails
import app.model.Network2
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import com.tv5.common.models.SchedulePromotion

class SchedulePromotionItem(
    promotion: SchedulePromotion,
    val theme: Network2,
) {
    val titleLabel = StyledLabel(promotion.title, TextKeys.tileTitle)
    val subtitleLabel = StyledLabel(promotion.subtitle, TextKeys.tileSubtitle)

    /**
     * An empty string counts as absent, like null.
     */
    val startLabel = promotion.infoOne?.takeIf { it != "" }?.let { StyledLabel(it, TextKeys.tileOverlayInfo) }
    val endLabel = promotion.infoTwo?.takeIf { it != "" }?.let { StyledLabel(it, TextKeys.tileOverlayInfo) }
    /**
     * Built when at least one of start and end is non-empty; its text always joins both raw values
     * with a space, a null value taken as empty.
     */
    val rangeLabel = if (startLabel == null && endLabel == null) {
        null
    } else {
        StyledLabel(
            "${promotion.infoOne.orEmpty()} ${promotion.infoTwo.orEmpty()}",
            TextKeys.tileOverlayInfo,
        )
    }
    private val promotionId = promotion.url
    val image = promotion.image?.let { ImageDetails(it) }
}
