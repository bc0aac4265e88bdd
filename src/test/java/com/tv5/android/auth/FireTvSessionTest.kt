package com.tv5.android.auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import auth.AuthRepository
import com.tv5.mobile.AppServices
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.SignInStandIn

/**
 * The Fire TV session: a sign-in with the custom token stores the ID token and schedules the
 * refresh work for when it expires (here after a second); the refresh work stores the renewed
 * token, and a refused refresh signs out.
 */
@RunWith(RobolectricTestRunner::class)
class FireTvSessionTest {
    private lateinit var signIn: SignInStandIn
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("fire-tv-session", Context.MODE_PRIVATE)

    @Before
    fun start() {
        signIn = SignInStandIn.start(expiresInSeconds = 1)
        // Online: the refresh work waits for a validated connection.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val direct = Executor { it.run() }
        ShadowApplication.setProcessName(context.packageName)
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
            .setDefaultProcessName(context.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(direct), true))
    }

    @After
    fun stop() = signIn.stop()

    /** Runs the main looper (WorkManager's delays wait there) until [done], 10 s at most. */
    private fun runUntil(done: () -> Boolean) {
        for (step in 1..200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun refreshWork() = WorkManager.getInstance(context).getWorkInfosForUniqueWork("REFRESH_TOKEN_WORK_NAME").get()

    @Test
    fun theRefreshWorkRenewsTheTokenAndARefusedRefreshSignsOut() {
        val repository = AuthRepository(prefs, context)
        AppServices.instance.authenticationInfo = repository

        repository.signInWithCustomToken("token-alice")
        runUntil { refreshWork().isNotEmpty() }
        val signedIn = prefs.getString("TOKEN_KEY", null)
        assertNotNull(signedIn)
        // The account lookup stores the id of the account that the token names.
        runUntil { prefs.contains("USER_ID_KEY") }
        assertEquals("token-alice", prefs.getString("USER_ID_KEY", null))
        val firstRefresh = refreshWork().single()
        assertEquals(WorkInfo.State.ENQUEUED, firstRefresh.state)

        // The refresh answers on OkHttp's thread: wait for the next refresh to replace the first.
        runUntil { refreshWork().single().id != firstRefresh.id }
        val renewed = prefs.getString("TOKEN_KEY", null)
        assertNotNull(renewed)
        assertNotEquals(signedIn, renewed)

        signIn.revokeRefreshTokens()
        runUntil { !prefs.contains("TOKEN_KEY") }
        assertFalse(prefs.contains("TOKEN_KEY"))
        assertTrue(refreshWork().none { !it.state.isFinished })
    }
}
