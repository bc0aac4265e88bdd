/*
 * Builds the program detail screen state from a ProgramDetailPresenter: the artwork, header
 * button, labels, credit texts, badge icons and partner-channel links. Every property is computed
 * once at construction and wrapped in already-completed deferred values, so the presenter's data
 * is read eagerly rather than observed. Clicks navigate through navigationDelegate. Preview and
 * page navigation also report to trackAnalyticsEventUseCase.
 */
package schedule

import app.text.AnnotatedText
import app.text.SpanStyleRange as TextSpan
import app.text.SpanStyle as TextStyle
import app.mapping.applyComponent
import app.mapping.buildProductState
import app.mapping.toClickAction
import app.mapping.toComponentModel
import app.mapping.toFontWeight
import app.mapping.toLabel
import ui.ArtworkModel
import domain.programdetail.ProgramDetails as ProgramDetailPresenter
import app.navigation.NavigationDelegate
import app.navigation.navigateToPage
import app.navigation.navigateToPreview
import app.model.content.BareItem as PartnerChannel
import app.model.content.PartnerChannels
import app.poster.ColorPalette.INSTANCE as ColorPalette
import app.poster.ImageAsset
import app.poster.PosterImages
import binding.BindingText as TextContent
import deferred.ValueStates
import deferred.completedDeferred
import ui.contract.ProgramDetail as ProgramDetailContract
import analytics2.AnalyticEventBuilder
import analytics2.EventValue
import analytics2.toProductEventInfo
import viewmodel.ActionBlock as ActionAppearance
import we.ButtonModel
import components.PosterInfo as RichTextModel
import we.ImageFactory.create as imageSource
import ui.style.Alignment
import actions.ActionHandler as ClickAction
import actions.BannerAction as StateStyle
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.TrackAnalyticsEventUseCase

