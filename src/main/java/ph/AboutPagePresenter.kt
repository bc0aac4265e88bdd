package ph

import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys

/**
 * The about page's texts: its header title, the maker's title and the maker's site.
 */
class AboutPagePresenter(i18n: Translator) {
    val headerTitle = StyledLabel(i18n.translate(TranslationKeys.ABOUT_TITLE), TextKeys.accountFormTitle)
    val title = StyledLabel(i18n.translate(TranslationKeys.ABOUT_CREATED_BY_LABEL), TextKeys.blockTitle)
    val link = i18n.translate(TranslationKeys.ABOUT_CREATOR_URL)
}
