/*
 * Creates a PlayerViewModel with the given navigation info when CreationExtras are supplied. The
 * one-argument create instead forwards to the shared AndroidViewModelFactory.
 */
package app.playback

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.VideoNavigationInfo

class PlayerViewModelFactory(
    private val application: Application,
    private val videoNavigationInfo: VideoNavigationInfo
) : ViewModelProvider.Factory {

    private val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)

    /**
     * Both modelClass and extras are ignored, so any requested class gets a PlayerViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return PlayerViewModel(videoNavigationInfo) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelFactory.create(modelClass)
    }
}
