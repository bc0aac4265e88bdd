/*
 * Process-wide registry where startup code stores thirteen service instances and other code reads
 * them back through typed properties. Each property is backed by its own AtomicRefWrapper slot:
 * the getter returns the slot's current content, and the setter hands setOrThrow the content it
 * just read together with the new value. Property names do not match the stored types, so check
 * the type rather than the name when wiring a service; for example, logger stores a Preferences
 * while preferences stores a Store.
 */
package com.tv5.mobile

import analytics2.AnalyticsSink
import analytics2.AnalyticsTracker2
import app.repository.VideoCountRepository
import analytics2.PlayerEventListener
import auth2.AuthService
import storage.Preferences
import app.state.AtomicRefWrapper
import storage.Counter
import storage.Scheduler
import storage.Store
import ui.DismissedAlertIdsStore
import userdata.Repository

/**
 * Process-wide holder of services. Every slot starts null, and reading a slot before it is set
 * throws NullPointerException through !!. preferences is the only exception and may be null.
 */
object AppServices {

    /**
     * Returns the object itself, so AppServices.instance.tracker and AppServices.tracker read the
     * same slot.
     */
    val instance: AppServices
        get() = this

    /**
     * Each slot's value is set by passing the value read just before as the expected current one.
     */
    private val authenticationInfoSlot = AtomicRefWrapper<AuthService?>(null)
    private val userProfileSlot = AtomicRefWrapper<UserProfile?>(null)
    /**
     * The tracker slot stores a Counter; the AnalyticsTracker2 lives in sessionSlot instead.
     */
    private val trackerSlot = AtomicRefWrapper<Counter?>(null)
    private val storageSlot = AtomicRefWrapper<DismissedAlertIdsStore?>(null)
    /**
     * The apiService slot stores an AnalyticsSink, not an HTTP client.
     */
    private val apiServiceSlot = AtomicRefWrapper<AnalyticsSink?>(null)
    private val platformInfoSlot = AtomicRefWrapper<DevicePlatform?>(null)
    /**
     * Separate from preferencesSlot: this one stores a Preferences behind the logger property,
     * while preferencesSlot stores a Store.
     */
    private val loggerSlot = AtomicRefWrapper<Preferences?>(null)
    private val reporterSlot = AtomicRefWrapper<Scheduler?>(null)
    private val repositorySlot = AtomicRefWrapper<Repository?>(null)
    private val adapterSlot = AtomicRefWrapper<VideoCountRepository?>(null)
    private val sessionSlot = AtomicRefWrapper<AnalyticsTracker2?>(null)
    private val remoteConfigSlot = AtomicRefWrapper<PlayerEventListener?>(null)
    private val preferencesSlot = AtomicRefWrapper<Store?>(null)

    /**
     * The setter makes two separate calls on the slot, current() and then setOrThrow. So if
     * another thread assigns between them, the expected value passed in is the older one, and the
     * outcome is decided by setOrThrow.
     */
    var authenticationInfo: AuthService
        get() = authenticationInfoSlot.current()!!
        set(value) = authenticationInfoSlot.setOrThrow(authenticationInfoSlot.current(), value)

    var userProfile: UserProfile
        get() = userProfileSlot.current()!!
        set(value) = userProfileSlot.setOrThrow(userProfileSlot.current(), value)

    var tracker: Counter
        get() = trackerSlot.current()!!
        set(value) = trackerSlot.setOrThrow(trackerSlot.current(), value)

    var storage: DismissedAlertIdsStore
        get() = storageSlot.current()!!
        set(value) = storageSlot.setOrThrow(storageSlot.current(), value)

    var apiService: AnalyticsSink
        get() = apiServiceSlot.current()!!
        set(value) = apiServiceSlot.setOrThrow(apiServiceSlot.current(), value)

    var platformInfo: DevicePlatform
        get() = platformInfoSlot.current()!!
        set(value) = platformInfoSlot.setOrThrow(platformInfoSlot.current(), value)

    var logger: Preferences
        get() = loggerSlot.current()!!
        set(value) = loggerSlot.setOrThrow(loggerSlot.current(), value)

    var reporter: Scheduler
        get() = reporterSlot.current()!!
        set(value) = reporterSlot.setOrThrow(reporterSlot.current(), value)

    var repository: Repository
        get() = repositorySlot.current()!!
        set(value) = repositorySlot.setOrThrow(repositorySlot.current(), value)

    var adapter: VideoCountRepository
        get() = adapterSlot.current()!!
        set(value) = adapterSlot.setOrThrow(adapterSlot.current(), value)

    var session: AnalyticsTracker2
        get() = sessionSlot.current()!!
        set(value) = sessionSlot.setOrThrow(sessionSlot.current(), value)

    var remoteConfig: PlayerEventListener
        get() = remoteConfigSlot.current()!!
        set(value) = remoteConfigSlot.setOrThrow(remoteConfigSlot.current(), value)

    /**
     * The only slot that may be null, so it can be cleared again.
     */
    var preferences: Store?
        get() = preferencesSlot.current()
        set(value) = preferencesSlot.setOrThrow(preferencesSlot.current(), value)
}
