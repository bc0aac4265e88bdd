package schedule

import af.AnnotatedText
import af.TextSpan
import af.TextStyle
import app.mapping.applyComponent
import app.mapping.asProductImageViewModel
import app.mapping.toClickAction
import app.mapping.toComponentModel
import app.mapping.toIconResource
import app.mapping.toLabel
import ui.ArtworkModel
import domain.programdetail.ProgramDetailPresenter
import app.navigation.NavigationDelegate
import app.navigation.navigateToPageWithDefaults
import app.navigation.navigateToPreview
import app.model.content.PartnerChannel
import app.model.content.PartnerChannels
import app.poster.ColorPalette
import app.poster.ImageAsset
import app.poster.PosterImages
import ui.style.TextContent
import deferred.ValueStates
import deferred.completedDeferred
import ui.contract.ProgramDetailContract
import analytics2.AnalyticEventBuilder
import analytics2.EventValue
import analytics2.toProductEventInfo
import we.ActionAppearance
import we.ButtonModel
import we.RichTextModel
import we.imageSource
import ui.style.Alignment
import xe.ClickAction
import xe.StateStyle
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
        programDetailPresenter.productItem?.asProductImageViewModel(
            navigationDelegate,
            trackAnalyticsEventUseCase,
            dismissViewedProductUseCase,
        )?.apply {
            // The click handler only acts when productSection is set; otherwise the click does
            // nothing.
            setOnClick(ClickAction {
                programDetailPresenter.productSection?.let { product ->
                    trackAnalyticsEventUseCase.track(
                        AnalyticEventBuilder.createForProduct(EventValue.SHOW_PREVIEW, product.toProductEventInfo())
                    )
                    // The preview event is tracked before navigating, so it is recorded even if
                    // navigation leaves this screen.
                    navigateToPreview(product, navigationDelegate)
                        .navigate()
                }
            }.completedDeferred())
            overlay.productState.applyComponent(programDetailPresenter.product)
            overlay.badge.setVisible(false.completedDeferred())
            // Caption text is only replaced when the trailer label has text; otherwise the caption
            // keeps its existing text.
            programDetailPresenter.productItem?.trailerLabel?.text?.let {
                overlay.caption.setText(it.completedDeferred())
            }
            overlay.caption.setVisible(
                programDetailPresenter.productItem?.trailerLabel?.text.isNullOrEmpty()
                    .completedDeferred()
            )
            // The product artwork starts hidden.
            this.setVisible(false.completedDeferred())
        } ?: programDetailPresenter.image?.imageId
            ?.let { imageId ->
                val imageSource = imageSource(imageId)
                // Fallback when there is no product item but the program has an image. Throws if
                // the program title is null.
                ArtworkModel(
                    imageSource,
                    programDetailPresenter.program.title!!
                ).apply {
                    // Unlike the product branch, the overlay product state and the caption are
                    // always shown here.
                    overlay.productState.setVisible(true.completedDeferred())
                    overlay.caption.setVisible(true.completedDeferred())
                    this.setVisible(false.completedDeferred())
                }
            } ?: ArtworkModel(
            PosterImages.emptyPosterFlow,
            programDetailPresenter.program.title!!
        ).apply {
            // The empty poster is the only branch that starts visible.
            this.setVisible(true.completedDeferred())
        }

    override val headerBlock: ActionAppearance? =
        programDetailPresenter.badges?.toComponentModel { button ->
            button.setBackgroundColors(
                StateStyle(ColorPalette.DeepNavy, ColorPalette.MutedBlue).completedDeferred()
            )
            button.setTextColors(
                StateStyle(ColorPalette.DeepNavy, ColorPalette.MutedBlue).completedDeferred()
            )
            // Without a program product, the button still gets a click action, ClickAction.none().
            val clickAction = programDetailPresenter.program.product
                ?.navigateToPageWithDefaults(
                    navigationDelegate,
                    trackAnalyticsEventUseCase
                ) ?: ClickAction.none()
            button.setOnClick(clickAction.completedDeferred())
        }

    override val subtitleBlock: TextContent? = programDetailPresenter.titleLabelOf?.toLabel()
    override val logoBlock = programDetailPresenter.details.toLabel()
    override val infoLabels = programDetailPresenter.labels.map { it.toLabel() }

    // Each credit is shown as its label followed by its value, with the label in bold.
    override val descriptionBlocks = programDetailPresenter.credits.map { credit ->
        val model = RichTextModel()
        // Label and value are joined with nothing between them, so any separator must be in the
        // label text.
        val text = credit.label.text + credit.value.text
        // Bold covers 0..label length, e.g. a 10-character label gives 0..10. A null label gives
        // 0..0.
        val boldRange = IntRange(0, credit.label.text?.length ?: 0)
        val spans = listOf(TextSpan(boldRange, TextStyle(TextStyle.Weight.BOLD)))
        model.setAnnotatedText(ValueStates.of(AnnotatedText(text, spans)))
        model
    }

    override val iconBlocks = programDetailPresenter.icons.map {
        ButtonModel(imageSource(resource = it.toIconResource()))
    }

    private val linkButton = programDetailPresenter.linkButton
    override val topBanner = linkButton.title.toLabel()
    /**
     * One centred button per partner link, showing that partner's logo and opening its link.
     */
    override val footerBlock = linkButton.items.map { item ->
        ActionAppearance().apply {
            setAlignment(Alignment.CENTER.completedDeferred())
            setIcon(item.channel.partnerLogoFor().completedDeferred())
            setOnClick(item.channel.toClickAction(navigationDelegate, item.link).completedDeferred())
        }
    }

    /**
     * Matched by equality against the known channels. Only toutv has a second asset in its
     * StateStyle. Unknown channels get an empty StateStyle.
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
