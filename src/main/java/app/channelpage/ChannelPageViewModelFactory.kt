/*
 * Supplies ChannelPageViewModel instances bound to one ChannelPageNavigationInfo. The extras
 * overload, which ViewModelProvider calls, builds the view model directly. The class-only overload
 * defers to the platform AndroidViewModelFactory for the application.
 */
package app.channelpage

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.ChannelPageNavigationInfo

class ChannelPageViewModelFactory(
	private val application: Application,
	private val navigationInfo: ChannelPageNavigationInfo
) : ViewModelProvider.Factory {
	private val androidFactory = ViewModelProvider
		.AndroidViewModelFactory.getInstance(application)
	
	/**
	 * The requested class is ignored, so this factory must only be asked for ChannelPageViewModel.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
		ChannelPageViewModel(navigationInfo) as T
	
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return androidFactory.create(modelClass)
	}
}
