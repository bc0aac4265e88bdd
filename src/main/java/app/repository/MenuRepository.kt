/*
 * Loads the menu for a slug over GraphQL and emits it as a nullable MenuResponse state. The slug
 * is both the query argument and the request key. Each DataState is converted and passed through
 * share, and MenuMapper then casts the payload, keeping the loading flag; null data gives a null
 * menu.
 */
package app.repository

import alerts.model.DataSource
import alerts.model.DataSourceState
import alerts.model.DataState
import alerts.model.toSourceState
import app.graphql.MenuQuery
import com.tv5.common.models.DataResponse
import com.tv5.common.models.MenuResponse
import deferred.map
import deferred.filter
import deferred.share
import flow.Flow
import graphql.GraphqlDataRequest

class MenuRepository(
    private val dataSource: DataSource
) {
    private object ApiResultMapper : (DataState<Any?>) -> DataSourceState<Any?> {
        override fun invoke(it: DataState<Any?>): DataSourceState<Any?> {
            return it.toSourceState()
        }
    }

    private object MenuMapper : (DataSourceState<Any?>) -> DataSourceState<MenuResponse?> {
        override fun invoke(it: DataSourceState<Any?>): DataSourceState<MenuResponse?> {
            val menuResponse = (it.data as DataResponse<*>?)?.data as MenuResponse?
            return DataSourceState(it.isLoading, menuResponse)
        }
    }

    /**
     * Different slugs use different keys, so each menu is requested separately.
     */
    fun getMenu(slug: String): Flow<DataSourceState<MenuResponse?>> {
        return dataSource
            .load(GraphqlDataRequest(query = MenuQuery(slug), key = slug))
            .map(ApiResultMapper)
            .share()
            .map(MenuMapper)
    }
}
