package analytics

data class PageEvent(val eventData: PageData, val properties: PageTags) {

  /**
   * Logs show this as ATInternetPageEvent, not PageEvent.
   */
  override fun toString(): String =
      "ATInternetPageEvent(eventData=$eventData, properties=$properties)"
}
