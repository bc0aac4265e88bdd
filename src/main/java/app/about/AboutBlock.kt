/*
 * Holds the translated pieces of an about screen: a title label styled like the account form
 * title, and a close tile with a close icon.
 */
package app.about

import app.i18n.Translator
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.Tile
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys

class AboutBlock(i18N: Translator) {
    private val strings = i18N
    private val aboutHeader = StyledLabel(i18N.translate(TranslationKeys.ABOUT_TITLE), TextKeys.accountFormTitle)
    val closeAction = Tile.factory.create(i18N.translate(TranslationKeys.LOGIN_FORM_CLOSE_BUTTON_LABEL), IconTypes.close)
}
