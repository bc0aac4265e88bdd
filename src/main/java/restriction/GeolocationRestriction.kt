/*
 * Restriction for geolocation-blocked videos, with a translated title and a geolocation icon.
 * Unlike the generic variant, it also supplies a link tile and a slug, both taken from
 * translations.
 */
package restriction

import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.Tile
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys
import com.tv5.common.models.products.Product
import app.i18n.Translator

class GeolocationRestriction(
    product: Product,
    i18N: Translator
) : RestrictionBase(product, i18N) {

    override val content: StyledLabel = StyledLabel(
        i18N.translate(TranslationKeys.RESTRICTED_VIDEO_GEOLOCATION_TITLE),
        style = TextKeys.restrictedVideoTitle
    )

    override val action: Icon = IconTypes.restrictedVideoGeolocation

    /**
     * The tile pairs the translated button label with a right-arrow icon, centered alignment and a
     * highlighted arrow icon.
     */
    override val link: Tile =
        Tile.factory.create(
            i18N.translateLabel(TranslationKeys.RESTRICTED_VIDEO_GEOLOCATION_PRODUCT_SET_LINK_BUTTON_LABEL),
            IconTypes.longArrowRight,
            HorizontalAlignments.center,
            IconTypes.longArrowRightHighlighted
        )

    /**
     * The slug is a translated string, so it is resolved through the same translator as the
     * labels.
     */
    override val slug: String =
        i18N.translate(TranslationKeys.RESTRICTED_VIDEO_GEOLOCATION_PRODUCT_SET_LINK_SLUG)

}
