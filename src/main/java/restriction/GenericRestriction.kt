/*
 * Fallback restriction for a product, made of a translated generic title in the restricted-video
 * title style and the generic restricted-video icon. It leaves link and slug at the base class's
 * null.
 */
package restriction

import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys
import com.tv5.common.models.products.Product
import app.i18n.Translator

class GenericRestriction(
    product: Product,
    i18N: Translator
) : RestrictionBase(product, i18N) {

    override val content: StyledLabel = StyledLabel(
        i18N.translate(TranslationKeys.RESTRICTED_VIDEO_GENERIC_TITLE),
        style = TextKeys.restrictedVideoTitle
    )

    override val action: Icon = IconTypes.restrictedVideoGeneric
}
