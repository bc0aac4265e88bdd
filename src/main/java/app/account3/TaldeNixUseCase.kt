/*
 * Decides whether a display should be shown by pairing the video views count with a
 * display-authorization flag from a refreshable repository; dismiss asks that repository to
 * refresh.
 */
package app.account3

import app.data.RefreshableRepository
import app.product.similar.VideoViewsCountUseCase
import combine.combinePair
import deferred.map
import deferred.filter
import deferred.retry
import flow.Flow

class TaldeNixUseCase(
    videoViewsCountUseCase: VideoViewsCountUseCase,
    private val taldeNixDisplayAuthorizationRepository: RefreshableRepository
) {
    /**
     * True only when both values are non-null, the count is at least 4 and display is allowed. A
     * count of 3, or a null on either side, gives false.
     */
    val shouldDisplay: Flow<Boolean> = videoViewsCountUseCase
        .viewsCount()
        .combinePair(
            taldeNixDisplayAuthorizationRepository.fetchLatest()
        )
        .map{ (displayCount, isAllowedToDisplay) ->
            displayCount?.let { count ->
                isAllowedToDisplay?.let { allowedToDisplay ->
                    count >= 4 && allowedToDisplay
                }
            } ?: false
        }
        .retry()

    fun dismiss() {
        taldeNixDisplayAuthorizationRepository.refresh()
    }
}
