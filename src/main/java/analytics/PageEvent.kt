/*
 * Pairs page naming with product tags; toString uses a fixed label.
 */
package analytics

data class PageEvent(val pageData: PageData, val properties: PageTags) {

  override fun toString(): String =
      "ATInternetPageEvent(pageData=$pageData, properties=$properties)"
}
