/*
 * Normalizes the search keyword and turns the result flag into a fixed label.
 */
package analytics

class SearchTag(
    keyword: String,
    hasResults: Boolean,
    val page: Int
) {
    val keyword = keyword.normalize()
    val result  = if (hasResults) "avec_resultats" else "sans_resultat"
}
