package app.core

import com.tv5.android.TV5Application
import com.tv5.mobile.AppConfig
import com.tv5.mobile.AppConfig.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The environment chosen in the switcher is stored under "Environment" and taken by the next
 * start of the app; an unknown stored value starts on RELEASE.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentSwitchTest {
    @After
    fun reset() {
        AppConfig.environment = Environment.RELEASE
    }

    @Test
    fun theStoredEnvironmentIsTakenAtTheNextStart() {
        val app = RuntimeEnvironment.getApplication() as TV5Application
        val settings = SharedPrefsKeyValueStore(app)

        settings.putString("Environment", Environment.STAGING.key)
        app.onCreate()
        assertEquals(Environment.STAGING, AppConfig.environment)

        settings.putString("Environment", "Staging")
        app.onCreate()
        assertEquals(Environment.RELEASE, AppConfig.environment)
    }
}
