package app.playback

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.media.AudioAttributesCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Everything is delegated to the wrapped player except setPlayWhenReady, which is routed through requesting or
 * abandoning audio focus.
 */
class AudioFocusPlayer(
    context: Context,
    private val player: SimpleExoPlayer
) : ExoPlayer by player {

    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val audioAttributes = AudioAttributesCompat.Builder()
        .setContentType(2)
        .setUsage(1)
        .build()
    private val focusChangeListener: OnAudioFocusChangeListener =
        OnAudioFocusChangeListener(this::onFocusChange)
    /**
     * True after a transient loss interrupted playback, or forced true just before a granted
     * request, so the gain branch resumes.
     */
    private var pausedForFocusLoss = false
    /**
     * Built lazily because AudioFocusRequest exists only from API 26 (O), so older devices never
     * construct it.
     */
    private val focusRequest by lazy { this.buildFocusRequest() }

    private fun onFocusChange(focusChange: Int) {
        when (focusChange) {
            // Give up focus and pause playback
            AudioManager.AUDIOFOCUS_LOSS -> abandonAudioFocus()
            // Lower the volume, keep playing
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // The volume drops to 0.2f only when player.getPlayWhenReady() is true; a later gain restores 1f.
                if (player.getPlayWhenReady()) {
                    player.setVolume(0.2f)
                }
            }
            // Pause playback
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                pausedForFocusLoss = player.getPlayWhenReady()
                player.setPlayWhenReady(false)
            }
            // Raise it back to normal, or start playback
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Resume after a transient pause or when getPlayWhenReady() already holds; clearing the flag
                // stops a later gain from resuming again.
                if (pausedForFocusLoss || player.getPlayWhenReady()) {
                    player.setPlayWhenReady(true)
                    player.setVolume(1f)
                }
                pausedForFocusLoss = false
            }
        }
    }

    private fun requestAudioFocus() {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestAudioFocusRequest()
        } else {
            audioManager.requestAudioFocus(
                focusChangeListener,
                audioAttributes.getLegacyStreamType(),
                AudioManager.AUDIOFOCUS_GAIN
            )
        }

        // Any result other than granted leaves playback untouched.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Start playback through the gain handler
            pausedForFocusLoss = true
            // Because the flag was forced true, the gain branch always calls setPlayWhenReady(true) here,
            // whatever getPlayWhenReady() returns.
            focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    private fun abandonAudioFocus() {
        // Calls the wrapped player directly; this.setPlayWhenReady(false) would call back into abandonAudioFocus.
        player.setPlayWhenReady(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            abandonAudioFocusRequest()
        } else {
            audioManager.abandonAudioFocus(focusChangeListener)
        }
    }

    private fun buildFocusRequest() =
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(audioAttributes.unwrap() as AudioAttributes)
            setOnAudioFocusChangeListener(focusChangeListener)
        }.build()

    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestAudioFocusRequest() =
        audioManager.requestAudioFocus(focusRequest)

    @RequiresApi(Build.VERSION_CODES.O)
    private fun abandonAudioFocusRequest() =
        audioManager.abandonAudioFocusRequest(focusRequest)

    /**
     * Overriding the delegated call makes every start and stop pass through focus handling.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            requestAudioFocus()
        } else {
            abandonAudioFocus()
        }
    }

    fun releasePlayer() {
        player.release()
    }
}
