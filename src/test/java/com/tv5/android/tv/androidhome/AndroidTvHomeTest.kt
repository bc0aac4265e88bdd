/*
 * Exercises the app's Android TV home-screen integration against StandInBackend and a
 * TvProviderStandIn registered under TvContract.AUTHORITY. Before each test, setup enables the
 * leanback feature and resets the shared HttpClient config. It also installs a WorkManager whose
 * executors run every task inline on the calling thread. The first test fires the
 * initialize-programs receiver twice, reads the channel and preview programs back through rows,
 * and hands the first program's intent URI to a LinkRouter whose callbacks record the resulting
 * route. The second test seeds a Watch Next row, signs in through the device-code flow, schedules
 * the sync, waits for the work to finish and reads the row back.
 */
package com.tv5.android.tv.androidhome

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.tv.TvContract
import android.net.Uri
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.account3.DeviceAssociationUseCaseImpl
import app.account3.VideoPlayerPageUseCase
import app.di.GraphqlRequestPublisherFactory
import app.navigation.TermsController
import app.navigation.TermsPresenterEvents
import app.navigation.route.ProductPageRoute
import app.navigation.route.toAndroidNavigationRoute
import app.login.DeviceLoginViewModel
import app.navigation3.LinkRouter
import app.repository.DeviceAssociationRepository
import app.repository.ProductRepository
import auth.SessionStore
import auth2.AuthService
import auth2.AuthenticationInfo
import com.google.firebase.auth.FirebaseAuth
import com.tv5.mobile.AppConfig
import com.tv5.mobile.AppServices
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import fk.LinkHandlerProvider
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import java.time.Duration
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import standin.StandInBackend
import standin.TvProviderStandIn
import storage.Counter
import testing.first

/**
 * The Android TV home screen on a leanback device: the install broadcast publishes the promoted
 * product set as the app's channel (later runs update it), whose program links the deep-link router opens, and the Watch
 * Next sync replaces the row with the continue-watching list of the user signed in by code.
 */
