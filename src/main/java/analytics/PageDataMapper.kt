/*
 * Maps page and chapter names to their tag keys, dropping null chapters.
 */
package analytics

fun PageData.toPageDataMap(): Map<String, String?> =
    mapOf(
            "page" to page,
            "page_chapter1" to chapter1,
            "page_chapter2" to chapter2,
            "page_chapter3" to chapter3,
        )
        .filterValues { it != null }
