/*
 * Runs the phone app's single activity, or sends TV-like devices (hasLeanback or isFireTv) on to
 * MainTvActivity. On phones it inflates the data-bound layout and ties the bottom navigation to
 * the nav host. It points the view model's router at an AppNavigator delegate and feeds it routes
 * from launch and new intents. It also starts the consent flow, which gates ad setup. Setup goes
 * from MobileAds.initialize to an interstitial load to showing the ad. The adLoading, adShowed and
 * adRequested flags stop that chain from running twice, and adShowed is saved in instance state.
 */
package com.tv5.android

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import app.ads.dialog.AdDialogs
import app.ads.dialog.GoogleMobileAdsConsentManager
import app.core.AppNavigator
import app.core.AppViewModel
import app.caldenia.hasLeanback
import app.caldenia.isFireTv
import com.tv5.android.deeplink.routes.AndroidNavigationRoute
import app.navigation.TermsController
import app.navigation.route.toNavigationRoutes
import app.ui.binding2.MainNavBinding
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.Debugger
import com.atinternet.tracker.Tracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.tv5.android.tv.MainTvActivity
import com.tv5.mobile.AppConfig
import common.AppLifecycleObserver
import killswitch.KillswitchManager
import tracking.AnalyticsTracker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Main activity of the mobile app. TV devices are redirected to [MainTvActivity].
 */
class MainActivity : AppCompatActivity() {
    private val viewModel: AppViewModel by viewModels()
    /**
     * Created on first use, which happens in onCreate after super.onCreate on phones; the TV path
     * never creates it.
     */
    private val adPresenter: AppNavigator by lazy { AppNavigator(this, this) }
    /**
     * Assigned only on the phone path of onCreate; reading it after the TV redirect throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainNavBinding
    private lateinit var navController: NavController
    /**
     * Assigned in onCreate before createDebugger first reads it; onNewIntent and onActivityResult
     * rely on onCreate having run.
     */
    private lateinit var tracker: Tracker
    private val lifecycleObserver = AppLifecycleObserver()
    private var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    /**
     * True only while an InterstitialAd.load call is outstanding, so a second load is refused.
     */
    private var adLoading = false
    /**
     * Set once an interstitial has shown or its fallback dialog appeared; saved under AD_SHOWED so
     * a recreated activity doesn't show another.
     */
    private var adShowed = false
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    /**
     * getAndSet lets only the first initMobileAds call proceed, whether it comes from onCreate or
     * from the consent callback.
     */
    private val adRequested = AtomicBoolean(false)

    /**
     * The debugger is attached only in the STAGING environment, and it needs tracker to be
     * initialised.
     */
    private fun createDebugger() {
        if (AppConfig.environment === AppConfig.Environment.STAGING) {
            Debugger.create(this, tracker)
        }
    }

    /**
     * Registers the router each time fragments resume; onPause undoes it, so the registration
     * lasts only while the activity is in the foreground.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        lifecycleObserver.register(viewModel.router())
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The debugger is built only when the overlay request returns and overlays are now
        // allowed.
        if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION && Settings.canDrawOverlays(this)) {
            createDebugger()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null bundle means a fresh start rather than a recreation, so routes from the launch
        // intent are opened only once, not again after rotation.
        val firstLaunch = savedInstanceState == null

        // super.onCreate still has to run before starting another activity; CLEAR_TASK removes
        // this task, and the early return skips all phone setup.
        if (hasLeanback || isFireTv) {
            super.onCreate(savedInstanceState)
            startActivity(
                Intent(this, MainTvActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                },
            )

            return
        }
        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // it up.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        // The delegate has to be in place before routes are opened below.
        viewModel.router().navigators().setDelegate(adPresenter)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.run {
            viewModel = this@MainActivity.viewModel
            lifecycleOwner = this@MainActivity
            events = LifecycleOwnerWrapper(this@MainActivity)

            // The nav host fragment can only be found after setContentView has inflated it.
            navController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
            NavigationUI.setupWithNavController(bottomNav, navController)
            // A null tint list makes the bottom bar show the menu icons in their own colours.
            bottomNav.itemIconTintList = null
        }

        // The killswitch check runs only when the environment supplies a key.
        AppConfig.environment.androidKillswitchApiKey?.let { key ->
            KillswitchManager.getInstance().check(this, key, R.style.AppTheme_AlertDialog)
        }

        tracker = ATInternet.getInstance().getTracker(AnalyticsTracker.instance.getName())

        createDebugger()

        if (firstLaunch) {
            viewModel.router().openRoutes(getRoutesExtra(intent))
        }

        // canRequestAds is also checked right away, so consent from an earlier session starts ads
        // without waiting for the callback; the adRequested guard turns the second call into a
        // no-op.
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        googleMobileAdsConsentManager.gatherConsent(this) { onConsentUpdated(it) }

        if (googleMobileAdsConsentManager.canRequestAds) {
            initMobileAds()
        }
    }

    /**
     * Debugger.remove runs unconditionally, including on the TV path and when no debugger was
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        Debugger.remove()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        createDebugger()

        // The delegate is set again so routes opened from this intent go through the AppNavigator.
        viewModel.router().navigators().setDelegate(adPresenter)

        intent?.let {
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

            // With inclusive=false, everything above action_home is popped and action_home stays
            // on top, so each new intent navigates from home.
            navController.popBackStack(R.id.action_home, false)

            // 1 opens a search tag, 2 logs out a disconnected user, anything else opens the routes extra
            when (it.getIntExtra("EXTRA_REQUEST_CODE", 0)) {
                // A missing extra reads as 0 and goes to the routes branch; code 2 with
                // EXTRA_USER_DISCONNECTED false does nothing beyond the pop.
                1 -> navController.navigate(R.id.action_search_tag, it.extras)
                2 -> {
                    if (it.extras?.getBoolean("EXTRA_USER_DISCONNECTED") == true) {
                        navController.navigate(R.id.action_logout)
                    }
                }
                else -> viewModel.router().openRoutes(getRoutesExtra(it))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration made in onResumeFragments on every pause.
        lifecycleObserver.unregister(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the flag so a recreated activity won't show the interstitial again.
        adShowed = savedInstanceState.getBoolean("AD_SHOWED")
    }

    override fun onResume() {
        super.onResume()
        viewModel.router().resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is written before super so it is in the bundle the framework saves.
        outState.putBoolean("AD_SHOWED", adShowed)
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns null when the intent is null or has no EXTRA_ROUTES list; otherwise it converts the
     * parcelled routes to TermsController entries.
     */
    private fun getRoutesExtra(intent: Intent?): List<TermsController>? {
        intent?.let {
            it.getParcelableArrayListExtra<AndroidNavigationRoute>("EXTRA_ROUTES")?.let { routes ->
                return routes.toNavigationRoutes()
            }
        }

        return null
    }

