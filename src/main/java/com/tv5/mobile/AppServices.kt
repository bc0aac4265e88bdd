package com.tv5.mobile

import adapters.Adapter
import analytics2.AnalyticsSink
import analytics2.AnalyticsTracker2
import analytics2.PlayerEventListener
import auth2.AuthService
import data.Repository
import prefs.Preferences
import app.state.AtomicRefWrapper
import storage.Counter
import storage.Reporter
import storage.Store
import ui.DismissedAlertIdsStore

/**
 * Process-wide holder of services. Every slot starts null, and each getter below throws
 * NullPointerException through !! if called before its setter. getStore is the only exception and
 * may return null.
 */
object AppServices {

    /**
     * Field names do not match the types they hold. For example, logger holds Preferences and
     * session holds AnalyticsTracker2. Callers only see the getter and setter names.
     */
    private val authenticationInfo = AtomicRefWrapper<AuthService?>(null)
    private val userProfile = AtomicRefWrapper<UserProfile?>(null)
    private val tracker = AtomicRefWrapper<Counter?>(null)
    private val storage = AtomicRefWrapper<DismissedAlertIdsStore?>(null)
    private val apiService = AtomicRefWrapper<AnalyticsSink?>(null)
    private val platformInfo = AtomicRefWrapper<DevicePlatform?>(null)
    private val logger = AtomicRefWrapper<Preferences?>(null)
    private val reporter = AtomicRefWrapper<Reporter?>(null)
    private val repository = AtomicRefWrapper<Repository?>(null)
    private val adapter = AtomicRefWrapper<Adapter?>(null)
    private val session = AtomicRefWrapper<AnalyticsTracker2?>(null)
    private val playerEventListener = AtomicRefWrapper<PlayerEventListener?>(null)
    private val store = AtomicRefWrapper<Store?>(null)

    // Never read or written
    private val unusedService = AtomicRefWrapper<Any?>(null)

    fun getAuthenticationInfo(): AuthService = authenticationInfo.current()!!

    fun getUserProfile(): UserProfile = userProfile.current()!!

    fun getTracker(): Counter = tracker.current()!!

    fun getCustomStorage(): DismissedAlertIdsStore = storage.current()!!

    fun getApiService(): AnalyticsSink = apiService.current()!!

    fun getPlatformInfo(): DevicePlatform = platformInfo.current()!!

    fun getLogger(): Preferences = logger.current()!!

    fun getReporter(): Reporter = reporter.current()!!

    fun getRepository(): Repository = repository.current()!!

    fun getAdapter(): Adapter = adapter.current()!!

    fun getPlayerEventListener(): PlayerEventListener = playerEventListener.current()!!

    /**
     * This is the only slot exposed as nullable, so callers must handle a missing Store.
     */
    fun getStore(): Store? = store.current()

    fun setAdapter(value: Adapter) {
        // Passes the value read just before as the expected current one. Every setter in this
        // object repeats that read-then-set pattern.
        adapter.setOrThrow(adapter.current(), value)
    }

    fun setRepository(value: Repository) {
        repository.setOrThrow(repository.current(), value)
    }

    fun setReporter(value: Reporter) {
        reporter.setOrThrow(reporter.current(), value)
    }

    fun setLogger(value: Preferences) {
        logger.setOrThrow(logger.current(), value)
    }

    fun setAuthenticationInfo(value: AuthService) {
        authenticationInfo.setOrThrow(authenticationInfo.current(), value)
    }

    fun setUserProfile(value: UserProfile) {
        userProfile.setOrThrow(userProfile.current(), value)
    }

    fun setTracker(value: Counter) {
        tracker.setOrThrow(tracker.current(), value)
    }

    fun setCustomStorage(value: DismissedAlertIdsStore) {
        storage.setOrThrow(storage.current(), value)
    }

    fun setApiService(value: AnalyticsSink) {
        apiService.setOrThrow(apiService.current(), value)
    }

    fun setPlatformInfo(value: DevicePlatform) {
        platformInfo.setOrThrow(platformInfo.current(), value)
    }

    fun setPlayerEventListener(value: PlayerEventListener) {
        playerEventListener.setOrThrow(playerEventListener.current(), value)
    }

    /**
     * Accepts null, so the store can be cleared again. Every other setter takes a non-null value.
     */
    fun setStore(value: Store?) {
        store.setOrThrow(store.current(), value)
    }

    fun setSession(value: AnalyticsTracker2) {
        this.session.setOrThrow(this.session.current(), value)
    }

    fun getSession(): AnalyticsTracker2 {
        return this.session.current()!!
    }
}
