/*
 * Picks the LearningActivityPresenter subclass for an activity by matching its type tag against
 * four known kinds, and throws for any other kind.
 */
package app.learning

import app.product.QuestionKinds.INSTANCE as QuestionKinds
import com.tv5.common.models.products.LearningActivity
import app.product.FallbackNameTag
import app.i18n.Translator

object LearningActivityPresenterFactory {

    fun createPresenter(
        learningActivity: LearningActivity,
        position: Int,
        total: Int,
        i18N: Translator
    ): LearningActivityPresenter {
        val activityKind = FallbackNameTag(learningActivity.getLearningActivityType())
        // Blank-space and image activities also get AnswerLearningActivityPresenter subclasses,
        // whereas true-or-false gets a direct subclass of the base with its own answer section.
        return when (activityKind) {
            QuestionKinds.choices -> AnswerLearningActivityPresenter(
                learningActivity, position, total, i18N
            )
            QuestionKinds.choicesWithBlankSpace -> BlankSpaceLearningActivityPresenter(
                learningActivity, position, total, i18N
            )
            QuestionKinds.choicesWithImage -> ImageLearningActivityPresenter(
                learningActivity, position, total, i18N
            )
            QuestionKinds.trueOrFalse -> TrueFalseLearningActivityPresenter(
                learningActivity, position, total, i18N
            )
            else -> throw IllegalArgumentException(
                "No learning activity presenter for $activityKind"
            )
        }
    }

}