    private fun initMobileAds() {
        if (adRequested.getAndSet(true)) {
            return
        }
        // If a restored adShowed is true, the SDK isn't initialised at all, yet adRequested stays
        // true, so later calls also return early.
        if (!adShowed) {
            MobileAds.initialize(this) { onMobileAdsInitialized(it) }
        }
    }

    private fun onMobileAdsInitialized(status: com.google.android.gms.ads.initialization.InitializationStatus) {
        // Loading starts once the SDK reports that initialization has finished.
        loadInterstitialAd()
    }

    private fun loadInterstitialAd() {
        // Skips the load when one is already in flight or an ad is already held.
        if (adLoading || interstitialAd != null) {
            return
        }

        adLoading = true

        val adRequest = AdRequest.Builder().build()

        com.google.android.gms.ads.interstitial.InterstitialAd.load(
            this,
            AppConfig.environment.androidAdMobUnitId,
            adRequest,
            object : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: com.google.android.gms.ads.interstitial.InterstitialAd) {
                    interstitialAd = ad
                    adLoading = false

                    // The ad is shown immediately only if none has shown yet and consent still
                    // allows ads.
                    if (!adShowed && googleMobileAdsConsentManager.canRequestAds) {
                        showInterstitialAd()
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("AdMob", adError.toString())
                    // Both fields are cleared so a later loadInterstitialAd call can try again;
                    // nothing here retries on its own.
                    interstitialAd = null
                    adLoading = false
                }
            },
        )
    }

    /**
     * A form error is only logged; canRequestAds is still checked, since consent from an earlier
     * session may still allow ads.
     */
    private fun onConsentUpdated(error: com.google.android.ump.FormError?) {
        if (error != null) {
            Log.e("AdMob", "${error.errorCode}: ${error.message}")
        }

        if (googleMobileAdsConsentManager.canRequestAds) {
            initMobileAds()
        }

        if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
            // Rebuilds the options menu so it can offer privacy options when consent requires
            // them.
            invalidateOptionsMenu()
        }
    }

    private fun showInterstitialAd() {
        if (interstitialAd != null) {
            // The callback is attached before show so that both outcomes update interstitialAd and
            // adShowed.
            interstitialAd?.setFullScreenContentCallback(
                object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        interstitialAd = null

                        // On a failed show, the AdDialogs fallback appears once and marks the ad
                        // as shown.
                        if (!adShowed && googleMobileAdsConsentManager.canRequestAds) {
                            adShowed = true
                            AdDialogs.show(supportFragmentManager)
                        }

                        Log.e("AdMob", "Ad failed to show the ad : $adError")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // interstitialAd isn't cleared here, so later loadInterstitialAd calls
                        // return early while it is held.
                        adShowed = true
                    }
                },
            )
            interstitialAd?.show(this)
        } else {
            // With no ad held, this starts a load, and onAdLoaded comes back here once it
            // succeeds.
            if (googleMobileAdsConsentManager.canRequestAds) {
                loadInterstitialAd()
            }
        }
    }

    companion object {
        /**
         * Compared against requestCode in onActivityResult.
         */
        private const val REQUEST_CODE_OVERLAY_PERMISSION = 230
    }
}
