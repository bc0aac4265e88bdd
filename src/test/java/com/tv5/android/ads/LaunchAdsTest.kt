package com.tv5.android.ads

import android.os.Looper
import app.ads.dialog.AdDialogFragment
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.UserMessagingPlatform
import com.tv5.android.MainActivity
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
import testing.registerPicasso

/**
 * The interstitial at launch. Consent is not required (UMP stand-in), so the ad is requested once at
 * start, though both the start and the consent answer ask for it; with consent required, none is. An ad that
 * loads but cannot be shown falls back to the ads dialog, once per launch (kept across
 * recreation); an ad that does not load shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchAdsTest {
    @Before
    fun start() {
        registerPicasso()
    }

    @After
    fun reset() {
        InterstitialAd.setTestLoadsSucceed(false)
        UserMessagingPlatform.setTestConsentRequired(false)
    }

    private fun adsDialog(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("AdDialogFragment") as AdDialogFragment?

    @Test
    fun anAdThatCannotShowFallsBackToTheAdsDialogOncePerLaunch() {
        InterstitialAd.setTestLoadsSucceed(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adsDialog(main.get())!!.isAdded)
        adsDialog(main.get())!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(adsDialog(main.get()))
    }

    @Test
    fun anAdThatDoesNotLoadShowsNothing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(adsDialog(main.get()))
    }

    @Test
    fun oneAdIsRequestedPerLaunchAndNoneWithoutConsent() {
        val before = InterstitialAd.loadsRequested()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, InterstitialAd.loadsRequested())

        UserMessagingPlatform.setTestConsentRequired(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, InterstitialAd.loadsRequested())
    }
}
