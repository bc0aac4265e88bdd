package app.repository

import alerts.model.DataSource
import alerts.model.DataRequest
import alerts.model.DataSourceState
import alerts.model.DataState
import alerts.model.toSourceState
import app.graphql.AccessTokenQuery
import com.tv5.common.models.AccessTokenResponse
import com.tv5.common.models.CreateDeviceAssociationTokenResponse
import com.tv5.common.models.DataResponse
import com.tv5.common.models.DeviceAssociationToken
import deferred.map
import deferred.filter
import graphql.mutations.CreateDeviceAssociationTokenMutation
import flow.Flow
import requests.DataRequest

class DeviceAssociationRepository(
    private val dataSource: DataSource,
    private val dataSource2: DataSource
) : app.data.DeviceAssociationRepository {
    private object ApiResultMapper : (DataState) -> DataSourceState<Any> {
        override fun invoke(it: DataState): DataSourceState<Any> {
            return it.toSourceState()
        }
    }

    /**
     * The data is unwrapped twice. A null at either level gives null data, and the loading flag is
     * kept.
     */
    private object CreateTokenMapper : (DataSourceState<Any>) -> DataSourceState<Any> {
        override fun invoke(it: DataSourceState<Any>): DataSourceState<Any> {
            val createTokenResponse =
                (it.data as DataResponse?)?.data as CreateDeviceAssociationTokenResponse?
            return DataSourceState(
                it.isLoading,
                createTokenResponse?.createDeviceAssociationToken
            )
        }
    }

    /**
     * This is the same mapping as ApiResultMapper, kept separate for the access-token chain.
     */
    private object ApiResultMapper2 : (DataState) -> DataSourceState<Any> {
        override fun invoke(it: DataState): DataSourceState<Any> {
            return it.toSourceState()
        }
    }

    private object AccessTokenMapper : (DataSourceState<Any>) -> DataSourceState<Any> {
        override fun invoke(it: DataSourceState<Any>): DataSourceState<Any> {
            val createTokenResponse = (it.data as DataResponse?)?.data as AccessTokenResponse?
            return DataSourceState(it.isLoading, createTokenResponse?.accessToken)
        }
    }

    override fun R(deviceAssociationToken: DeviceAssociationToken): Flow<DataSourceState<Any>> {
        // This uses the second data source, while S uses the first.
        return dataSource2
            .request(
                DataRequest(
                    AccessTokenQuery(
                        deviceAssociationToken.shortCode!!,
                        deviceAssociationToken.nonce!!
                    ),
                    key = deviceAssociationToken.nonce + deviceAssociationToken.shortCode,
                    cacheMode = DataRequest.CacheMode.REFRESH_CACHE
                )
            )
            .map(ApiResultMapper2)
            .map(AccessTokenMapper)
    }

    override fun S(): Flow<DataSourceState<Any>> {
        // Each call sends a new creation mutation. The result is the token object, or null while
        // loading or when it is absent.
        return dataSource
            .request(
                DataRequest(
                    CreateDeviceAssociationTokenMutation(),
                    key = "",
                    cacheMode = DataRequest.CacheMode.REFRESH_CACHE
                )
            )
            .map(ApiResultMapper)
            .map(CreateTokenMapper)
    }
}
