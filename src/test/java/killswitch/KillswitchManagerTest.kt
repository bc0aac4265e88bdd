/*
 * Runs KillswitchManager.check on a Robolectric activity against KillswitchStandIn, which is
 * started before and stopped after each test at the app's killswitch_base_url. checkVersion sets
 * the package's versionName, starts the check and waits for a dialog, returning null if none
 * appears. The test expects an alert with a visible negative button for an older version and no
 * dialog for a newer one.
 */
package killswitch

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import ca.tv5.video.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.KillswitchStandIn

/**
 * MainActivity's check: the app's version, sent to the killswitch server, decides the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class KillswitchManagerTest {

    /**
     * Built and set up once per test, since JUnit creates a new test instance for each test
     * method.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private lateinit var server: KillswitchStandIn

    @Before
    fun startServer() {
        server = KillswitchStandIn.start(activity.getString(R.string.killswitch_base_url))
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun checkVersion(version: String): AlertDialog? {
        // Clears earlier dialogs so getLatestAlertDialog reflects only this check.
        ShadowAlertDialog.reset()
        // The killswitch check sends this version to the server.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).versionName = version
        KillswitchManager.getInstance().check(activity, KillswitchStandIn.KEY, R.style.AppTheme_AlertDialog)
        // The answer comes on the network's thread: the main looper runs until its dialog shows, for up to 10 s.
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        // Ends as soon as a dialog exists; with none, the loop runs out the deadline and the
        // method returns null.
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
            looper.idle()
            Thread.sleep(10)
        }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * Null for a hidden button, so an unused button reads as null rather than as its label.
     */
    private fun AlertDialog.shownButton(which: Int): String? =
        getButton(which).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** A blocked version's dialog is the killswitch screen test's (ExtrasScreensTest). */
    @Test
    fun anOutdatedVersionIsAlertedACurrentOneLeftAlone() {
        val alert = checkVersion("2.7.0")!!
        assertEquals("Une nouvelle version est disponible.", shadowOf(alert).message)
        assertEquals("Plus tard", alert.shownButton(DialogInterface.BUTTON_NEGATIVE))
        // Clicking the negative button and idling the looper must close the dialog.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!alert.isShowing)

        // No dialog is expected, so this call waits the full 10 s before returning null.
        assertNull(checkVersion("3.0.1"))
    }
}