@RunWith(RobolectricTestRunner::class)
class AndroidTvHomeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * AuthService carrying a fixed token; both tests hand it to AuthHeaderInterceptor for their
     * GraphQL requests.
     */
    private val signedIn = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = "token-alice"))
    }

    /**
     * Started again before each test; the Watch Next test also calls it to associate the device
     * code.
     */
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        backend = StandInBackend.start()
        // Replaces whatever configuration an earlier test left on the shared HttpClient.instance.
        HttpClient.instance.config = HttpConfig()
        // Makes the package manager report FEATURE_LEANBACK as present, so any code that checks it
        // sees a TV device.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // Every Channels, PreviewPrograms and WatchNextPrograms URI in these tests resolves to
        // this provider.
        Robolectric.setupContentProvider(TvProviderStandIn::class.java, TvContract.AUTHORITY)
        // Runs each task on the calling thread, so WorkManager's work and bookkeeping happen
        // synchronously inside the test.
        val direct = Executor { it.run() }
        // Matches the default process name configured next, so WorkManager treats this process as
        // its main one.
        ShadowApplication.setProcessName(context.packageName)
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
            .setDefaultProcessName(context.packageName).build()
        // From here on, WorkManager.getInstance returns this instance built on the inline
        // executors.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(direct), true))
    }

    /**
     * Returns every row of uri as the string values of the requested columns, in projection order.
     * The sequence ends when moveToNext returns false, and use closes the cursor. The !! fails if
     * the query returns null. With one channel and only _ID requested, the result is a one-element
     * list holding a one-element list.
     */
    private fun rows(uri: Uri, vararg columns: String): List<List<String?>> =
        context.contentResolver.query(uri, columns, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) columns.indices.map { c.getString(it) } else null }.toList()
        }

    @Test
    fun installBroadcastPublishesThePromotedProgramsWithLinksThatOpenTheirPage() {
        // A second run updates the same channel and replaces its programs.
        repeat(2) {
            // The receiver is invoked directly, not through a broadcast. Idling the main looper
            // lets anything it posted there finish before the next pass.
            RunOnInstallReceiver().onReceive(context, Intent(TvContract.ACTION_INITIALIZE_PROGRAMS))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // single() fails if the second pass created another channel instead of reusing the first.
        val channelId = rows(TvContract.Channels.CONTENT_URI, TvContract.Channels._ID).single()[0]
        val programs = rows(TvContract.PreviewPrograms.CONTENT_URI, TvContract.PreviewPrograms.COLUMN_TITLE,
            TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, TvContract.PreviewPrograms.COLUMN_INTENT_URI)
        // Exactly three titles, so the second pass's programs did not add to the first pass's.
        assertEquals(listOf("Les Voisins du Lac", "Le Dernier Hiver", "Les Baleines du Saint-Laurent"), programs.map { it[0] })
        // The comparison is string to string, because rows returns getString values for the
        // channel id too.
        assertTrue(programs.all { it[1] == channelId })

        // The router's product lookup goes through GraphQL as a TV client with the fixed token.
        val source = GraphqlDataSource(
            GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()),
            AuthHeaderInterceptor(signedIn, PlatformInfoImpl(ClientType.TV))
        )
        // Counter that always reports 960 and is never empty; ProductRepository takes it alongside
        // the data source.
        val tv = object : Counter {
            override fun getCount() = 960
            override fun isEmpty() = false
        }
        // Blocking queue, so the route can be awaited with a timeout even if a callback fires off
        // the test thread.
        val routes = LinkedBlockingQueue<Any>()
        val router = LinkRouter(AppConfig.environment, LinkHandlerProvider(VideoPlayerPageUseCase(ProductRepository(source, tv))),
            object : TermsPresenterEvents {
                override fun onLoadStart(section: TermsController, payload: Any?) = Unit
                // Success and error both record the route, so the equality check below decides the
                // test rather than a timeout.
                override fun onLoadSuccess(section: TermsController, payload: Any?) { routes.add(section.toAndroidNavigationRoute().route) }
                override fun onLoadError(section: TermsController, payload: Any?) { routes.add(section.toAndroidNavigationRoute().route) }
                override fun onLoadCancel(section: TermsController, payload: Any?) = Unit
            })
        // The intent URI stored with the first program, which is Les Voisins du Lac by the title
        // assertion above.
        val link = Uri.parse(programs[0][2])
        assertTrue(router.canHandle(link.scheme, link.host, link.path))
        // poll returns null after 10 s with no route, and the comparison then fails.
        assertEquals(ProductPageRoute("les-voisins-du-lac", 1, 1), routes.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun watchNextSyncReplacesTheRowWithTheUsersContinueWatchingList() {
        // A row with content id film-2 that the expected result below lacks, so the sync must
        // remove it.
        context.contentResolver.insert(TvContract.WatchNextPrograms.CONTENT_URI, android.content.ContentValues().apply {
            put(TvContract.WatchNextPrograms.COLUMN_CONTENT_ID, "film-2")
        })
        // Signed in by code as the TV's login screen does: Alice enters the code shown, and the TV
        // signs in with the custom token the backend then gives; the app's session holds its ID token.
        val source = GraphqlDataSource(GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()),
            AuthHeaderInterceptor(signedIn, PlatformInfoImpl(ClientType.TV)))
        // Both repository arguments are the same data source.
        val card = DeviceLoginViewModel(DeviceAssociationUseCaseImpl(DeviceAssociationRepository(source, source)))
        // The first association emitted; its shortCode is what the backend is told to link.
        val code = card.deviceAssociation.first()
        // Must run before requestDeviceAssociation, whose first emission is the custom token
        // passed to signInWithCustomToken.
        backend.associateDevice(code.shortCode!!, "token-alice")
        FirebaseAuth.getInstance().signInWithCustomToken(card.requestDeviceAssociation(code).first())
        // The session store uses its own shared-preferences file. Idling the main looper
        // afterwards lets anything the sign-in posted run before the sync is scheduled.
        AppServices.instance.authenticationInfo = SessionStore(context.getSharedPreferences("watch-next", 0))
        shadowOf(Looper.getMainLooper()).idle()

        app.core.WatchNextSyncScheduler(context).scheduleSync()
        // WorkManager dates the 5 s delay by the wall clock: the main looper runs until it is over.
        val work = WorkManager.getInstance(context).getWorkInfosByTag(AndroidTvWatchNextChannelSynchronizer::class.java.name)
        // At most 100 passes, each 100 ms of looper time plus a 100 ms real sleep, so about 20 s
        // of wall clock. The loop stops early once the single tagged work reports a finished
        // state.
        for (tenth in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (work.get().single().state.isFinished) break
            Thread.sleep(100)
        }

        // Columns come back as strings: content id, intent URI and last playback position in
        // milliseconds.
        val row = rows(TvContract.WatchNextPrograms.CONTENT_URI, TvContract.WatchNextPrograms.COLUMN_CONTENT_ID,
            TvContract.WatchNextPrograms.COLUMN_INTENT_URI, TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS)
        // Signs out the shared FirebaseAuth instance, so it is left signed out once this test
        // ends.
        FirebaseAuth.getInstance().signOut()
        // Her list replaces the row.
        assertEquals(listOf(
            listOf("show-1-s1e2", "tv5unis://les-voisins-du-lac-s1e2", "600000"),
            listOf("doc-1", "tv5unis://les-baleines-du-saint-laurent", "1200000")
        ), row)
    }
}
