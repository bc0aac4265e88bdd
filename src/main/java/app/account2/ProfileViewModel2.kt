/*
 * Builds the profile screen's action blocks: a login entry whose label and click handler are both
 * derived from the logged-in flow, a privacy entry, and an environment switcher. Clicks go through
 * the account navigator or the listeners inherited from ProfileViewModel, and analytics events are
 * tracked before navigating. The switcher flag is read once from preferences at construction and
 * persisted by enableEnvironmentSwitcher. Picking an environment stores its key under
 * "Environment" and then ends the process.
 */
package app.account2

import actions.ActionHandler
import analytics2.AnalyticEventBuilder
import analytics2.TrackingEvent
import app.di.BlockViewModelFactory
import app.login.SwitchableAccountDelegate
import app.mapping.toPlainText
import app.product.similar.ProfilePageUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.translations.TranslationKeys
import app.ui.model.DialogViewModel
import app.ui.model.MutableDialogViewModel
import viewmodel.ActionBlock
import components.PosterInfo
import com.tv5.mobile.AppConfig as Environments
import deferred.Publishers
import deferred.toDeferred
import deferred.map
import flow.Flow
import strings.StringResolver
import kotlin.system.exitProcess
import storage.Preferences

/**
 * Profile screen view model with login, privacy and environment switcher actions.
 */
class ProfileViewModel2(
    profilePageUseCase: ProfilePageUseCase,
    blockViewModelFactory: BlockViewModelFactory,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    isLoggedInPublisher: Flow<Boolean>,
    private val settingsStorage: Preferences
) : ProfileViewModel(
    profilePageUseCase,
    blockViewModelFactory,
    trackAnalyticsEventUseCase
),
    ProfileView {

    /**
     * Maps the logged-in flag to a translated label: true gives the logout button label, false
     * gives the login form title.
     */
    private object LogoutLabelMapper : Function1<Boolean, String> {
        override fun invoke(isLoggedIn: Boolean): String =
            StringResolver.resolve(
                if (isLoggedIn) {
                    TranslationKeys.EDIT_PROFILE_FORM_LOGOUT_BUTTON_LABEL
                } else {
                    TranslationKeys.LOGIN_FORM_TITLE
                }
            )
    }

    /**
     * Inverts a boolean; it turns the switcher-enabled flag into the environment block's
     * visibility value.
     */
    private object NegateFlagMapper : Function1<Boolean, Boolean> {
        override fun invoke(isEnabled: Boolean): Boolean = !isEnabled
    }

    override val navigator: SwitchableAccountDelegate = SwitchableAccountDelegate()

    private val title = StringResolver.resolve(TranslationKeys.PROFILE_ONBOARDING_TITLE).toPlainText()
    private val description = StringResolver.resolve(TranslationKeys.PROFILE_ONBOARDING_TEXT).toPlainText()

    /**
     * Title and click handler are both mapped from isLoggedInPublisher, so each emission replaces
     * the handler together with its label. With true, the handler tracks PROFILE_LOG_OUT and then
     * calls sendVerification; with false, it calls logOut.
     */
    private val loginBlock = ActionBlock().apply {
        this.titleText = isLoggedInPublisher.map(LogoutLabelMapper)
        this.clickAction = isLoggedInPublisher.map { isLoggedIn ->
            if (isLoggedIn) {
                ActionHandler {
                    trackAnalyticsEventUseCase.track(AnalyticEventBuilder(TrackingEvent.PROFILE_LOG_OUT).build())
                    navigator.sendVerification()
                }
            } else {
                ActionHandler {
                    navigator.logOut()
                }
            }
        }
    }

    /**
     * Label and handler are fixed values wrapped with toDeferred to fit ActionBlock's deferred
     * fields. A click tracks PRIVACY before passing the click argument to the login listener's
     * onLoading.
     */
    private val privacyBlock = ActionBlock().apply {
        this.titleText = StringResolver.resolve(TranslationKeys.PROFILE_PRIVACY_BUTTON_LABEL).toDeferred()
        this.clickAction = ActionHandler {
            trackAnalyticsEventUseCase.track(AnalyticEventBuilder(TrackingEvent.PRIVACY).build())
            loginListener().onLoading(it)
        }.toDeferred()
    }

    /**
     * Seeded with the environment current at construction; option clicks write to it, so every
     * option's toggle state is recomputed.
     */
    private val environmentState = Publishers.just(Environments.environment)
    /**
     * The initial flag depends only on whether the key exists, not on its stored value.
     */
    private val environmentSwitcherEnabled = Publishers.just(
        settingsStorage.contains("EnvironmentSwitcherEnabled")
    )

    /**
     * Sets the in-memory flag first so the environment block's visibility mapping reacts at once,
     * then persists it for the contains check in later instances.
     */
    override fun enableEnvironmentSwitcher() {
        environmentSwitcherEnabled.value = true
        settingsStorage.putBoolean("EnvironmentSwitcherEnabled", true)
    }

    override val environmentBlock = ActionBlock().apply {
        this.setVisible(environmentSwitcherEnabled.map(NegateFlagMapper))
        this.titleText = "Environment".toDeferred()
        this.clickAction = ActionHandler {
            navigationListener().onItemSelected(buildEnvironmentSection(), it)
        }.toDeferred()
    }

    /**
     * Takes its text and click flow from environmentBlock, so the poster and the block share a
     * label and an action.
     */
    override fun environmentLabel() = PosterInfo().apply {
        setText(environmentBlock.label())
        action = environmentBlock.clickFlow
    }

    /**
     * Builds one toggle block per Environment entry, in enum order; each block is checked when
     * environmentState's key equals its own key.
     */
    private fun buildEnvironmentSection(): DialogViewModel {
        val environments = Environments.Environment.entries
        val selectedEnvironment = environmentState.value
        val blocks = environments.map { environment ->
            ActionBlock().apply {
                this.titleText = environment.environmentLabel().toDeferred()
                this.toggleState = environmentState.map { it.key == environment.key }
                this.clickAction = ActionHandler {
                    environmentState.value = environment
                    settingsStorage.putString("Environment", environment.key)
                    // The key is stored before exitProcess(0) because nothing after that call
                    // runs.
                    exitProcess(0)
                }.toDeferred()
            }
        }
        // A null state falls back to the build-time environment's key; indexOfFirst returns -1 if
        // no entry matches.
        val selectedIndex = environments.indexOfFirst { it.key == selectedEnvironment?.key ?: Environments.environment.key }
        return MutableDialogViewModel(
            blocks,
            selectedIndex,
            "Environment"
        )
    }

    /**
     * The when covers all four constants with no else branch, so a new constant needs a branch
     * here to compile.
     */
    fun Environments.Environment.environmentLabel(): String = when (this) {
        Environments.Environment.DEBUG -> "Development"
        Environments.Environment.QA -> "QA"
        Environments.Environment.STAGING -> "Staging"
        Environments.Environment.RELEASE -> "Production"
    }
}
