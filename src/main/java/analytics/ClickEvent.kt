package analytics

/**
 * An ATInternet `click` event: a click record ([ClickEventData]) plus the [properties] to send
 * alongside it.
 */
data class ClickEvent(val eventData: ClickEventData, val properties: PageTags) {
    /**
     * Names the output ATInternetClickEvent in logs instead of the default ClickEvent prefix.
     */
    override fun toString(): String = "ATInternetClickEvent(eventData=$eventData, properties=$properties)"
}
