/*
 * Declares one creation method per screen, each returning that screen's view model or contract
 * type. Eight of the twenty-three methods take a value the screen is opened with. The other
 * fifteen take no argument, so their screens receive nothing per call through this interface.
 */
package app.di

import app.account2.EditEmailContract
import app.account2.EditPasswordContract
import app.account2.EditProfileContract
import app.account2.ForgotPasswordContract
import app.account2.ProfilePageContract
import app.account2.ProfileView
import app.account2.TermsViewModel
import app.ads.AdsPagePresenter
import app.channel.ChannelPageViewModel
import app.errorpage.ErrorPageViewModel
import app.login.CardData
import app.login.LoginContract
import app.navigation.ChannelPageNavigationInfo
import app.navigation.ErrorPageNavigationInfo
import app.navigation.LoginNavigationInfo
import app.navigation.ProductPageNavigationInfo
import app.navigation.TermsNavigationInfo
import app.navigation.ThemePageNavigationInfo
import app.navigation.VideoNavigationInfo
import app.navigation2.LinkNavigator
import app.productpage2.ProductPageViewModel
import app.selection.AboutPage
import com.tv5.common.models.ChannelType
import home.HomepageViewModel
import player.DetailContent
import app.splash.SplashContract
import schedule.ChannelScheduleViewModel
import searchresults.SearchViewModel
import signup.SignUpView
import theme.page.ThemePageViewModelImpl
import home.HomeSection

/**
 * Creates the screens' view models (PageNavigationFactory), each with its use cases from the
 * app's object graph.
 */
interface ViewModelFactory {
    /**
     * Besides the navigation info, takes a nullable list of untyped, nullable elements; callers
     * may pass null, and the interface does not say what the elements hold.
     */
    fun createProductPage(productPageNavigationInfo: ProductPageNavigationInfo, list: List<Any?>?): ProductPageViewModel

    /**
     * The interface fixes only each method's return type; whether a call builds a new view model
     * is left to the implementation.
     */
    fun createAccountPage(): AboutPage

    fun createMyListPage(): EditProfileContract

    fun createCatalogPage(): HomepageViewModel

    fun createPlayerPage(): SearchViewModel

    fun createVideoPage(videoNavigationInfo: VideoNavigationInfo): DetailContent

    /**
     * The only method keyed by a ChannelType rather than a navigation info object.
     */
    fun createChannelGrid(channelType: ChannelType): ChannelScheduleViewModel

    fun createTermsPage(termsNavigationInfo: TermsNavigationInfo): TermsViewModel

    fun createThemePage(themePageNavigationInfo: ThemePageNavigationInfo): ThemePageViewModelImpl

    fun createSubscriptionPage(): SignUpView

    fun createLoginPage(loginNavigationInfo: LoginNavigationInfo): LoginContract

    fun createPinPage(): CardData

    fun createSignUpPage(): ProfilePageContract

    fun createSplashPage(): SplashContract

    fun createProfileEditPage(): EditEmailContract

    fun createSettingsPage(): ProfileView

    fun createNotificationsPage(): EditPasswordContract

    fun createHelpPage(): ForgotPasswordContract

    fun createChannelSection(channelPageNavigationInfo: ChannelPageNavigationInfo): ChannelPageViewModel

    fun createErrorPage(errorPageNavigationInfo: ErrorPageNavigationInfo): ErrorPageViewModel

    fun createFavoritesPage(): AdsPagePresenter

    fun createHomeSection(): HomeSection

    fun createSearchPage(): LinkNavigator
}
