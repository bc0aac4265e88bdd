/*
 * Choice activity whose question contains a blank. On top of the answer data inherited from
 * AnswerLearningActivityPresenter, it exposes the translated blank label and a fixed token string.
 */
package app.learning

import app.translations.TranslationKeys
import com.tv5.common.models.products.LearningActivity
import app.i18n.Translator

/**
 * Specialized presenter for learning activities
 * providing answers marked right or wrong.
 */
class BlankSpaceLearningActivityPresenter(
    learningActivity: LearningActivity,
    position: Int,
    total: Int,
    i18N: Translator
): AnswerLearningActivityPresenter(learningActivity, position, total, i18N) {

    val blankSpaceLabel = i18N.translateOrDefault(
        TranslationKeys.PRODUCT_LEARNING_ACTIVITY_BLANK_SPACE
    )

    /**
     * Kept exactly as written; this class only exposes the token and does no substitution itself.
     */
    val placeholder = "{{trou}}"

}
