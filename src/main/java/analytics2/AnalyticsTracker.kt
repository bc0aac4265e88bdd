/*
 * Sends page, action and search-result events to AnalyticsManager for the app's screens. Each
 * public track method takes a value from ClickEventFactory and passes it to one of three private
 * senders. Which factory method a track method uses is set by its call, not by its name;
 * trackFavorites, for example, sends profileEvent. sendPage and sendAction first set the event's
 * PageTags on AnalyticsManager and then send the data map. sendSearchResult sends its SearchTag
 * map as the event data and sets no tags.
 */
package analytics2

import analytics.ClickEvent
import analytics.ClickEventData
import analytics.ClickEventFactory
import analytics.toMap
import analytics.PageData
import analytics.toPageDataMap
import analytics.toTagMap
import analytics.PageTags
import analytics.SearchTag
import com.tv5.common.models.ChannelType
import com.tv5.common.models.pageMetaData.ProductMetaData
import tracking.AnalyticsManager

object AnalyticsTracker {

    /**
     * Used only by trackEvent, with EventType.ACTION; the tags are set before sendEvent runs.
     */
    private fun sendAction(type: EventType, tags: PageTags, data: ClickEventData) {
        AnalyticsManager.apply {
            this.setTags(tags.toTagMap())
            sendEvent(type, data.toMap())
        }
    }

    private fun sendPage(type: EventType, tags: PageTags, data: PageData) {
        AnalyticsManager.apply {
            this.setTags(tags.toTagMap())
            this.sendEvent(type, data.toPageDataMap())
        }
    }

    /**
     * The search tag itself becomes the event data, and setTags is not called first.
     */
    private fun sendSearchResult(type: EventType, tag: SearchTag) {
        AnalyticsManager.sendEvent(type, tag.toTagMap())
    }

    fun trackHome() {
        ClickEventFactory.defaultPageEvent().let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    fun trackChannel(channelType: ChannelType?) {
        ClickEventFactory.channelEvent(channelType).let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    fun trackGuide() {
        ClickEventFactory.homeEvent().let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    fun trackError(error: String) {
        ClickEventFactory.errorEvent(error).let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    /**
     * Takes a ClickEvent built by the caller, whereas the page methods build their own.
     */
    fun trackEvent(event: ClickEvent) {
        sendAction(EventType.ACTION, event.properties, event.eventData)
    }

    fun trackSettings() {
        ClickEventFactory.channelsPageEvent().let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    fun trackFavorites() {
        ClickEventFactory.profileEvent().let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    fun trackProfile() {
        ClickEventFactory.settingsEvent().let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    /**
     * A null ProductMetaData sends nothing; trackProductDetail and trackPurchase behave the same
     * way.
     */
    fun trackProductView(data: ProductMetaData?) {
        if (data != null) {
            ClickEventFactory.metaDataPageEvent(data).let {
                sendPage(EventType.PAGE, it.properties, it.pageData)
            }
        }
    }

    fun trackProductDetail(data: ProductMetaData?) {
        if (data != null) {
            ClickEventFactory.productMetaDataEvent(data).let {
                sendPage(EventType.PAGE, it.properties, it.pageData)
            }
        }
    }

    fun trackPlayer() {
        ClickEventFactory.landingEvent().let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    fun trackChannelSelect(channel: ChannelType) {
        ClickEventFactory.channelFilterEvent(channel).let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    fun trackOffers() {
        ClickEventFactory.searchEvent().let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    /**
     * page defaults to 1, so a first-page search can be tracked with only keyword and
     * isSuggestion; the result goes out as SEARCH_RESULT.
     */
    fun trackSearch(
            keyword: String,
            isSuggestion: Boolean,
            page: Int = 1
    ) {
        ClickEventFactory.keywordSearchEvent(keyword, isSuggestion, page).let {
            sendSearchResult(EventType.SEARCH_RESULT, it)
        }
    }

    fun trackSchedule() {
        ClickEventFactory.pageHeaderEvent().let {
            sendPage(EventType.PAGE, it.properties, it.pageData)
        }
    }

    fun trackPurchase(data: ProductMetaData?) {
        if (data != null)
        {
            ClickEventFactory.metaDataEvent(data).let {
                sendPage(EventType.PAGE, it.properties, it.pageData)
            }
        }
    }


}
