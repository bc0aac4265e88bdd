package fk

import app.deeplink.toCollectionItem
import app.deeplink.toVideoItem
import app.navigation.ChannelPageNavigationInfo
import app.navigation.RouteNavigationAction
import app.product.similar.VideoPlayerPageContract
import deferred.map
import state.DataState

/**
 * The link paths the app opens, for its own scheme ("/host/path") and for its web domains: a
 * channel page, a video by product id, and a product page by collection slug (with its season and
 * episode), the last two looked up through [searchMapper].
 */
class LinkHandlerProvider(searchMapper: VideoPlayerPageContract) {
    private val channel = LinkHandler.direct(Regex("/chaines/([^/]+)/?")) {
        RouteNavigationAction(ChannelPageNavigationInfo(it.groupValues[1]))
    }

    private val video = LinkHandler.loaded(Regex("/videos/([^/]+)/?"), {
        searchMapper.loadScheduleDetails(it.groupValues[1]).map { state -> DataState(state.isLoading, state.data?.deepLink) }
    }, { it.toCollectionItem() })

    private val product = LinkHandler.loaded(Regex("/([^/]+)(?:/saisons/(\\d+)(?:/episodes/(\\d+))?)?/?"), {
        searchMapper.loadSchedulePage(it.groupValues[1], it.groupValues[2].toIntOrNull(), it.groupValues[3].toIntOrNull())
            .map { state -> DataState(state.isLoading, state.data?.deepLink) }
    }, { it.toVideoItem() })

    val appLinkHandlers = listOf(channel, video, product)

    val webLinkHandlers = listOf(channel, video, product)
}
