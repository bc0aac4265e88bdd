/*
 * Sets up the process before any activity runs. It forces the French locale on the base context
 * and after every configuration change. It resolves the environment into AppConfig before the
 * Facebook SDK, the trackers and the services read it. It configures HttpClient with a shared
 * network-state stream. It then fills the AppServices singleton with implementations chosen by
 * device features. Fire TV and leanback devices get different auth, reporting and event trackers.
 * One subscription is tied to sessionScope, which onTerminate cancels.
 */
package com.tv5.android

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import app.analytics2.AtInternetVideoTracker
import app.analytics2.ComscoreTracker
import app.analytics2.FirebaseEventTracker
import app.analytics2.MixpanelEventTracker
import app.core.AppComponentHolder
import app.core.DefaultUserProfile
import app.core.SharedPrefsKeyValueStore
import app.core.WatchNextSyncScheduler
import app.core.EnvironmentResolver
import app.core.appPreferences
import app.icons.DrawableIconResolver
import app.loader.LoaderHolder
import app.translation.TranslationLoader
import app.user.UserProfileRepository
import app.videocount.VideoCountStore
import auth.AuthRepository
import auth.SessionStore
import alerts.DismissedAlertStore
import cancellation.CancellableScope
import com.facebook.FacebookSdk
import app.anr.AnrReporter
import com.tv5.mobile.AppConfig
import com.tv5.mobile.AppServices
import com.tv5.mobile.PlatformInfoImpl
import common.PreferencesStore
import config.HttpConfig
import deferred.share
import http.HttpClient
import app.network.NetworkStateLiveData
import reporting.ReportingTracker
import startup.AppInitializer
import tracking.AnalyticsRegistry
import java.util.Locale

class TV5Application : Application() {
    /**
     * Lazy, so the package manager is queried only on first read, after the context is attached.
     */
    private val isLeanback by lazy {
        packageManager.hasSystemFeature("android.software.leanback")
    }

    private val isFireTv by lazy {
        packageManager.hasSystemFeature("amazon.hardware.fire_tv")
    }

    /**
     * isFireTv is checked first, so a device reporting both features counts as FIRE_TV, not
     * ANDROID_TV.
     */
    private val deviceType: com.tv5.mobile.DevicePlatform.DeviceInfo
        get() =
            when {
                isFireTv -> com.tv5.mobile.DevicePlatform.DeviceInfo.FIRE_TV
                isLeanback -> com.tv5.mobile.DevicePlatform.DeviceInfo.ANDROID_TV
                else -> com.tv5.mobile.DevicePlatform.DeviceInfo.ANDROID
            }

    private val deviceCategory: com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
        get() =
            when {
                // Either feature makes the client a TV; only devices with neither count as MOBILE.
                isFireTv || isLeanback -> com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType.TV
                else -> com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType.MOBILE
            }

    /** The application's own subscriptions (the backend user created at each sign-in), which end with it. */
    private val sessionScope = CancellableScope()

    override fun onTerminate() {
        // Cancels the session subscriptions before the framework's own teardown.
        sessionScope.cancel()
        super.onTerminate()
    }

    // The app is always shown in French, whatever the device locale
    override fun attachBaseContext(base: Context?) {
        // If base or its resources are null, control falls through to the plain attach without the
        // locale. Otherwise the configuration is copied, so the original object isn't changed, and
        // Locale.setDefault also moves the process-wide default used for formatting.
        base?.resources?.let {
            val locale = Locale.FRENCH
            Locale.setDefault(locale)

            val config = Configuration(it.configuration)
            config.setLocale(locale)
            super.attachBaseContext(base.createConfigurationContext(config))
            return
        }

        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // A system locale change would otherwise replace French, so French is applied again on the
        // application's resources.
        val locale = Locale.FRENCH
        Locale.setDefault(locale)

        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onCreate() {
        super.onCreate()

        // This store is used both to resolve the environment and, further down, as
        // services.logger.
        val keyValueStore = SharedPrefsKeyValueStore(applicationContext)

        TranslationLoader.loadTranslations("fr")
        LoaderHolder.loader = DrawableIconResolver()

        // This must come before the Facebook ids, the trackers and the ad unit ids are read,
        // because they all come from AppConfig.environment.
        AppConfig.environment = EnvironmentResolver.getEnvironment(keyValueStore)
        AppConfig.webAppDomain = getString(ca.tv5.video.R.string.web_app_domain)
        AppInitializer.initialize(this)

        HttpClient.instance.run {
            this.config = HttpConfig()
            // The network-state LiveData is shared, so every HttpClient consumer reads one stream.
            this.flow = NetworkStateLiveData(this@TV5Application).share()
        }
        FacebookSdk.setApplicationId(AppConfig.environment.facebookAppId)
        FacebookSdk.setClientToken(AppConfig.environment.facebookClientToken)
        FacebookSdk.sdkInitialize(this)
        AnrReporter.start()

        val services = AppServices.instance
        // isFireTv devices use AuthRepository; all others use SessionStore.
        services.authenticationInfo =
            if (isFireTv) {
                AuthRepository(appPreferences, this)
            } else {
                SessionStore(appPreferences)
            }
        services.platformInfo = PlatformInfoImpl(deviceCategory)
        // The subscription is bound to sessionScope, so it ends when onTerminate cancels that
        // scope.
        AppComponentHolder.component.authenticationInfoSubscriber.subscribe(sessionScope)
        services.userProfile = DefaultUserProfile(this)
        services.repository = UserProfileRepository(isFireTv)
        services.storage = DismissedAlertStore(appPreferences)
        services.adapter = VideoCountStore(appPreferences)
        services.preferences = PreferencesStore(appPreferences)
        services.remoteConfig = ComscoreTracker(applicationContext)
        services.logger = keyValueStore
        services.tracker =
            ReportingTracker(
                applicationContext,
                isLeanback || isFireTv,
            )
        // Only leanback devices get a reporter; a device with only the Fire TV feature leaves it
        // unset.
        if (isLeanback) {
            services.reporter = WatchNextSyncScheduler(applicationContext)
        }

        // The same tracker instance is registered with AnalyticsRegistry and also serves as
        // services.session.
        val atInternetTracker =
            AtInternetVideoTracker(
                AppConfig.environment.atInternetConfiguration,
                deviceType,
            )
        AnalyticsRegistry.instance.register(atInternetTracker)
        services.session = atInternetTracker

        services.apiService =
            if (isFireTv || isLeanback) {
                MixpanelEventTracker(this)
            } else {
                FirebaseEventTracker(this)
            }

        // Enabled unless the boolean resource FIREBASE_ANALYTICS_DEACTIVATED is true; this applies
        // to whichever tracker was chosen above, including the Mixpanel one on TV.
        services.apiService.setEnabled(!resources.getBoolean(ca.tv5.video.R.bool.FIREBASE_ANALYTICS_DEACTIVATED))
    }
}
