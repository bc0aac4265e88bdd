/*
 * Gathers the labels, answers, input type and buttons of an answer section, all built once at
 * construction. Fixed texts come from the translator, while the caller supplies the wrong-result
 * title and directive, so each activity kind can word them differently.
 */
package app.learning

import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.PlaceholderType
import app.model.StyledLabel
import app.model.Tile
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys
import app.i18n.Translator

/**
 * Labels, answers and buttons of the answer section
 * of a learning activity.
 */
class AnswerSectionPresenter(
    questionDirective: String?,
    answerWrongResultTitle: String,
    answerWrongResultDirective: String,
    inputType: PlaceholderType,
    answerPresenters: Array<AnswerPresenter>,
    rightAnswerIds: Array<String>,
    i18N: Translator
) {

    /**
     * Null when questionDirective is null, so the section may have no question label.
     */
    val questionPresenter = questionDirective?.let {
        StyledLabel(it, TextKeys.none)
    }

    /**
     * Keeps the caller's array itself, not a copy, so changes made through either reference are
     * seen by both.
     */
    val answerPresenters = answerPresenters

    val inputType = inputType

    /**
     * Unlike the wrong-result texts, the right-result title is always taken from the same
     * translation key, whatever the activity kind.
     */
    val rightResultPresenter = StyledLabel(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_ANSWER_RIGHT_RESULT_TITLE),
        TextKeys.none
    )

    val wrongResultPresenter = StyledLabel(
        answerWrongResultTitle,
        TextKeys.none
    )

    val wrongResultDirectivePresenter = StyledLabel(
        answerWrongResultDirective,
        TextKeys.none
    )

    private val revealWrongResultPresenter = StyledLabel(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_ANSWER_REVEAL_WRONG_RESULT_TITLE),
        TextKeys.none
    )

    /**
     * Ids of the right answers as given; for true-or-false activities it holds exactly one id.
     */
    val rightAnswerIds = rightAnswerIds

    /**
     * The only button here built from a label alone, with no icon or alignment.
     */
    val validateButton = Tile.create(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_VALIDATE_ANSWER_BUTTON_LABEL)
    )

    private val revealButton = Tile.create(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_REVEAL_ANSWER_BUTTON_LABEL),
        IconTypes.showEye,
        HorizontalAlignments.left
    )

    private val revealMobileButton = Tile.create(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_REVEAL_ANSWER_BUTTON_MOBILE_LABEL),
        IconTypes.showEye,
        HorizontalAlignments.left
    )

    private val nextButton = Tile.create(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_NEXT_ANSWER_BUTTON_LABEL),
        IconTypes.longArrowRight,
        HorizontalAlignments.right
    )

}
