package app.content.model

import binding.ActionModel
import binding.ContentReference
import binding.ImageViewModel
import ui.style.ObservableValue

/**
 * A detail section: its title, its lines of information and its icons. The product page's
 * additional information fills the rest: upcoming broadcasts ([subtitle], [descriptions]),
 * information rows under [titleText] ([priceTexts]), rating icons ([badges]), partner links under
 * [ratingMessage] ([actionButtons]), link groups ([sectionLinks]), banners ([promoButtons]) and
 * partner channel logos under [logoBadge] ([logoButtons]). A list rebinds it whenever it is
 * another instance. On TV, its lines of information are the information rows and its icons the
 * rating icons.
 */
interface DetailModel : BlockItemViewModel {
    val titleText: ObservableValue? get() = null
    val infos: List<Pair<ObservableValue, ObservableValue>>? get() = priceTexts
    val icons: List<ImageViewModel>? get() = badges

    val subtitle: ObservableValue
    val descriptions: List<ObservableValue>?
    val priceTexts: List<Pair<ObservableValue, ObservableValue>>?
    val badges: List<ImageViewModel>?
    val ratingMessage: ObservableValue?
    val actionButtons: List<ActionModel>?
    val sectionLinks: List<Pair<ObservableValue, List<ActionModel>>>?
    val promoButtons: List<ImageViewModel>?
    val logoBadge: ObservableValue
    val logoButtons: List<ActionModel>

    override fun isContentEqual(other: ContentReference): Boolean = this == other
}
