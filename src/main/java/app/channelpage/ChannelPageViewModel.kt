/*
 * Builds a channel-section component for one ChannelPageNavigationInfo from the app-wide component
 * graph, and exposes its streams as LiveData for the channel page. headerData and contentData
 * mirror blockItems and namedBlocks, and firstItem derives a banner image from blockItems.
 */
package app.channelpage

import androidx.lifecycle.ViewModel
import app.channel.ChannelBanner as ChannelItem
import app.channel.ChannelPageComponent
import app.core.NoOpNavigationListener
import app.core.AppComponentHolder
import app.di.viewFactory
import app.navigation.ChannelPageNavigationInfo
import deferred.filter
import deferred.map
import deferred.toLiveData

class ChannelPageViewModel(
	channelPageNavigationInfo: ChannelPageNavigationInfo
) : ViewModel() {
	val component: ChannelPageComponent = AppComponentHolder.component
		.viewFactory
		.createChannelSection(channelPageNavigationInfo)
	
	val headerData = component.blockItems.toLiveData()
	val contentData = component.namedBlocks.toLiveData()
	
	/**
	 * Emits only the textStyles of the first header item if it is a
	 * ChannelItem
	 */
	val firstItem = component.blockItems
		.map { list ->
			val firstItem = list.firstOrNull()
			
			// An empty list, or a first item that is not a ChannelItem, gives null; the filter
			// drops it, so observers keep the last emitted image.
			if(firstItem is ChannelItem) firstItem.bannerImage
			else null
		}
		.filter { item -> item != null }
		.map { it!! }
		.toLiveData()
	
	override fun onCleared() {
		super.onCleared()
		
		// Swaps in a no-op listener, so navigation callbacks from the component no longer reach
		// the delegate set earlier once this ViewModel is cleared.
		component.screen.setDelegate(NoOpNavigationListener)
	}
}
