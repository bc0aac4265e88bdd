/*
 * Builds a PlayerViewModel from real use cases and repositories over StandInBackend's GraphQL API,
 * for the episode show-1-s1e1 with a fixed user token. The two analytics listeners are dynamic
 * proxies that record each call into avCalls as its method name followed by its argument list, so
 * the tests can assert the exact reports. The local Publisher.first subscribes and pumps the main
 * looper while waiting for a value that passes its predicate. The tests cover the subtitle reports
 * and a paused position read back through a fresh page query. They also cover the media built for
 * a Cast receiver and the ad tag the ads loader requests.
 */
package player

import analytics2.AnalyticsTracker2
import analytics2.PlayerEventListener
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import app.account3.ProductStoreAdapter
import app.account3.ProductSyncUseCase
import app.account3.VideoPlayerPageUseCase2
import app.analytics2.AtInternetVideoTracker
import app.blocks.BlockFactory
import app.core.toMediaInfo
import app.di.GraphqlRequestPublisherFactory
import app.i18n.DefaultStrings
import app.navigation.VideoNavigationInfo
import app.player.ui.VideoPlayerController
import app.product.similar.TrackAnalyticsEventUseCase
import app.repository.ProductRepository
import app.repository.ProductUserActionRepository
import app.repository.VideoViewsRepository
import app.videocount.VideoCountStore
import app.videoinfo.VideoPlayerBlock
import auth2.AuthService
import auth2.AuthenticationInfo
import cancellation.CancellableScope
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.ui.SubtitleView
import com.tv5.mobile.AtInternetConfig
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.BehaviorSubject
import deferred.Publishers
import deferred.subscribeCancellable
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduling.DefaultTaskScheduler
import standin.StandInBackend
import storage.Counter

