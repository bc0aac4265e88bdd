/*
 * Turns a choice-type activity's configuration into answer presenters, the ids of the right
 * answers and an AnswerSectionPresenter. Single-answer activities get radio input and all others
 * get checkboxes. Subclasses add their own fields on top of these.
 */
package app.learning

import app.model.InputTypes.INSTANCE as InputTypes
import app.product.AnswerCardinality.INSTANCE as AnswerCardinality
import app.product.PrimaryNameTag
import app.translations.TranslationKeys
import com.tv5.common.models.products.LearningActivity
import app.i18n.Translator

/**
 * Specialized presenter for learning activities
 * providing answers marked right or wrong.
 * Sub-class for specializing the data processing.
 */
open class AnswerLearningActivityPresenter(
    learningActivity: LearningActivity,
    position: Int,
    total: Int,
    i18N: Translator
): LearningActivityPresenter(learningActivity, position, total, i18N) {

    /**
     * Declared first because the later initializers read it, and Kotlin runs property initializers
     * from top to bottom.
     */
    private val configuration = learningActivity.getLearningActivityConfiguration()

    /**
     * answerType!! throws during construction when it is absent; multipleAnswers and any unmatched
     * cardinality both give checkbox.
     */
    private val inputType = when (PrimaryNameTag(configuration.answerType!!)) {
        AnswerCardinality.singleAnswer -> InputTypes.radio
        AnswerCardinality.multipleAnswers -> InputTypes.checkbox
        else -> InputTypes.checkbox
    }

    private val answers = configuration.shuffledAnswers!!

    private val answerPresenters = answers.map {
        AnswerPresenter(it.getId(), it.getName(), it.isRightAnswer())
    }.toTypedArray()

    /**
     * Answers A (right), B and C (right) give the ids of A and C, in shuffled order.
     */
    private val rightAnswerIds = answers.filter {
        it.isRightAnswer()
    }.map {
        it.getId()
    }.toTypedArray()

    /**
     * The activity's answer explanation is passed into the section's questionDirective slot.
     */
    val resultPresenter: AnswerSectionPresenter = AnswerSectionPresenter(
        learningActivity.getAnswerExplanation(),
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_ANSWER_WRONG_RESULT_TITLE),
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_ANSWER_WRONG_RESULT_DIRECTIVE),
        inputType,
        answerPresenters,
        rightAnswerIds,
        i18N
    )

}
