/*
 * Builds the model for one product set filter. Each option becomes a FilterOptionValue, the filter
 * type gives both a translated title and a short lowercase key, and the model is marked empty when
 * it has no options.
 */
package raltator.productset

import app.model.content.RaltatorCatalog
import app.model.content.RaltatorTypeResolver
import com.tv5.common.models.products.RaltatorProductSetFilter
import app.i18n.Translator
import app.translations.TranslationKeys

class ProductSetFilterModel(filter: RaltatorProductSetFilter, i18N: Translator) {
    /**
     * Null options give an empty array, so the model reports empty and ProductSetGridBlock drops
     * it.
     */
    private val values: Array<FilterOptionValue> = filter.options?.map { FilterOptionValue(it) }?.toTypedArray() ?: emptyArray()

    /**
     * Null when the filter type matches none of the five catalog types listed in resolveTitle.
     */
    private val title: String? = resolveTitle(filter.filterType, i18N)

    /**
     * Lowercases first, then strips the prefix wherever it occurs, e.g. "RALTATOR_THEMES" becomes
     * "themes".
     */
    private val key = filter.filterType.lowercase().replace("raltator_", "")

    private val empty = values.isEmpty()

    /**
     * Compares the resolved type against each catalog value in turn and translates the key of the
     * first match.
     */
    private fun resolveTitle(s: String, translator: Translator): String? {
        return when (RaltatorTypeResolver.resolveRaltatorType(s)) {
            RaltatorCatalog.categories() -> translator.translate(TranslationKeys.RALTATOR_PRODUCT_SET_GRID_FILTERS_VALUES_CATEGORIES)
            RaltatorCatalog.difficulties() -> translator.translate(TranslationKeys.RALTATOR_PRODUCT_SET_GRID_FILTERS_VALUES_DIFFICULTIES)
            RaltatorCatalog.objectives() -> translator.translate(TranslationKeys.RALTATOR_PRODUCT_SET_GRID_FILTERS_VALUES_OBJECTIVES)
            RaltatorCatalog.targetAudiences() -> translator.translate(TranslationKeys.RALTATOR_PRODUCT_SET_GRID_FILTERS_VALUES_TARGET_AUDIENCES)
            RaltatorCatalog.themes() -> translator.translate(TranslationKeys.RALTATOR_PRODUCT_SET_GRID_FILTERS_VALUES_THEMES)
            else -> null
        }
    }

    fun isEmpty(): Boolean = empty
}
