/*
 * Builds the app's object graph one member at a time, on first use. One GraphQL publisher factory
 * and one auth header interceptor feed a single invalidating data source. Each page repository is
 * created over that source and wrapped by a use case that also takes the shared presenterFactory.
 * Writes of user actions go through productUserActionRepository, which holds the same userActions
 * subject as the data source. Services come from AppServices either once, inside a lazy
 * initializer, or on every access, through a getter; a value read in an initializer stays fixed
 * for the instance built with it.
 */
package app.di

import alerts.model.InvalidatingDataSource
import app.account3.AboutMenuLoader
import app.account3.AlertStoreAdapter
import app.account3.AlertsUseCase
import app.account3.AnalyticsEventTracker
import app.account3.ChannelBlocksUseCase
import app.account3.ChannelPageUseCase
import app.account3.ChannelProgramsUseCase
import app.account3.ProgramUseCase
import app.account3.DeviceAssociationUseCaseImpl
import app.account3.HomepageUseCase
import app.account3.NewsletterSubscriptionHandler
import app.account3.ProductFavoriteToggle
import app.account3.ProductSetUseCase
import app.account3.ProductStoreAdapter
import app.account3.ProductSyncUseCase
import app.account3.ProductUseCase
import app.account3.ProfilePageUseCase
import app.account3.SearchResultsUseCase
import app.account3.SettingsObserver
import app.account3.TooltipCallback
import app.account3.UserInfoUseCaseImpl
import app.account3.VideoPlayerPageUseCase
import app.account3.VideoPlayerPageUseCase2
import app.blocks.BlockFactory
import app.i18n.DefaultStrings
import app.product.similar.AddDismissedAlertIdUseCase
import app.product.similar.ChannelSubscriptions
import app.product.similar.DeviceAssociationUseCase
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.FetchAlertsUseCase
import app.product.similar.FetchProgramDetailUseCase
import app.product.similar.FetchProgramsUseCase
import app.product.similar.FetchSchedulePageBlockUseCase
import app.product.similar.FetchThemePageUseCase
import app.product.similar.HomepageContract
import app.product.similar.MarkAsFavoriteUseCase
import app.product.similar.SearchResultUseCase
import app.product.similar.SettingsProvider
import app.product.similar.SimilarProductsBlockLoader
import app.product.similar.SimilarProductsUseCase
import app.product.similar.TermsInfoUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.repository.AlertRepository
import app.repository.ArtisanPageRepository
import app.repository.CollectionPageRepository
import app.repository.DeviceAssociationRepository
import app.repository.HomepageRepository
import app.repository.MenuRepository
import app.repository.NewsletterRepository
import app.repository.ProductRepository
import app.repository.ProductSetRepository
import app.repository.ProductUserActionRepository
import app.repository.ProgramRepository
import app.repository.ProfilePageRepository
import app.repository.ScheduleRepository
import app.repository.SearchRepository
import app.repository.SettingsRepository
import app.repository.UserRepository
import app.repository.VideoViewsRepository
import auth2.AuthenticationInfo
import auth2.AuthenticationInfoSubscriber
import com.tv5.mobile.AppServices
import com.tv5.mobile.AuthHeaderInterceptor
import deferred.BehaviorSubject
import deferred.map
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import storage.Preferences
import app.account3.TaldeNixUseCase
import app.repository.TaldeNixDisplayRepository
import ratings.RatingDisplayStore
import storage.Scheduler

/**
 * The app's use cases and repositories over one GraphQL data source, each built on first use (after
 * the application has registered the services they read); the screens' view models get theirs
 * from here, through its view model factory (viewFactory, in PageNavigationFactory.kt).
 */
