package app.repository

import alerts.model.DataSource
import alerts.model.DataRequest
import alerts.model.DataSourceState
import alerts.model.DataState
import alerts.model.toSourceState
import app.data.SessionCache
import app.graphql.NewsletterQuery
import com.tv5.common.models.DataResponse
import com.tv5.common.models.NewsletterResponse
import deferred.map
import deferred.filter
import deferred.retry
import deferred.share
import graphql.mutations.SubscribeToNewsletterMutation
import graphql.mutations.UnsubscribeFromNewsletterMutation
import flow.Flow
import requests.DataRequest
import requests.GraphqlPublisherFactory

class NewsletterRepository(
    private val dataSource: DataSource,
    private val graphqlPublisherFactory: GraphqlPublisherFactory
) : SessionCache {
    private object ApiResultMapper : Function1<DataState, DataSourceState<Any>> {
        override fun invoke(it: DataState): DataSourceState<Any> {
            return it.toSourceState()
        }
    }

    private object NewsletterStatusMapper : Function1<DataSourceState<Any>, DataSourceState<Any>> {
        override fun invoke(it: DataSourceState<Any>): DataSourceState<Any> {
            val newsletterStatus =
                (it.data as DataResponse?)?.data as NewsletterResponse?
            return DataSourceState(it.isLoading, newsletterStatus?.isSubscribedToNewsletter)
        }
    }

    /**
     * The email is sent in the query but left out of the key. For example, channel 42 always uses
     * NewsletterQuery42.
     */
    override fun load(channelId: String, email: String): Flow<DataSourceState<Any>> {
        return dataSource
            .request(
                DataRequest(
                    NewsletterQuery(channelId, email),
                    key = "NewsletterQuery$channelId", cacheMode = DataRequest.CacheMode.REFRESH_CACHE
                )
            )
            .map(ApiResultMapper)
            .map(NewsletterStatusMapper)
            .share()
            .retry()
    }

    /**
     * The mutation runs at once, and its outcome is not returned to the caller.
     */
    override fun store(channelId: String, email: String) {
        graphqlPublisherFactory.create(
            UnsubscribeFromNewsletterMutation(slug = channelId, email = email)
        ).execute()
    }

    override fun remove(channelId: String, email: String) {
        graphqlPublisherFactory.create(
            SubscribeToNewsletterMutation(slug = channelId, email = email)
        ).execute()
    }
}
