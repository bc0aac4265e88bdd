package searchbar

import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys
import app.i18n.Translator

/**
 * The texts of the search bar: the words the field starts with (none), and the words around the
 * searched ones in the results line ("RÉSULTATS POUR ... ").
 */
class SearchBarPresenter(strings: Translator) {
    val query = StyledLabel("", TextKeys.searchBarPlaceholder)
    val channel = StyledLabel(strings.resolve(TranslationKeys.SEARCH_RESULTS_LABEL), TextKeys.searchResults)
    val episode = StyledLabel(strings.resolve(TranslationKeys.SEARCH_RESULTS_LABEL_SUFFIX), TextKeys.searchResultsSuffix)
}