class ProductBlockModule {
    /**
     * Shared by the data source, the user, user-action and newsletter repositories and the
     * authentication subscriber, so all of them send through this one factory.
     */
    private val graphqlPublisherFactory by lazy { GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()) }

    /**
     * One interceptor over the authentication and platform info, handed to the data source and to
     * the user and user-action repositories.
     */
    private val headers by lazy { AuthHeaderInterceptor(AppServices.authenticationInfo, AppServices.platformInfo) }

    /** A favorite set or a viewed product dismissed: the cached pages (they show the user's products) load again. */
    private val userActions by lazy { BehaviorSubject(false) }

    /**
     * Every repository built from dataSource gets this one instance, so all of them share its link
     * to userActions.
     */
    private val dataSource by lazy { InvalidatingDataSource(GraphqlDataSource(graphqlPublisherFactory, headers), userActions) }

    /**
     * The screen size the page queries ask their images for.
     */
    private val deviceSize get() = AppServices.tracker

    /**
     * Only TV devices register a Watch Next scheduler.
     */
    private val watchNextScheduler: Scheduler?
        get() = runCatching { AppServices.reporter }.getOrNull()

    /**
     * The one alert repository, used by both fetchAlertsUseCase and addDismissedAlertIdUseCase.
     */
    private val alertRepository by lazy { AlertRepository(dataSource, AppServices.storage) }

    /**
     * Shared by userInfoUseCase and profilePageUseCase; unlike the page repositories, it also gets
     * the publisher factory and headers directly.
     */
    private val userRepository by lazy { UserRepository(AppServices.repository, dataSource, graphqlPublisherFactory, headers) }

    /**
     * Takes the publisher factory and headers rather than dataSource, plus the same userActions
     * subject the data source holds; the three product action use cases below share this one
     * instance.
     */
    private val productUserActionRepository by lazy {
        ProductUserActionRepository(graphqlPublisherFactory, headers, userActions)
    }

    /**
     * The page texts and the blocks of every page.
     */
    val presenterFactory by lazy { BlockFactory(DefaultStrings) }

    /**
     * True while the session's token is non-blank, so a token of only spaces counts as signed out;
     * it follows each change of the authentication state.
     */
    val isLoggedIn by lazy { AppServices.authenticationInfo.state.map { it.token.isNotBlank() } }

    /**
     * The event reporter is handed the authentication state stream itself, not one value read now.
     */
    val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase by lazy {
        AnalyticsEventTracker(EventReporter(AppServices.apiService, AppServices.authenticationInfo.state))
    }

    /**
     * Typed as TermsInfoUseCase; channelSubscriptions receives this same instance.
     */
    val userInfoUseCase: TermsInfoUseCase by lazy { UserInfoUseCaseImpl(userRepository) }

    /**
     * Each page use case from here on gets its own repository over the shared dataSource, with
     * deviceSize read once when its lazy runs, plus the shared presenterFactory.
     */
    val fetchHomepageUseCase: HomepageContract by lazy {
        HomepageUseCase(HomepageRepository(dataSource, deviceSize), presenterFactory)
    }

    val fetchProductPageUseCase: SimilarProductsUseCase by lazy {
        SimilarProductsBlockLoader(CollectionPageRepository(dataSource, deviceSize), presenterFactory)
    }

    val fetchThemePageUseCase: FetchThemePageUseCase by lazy {
        ProductSetUseCase(ProductSetRepository(dataSource, deviceSize), presenterFactory)
    }

    val channelPageUseCase by lazy { ChannelPageUseCase(ArtisanPageRepository(dataSource, deviceSize), presenterFactory) }

    val fetchSchedulePageBlockUseCase: FetchSchedulePageBlockUseCase by lazy {
        ChannelBlocksUseCase(ScheduleRepository(dataSource, deviceSize), presenterFactory)
    }

    val searchResultUseCase: SearchResultUseCase by lazy {
        SearchResultsUseCase(SearchRepository(dataSource, deviceSize), presenterFactory)
    }

    val profilePageUseCase by lazy {
        ProfilePageUseCase(ProfilePageRepository(dataSource, deviceSize), userRepository, presenterFactory)
    }

    val fetchAboutMenuPageUseCase by lazy { AboutMenuLoader(MenuRepository(dataSource), presenterFactory) }

    /**
     * One program repository for both program use cases; like the device association repository,
     * it is passed dataSource twice.
     */
    private val programRepository by lazy { ProgramRepository(dataSource, dataSource, deviceSize) }

    val fetchProgramsUseCase: FetchProgramsUseCase by lazy { ChannelProgramsUseCase(programRepository, presenterFactory) }

    val fetchProgramDetailUseCase: FetchProgramDetailUseCase by lazy { ProgramUseCase(programRepository, presenterFactory) }

    val fetchAlertsUseCase: FetchAlertsUseCase by lazy { AlertsUseCase(alertRepository, presenterFactory) }

    val addDismissedAlertIdUseCase: AddDismissedAlertIdUseCase by lazy { AlertStoreAdapter(alertRepository) }

    /**
     * Built over its own ProductRepository; videoPlayerPageUseCase creates a second, separate one.
     */
    val searchMapper by lazy { VideoPlayerPageUseCase(ProductRepository(dataSource, deviceSize)) }

    val videoPlayerPageUseCase by lazy {
        VideoPlayerPageUseCase2(ProductRepository(dataSource, deviceSize), presenterFactory)
    }

    /**
     * watchNextScheduler is read once here; it is null when AppServices.reporter throws, and the
     * use case then keeps no scheduler for the life of the module.
     */
    val updateViewedProductPositionUseCase by lazy {
        ProductSyncUseCase(productUserActionRepository, AppServices.authenticationInfo, watchNextScheduler)
    }

    val viewsCountUseCase by lazy { ProductStoreAdapter(VideoViewsRepository(AppServices.adapter)) }

    val markAsFavoriteUseCase: MarkAsFavoriteUseCase by lazy { ProductUseCase(productUserActionRepository) }

    val dismissViewedProductUseCase: DismissViewedProductUseCase by lazy {
        ProductFavoriteToggle(productUserActionRepository, watchNextScheduler)
    }

    val deviceAssociationUseCase: DeviceAssociationUseCase by lazy {
        DeviceAssociationUseCaseImpl(DeviceAssociationRepository(dataSource, dataSource))
    }

    val channelSubscriptions: ChannelSubscriptions by lazy {
        NewsletterSubscriptionHandler(userInfoUseCase, NewsletterRepository(dataSource, graphqlPublisherFactory))
    }

    val settingsUseCase: SettingsProvider by lazy { SettingsObserver(SettingsRepository(dataSource)) }

    /**
     * A getter that returns AppServices.logger as it is at each read, while tooltipsUseCase and
     * appRatingUseCase each keep the value read when they were built.
     */
    val settingsStorage: Preferences get() = AppServices.logger

    /** Creates the user on the backend at each sign-in (with the newsletters consented to at sign-up), from the session before and after. */
    val authenticationInfoSubscriber by lazy {
        // Held in the initializer's closure, so the module has one; the map updates it after
        // building each pair. For example, states A then B give (null, A) and then (A, B).
        var previous: AuthenticationInfo? = null
        AuthenticationInfoSubscriber(AppServices.authenticationInfo.state.map { info -> (previous to info).also { previous = info } }, graphqlPublisherFactory)
    }

    val tooltipsUseCase by lazy { TooltipCallback(settingsStorage) }

    val appRatingUseCase by lazy {
        // Shares viewsCountUseCase with the rest of the module rather than building its own views
        // repository.
        TaldeNixUseCase(viewsCountUseCase, TaldeNixDisplayRepository(RatingDisplayStore(settingsStorage)))
    }
}
