package app.di

import app.time.Moment
import actions.ActionHandler
import app.account2.EditEmailContract
import app.account2.EditEmailPresenter
import app.account2.EditPasswordViewModel
import app.account2.EditProfileContract
import app.account2.EditProfilePresenter
import app.account2.ForgotPasswordContract
import app.account2.ForgotPasswordViewModel
import app.account2.ProfilePageContract
import app.account2.ProfileView
import app.account2.ProfileViewModel
import app.account2.ProfileViewModel2
import app.account2.TermsViewModel
import app.channel.ChannelPageViewModel
import app.errorpage.ErrorPageViewModel
import app.login.CardData
import app.login.DeviceLoginViewModel
import app.login.LoginContract
import app.login.LoginViewModel
import app.navigation.ChannelPageNavigationInfo
import app.navigation.ErrorPageNavigationInfo
import app.navigation.LoginNavigationInfo
import app.navigation.ProductPageNavigationInfo
import app.navigation.TermsNavigationInfo
import app.navigation.ThemePageNavigationInfo
import app.navigation.VideoNavigationInfo
import app.navigation2.LinkNavigator
import app.productpage2.ProductPageViewModel
import app.selection.AccountPage
import com.tv5.common.models.ChannelType
import com.tv5.mobile.AppConfig
import com.tv5.mobile.AppServices
import fk.LinkHandler
import home.HomepageViewModel
import app.i18n.DefaultStrings
import flow.Flow
import searchbar.SearchBarPresenter
import player.DetailContent
import player.PlayerViewModel
import qk.SplashContract
import qk.SplashViewModel
import tracking.AnalyticsTracker
import schedule.ChannelScheduleViewModel
import signup.SignUpPresenter
import signup.SignUpView
import sj.AboutPageController
import app.ads.AdsPagePresenter
import theme.page.ThemePageViewModelImpl
import scheduling.DefaultTaskScheduler
import wj.HomeSection
import searchresults.SearchViewModel

/**
 * The screens' view model factory over the app's object graph.
 */
val ProductBlockModule.viewFactory: ViewModelFactory
    get() = PageNavigationFactory(this, isLoggedIn)

/**
 * Every create method returns a new instance built from dependencies held by bootstrap. Pages
 * share only what bootstrap and isLoggedIn supply.
 */
