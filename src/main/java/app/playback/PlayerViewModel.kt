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
    val component =
        AppComponentHolder.component
            .viewFactory.createVideoPage(navigationInfo)
    val job = component.job()

    val navigationState = component.navigationState().toLiveData()
    val eventFlow = component.events()

    override fun onCleared() {
        super.onCleared()

        // Swap in the no-op listener before cancelling the job, so the navigator keeps no
        // reference to this cleared model's listener.
        component.navigator().setListener(NoOpNavigationListener)

        job.cancel()
    }
}
