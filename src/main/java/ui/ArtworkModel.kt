package ui

import actions.ActionHandler
import app.mapping.toFontWeight
import app.mapping.toLabel
import app.model.TextKeys.INSTANCE as TextKeys
import components.ComponentModel
import domain.program.StripHeader
import state.ImageState
import state.createImage
import app.state.BooleanStateHolder
import binding.ActionModel
import binding.BindingText
import binding.BlockUiState
import binding.ContentReference
import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import deferred.emptyDeferred
import flow.Flow
import ui.style.StyleWrapper
import viewmodel.ActionBlock
import viewmodel.BaseViewModel
import we.ButtonModel

/**
 * A tile: its artwork, built from [imageFlowProvider], what a click and a long click on it do,
 * and the texts, images, buttons and details of the layouts that show it. A part the tile does
 * not have is null. Two tiles are the same item when their ids are equal. The product tiles (app.mapping.buildProductState)
 * fill the parts below the constructor: their texts, the artwork area, the badge, the buttons and the banner.
 */
open class ArtworkModel(
    imageFlowProvider: (WidthSize, HeightSize) -> Flow<ImageData>,
    open val id: String,
    val statusIcon: ImageState? = null,
    val stripHeader: StripHeader? = null,
    val statusText: ImageState? = null
) : BaseViewModel() {
    val availability = StyleWrapper(TextKeys.tileAvailableNotice)
    val caption = StyleWrapper(TextKeys.tileSubtitle)
    val link = StyleWrapper(TextKeys.tileInfo)
    val badge = TileBadge()
    val actionButton = IconState()
    /** A viewed product's button that opens its menu ([dismissHandler]); a long click on the tile opens it too. */
    val dismissButton = ActionBlock()
    var dismissHandler: Flow<ActionHandler>
        get() = dismissButton.clickAction
        set(value) {
            dismissButton.clickAction = value
            longClickAction = value
        }
    var banner: BannerModel? = null
    val overlay = TileOverlay()

    open val image: ButtonModel = ButtonModel(imageFlowProvider)

    /** The tile's own click (the artwork area's); a tile without one shows [visibilityState]. */
    open val clickAction: ActionModel get() = subtitle
    /** A tile without a menu takes no long click. */
    var longClickAction: Flow<ActionHandler> = emptyDeferred(ActionHandler.noAction())
        private set
    open val visibilityState: BlockUiState = BooleanStateHolder()

    /**
     * The artwork drawn by the poster layouts: the image, the label over it, and its click (the artwork area's); the TV tiles'
     * title, image, badge icon, subtitle, and the view-more tiles' tile style and click.
     */
    open val details: ItemDetails? by lazy {
        object : ItemDetails() {
            override val title = this@ArtworkModel.title
            override val button = image
            override val style = subtitle.label
            override val action = subtitle
            override val actionBlock = subtitle
            override val value = subtitle
            override val imageData = this@ArtworkModel.image
            override val iconData = statusText
            override val icon = statusText
            override val subtitleText = caption
            override val thumbnail = subtitle.tileStyle
            override val contentFlow = subtitle.tileStyle
        }
    }
    open val itemDetails: ItemDetails? = null
    open val card: ItemDetails? = null

    open val title: StyleWrapper = StyleWrapper(TextKeys.tileTitle)
    open val titleText: StyleWrapper? get() = title
    open val titleStyle: StyleWrapper? get() = title
    open val subtitle: TileArea = TileArea()
    open val subtitleText: StyleWrapper? get() = caption
    open val subtitleStyle: StyleWrapper? = null
    open val artworkSubtitle: StyleWrapper? = null
    open val primaryText: StyleWrapper? = null
    open val primaryStyle: StyleWrapper? = null
    open val secondaryStyle: StyleWrapper? = null
    open val headerText: StyleWrapper? = null
    open val label: StyleWrapper? = null
    open val detail: StyleWrapper = StyleWrapper(TextKeys.tileInfo)
    open val detailText: StyleWrapper? = null
    open val infoText: StyleWrapper? = null
    open val descriptionStyle: StyleWrapper? get() = detail
    open val summaryStyle: StyleWrapper? = null
    open val middleText: StyleWrapper? get() = title
    open val middleStyle: StyleWrapper? = null
    open val bottomStyle: StyleWrapper? get() = detail
    open val footerText: StyleWrapper? get() = detail
    open val separatorStyle: StyleWrapper? = null
    open val timeStyle: StyleWrapper? = null
    open val color: StyleWrapper? = null
    open val startTime: StyleWrapper? = null
    open val endTime: StyleWrapper? = null
    open val countText: BindingText? = null

    open val button: ButtonModel? = null
    open val icon: ButtonModel? get() = image
    open val leadingImage: ButtonModel? get() = statusIcon
    open val dividerImage: ButtonModel? = null
    open val posterImage: ButtonModel? = null

    open val action: ActionBlock? = null
    open val actions: ActionBlock? = null

    /** The watch progress bar: the badge's progress, shown even where the badge is hidden (viewed tiles). */
    open val progress: ImageModel? by lazy { ImageModel().apply { setVisible(emptyDeferred(true)); progress = badge.progress } }
    open val progressData: ImageModel? get() = badge
    open val imageModel: ImageModel? = null
    open val thumbnail: ImageModel? = null

    /** The one-time tooltip over the first viewed tile: the [banner]'s icon and text; once faded after a touch, it is seen. */
    open val tooltip: TileTooltipViewModel? by lazy {
        banner?.let { banner ->
            object : ComponentModel(), TileTooltipViewModel {
                override val icon = createImage(banner.icon.toFontWeight())
                override val title = banner.label.toLabel()
                override fun onTooltipFadedOut() = banner.onClick.execute()
            }.apply { setVisible(emptyDeferred(banner.isVisible)) }
        }
    }

    override fun isSameItem(other: ContentReference): Boolean = other is ArtworkModel && other.id == id
}
