package app.di

import app.account3.AlertStoreAdapter
import app.account3.AlertsUseCase
import app.blocks.BlockFactory
import app.i18n.DefaultStrings
import app.product.similar.AddDismissedAlertIdUseCase
import app.product.similar.FetchAlertsUseCase
import app.repository.AlertRepository
import com.tv5.mobile.AppServices
import com.tv5.mobile.AuthHeaderInterceptor
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory

/**
 * The app's use cases and repositories over one GraphQL data source, each built on first use; the
 * screens' view models get theirs from here (PageNavigationFactory).
 */
class ProductBlockModule {
    private val dataSource by lazy {
        GraphqlDataSource(
            GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()),
            AuthHeaderInterceptor(AppServices.authenticationInfo, AppServices.platformInfo),
        )
    }

    private val alertRepository by lazy { AlertRepository(dataSource, AppServices.storage) }

    val cacheStore by lazy { BlockFactory(DefaultStrings) }

    val episodeListMapper: FetchAlertsUseCase by lazy { AlertsUseCase(alertRepository, cacheStore) }

    val categoryMapper: AddDismissedAlertIdUseCase by lazy { AlertStoreAdapter(alertRepository) }
}
