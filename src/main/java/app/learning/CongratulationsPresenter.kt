/*
 * Builds the four styled labels of the congratulations view: the title, the directive, and the
 * title and description of its content. Unlike the other presenters here, it fetches them with
 * translate rather than translateOrDefault.
 */
package app.learning

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys
import app.i18n.Translator

/**
 * Labels of the congratulations shown for learning activities.
 */
class CongratulationsPresenter(
    i18N: Translator
) {

    private val titlePresenter = StyledLabel(
        i18N.translate(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_CONGRATULATIONS_TITLE),
        TextKeys.none
    )

    private val directivePresenter = StyledLabel(
        i18N.translate(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_CONGRATULATIONS_DIRECTIVE),
        TextKeys.none
    )

    private val contentTitlePresenter = StyledLabel(
        i18N.translate(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_CONGRATULATIONS_CONTENT_TITLE),
        TextKeys.none
    )

    private val contentDescriptionPresenter = StyledLabel(
        i18N.translate(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_CONGRATULATIONS_CONTENT_DESCRIPTION),
        TextKeys.none
    )

}
