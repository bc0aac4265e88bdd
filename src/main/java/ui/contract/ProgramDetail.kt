package ui.contract

import binding.ActionModel
import binding.BindingText
import binding.ImageViewModel
import ui.ArtworkModel
import ui.style.ObservableValue

/**
 * The details of an expanded schedule row: the program's poster, its summary and details button,
 * its production details, its next broadcasts, its badges and the partners that offer it.
 */
interface ProgramDetail {
    /** The poster. */
    val playerState: ArtworkModel

    /** The button to the program's page, when it has one. */
    val headerBlock: ActionModel?

    /** The summary. */
    val subtitleBlock: BindingText?

    /** The title above the next broadcasts. */
    val logoBlock: ObservableValue

    /** The next broadcasts. */
    val infoLabels: List<ObservableValue>

    /** The production details (year, country, duration, season, episode). */
    val descriptionBlocks: List<BindingText>

    /** The caption and rating badges. */
    val iconBlocks: List<ImageViewModel>

    /** The title above the partners' logos. */
    val topBanner: ObservableValue

    /** One button per partner offering the program. */
    val footerBlock: List<ActionModel>
}
