/*
 * Builds the presentation data of a product's learning-activities block. It picks an activity list
 * from the playable product or the root product, turns each activity into a presenter through the
 * factory, and prepares the translated title, subtitle, buttons and more/less toggle. All values
 * are fixed when the block is constructed.
 */
package app.learning

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.model.ToggleLabel
import app.promo.model.ContentBlock
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksProductLearningActivitiesContent
import app.i18n.Translator

/**
 * Presentation data of a product's learning activities block.
 */
class LearningActivitiesBlockPresenter(
    block: ArtisanBlocksProductLearningActivitiesContent,
    i18N: Translator
): ContentBlock() {

    /**
     * A getter rather than an initializer, because header is declared further down; an initializer
     * here would run first and read null.
     */
    override val action: TypedContent get() = header

    override val label: StyledLabel get() = titlePresenter

    private val header = ContentTypeResolver.resolve(block.typeName)

    private val product = block.rootProduct

    private val parentProduct = block.playableProduct

    /**
     * Uses the parent product's list when its learningActivities() is non-empty; when it is null
     * or empty, falls back to the root product's list.
     */
    private val learningActivities = run {
        val children = parentProduct?.learningActivities()
        if (!children.isNullOrEmpty()) {
            parentProduct?.learningActivityList
        } else {
            product.learningActivityList
        }
    }

    /**
     * True when the chosen list is null as well as when it is empty.
     */
    val isEmpty = learningActivities?.isEmpty() ?: true

    /**
     * Positions are 1-based: three activities give (1, 3), (2, 3) and (3, 3). The factory throws
     * for an unmapped type, which makes this whole block's construction fail; a null list gives an
     * empty array.
     */
    val activityPresenters = learningActivities?.mapIndexed { index, learningActivity ->
        LearningActivityPresenterFactory.createPresenter(
            learningActivity, index + 1, learningActivities.size, i18N
        )
    }?.toTypedArray() ?: arrayOf()

    private val congratulationsPresenter = CongratulationsPresenter(i18N)

    private val titlePresenter = StyledLabel(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITIES_TITLE),
        TextKeys.none
    )

    val subtitlePresenter = StyledLabel(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITIES_SUBTITLE),
        TextKeys.none
    )

    private val backButton = Tile.create(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITIES_BACK_BUTTON_LABEL),
        IconTypes.longArrowLeft,
        HorizontalAlignments.left,
        IconTypes.longArrowLeftHighlighted
    )

    private val skipButton = Tile.create(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITIES_SKIP_BUTTON_LABEL),
        IconTypes.longArrowRight,
        HorizontalAlignments.right,
        IconTypes.longArrowRightHighlighted
    )

    val moreLessToggle = ToggleLabel(
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITIES_MORE_LABEL),
        i18N.translateOrDefault(TranslationKeys.PRODUCT_LEARNING_ACTIVITIES_LESS_LABEL)
    )

    val expandable = block.openedByDefault

}