/**
 * The player's view model over the stand-in backend's first episode: the tracks' reports, the
 * position saved on pause, the ad tag that the TV player hands to the ads loader and the media sent
 * to a Cast receiver. Playback, the next-episode countdown and the position reached are the player
 * screens' tests (PlayerActivityTest, TvJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    /**
     * Started again before each test; its url prefixes the media and ad addresses checked below.
     */
    private lateinit var backend: StandInBackend

    private val auth = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = "token-alice"))
    }
    /**
     * Shared by the page queries and the user-action sync, so both send the same token as a MOBILE
     * client.
     */
    private val headers = AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE))
    private val graphql = GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory())
    /**
     * Counter that always reports 720 and is never empty, passed to each ProductRepository.
     */
    private val phone = object : Counter {
        override fun getCount() = 720
        override fun isEmpty() = false
    }
    /**
     * Only the episode id is set; the other three fields are null.
     */
    private val episode = VideoNavigationInfo("show-1-s1e1", null, null, null)

    /** The AT Internet video calls, by name and arguments. */
    private val avCalls = LinkedBlockingQueue<String>()

    /**
     * Every method of the proxy appends its name and arguments to avCalls and returns null. A
     * no-argument call has null args and records as name[], for example removeSubtitleLanguage[].
     * Returning null works only for methods whose return type is not primitive, because a proxy
     * returning null for a primitive throws.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf<Class<*>>(T::class.java)) { _, method, args ->
            avCalls.add(method.name + (args?.toList() ?: emptyList<Any?>()))
            null
        } as T

    @Before
    fun start() {
        backend = StandInBackend.start()
        HttpClient.instance.config = HttpConfig()
    }

    /**
     * Each call builds a fresh data source and use case by default; the paused-position test calls
     * it on every attempt to read the saved progress anew.
     */
    private fun page(source: GraphqlDataSource = GraphqlDataSource(graphql, headers)) =
        VideoPlayerPageUseCase2(ProductRepository(source, phone), BlockFactory(DefaultStrings))

    /**
     * Each test builds its own model; view counts are kept in the player-test shared-preferences
     * file.
     */
    private fun model(): PlayerViewModel = PlayerViewModel(
        page(),
        ProductSyncUseCase(ProductUserActionRepository(graphql, headers, BehaviorSubject(false)), auth, null),
        ProductStoreAdapter(VideoViewsRepository(VideoCountStore(
            RuntimeEnvironment.getApplication().getSharedPreferences("player-test", 0)))),
        object : TrackAnalyticsEventUseCase { override fun execute(analyticEvent: analytics2.AnalyticEvent) = Unit },
        recorder<PlayerEventListener>(),
        recorder<AnalyticsTracker2>(),
        AtInternetVideoTracker(AtInternetConfig(1, 2, 3), DeviceInfo.ANDROID),
        episode,
        DefaultTaskScheduler.create()
    )

    /** The first value that [done] accepts, running the main looper meanwhile; fails after 10 s. */
    private fun <T> Publisher<T>.first(done: (T) -> Boolean = { true }): T {
        // T & Any with !!, because LinkedBlockingQueue does not accept null elements.
        val values = LinkedBlockingQueue<T & Any>()
        subscribeCancellable(CancellableScope()) { values.add(it!!) }
        // 100 rounds, each a looper idle plus a poll of up to 100 ms. A value the predicate
        // rejects is dropped and the next one is awaited.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            values.poll(100, TimeUnit.MILLISECONDS)?.let { if (done(it)) return it }
        }
        throw AssertionError("no value")
    }

    @Test
    fun describedVideoIsOfferedAndSubtitleChoicesAreReported() {
        val model = model()
        // The episode must report its special label.
        assertTrue(model.hasSpecialLabel.first())
        model.onSubtitleLanguageSelected("fr")
        // Clearing the choice with null is reported as removeSubtitleLanguage with no arguments.
        model.onSubtitleLanguageSelected(null)
        assertEquals(listOf("trackScreen[{subtitle_language=fr}]", "removeSubtitleLanguage[]"), avCalls.toList())
    }

    @Test
    fun aPausedPositionIsSavedForTheViewer() {
        val model = model()
        model.getCancellable()
        model.playerStatus.value = PlayerStatus.PAUSED
        // 600 is the value the page must later report as resumeProgress.
        model.currentPlaybackPosition.value = 600L
        var progress: Int? = null
        // Up to 50 attempts about 100 ms apart. Each one reads resumeProgress from a new page
        // query rather than from the model.
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idle()
            val blocks = page().getVideoPlayerPage(episode).first { it.data != null }.data!!
            progress = blocks.filterIsInstance<VideoPlayerBlock>().single().resumeProgress
            if (progress == 600) break
            Thread.sleep(100)
        }
        assertEquals(600, progress)
    }

    @Test
    fun castingSendsTheStreamWithItsAdsToTheReceiver() {
        // The first player configuration, converted with toMediaInfo into the media a Cast
        // receiver gets.
        val media = model().playerConfiguration.first().toMediaInfo()
        assertEquals(backend.url + "media/show-1-s1e1/master.m3u8", media.contentId)
        assertEquals("application/x-mpegURL", media.contentType)
        // Only the prefix is checked, so anything appended after the ad path passes.
        assertTrue(media.vmapAdsRequest!!.adTagUrl!!.startsWith(backend.url + "media/ads/show-1-s1e1.xml"))
    }

    @Test
    fun aVideosAdTagGoesToTheAdsLoader() {
        val model = model()
        val video = model.playerConfiguration.first()
        val context = RuntimeEnvironment.getApplication()
        // The controller loads the video with the model's ad tag, the same adsUrl that must appear
        // among the requested tags.
        VideoPlayerController(context, model).loadMedia(Uri.parse(video.videoUrl), video.adsUrl,
            AdEvent.AdEventListener { }, 0, FrameLayout(context), SubtitleView(context))
        // Up to 50 rounds of looper idling with 100 ms sleeps, stopping once the ads loader has
        // recorded the tag.
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (video.adsUrl in ImaAdsLoader.adTagsRequested()) break
            Thread.sleep(100)
        }
        assertTrue(video.adsUrl in ImaAdsLoader.adTagsRequested())
    }
}
