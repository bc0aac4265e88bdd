/*
 * Supplies the appreciation step of app rating: a translated text label and yes and no buttons,
 * each translated once through the given Translator when the object is built and handed to
 * AppRatingDialog through its three overrides.
 */
package app.rating.dialogs

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.translations.TranslationKeys
import app.i18n.Translator

class AppRatingAppreciationDialog(private val i18n: Translator) : AppRatingDialog() {
    /**
     * Styled with TextKeys.adsTitle, the same key the rate and send-comments dialogs use.
     */
    private val text: StyledLabel =
        StyledLabel(
            i18n.translate(TranslationKeys.APP_RATING_APPRECIATION_DIALOG_TEXT_LABEL),
            TextKeys.adsTitle
        )


    private val yesButton: Tile =
        Tile(i18n.translate(TranslationKeys.APP_RATING_APPRECIATION_DIALOG_YES_BUTTON_LABEL))

    private val noButton: Tile =
        Tile(i18n.translate(TranslationKeys.APP_RATING_APPRECIATION_DIALOG_NO_BUTTON_LABEL))

    /**
     * Every call returns the same instance built at construction.
     */
    override fun negativeButton(): Tile = noButton

    override fun textLabel(): StyledLabel = text

    override fun positiveButton(): Tile = yesButton
}
