/*
 * A ViewModel that builds the profile menu's Leanback rows (privacy, profile/login and app
 * version). It also exposes account, version, environment-switcher and background LiveData from
 * the profile component's TermsRepository. The init block subscribes to updates and appVersion
 * with empty collectors under one CancellableScope, and onCleared cancels that scope. The row
 * factories read strings from StringResolver2.DefaultStrings and wire clicks through
 * ActionHandlers.
 */
package app.profile

import actions.ActionHandler
import analytics2.AnalyticEventBuilder
import analytics2.TrackingEvent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import auth2.AuthenticationInfo
import ca.tv5.video.R
import cancellation.CancellableScope
import com.tv5.mobile.AppServices
import app.core.AppComponentHolder
import app.core.NoOpNavigationListener
import deferred.collectIn
import deferred.map
import deferred.DeferredValue
import deferred.filter
import deferred.toLiveData
import app.account2.ProfileView
import home.TermsRepository
import app.strings.StringResolver2
import app.poster.ImageAsset
import app.mapping.toPlainText
import app.mapping.toTextStyleComponent
import components.PosterInfo
import app.promo.ui.ThemedTilePresenter2
import app.channelpage.rows.AppVersionRow
import app.channelpage.rows.PlainListRow
import app.channelpage.rows.SimpleListRow
import app.translations.TranslationKeys
import app.ui.ImageMetaLabelItem
import app.ui.MetaLabelItem
import binding.BindingText
import binding.ImageViewModel

class ProfileMenuFactory: ViewModel() {
    private val disposables = CancellableScope()

    private val appServices: TermsRepository
    private val environmentSwitcher: ProfileView

    private val accountState: LiveData<AuthenticationInfo?>
    private val versionState: LiveData<String>
    private val environmentState: LiveData<Boolean?>

    init {
        val appService = AppComponentHolder.component.profile().termsRepository()
        appServices = appService

        // These collectors ignore every value. The subscriptions last until onCleared cancels
        // disposables.
        appService.updates().collectIn(disposables) {}
        appService.appVersion().collectIn(disposables) {}

        environmentSwitcher = AppComponentHolder.component.profile().profileView()

        accountState = appService.accountInfo().toLiveData()
        versionState = appService.appVersion().toLiveData()
        environmentState = appService.environmentSwitcherEnabled().toLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        // The subscriptions are cancelled first, and then the navigation delegate is set to
        // NoOpNavigationListener.
        disposables.cancel()

        appServices.navigation().setDelegate(NoOpNavigationListener)
    }

    /** The home's backdrop image (see TermsRepository.backgroundImage). */
    val backgroundImage: LiveData<ImageViewModel> by lazy { appServices.backgroundImage().toLiveData() }

    fun createAppVersionRow(appVersionLabel: BindingText, headerTitle: String): Row {
        return AppVersionRow(appVersionLabel, headerTitle)
    }

    fun getAppServices(): TermsRepository {
        return appServices
    }


    fun getAccountState(): LiveData<AuthenticationInfo?> {
        return accountState
    }

    fun getEnvironmentState(): LiveData<Boolean?> {
        return environmentState
    }

    fun getEnvironmentSwitcher(): ProfileView {
        return environmentSwitcher
    }

    fun createPrivacyItem(): Row {
        // Builds a single-tile row holding only the privacy label.
        val presenter = ArrayObjectAdapter(ThemedTilePresenter2(R.layout.item_privacy))
        val labelStringResolver = StringResolver2.DefaultStrings
        val privacyLabel =
            MetaLabelItem(labelStringResolver.getString(TranslationKeys.PROFILE_PRIVACY_BUTTON_LABEL).toPlainText())

        // A click first tracks a PRIVACY analytics event and then passes the click argument to
        // onAcceptClicked.
        privacyLabel.setOnClick(DeferredValue(ActionHandler {
            appServices.analytics().track(AnalyticEventBuilder(TrackingEvent.PRIVACY).build())
            appServices.navigation().onAcceptClicked(it)
        }))
        presenter.add(privacyLabel)

        // The header reuses the privacy button's label string.
        return PlainListRow(HeaderItem(labelStringResolver.getString(TranslationKeys.PROFILE_PRIVACY_BUTTON_LABEL)), presenter)
    }

    fun createProfileItem(
        logoutBlock: () -> Unit,
        isEnvironmentSwitcherEnabled: Boolean
    ): Row {
        val presenter = ArrayObjectAdapter(ThemedTilePresenter2(R.layout.item_profile))

        val labelContent = PosterInfo()
        // Authentication state is read from the AppServices object, not from the TermsRepository
        // field that shares its name.
        val appService = AppServices
        // The label follows the authentication stream. A blank token ("" or only whitespace) shows
        // the login title, and any other token shows the logout label.
        labelContent.setText(appService.authenticationInfo.state.map { authenticationInfo: AuthenticationInfo ->
            if (authenticationInfo.token.isBlank()) {
                StringResolver2.DefaultStrings.getString(TranslationKeys.LOGIN_FORM_LOGIN_SECTION_TITLE)
            } else {
                StringResolver2.DefaultStrings.getString(TranslationKeys.EDIT_PROFILE_FORM_LOGOUT_BUTTON_LABEL)
            }
        })

        val profileAction =
            ImageMetaLabelItem(ImageAsset.PROFILE_PLACEHOLDER.toTextStyleComponent(), labelContent)
        // The handler is chosen by the same blank-token test as the label, so text and action
        // switch together. Signed out opens login, and signed in runs logoutBlock.
        profileAction.setOnClick(appService.authenticationInfo.state.map { authInfo: AuthenticationInfo ->
            if (authInfo.token.isBlank()) {
                ActionHandler { o -> getAppServices().openLogin(o) }
            } else {
                ActionHandler { logoutBlock.invoke() }
            }
        })


        // Built even when the flag below keeps it out of the row.
        val openEnvironmentSwitcher = ImageMetaLabelItem(
            ImageAsset.ENVIRONMENT_SWITCHER_ICON.toTextStyleComponent(),
            environmentSwitcher.environmentLabel()
        )

        // The click reuses the action carried by a second environmentLabel() call.
        openEnvironmentSwitcher.setOnClick(environmentSwitcher.environmentLabel().action)

        presenter.add(profileAction)

        // The profile action is always the first tile. The environment switcher becomes the second
        // only when the flag is true.
        if (isEnvironmentSwitcherEnabled) {
            presenter.add(openEnvironmentSwitcher)
        }

        val labelStringResolver = StringResolver2.DefaultStrings
        return SimpleListRow(HeaderItem(labelStringResolver.getString(TranslationKeys.MENU_PROFILE_LABEL)), presenter)
    }
}
