package app.profile

import app.account2.ProfileView
import app.di.ProductBlockModule
import app.di.viewFactory
import home.TermsRepository

/**
 * The TV home menu's models, as the profile menu takes them from the app's object graph.
 */
class ProfileComponent(private val module: ProductBlockModule) {
    fun termsRepository() = TermsRepository(
        module.viewFactory.createCatalogPage(),
        module.trackAnalyticsEventUseCase,
        module.settingsStorage
    )

    fun profileView(): ProfileView = module.viewFactory.createSettingsPage()
}

fun ProductBlockModule.profile() = ProfileComponent(this)
