/*
 * Supplies the send-comments step of app rating: a translated text, a send-email positive button,
 * a no negative button and a public email subject, each translated once at construction.
 */
package app.rating.dialogs

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.translations.TranslationKeys
import app.i18n.Translator

class AppRatingSendCommentsDialog(i18n: Translator) : AppRatingDialog() {
    private val text: StyledLabel =
        StyledLabel(
            i18n.translate(TranslationKeys.APP_RATING_SEND_COMMENTS_TEXT_LABEL),
            TextKeys.adsTitle
        )


    private val sendEmailButton: Tile =
        Tile(i18n.translate(TranslationKeys.APP_RATING_SEND_COMMENTS_SEND_EMAIL_BUTTON_LABEL))

    private val noButton: Tile =
        Tile(i18n.translate(TranslationKeys.APP_RATING_SEND_COMMENTS_NO_BUTTON_LABEL))

    /**
     * Public and outside the AppRatingDialog overrides, so it is read straight from this class
     * rather than through the base type.
     */
    val emailSubject: String =
        i18n.translate(TranslationKeys.APP_RATING_SEND_COMMENTS_EMAIL_SUBJECT_LABEL)

    override fun negativeButton(): Tile = noButton

    override fun textLabel(): StyledLabel = text

    override fun positiveButton(): Tile = sendEmailButton
}
