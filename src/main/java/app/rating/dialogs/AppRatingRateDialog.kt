/*
 * Supplies the rate step of app rating: a translated text label, a rate button as the positive
 * action and a no button as the negative one, each built once in the constructor.
 */
package app.rating.dialogs

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.translations.TranslationKeys
import app.i18n.Translator

/**
 * i18n is a plain parameter, not a property, so it is usable only while fields initialise.
 */
class AppRatingRateDialog(i18n: Translator) : AppRatingDialog() {

    private val text: StyledLabel =
        StyledLabel(
            i18n.translate(TranslationKeys.APP_RATING_RATE_DIALOG_TEXT_LABEL),
            TextKeys.adsTitle
        )


    private val rateButton: Tile =
        Tile(i18n.translate(TranslationKeys.APP_RATING_RATE_DIALOG_RATE_BUTTON_LABEL))

    private val noButton: Tile =
        Tile(i18n.translate(TranslationKeys.APP_RATING_RATE_DIALOG_NO_BUTTON_LABEL))

    override fun negativeButton(): Tile = noButton

    override fun textLabel(): StyledLabel = text

    override fun positiveButton(): Tile = rateButton
}
