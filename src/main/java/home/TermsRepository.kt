package home

import android.content.Intent
import android.view.View
import app.analytics2.ResumableViewModel
import app.content.model.BlockItemViewModel
import app.navigation.WeakNavigationListener
import app.product.similar.TrackAnalyticsEventUseCase
import auth2.AuthenticationInfo
import com.tv5.android.tv.login.LoginTvActivity
import com.tv5.mobile.AppServices
import app.channel.ChannelBanner
import binding.ImageViewModel
import deferred.Publishers
import deferred.filter
import deferred.map
import flow.Flow
import storage.Preferences

/**
 * The TV home's presenter: the home page's blocks as menu rows (each with its title), the terms
 * pop-up state, the app version, the account, whether the environment switcher is enabled, and the
 * navigation its rows' clicks go to.
 */
class TermsRepository(
    private val page: HomepageViewModel,
    private val tracker: TrackAnalyticsEventUseCase,
    private val preferences: Preferences,
) : ResumableViewModel by page {

    fun menuRows(): Flow<List<Pair<BlockItemViewModel, String?>>> =
        page.namedBlocks.map { blocks -> blocks.map { (title, block) -> block to title } }

    fun termsPopUp(): Flow<TermsDisplayState> = page.termsPopUpState()

    fun navigation(): WeakNavigationListener = page.navigation()

    fun refresh() = page.reload()

    fun updates(): Flow<List<BlockItemViewModel>> = page.blockItems.map { it }

    /** The banner image of the first block, when the page starts with a channel header. */
    fun backgroundImage(): Flow<ImageViewModel> =
        page.blockItems.map { it.firstOrNull() }.filter { it is ChannelBanner }.map { (it as ChannelBanner).bannerImage }

    fun appVersion(): Flow<String> = Publishers.just(AppServices.userProfile.appVersion)

    fun accountInfo(): Flow<AuthenticationInfo?> = AppServices.authenticationInfo.state.map { it as AuthenticationInfo? }

    /** Set once the D-pad sequence (or the about page) has enabled the switcher. */
    fun environmentSwitcherEnabled(): Flow<Boolean?> =
        Publishers.just<Boolean?>(preferences.contains("EnvironmentSwitcherEnabled"))

    fun analytics(): TrackAnalyticsEventUseCase = tracker

    /** Opens the TV sign-in screen from the clicked view. */
    fun openLogin(payload: Any?) {
        val context = (payload as? View)?.context ?: return
        context.startActivity(Intent(context, LoginTvActivity::class.java))
    }
}
