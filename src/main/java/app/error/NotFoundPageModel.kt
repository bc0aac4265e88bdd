/*
 * Builds the content of the not-found error page: a fixed "404" code label, plus a title, a
 * message and a back-to-home button. The texts are translated once, when the model is constructed,
 * through the given translator.
 */
package app.error

import app.i18n.Translator
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.translations.TranslationKeys

class NotFoundPageModel(i18N: Translator) {
    /**
     * The code is a literal and is not translated, unlike the other labels.
     */
    val code = StyledLabel("404", TextKeys.errorPageCode)
    val title = StyledLabel(i18N.translate(TranslationKeys.ERROR_404_MOBILE_TITLE), TextKeys.errorPageTitle)
    val text = StyledLabel(i18N.translate(TranslationKeys.ERROR_404_MOBILE_TEXT), TextKeys.errorPageMessage)
    val button = Tile.factory
        .create(
            i18N.translate(TranslationKeys.ERROR_404_MOBILE_BACK_TO_HOME),
            IconTypes.longArrowRight,
            HorizontalAlignments.right,
            IconTypes.longArrowRightHighlighted,
        )
}