class ProgramDetailViewModel(
    private val programDetailPresenter: ProgramDetailPresenter,
    private val navigationDelegate: NavigationDelegate,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
) : ProgramDetailContract {
    // Uses the product artwork when available, else the program image, else an empty poster.
    override val playerState: ArtworkModel =
        programDetailPresenter.productSection?.buildProductState(
            navigationDelegate,
            trackAnalyticsEventUseCase,
            dismissViewedProductUseCase,
        )?.apply {
            // Clicking the image tracks a SHOW_PREVIEW event and then runs the preview navigation.
            // If the presenter has no product, the click does nothing.
            image.clickAction = (ClickAction {
                programDetailPresenter.product?.let { product ->
                    trackAnalyticsEventUseCase.track(
                        AnalyticEventBuilder.scheduleActionEvent(EventValue.SHOW_PREVIEW, product.toProductEventInfo())
                    )
                    product.navigateToPreview(navigationDelegate)
                        .execute()
                }
            }.completedDeferred())
            // The presenter's link button is applied to the overlay's product state, and the badge
            // is always hidden in this branch.
            overlay.productState.applyComponent(programDetailPresenter.linkButton)
            overlay.badge.setVisible(false.completedDeferred())
            // Caption text is set only when the trailer label text is non-null. Visibility is
            // decided separately, so an empty string is set as text but the caption stays hidden.
            programDetailPresenter.productSection?.trailerLabel?.text?.let {
                overlay.caption.setText(it.completedDeferred())
            }
            overlay.caption.setVisible(
                (!programDetailPresenter.productSection?.trailerLabel?.text.isNullOrEmpty())
                    .completedDeferred()
            )
            this.setVisible(false.completedDeferred())
        } ?: programDetailPresenter.image?.imageUrl
            ?.let { imageId ->
                val imageSource = imageSource(imageId)
                // This branch and the fallback below both require program.title to be non-null,
                // since the !! throws otherwise.
                ArtworkModel(
                    imageSource,
                    programDetailPresenter.program.title!!
                ).apply {
                    overlay.productState.setVisible(true.completedDeferred())
                    overlay.caption.setVisible(true.completedDeferred())
                    this.setVisible(false.completedDeferred())
                }
            } ?: ArtworkModel(
            PosterImages.emptyPosterFlow,
            programDetailPresenter.program.title!!
        ).apply {
            // Only the empty-poster fallback makes the artwork model itself visible. The product
            // and image branches both set it hidden.
            this.setVisible(true.completedDeferred())
        }

    /**
     * Null when the presenter has no programButton. The icon and the text share the same
     * deepNavy/mutedBlue state colors.
     */
    override val headerBlock: ActionAppearance? =
        programDetailPresenter.programButton?.toComponentModel {
            val button = this
            button.iconVariant = (
                StateStyle(ColorPalette.deepNavy, ColorPalette.mutedBlue).completedDeferred()
            )
            button.textVariant = (
                StateStyle(ColorPalette.deepNavy, ColorPalette.mutedBlue).completedDeferred()
            )
            // Falls back to ClickAction.none() when the program has no product, so the button
            // always receives an action.
            val clickAction = programDetailPresenter.program.product
                ?.navigateToPage(
                    navigationDelegate,
                    trackAnalyticsEventUseCase
                ) ?: ClickAction.none()
            button.clickAction = clickAction.completedDeferred()
        }

    override val subtitleBlock: TextContent? = programDetailPresenter.titleLabel?.toLabel()
    override val logoBlock = programDetailPresenter.broadcastsLabel.toLabel()
    override val infoLabels = programDetailPresenter.relatedPrograms.map { it.toLabel() }

    // Each credit is shown as its label followed by its value, with the label in bold.
    override val descriptionBlocks = programDetailPresenter.details.map { credit ->
        val model = RichTextModel()
        val text = credit.keyLabel.text + credit.valueLabel.text
        // The bold range starts at 0 and ends at the key text's length. For example, a key of
        // "Cast: " (6 chars) gives IntRange(0, 6), and a null key text gives 0..0.
        val boldRange = IntRange(0, credit.keyLabel.text?.length ?: 0)
        val spans = listOf(TextSpan(boldRange, TextStyle(TextStyle.FontWeight.BOLD)))
        model.setSpans(ValueStates.of(AnnotatedText(text, spans)))
        model
    }

    override val iconBlocks = programDetailPresenter.badges.map {
        ButtonModel(imageSource(asset = it.toFontWeight()))
    }

    private val linkButton = programDetailPresenter.ratingBlock
    override val topBanner = linkButton.title.toLabel()
    /**
     * Each rating item becomes a centered action. Its arrow icon is the partner logo for
     * item.type, and its click action is built from item.type and item.content.
     */
    override val footerBlock = linkButton.items.map { item ->
        ActionAppearance().apply {
            arrowDirection = Alignment.CENTER.completedDeferred()
            arrowIcon = item.type.partnerLogoFor().completedDeferred()
            clickAction = item.type.toClickAction(navigationDelegate, item.content).completedDeferred()
        }
    }

    /**
     * Matches by equality against four known partner channels, and only toutv gets a second,
     * toggled image. Any other channel gets an empty StateStyle().
     */
    private fun PartnerChannel.partnerLogoFor(): StateStyle =
        when {
            this == PartnerChannels.videotron -> StateStyle(ImageAsset.PARTNER_CHANNEL_LOGO_VIDEOTRON_SCHEDULE_PAGE)
            this == PartnerChannels.ebox -> StateStyle(ImageAsset.PARTNER_CHANNEL_LOGO_EBOX_SCHEDULE_PAGE)
            this == PartnerChannels.bell -> StateStyle(ImageAsset.PARTNER_CHANNEL_LOGO_BELL_SCHEDULE_PAGE)
            this == PartnerChannels.toutv -> StateStyle(
                ImageAsset.PARTNER_CHANNEL_LOGO_TOUTV_SCHEDULE_PAGE,
                ImageAsset.PARTNER_CHANNEL_LOGO_TOUTV_SCHEDULE_PAGE_TOGGLED
            )
            else -> StateStyle()
        }
}
