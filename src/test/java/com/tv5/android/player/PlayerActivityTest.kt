package com.tv5.android.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.AppComponentHolder
import app.navigation.VideoNavigationInfo
import app.ui.binding2.PlayerScreenBinding
import app.videoinfo.VideoPlayerBlock
import auth2.AuthService
import auth2.AuthenticationInfo
import ca.tv5.video.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.Player
import com.tv5.mobile.AppServices
import deferred.Publishers
import java.time.Duration
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInBackend
import testing.first

/**
 * The phone player opened on a product, as a tile's play does: it plays the stream the backend
 * gives for it, and hands the video's ad tag to the ads loader.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    /** The player screen's views: the overlay's next button (playButton) and "Regarder le générique" (actionButton). */
    private fun screen(player: PlayerActivity) =
        DataBindingUtil.getBinding<PlayerScreenBinding>(player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    @Test
    fun playbackStartsOnTheProductsStream() {
        val backend = StandInBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, PlayerActivity::class.java).putExtra("EXTRA_PRODUCT_ID", "show-1-s1e1")
        val item = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().use {
            val player = it.get().playerManager
            for (attempt in 1..100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (player.player?.getCurrentMediaItem() != null) break
                Thread.sleep(100)
            }
            player.player!!.getCurrentMediaItem()!!
        }
        assertEquals(backend.url + "media/show-1-s1e1/master.m3u8", item.localConfiguration!!.uri.toString())
        assertTrue(ImaAdsLoader.adTagsRequested().any { it.startsWith(backend.url + "media/ads/show-1-s1e1.xml") })
    }

    /** The play/pause button pauses, then plays again; its animation runs to the frame of each state (play while paused, pause while playing). */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun playPausePausesThenPlaysAndShowsEachState() {
        StandInBackend.start()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)
            .putExtra("EXTRA_PRODUCT_ID", "show-1-s1e1")).setup().use {
            val player = it.get().playerManager
            val playPause = it.get().findViewById<LottieAnimationView>(R.id.play_pause)
            for (attempt in 1..100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (player.player?.getPlaybackState() == Player.STATE_READY && playPause.composition != null) break
                Thread.sleep(100)
            }
            fun tap(): Pair<Boolean?, Float> {
                playPause.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                return player.player?.getPlayWhenReady() to playPause.progress
            }
            assertEquals(listOf(false to 1f, true to 0f), listOf(tap(), tap()))
        }
    }

    /**
     * Alice's first episode, resumed 15 s before the credits as continue watching opens it: the
     * stream plays on (no track decodes here, so the position follows the main looper's clock), the
     * countdown opens the next episode by itself, once, and her player page then resumes where it
     * got to. The overlay's buttons stay hidden until the countdown.
     */
    @Test
    fun playbackRunsToTheCountdownWhichOpensTheNextEpisodeAndSavesThePositionReached() {
        StandInBackend.start()
        AppServices.instance.authenticationInfo = object : AuthService {
            override val state = Publishers.emptyDeferred(AuthenticationInfo(token = "token-alice"))
        }
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = null
        var second: Intent? = null
        val shown = mutableListOf<List<Boolean>>()
        Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)
            .putExtra("EXTRA_PRODUCT_ID", "show-1-s1e1").putExtra("EXTRA_VIEWED_PROGRESS", 1425)).setup().use {
            val screen = screen(it.get())
            for (tenth in 1..400) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
                shown += listOf(screen.playButton.isShown, screen.actionButton.isShown)
                next = shadowOf(app).nextStartedActivity ?: continue
                second = shadowOf(app).nextStartedActivity
                break
            }
        }
        assertEquals(listOf(listOf(false, false), listOf(true, true)), shown.distinct())
        assertNull(second)
        var saved: Int? = null
        for (attempt in 1..50) {
            val page = AppComponentHolder.component.videoPlayerPageUseCase.getVideoPlayerPage(VideoNavigationInfo("show-1-s1e1", null, null, null))
            saved = page.first { it.data != null }.data!!.filterIsInstance<VideoPlayerBlock>().single().resumeProgress
            if (saved != null) break
            Thread.sleep(100)
        }
        assertEquals("show-1-s1e2" to 1440, next?.getStringExtra("EXTRA_PRODUCT_ID") to saved)
    }

    /**
     * "Les épinettes" from 1245 s: "Regarder le générique" on the overlay lets the credits play on to
     * the end, where the next episode's countdown runs from 15 and opens it.
     */
    @Test
    fun afterTheCreditsTheEndCountdownOpensTheNextEpisode() {
        StandInBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val labels = mutableSetOf<String>()
        var next: Intent? = null
        Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)
            .putExtra("EXTRA_PRODUCT_ID", "show-2-s1e1").putExtra("EXTRA_VIEWED_PROGRESS", 1245)).setup().use {
            val screen = screen(it.get())
            val playPause = it.get().findViewById<View>(R.id.play_pause)
            for (tenth in 1..3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
                if (screen.actionButton.isShown) {
                    screen.actionButton.performClick()
                    // Paused half a second later and played on (as a seek between two seconds leaves
                    // it): the player's position ticks then fall half a second before the end.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                    playPause.performClick()
                    playPause.performClick()
                }
                if (screen.playButton.isShown) labels += screen.playButton.text.toString()
                next = shadowOf(app).nextStartedActivity ?: continue
                break
            }
        }
        assertTrue(labels.toString(), "Suivant 15" in labels)
        assertEquals("show-2-s1e2", next?.getStringExtra("EXTRA_PRODUCT_ID"))
    }
}
