/*
 * Tests two parts of the environment switcher. TV5Application.onCreate reads the "Environment" key
 * from SharedPrefsKeyValueStore into the global AppConfig.environment. DpadSequenceDetector counts
 * D-pad presses and reports a finished sequence to its handler.
 */
package app.core

import android.view.KeyEvent
import app.profile.DpadSequenceDetector
import app.profile.HomeActionHandler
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
 * start of the app; an unknown stored value starts on RELEASE. On TV, ten D-pad right presses
 * open the switcher.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentSwitchTest {
    @After
    fun reset() {
        // AppConfig.environment is global and the first test changes it, so it is put back after
        // every test.
        AppConfig.environment = Environment.RELEASE
    }

    @Test
    fun theStoredEnvironmentIsTakenAtTheNextStart() {
        val app = RuntimeEnvironment.getApplication() as TV5Application
        val settings = SharedPrefsKeyValueStore(app)

        settings.putString("Environment", Environment.STAGING.key)
        app.onCreate()
        assertEquals(Environment.STAGING, AppConfig.environment)

        // onCreate does not accept this value as a key, so the environment falls back to RELEASE
        // rather than keeping STAGING.
        settings.putString("Environment", "Staging")
        app.onCreate()
        assertEquals(Environment.RELEASE, AppConfig.environment)
    }

    @Test
    fun tenRightPressesOnTvOpenTheSwitcher() {
        var detected = 0
        val detector = DpadSequenceDetector(object : HomeActionHandler {
            override fun onSequenceDetected() { detected++ }
        })
        // The detector starts disabled: ten right presses before setEnabled report nothing.
        repeat(10) { detector.onKeyPressed(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(0, detected)

        detector.setEnabled(true)
        repeat(9) { detector.onKeyPressed(KeyEvent.KEYCODE_DPAD_RIGHT) }
        // The left press neither fires nor resets the count: after nine rights and one left, the
        // next right is the one that fires.
        detector.onKeyPressed(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(0, detected)
        detector.onKeyPressed(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(1, detected)
    }
}
