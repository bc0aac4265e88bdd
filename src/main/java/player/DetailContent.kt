package player

import app.ads.attach.DataProvider
import app.mapping.toFontWeight
import app.model.content.CompoundItem
import app.navigation.PageNavigationDelegate
import app.navigation.WeakNavigationListener
import app.videoinfo.VideoInfo
import binding.BindingText
import binding.ImageData
import binding.ImageViewModel
import deferred.CompletableValue
import deferred.map
import flow.Flow
import viewmodel.ActionBlock
import we.ButtonModel

/**
 * One video's player screen: its texts, buttons, error panel and next-episode overlay, the
 * playback state the screen reports back (status, position and duration in seconds) and the
 * player configuration to play. Attaching it (getCancellable) starts its analytics and progress
 * saving; cancelling the handle saves the last position.
 */
interface DetailContent : DataProvider {
    /** Opens the next video from the player (countdown or credits). */
    var playerNavigationDelegate: PageNavigationDelegate?

    /** The other navigation requests of the screen (product page, share, links). */
    val coroutineScope: WeakNavigationListener

    val title: BindingText
    val subtitle: BindingText
    val description: BindingText
    val ratingLabel: Flow<String>
    val ratingIcons: Flow<List<ButtonModel>>
    val infoText: BindingText
    val channelLogo: ImageViewModel
    val currentPlaybackPosition: CompletableValue<Long>
    val duration: CompletableValue<Long>
    val playerStatus: CompletableValue<PlayerStatus>
    val hasSpecialLabel: Flow<Boolean>
    val nextButton: ButtonModel
    val creditsButton: ButtonModel
    val isNextEpisodeVisible: Flow<Boolean>
    val error: PlayerErrorViewModel
    val playerConfiguration: Flow<VideoInfo>
    val moreInfoButton: ActionBlock
    val actionButton: ActionBlock

    fun onSubtitleLanguageSelected(languageCode: String?)

    fun onCastClick()

    fun onCloseClick()

    fun onSubtitleClick()
}

/**
 * The channel's logo, whatever the size asked: a drawable shipped with the app.
 */
fun toImageViewModel(channel: Flow<CompoundItem>): ImageViewModel =
    ButtonModel { _, _ -> channel.map { ImageData(error = it.primary?.toFontWeight()) } }
