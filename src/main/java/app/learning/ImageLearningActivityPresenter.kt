/*
 * Choice activity that also shows one image.
 */
package app.learning

import app.model.ImageDetails
import com.tv5.common.models.products.LearningActivity
import app.i18n.Translator

/**
 * Specialized presenter for learning activities
 * with one single image.
 */
class ImageLearningActivityPresenter(
    learningActivity: LearningActivity,
    position: Int,
    total: Int,
    i18N: Translator
): AnswerLearningActivityPresenter(learningActivity, position, total, i18N) {

    private val configuration = learningActivity.getLearningActivityConfiguration()

    /**
     * configuration.image!! throws during construction when the activity has no image.
     */
    private val imagePresenter = ImageDetails(
        configuration.image!!
    )

}
