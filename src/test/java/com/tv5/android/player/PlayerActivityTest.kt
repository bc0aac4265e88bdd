package com.tv5.android.player

import android.content.Intent
import android.os.Looper
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInBackend

/**
 * The phone player opened on a product, as a tile's play does: it plays the stream the backend
 * gives for it, and hands the video's ad tag to the ads loader.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @Test
    fun playbackStartsOnTheProductsStream() {
        val backend = StandInBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, PlayerActivity::class.java).putExtra("EXTRA_PRODUCT_ID", "show-1-s1e1")
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get().playerManager
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (player.player?.getCurrentMediaItem() != null) break
            Thread.sleep(100)
        }
        assertEquals(backend.url + "media/show-1-s1e1/master.m3u8",
            player.player!!.getCurrentMediaItem()!!.localConfiguration!!.uri.toString())
        assertTrue(ImaAdsLoader.adTagsRequested().any { it.startsWith(backend.url + "media/ads/show-1-s1e1.xml") })
    }
}
