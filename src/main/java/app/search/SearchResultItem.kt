package app.search

import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.promo.model.ProgramSchedule
import app.schedule.TimeProvider
import app.translations.TranslationKeys
import com.tv5.common.models.products.Product

/**
 * One other result: the product's title, its next broadcast (its own, else its season's) and the
 * button to its page.
 */
class SearchResultItem(val product: Product, i18n: Translator) {
    val subtitle: StyledLabel? = product.title?.let { StyledLabel(it, TextKeys.searchOtherResultsItemTitle) }

    val programItem: ProgramSchedule? =
        (product.upcomingBroadcasts()?.firstOrNull() ?: product.season?.upcomingBroadcasts()?.firstOrNull())
            ?.let { ProgramSchedule(it, TimeProvider.now(), i18n) }

    val action: Tile = Tile.factory.create(i18n.translate(TranslationKeys.SEARCH_OTHER_RESULTS_ITEM_DETAILS_LABEL))
}