class PageNavigationFactory(
    private val bootstrap: ProductBlockModule,
    isLoggedIn: Flow<Boolean>
) : ViewModelFactory {
    /**
     * Only createSettingsPage uses this publisher.
     */
    private val isLoggedIn = isLoggedIn

    override fun createProductPage(
        productPageNavigationInfo: ProductPageNavigationInfo,
        list: List<Any?>?
    ) = ProductPageViewModel(
        trackerUseCase = bootstrap.fetchProductPageUseCase,
        factory = bootstrap.blockViewModelFactory,
        navigationInfo = productPageNavigationInfo,
        list = list
    )

    override fun createAccountPage(): AccountPage {
        // The cancel-subscription fragment is read from the AppServices singleton when the page is
        // created, not from bootstrap.
        return AboutPageController(
            authenticationInput = bootstrap.presenterFactory.createAboutPagePresenter(),
            mapper = bootstrap.fetchAboutMenuPageUseCase,
            cancelSubscriptionGraphqlFragment = AppServices.instance.userProfile
        )
    }

    override fun createMyListPage(): EditProfileContract {
        // Constructor arguments are positional, so their order must match EditProfilePresenter.
        // Work is given a task scheduler.
        return EditProfilePresenter(
            bootstrap.settingsStorage,
            bootstrap.userInfoUseCase,
            bootstrap.profilePageUseCase,
            bootstrap.channelSubscriptions,
            bootstrap.trackAnalyticsEventUseCase,
            bootstrap.presenterFactory.createRecommendationsStore(),
            DefaultTaskScheduler.create()
        )
    }

    override fun createCatalogPage() = HomepageViewModel(
        listMapper = bootstrap.fetchHomepageUseCase,
        blockFactory = bootstrap.blockViewModelFactory,
        localeMapper = bootstrap.trackAnalyticsEventUseCase,
        programsDataSource = bootstrap.userInfoUseCase,
    )

    /**
     * Builds a SearchViewModel that uses the default string set (DefaultStrings).
     */
    override fun createPlayerPage(): SearchViewModel {
        return SearchViewModel(
            bootstrap.searchResultUseCase,
            SearchBarPresenter(DefaultStrings),
            bootstrap.blockViewModelFactory,
            bootstrap.trackAnalyticsEventUseCase
        )
    }

    override fun createVideoPage(videoNavigationInfo: VideoNavigationInfo): DetailContent {
        // Takes the analytics tracker and a task scheduler. Positional order must match
        // PlayerViewModel.
        return PlayerViewModel(
            bootstrap.videoPlayerPageUseCase,
            bootstrap.updateViewedProductPositionUseCase,
            bootstrap.viewsCountUseCase,
            bootstrap.trackAnalyticsEventUseCase,
            AppServices.instance.remoteConfig,
            AppServices.instance.session,
            AnalyticsTracker.instance,
            videoNavigationInfo,
            DefaultTaskScheduler.create()
        )
    }

    override fun createChannelGrid(channelType: ChannelType): ChannelScheduleViewModel {
        return ChannelScheduleViewModel(
            detailMapper = bootstrap.fetchSchedulePageBlockUseCase,
            episodeListMapper = bootstrap.fetchAlertsUseCase,
            categoryMapper = bootstrap.addDismissedAlertIdUseCase,
            blockFactory = bootstrap.blockViewModelFactory,
            localeMapper = bootstrap.trackAnalyticsEventUseCase,
            channelType = channelType,
        )
    }

    override fun createTermsPage(termsNavigationInfo: TermsNavigationInfo): TermsViewModel {
        // The terms input depends on whether the terms were already accepted, as carried by the
        // navigation info.
        return TermsViewModel(
            terms = bootstrap.presenterFactory.createOfflineBanner(termsNavigationInfo.isPreviouslyAccepted),
            programsDataSource = bootstrap.userInfoUseCase
        )
    }

    override fun createThemePage(themePageNavigationInfo: ThemePageNavigationInfo): ThemePageViewModelImpl {
        return ThemePageViewModelImpl(
            mapper = bootstrap.fetchThemePageUseCase,
            factory = bootstrap.blockViewModelFactory,
            navigationInfo = themePageNavigationInfo
        )
    }

    override fun createSubscriptionPage(): SignUpView {
        // Presenters that take a form from the presenter factory also take a task scheduler.
        return SignUpPresenter(
            programsDataSource = bootstrap.userInfoUseCase,
            flow = bootstrap.presenterFactory.createPlaybackTracker(),
            localeMapper = bootstrap.trackAnalyticsEventUseCase,
            scheduler = DefaultTaskScheduler.create()
        )
    }

    override fun createLoginPage(loginNavigationInfo: LoginNavigationInfo): LoginContract {
        // The navigation info comes first, followed by positional dependencies in constructor
        // order.
        return LoginViewModel(
            loginNavigationInfo,
            bootstrap.userInfoUseCase,
            bootstrap.presenterFactory.createProductCache(),
            bootstrap.trackAnalyticsEventUseCase,
            DefaultTaskScheduler.create()
        )
    }

    override fun createPinPage(): CardData {
        // Needs only the image loader.
        return DeviceLoginViewModel(
            imageLoader = bootstrap.deviceAssociationUseCase
        )
    }

    override fun createSignUpPage(): ProfilePageContract {
        return ProfileViewModel(
            bootstrap.profilePageUseCase,
            bootstrap.blockViewModelFactory,
            bootstrap.trackAnalyticsEventUseCase
        )
    }

    override fun createSplashPage(): SplashContract {
        // Has no dependencies.
        return SplashViewModel()
    }

    override fun createProfileEditPage(): EditEmailContract {
        return EditEmailPresenter(
            dataSource = bootstrap.userInfoUseCase,
            flow = bootstrap.presenterFactory.createProgressView(),
            localeMapper = bootstrap.trackAnalyticsEventUseCase,
            scheduler = DefaultTaskScheduler.create()
        )
    }

    override fun createSettingsPage(): ProfileView {
        // Receives the shared isLoggedIn publisher, so every settings page instance observes the
        // same login state.
        return ProfileViewModel2(
            bootstrap.profilePageUseCase,
            bootstrap.blockViewModelFactory,
            bootstrap.trackAnalyticsEventUseCase,
            isLoggedIn,
            bootstrap.settingsStorage
        )
    }

    override fun createNotificationsPage(): ActionHandler {
        return EditPasswordViewModel(
            dataSource = bootstrap.userInfoUseCase,
            flow = bootstrap.presenterFactory.createFavoritesStore(),
            localeMapper = bootstrap.trackAnalyticsEventUseCase,
            scheduler = DefaultTaskScheduler.create()
        )
    }

    override fun createHelpPage(): ForgotPasswordContract {
        // Unlike the other form presenters, this one takes no analytics use case.
        return ForgotPasswordViewModel(
            dataSource = bootstrap.userInfoUseCase,
            flow = bootstrap.presenterFactory.createSearchHistory(),
            scheduler = DefaultTaskScheduler.create()
        )
    }

    override fun createChannelSection(channelPageNavigationInfo: ChannelPageNavigationInfo): ChannelPageViewModel {
        return ChannelPageViewModel(
            channelPageUseCase = bootstrap.channelPageUseCase,
            blockViewModelFactory = bootstrap.blockViewModelFactory,
            channelPageNavigationInfo = channelPageNavigationInfo
        )
    }

    override fun createErrorPage(errorPageNavigationInfo: ErrorPageNavigationInfo): ErrorPageViewModel {
        // Gets the not-found page's texts from the presenter factory alongside the navigation info.
        return ErrorPageViewModel(
            errorPageNavigationInfo = errorPageNavigationInfo,
            presenter = bootstrap.presenterFactory.createViewHistory()
        )
    }

    override fun createFavoritesPage(): AdsPagePresenter {
        return AdsPagePresenter(
            input = bootstrap.presenterFactory.createAdsLoader(),
            mapper = bootstrap.settingsUseCase
        )
    }

    override fun createHomeSection(): HomeSection {
        return HomeSection(
            calendar = Moment.now(),
            episodeListMapper = bootstrap.fetchAlertsUseCase,
            categoryMapper = bootstrap.addDismissedAlertIdUseCase,
            favoritesAdapter = bootstrap.markAsFavoriteUseCase,
            authenticationStore = bootstrap.presenterFactory
        )
    }

    override fun createSearchPage(): LinkNavigator {
        // The router comes from the environment config on every call. A new LinkHandler is created
        // each time.
        return LinkNavigator(router = AppConfig.environment,
            linkHandler = LinkHandler(
                searchMapper = bootstrap.searchMapper
            ))
    }
}
