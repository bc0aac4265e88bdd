/*
 * Builds the model for a collapsible block of downloadable files for the block's playable product.
 * Construction translates the title, subtitle, toggle texts and five file-type labels. It pairs
 * each label with a RaltatorFileButtons set built from the matching slot of the product's
 * raltatorFiles. The initial expanded state comes from the block's openedByDefault flag, and the
 * action type from its type name.
 */
package app.raltator

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.ToggleLabel
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorFilesContent
import app.i18n.Translator

class RaltatorFilesBlock(
        block: ArtisanBlocksRaltatorFilesContent,
        i18N: Translator
) : app.promo.model.ContentBlock() {

    override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)

    /**
     * Read once at construction; later changes to the block do not reach this copy.
     */
    private val expanded: Boolean = block.openedByDefault

    /**
     * Title and subtitle come from fixed translation keys, not from the block's own data.
     */
    override val label: StyledLabel = StyledLabel(
            text = i18N.translate(TranslationKeys.RALTATOR_FILES_TITLE),
            style = TextKeys.none
    )

    private val subtitle: StyledLabel = StyledLabel(
            text = i18N.translate(TranslationKeys.RALTATOR_FILES_SUBTITLE),
            style = TextKeys.none
    )

    private val toggleButton = ToggleLabel(
        onText = i18N.translate(TranslationKeys.RALTATOR_FILES_TOGGLE_BUTTON_MORE_LABEL),
        offText = i18N.translate(TranslationKeys.RALTATOR_FILES_TOGGLE_BUTTON_LESS_LABEL))

    private val learnerCardLabel = StyledLabel(
        text = i18N.translate(TranslationKeys.RALTATOR_FILES_FILE_TYPE_LEARNER_CARD_LABEL),
        style = TextKeys.none)
    /**
     * Each file type reads its own slot of raltatorFiles. When raltatorFiles is null, the button
     * set is still created, but none of its tiles can be clicked.
     */
    private val learnerCardFiles = RaltatorFileButtons(
            block.playableProduct,
            block.playableProduct.raltatorFiles?.learnerCard,
            i18N)

    private val lexiconLabel = StyledLabel(
            text = i18N.translate(TranslationKeys.RALTATOR_FILES_FILE_TYPE_LEXICON_LABEL),
            style = TextKeys.none)
    /**
     * Like every set in this block, it receives the whole product for its click events plus one
     * slot of its files.
     */
    private val lexiconFiles = RaltatorFileButtons(
            block.playableProduct,
            block.playableProduct.raltatorFiles?.lexicon,
            i18N)

    private val teacherCardLabel = StyledLabel(
            text = i18N.translate(TranslationKeys.RALTATOR_FILES_FILE_TYPE_TEACHER_CARD_LABEL),
            style = TextKeys.none)
    private val teacherCardFiles = RaltatorFileButtons(
            block.playableProduct,
            block.playableProduct.raltatorFiles?.teacherCard,
            i18N)

    private val bilingualTeacherLabel = StyledLabel(
            text = i18N.translate(TranslationKeys.RALTATOR_FILES_FILE_TYPE_BILINGUAL_TEACHER_CARD_LABEL),
            style = TextKeys.none)
    private val bilingualTeacherFiles = RaltatorFileButtons(
            block.playableProduct,
            block.playableProduct.raltatorFiles?.bilingualTeacherCard,
            i18N)

    private val transcriptionLabel = StyledLabel(
            text = i18N.translate(TranslationKeys.RALTATOR_FILES_FILE_TYPE_TRANSCRIPTION_LABEL),
            style = TextKeys.none)
    /**
     * This is the last of five label-and-buttons pairs; a new file type needs both a label and a
     * set built in the same pattern.
     */
    private val transcriptionFiles = RaltatorFileButtons(
            block.playableProduct,
            block.playableProduct.raltatorFiles?.transcription,
            i18N)
}
