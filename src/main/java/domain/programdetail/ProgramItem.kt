/*
 * Builds one schedule row for a program: its formatted start time as the title, a resolved
 * schedule title, an optional subtitle, and a details button only when the product has a display
 * name.
 */
package domain.programdetail

import app.i18n.Translator
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.Tile
import app.model.TextKeys.INSTANCE as TextKeys
import app.product.getProgramSubtitleLabel
import app.product.resolveScheduleTitle
import app.product.hasDisplayName
import app.translations.TranslationKeys
import com.tv5.common.models.Program
import domain.date.DateValue
import domain.date.parse
import domain.date.formatTime

class ProgramItem(
    val program: Program,
    i18n: Translator,
) {
    /**
     * buildTitleText reads only program, a constructor property already set, so calling it from
     * this initializer is sound; a null startsAt gives null text.
     */
    val titleLabel = StyledLabel(buildTitleText(), TextKeys.scheduleProgramTime)
    val descriptionLabel = StyledLabel(program.resolveScheduleTitle(i18n), TextKeys.scheduleProgramTitle)
    val subtitleLabel =
        program.getProgramSubtitleLabel()?.let { StyledLabel(it, TextKeys.scheduleProgramSubtitle) }
    val timeText = program.id
    /**
     * False when the program has no product, which leaves detailsButton null.
     */
    private val isPremium = program.product?.let { it.hasDisplayName() } ?: false
    val detailsButton = if (isPremium) {
        Tile.factory.create(
            i18n.translate(TranslationKeys.SCHEDULE_PROGRAM_DETAILS_BUTTON),
            IconTypes.plus,
            HorizontalAlignments.center,
        )
    } else {
        null
    }
    private val kindName = program.product?.kind?.id
    private fun buildTitleText() = program.startsAt?.let { DateValue.parse(it).formatTime() }
}
