/*
 * Base presenter holding the title, description and directive labels shared by every activity
 * kind. The title comes from a translation template filled with the activity's position, total and
 * title. Subclasses add the answer data.
 */
package app.learning

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.product.FallbackNameTag
import app.translations.TranslationKeys
import com.tv5.common.models.products.LearningActivity
import app.i18n.Translator

/**
 * Shared rendering and interaction logic of learning activities.
 * Sub-class for specializing the data processing.
 */
abstract class LearningActivityPresenter(
    learningActivity: LearningActivity,
    position: Int,
    total: Int,
    i18N: Translator
) {
    private val activityType = FallbackNameTag(learningActivity.getLearningActivityType())

    /**
     * The second of five activities fills position with 2 and total with 5; both are turned into
     * strings before substitution.
     */
    val titlePresenter = StyledLabel(
        i18N.translateWith(
            TranslationKeys.PRODUCT_LEARNING_ACTIVITY_TITLE,
            "position" to position.toString(),
            "total" to total.toString(),
            "learningActivityTitle" to learningActivity.getTitle()
        ),
        TextKeys.none
    )

    val descriptionPresenter = StyledLabel(
        learningActivity.getDirective(),
        TextKeys.none
    )

    val directivePresenter = StyledLabel(
        learningActivity.getQuestion(),
        TextKeys.none
    )

}
