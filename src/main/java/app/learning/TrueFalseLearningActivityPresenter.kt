/*
 * Builds a fixed two-answer section, true then false, always with radio input. The right answer is
 * identified by comparing configuration.answer with the names of the two BooleanAnswers entries,
 * and the wrong-result texts come from true-or-false-specific translation keys.
 */
package app.learning

import app.model.InputTypes.INSTANCE as InputTypes
import app.product.BooleanAnswers.INSTANCE as BooleanAnswers
import app.product.LongNameTag
import app.translations.TranslationKeys
import com.tv5.common.models.products.LearningActivity
import app.i18n.Translator

/**
 * Specialized presenter for learning activities
 * providing as possible answers: true or false.
 */
class TrueFalseLearningActivityPresenter(
    learningActivity: LearningActivity,
    position: Int,
    total: Int,
    i18N: Translator
): LearningActivityPresenter(learningActivity, position, total, i18N) {

    private val translator = i18N

    /**
     * Maps an id to its translated label through LongNameTag; any id other than the two boolean
     * answers gets an empty string.
     */
    private fun answerLabel(answerId: String): String = when (LongNameTag(answerId)) {
        BooleanAnswers.trueAnswer -> translator.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_TRUE_ANSWER_LABEL)
        BooleanAnswers.falseAnswer -> translator.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITY_FALSE_ANSWER_LABEL)
        else -> ""
    }

    private val configuration = learningActivity.getLearningActivityConfiguration()

    /**
     * configuration.answer!! throws during construction when it is absent; it must be initialized
     * before answerPresenters, which reads it.
     */
    private val rightAnswerId = configuration.answer!!

    /**
     * The order here fixes the display order: the true answer first, then the false one.
     */
    private val answerIds: List<String> = listOf(
        BooleanAnswers.trueAnswer,
        BooleanAnswers.falseAnswer
    ).map { it.name }

    /**
     * Correctness is plain string equality: if answer equals the false entry's name, only the
     * second presenter is marked right; if it matches neither name, none is.
     */
    private val answerPresenters = answerIds.map { id ->
        AnswerPresenter(
            id,
            answerLabel(id),
            id == rightAnswerId
        )
    }.toTypedArray()

    private val rightAnswerIds = arrayOf(rightAnswerId)

    val answerSection = AnswerSectionPresenter(
        learningActivity.getAnswerExplanation(),
        i18N.translateOrDefault(
            TranslationKeys.PRODUCT_LEARNING_ACTIVITY_ANSWER_WRONG_RESULT_TITLE_TRUE_OR_FALSE
        ),
        i18N.translateOrDefault(
            TranslationKeys.PRODUCT_LEARNING_ACTIVITY_ANSWER_WRONG_RESULT_DIRECTIVE_TRUE_OR_FALSE
        ),
        InputTypes.radio,
        answerPresenters,
        rightAnswerIds,
        i18N
    )

}
