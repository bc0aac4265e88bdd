/*
 * Chooses which presenter class renders a product for a given strip theme. Each listed theme maps
 * to exactly one class, and any other theme throws IllegalArgumentException. The defaults let
 * callers omit promoted, position, label and highlighted, which then become true, null, null and
 * false.
 */
package domain.program

import app.graphql.model.ChannelContent
import app.i18n.Translator
import app.strip.StripTheme
import app.strip.StripThemes
import com.tv5.common.models.products.Product

object PresenterFactory {

    fun createPresenter(
            product: Product,
            i18N: Translator,
            theme: StripTheme,
            context: ChannelContent,
            promoted: Boolean = true,
            position: Int? = null,
            label: String? = null,
            highlighted: Boolean = false
    ): ProductPresenter = when (theme) {
        StripThemes.landscape -> ProductItem(product, i18N, theme, context, promoted, position, label)
        // Only this branch receives highlighted; every other presenter built here ignores it.
        StripThemes.raltatorLandscape -> RaltatorProductItem(product, i18N, theme, context, promoted, position, label, highlighted)
        // This branch passes none of promoted, position or label, so whatever the caller gave for
        // them is dropped.
        StripThemes.raltatorLandscapePlayable -> ImageProductItem(product, i18N, theme, context)
        // The promoted flag is not passed on in this branch.
        StripThemes.landscapeViewed -> UserViewedProductItem(product, i18N, theme, context, position, label)
        StripThemes.landscapeWithSummary -> ProductTileItem(product, i18N, theme, context, promoted, position, label)
        StripThemes.landscapeDetailed -> PromotionalBannerItem(product, i18N, theme, context, promoted, position, label)
        // Both portrait colours share one presenter; the colour reaches it only through the theme.
        StripThemes.portraitBlue -> ChannelProductPresenter(product, i18N, theme, context, promoted, position, label)

        StripThemes.portraitLargeBlue -> ProductBannerItem(product, i18N, theme, context, promoted, position, label)

        StripThemes.portraitOrange -> ChannelProductPresenter(product, i18N, theme, context, promoted, position, label)
        StripThemes.portraitLargeOrange -> ProductBannerItem(product, i18N, theme, context, promoted, position, label)
        // All four promotional colours use the landscape image presenter.
        StripThemes.promotionalBlue -> ImageProductPresenter(product, i18N, theme, context, promoted, position, label)
        StripThemes.promotionalOrange -> ImageProductPresenter(product, i18N, theme, context, promoted, position, label)
        StripThemes.promotionalTeal -> ImageProductPresenter(product, i18N, theme, context, promoted, position, label)
        StripThemes.promotionalWhite -> ImageProductPresenter(product, i18N, theme, context, promoted, position, label)
        else -> throw IllegalArgumentException("No presenter for $theme")
    }
}
