/*
 * Maps a search tag to three fixed keys; page stays an Int.
 */
package analytics

fun SearchTag.toTagMap() = mapOf(
    "ise_keyword" to keyword,
    "ise_result" to result,
    "ise_page" to page
)
