/*
 * Holds the video page state built from the navigation info and exposes ratingIcons as LiveData
 * and playerStatus as is. When cleared, it swaps the coroutineScope delegate for
 * NoOpNavigationListener and then cancels the job.
 */
package app.playback

import androidx.lifecycle.ViewModel
import app.core.AppComponentHolder
import app.di.viewFactory
import app.core.NoOpNavigationListener
import app.navigation.VideoNavigationInfo
import deferred.toLiveData

class PlayerViewModel(
    navigationInfo: VideoNavigationInfo
) : ViewModel() {
    val state =
        AppComponentHolder.component
            .viewFactory.createVideoPage(navigationInfo)
    val job = state.getCancellable()

    val navigationState = state.ratingIcons.toLiveData()
    val eventFlow = state.playerStatus

    override fun onCleared() {
        super.onCleared()

        state.coroutineScope.setDelegate(NoOpNavigationListener)

        job.cancel()
    }
}
