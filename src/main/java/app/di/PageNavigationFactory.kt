package app.di

import ae.ClockProvider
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
import strings.StringResolver
import org.reactivestreams.Publisher
import pi.SearchStrings
import player.PlayerViewModel
import qk.SplashContract
import qk.SplashViewModel
import rd.MainScheduler
import schedule.ChannelScheduleViewModel
import signup.SignUpPresenter
import signup.SignUpView
import sj.AboutPageController
import app.ads.AdsPagePresenter
import theme.page.ThemePageViewModelImpl
import ud.IoScheduler
import wj.HomeSection
import searchresults.SearchViewModel

/**
 * Every create method returns a new instance built from dependencies held by bootstrap. Pages
 * share only what bootstrap and isLoggedIn supply.
 */
class PageNavigationFactory(
    private val bootstrap: ProductBlockModule,
    isLoggedIn: Publisher<Boolean>
) : ViewModelFactory {
    /**
     * Only createSettingsPage uses this publisher.
     */
    private val isLoggedIn = isLoggedIn

    override fun createProductPage(
        productPageNavigationInfo: ProductPageNavigationInfo,
        list: List<Any?>?
    ) = ProductPageViewModel(
        trackerUseCase = bootstrap.detailTracker,
        factory = bootstrap.blockFactory,
        navigationInfo = productPageNavigationInfo,
        list = list
    )

    override fun createAccountPage(): AccountPage {
        // The cancel-subscription fragment is read from the AppServices singleton when the page is
        // created, not from bootstrap.
        return AboutPageController(
            authenticationInput = bootstrap.cacheStore.b(),
            mapper = bootstrap.programMapper,
            cancelSubscriptionGraphqlFragment = AppServices.instance.userProfile
        )
    }

    override fun createMyListPage(): EditProfileContract {
        // Constructor arguments are positional, so their order must match EditProfilePresenter.
        // Work is given the IO scheduler.
        return EditProfilePresenter(
            bootstrap.logger,
            bootstrap.programsDataSource,
            bootstrap.playbackMapper,
            bootstrap.settingsMapper,
            bootstrap.localeMapper,
            bootstrap.cacheStore.h(),
            IoScheduler.get()
        )
    }

    override fun createCatalogPage() = HomepageViewModel(
        listMapper = bootstrap.listMapper,
        blockFactory = bootstrap.blockFactory,
        localeMapper = bootstrap.localeMapper,
        programsDataSource = bootstrap.programsDataSource,
    )

    /**
     * Builds a SearchViewModel that uses the default string set from StringResolver.
     */
    override fun createPlayerPage(): SearchViewModel {
        return SearchViewModel(
            bootstrap.ratingMapper,
            SearchStrings(StringResolver.DefaultStrings),
            bootstrap.blockFactory,
            bootstrap.localeMapper
        )
    }

    override fun createVideoPage(videoNavigationInfo: VideoNavigationInfo): PlayerViewModel {
        // Takes both schedulers: MainScheduler.get() and IoScheduler.get(). Positional order must
        // match PlayerViewModel.
        return PlayerViewModel(
            bootstrap.recommendationMapper,
            bootstrap.availabilityMapper,
            bootstrap.promoMapper,
            bootstrap.localeMapper,
            bootstrap.sessionStore,
            bootstrap.userStore,
            MainScheduler.get(),
            videoNavigationInfo,
            IoScheduler.get()
        )
    }

    override fun createChannelGrid(channelType: ChannelType): ChannelScheduleViewModel {
        return ChannelScheduleViewModel(
            detailMapper = bootstrap.detailMapper,
            episodeListMapper = bootstrap.episodeListMapper,
            categoryMapper = bootstrap.categoryMapper,
            blockFactory = bootstrap.blockFactory,
            localeMapper = bootstrap.localeMapper,
            channelType = channelType,
        )
    }

    override fun createTermsPage(termsNavigationInfo: TermsNavigationInfo): TermsViewModel {
        // The terms input depends on whether the terms were already accepted, as carried by the
        // navigation info.
        return TermsViewModel(
            terms = bootstrap.cacheStore.q(termsNavigationInfo.isPreviouslyAccepted),
            programsDataSource = bootstrap.programsDataSource
        )
    }

    override fun createThemePage(themePageNavigationInfo: ThemePageNavigationInfo): ThemePageViewModelImpl {
        return ThemePageViewModelImpl(
            mapper = bootstrap.creditsMapper,
            factory = bootstrap.blockFactory,
            navigationInfo = themePageNavigationInfo
        )
    }

    override fun createSubscriptionPage(): SignUpView {
        // Presenters that take a cacheStore flow also take the IO scheduler, except the ones with
        // no scheduler argument.
        return SignUpPresenter(
            programsDataSource = bootstrap.programsDataSource,
            flow = bootstrap.cacheStore.p(),
            localeMapper = bootstrap.localeMapper,
            scheduler = IoScheduler.get()
        )
    }

    override fun createLoginPage(loginNavigationInfo: LoginNavigationInfo): LoginContract {
        // The navigation info comes first, followed by positional dependencies in constructor
        // order.
        return LoginViewModel(
            loginNavigationInfo,
            bootstrap.programsDataSource,
            bootstrap.cacheStore.k(),
            bootstrap.localeMapper,
            IoScheduler.get()
        )
    }

    override fun createPinPage(): CardData {
        // Needs only the image loader.
        return DeviceLoginViewModel(
            imageLoader = bootstrap.imageLoader
        )
    }

    override fun createSignUpPage(): ProfilePageContract {
        return ProfileViewModel(
            bootstrap.playbackMapper,
            bootstrap.blockFactory,
            bootstrap.localeMapper
        )
    }

    override fun createSplashPage(): SplashContract {
        // Has no dependencies.
        return SplashViewModel()
    }

    override fun createProfileEditPage(): EditEmailContract {
        return EditEmailPresenter(
            dataSource = bootstrap.programsDataSource,
            flow = bootstrap.cacheStore.f(),
            localeMapper = bootstrap.localeMapper,
            scheduler = IoScheduler.get()
        )
    }

    override fun createSettingsPage(): ProfileView {
        // Receives the shared isLoggedIn publisher, so every settings page instance observes the
        // same login state.
        return ProfileViewModel2(
            bootstrap.playbackMapper,
            bootstrap.blockFactory,
            bootstrap.localeMapper,
            isLoggedIn,
            bootstrap.configProvider
        )
    }

    override fun createNotificationsPage(): ActionHandler {
        return EditPasswordViewModel(
            dataSource = bootstrap.programsDataSource,
            flow = bootstrap.cacheStore.g(),
            localeMapper = bootstrap.localeMapper,
            scheduler = IoScheduler.get()
        )
    }

    override fun createHelpPage(): ForgotPasswordContract {
        // Unlike the other cacheStore presenters, this one takes no localeMapper.
        return ForgotPasswordViewModel(
            dataSource = bootstrap.programsDataSource,
            flow = bootstrap.cacheStore.j(),
            scheduler = IoScheduler.get()
        )
    }

    override fun createChannelSection(channelPageNavigationInfo: ChannelPageNavigationInfo): ChannelPageViewModel {
        return ChannelPageViewModel(
            channelPageUseCase = bootstrap.trailerMapper,
            blockViewModelFactory = bootstrap.blockFactory,
            channelPageNavigationInfo = channelPageNavigationInfo
        )
    }

    override fun createErrorPage(errorPageNavigationInfo: ErrorPageNavigationInfo): ErrorPageViewModel {
        // Gets a flow from cacheStore alongside the navigation info.
        return ErrorPageViewModel(
            errorPageNavigationInfo = errorPageNavigationInfo,
            authErrorTrackerFlow = bootstrap.cacheStore.i()
        )
    }

    override fun createFavoritesPage(): AdsPagePresenter {
        return AdsPagePresenter(
            input = bootstrap.cacheStore.l(),
            mapper = bootstrap.configMapper
        )
    }

    override fun createHomeSection(): HomeSection {
        return HomeSection(
            calendar = ClockProvider.now(),
            episodeListMapper = bootstrap.episodeListMapper,
            categoryMapper = bootstrap.categoryMapper,
            favoritesAdapter = bootstrap.favoritesAdapter,
            authenticationStore = bootstrap.cacheStore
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
