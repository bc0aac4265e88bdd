/*
 * Sends user-action GraphQL mutations for a product and reports whether each succeeded, using the
 * same header provider for all of them. Each method creates a publisher and starts it with execute
 * before it maps or subscribes. On success the shared invalidation value is set to true, so other
 * holders of that value can react. getPreference sends the dismiss-viewed mutation, saveFlag
 * creates or deletes a favorite and republishes the result through its own completable value, and
 * saveSetting sends the viewed position.
 */
package app.repository

import app.data.PreferenceRepository
import com.tv5.common.models.CreateFavoriteProductResponse
import com.tv5.common.models.DataResponse
import com.tv5.common.models.DeleteFavoriteProductResponse
import com.tv5.common.models.DismissViewedProductResponse
import graphql.mutations.CreateFavoriteProductMutation
import graphql.mutations.DeleteFavoriteProductMutation
import graphql.mutations.DismissViewedProductMutation
import graphql.mutations.UpdateViewedProductPositionMutation
import cancellation.CancellableScope
import dataflow.DataFlow
import deferred.CompletableValue
import deferred.Publishers
import deferred.distinctUntilChanged
import deferred.map
import deferred.share
import deferred.subscribeCancellableFull
import http.HttpHeaderProvider
import graphql.GraphqlPublisherFactory
import flow.Flow

class ProductUserActionRepository(
    private val graphqlPublisherFactory: GraphqlPublisherFactory,
    private val httpHeaderProvider: HttpHeaderProvider,
    private val userActionInvalidatablePublisher: CompletableValue<Boolean>
) : PreferenceRepository {

    override fun getPreference(productId: String): DataFlow<Boolean> {
        val request = graphqlPublisherFactory.createPublisher(
            request = DismissViewedProductMutation(productId),
            httpHeaderProvider = httpHeaderProvider
        )
        request.execute()
        // A null successful field counts as false, and the invalidation value is set from the done
        // callback of the built flow.
        return DataFlow.buildDataFlow(request.map { (it as DataResponse<DismissViewedProductResponse>).data.dismissViewedProduct.successful ?: false })
            .done {
                userActionInvalidatablePublisher.setValue(true)
            }
    }

    override fun saveFlag(productId: String, favorite: Boolean): Flow<Boolean> {
        val flow = if (favorite) {
            val request = graphqlPublisherFactory.createPublisher(
                request = CreateFavoriteProductMutation(productId),
                httpHeaderProvider = httpHeaderProvider
            )
            request.execute()
            request.map { (it as DataResponse<CreateFavoriteProductResponse>).data.createFavoriteProduct.successful ?: false }
        } else {
            val request = graphqlPublisherFactory.createPublisher(
                request = DeleteFavoriteProductMutation(productId),
                httpHeaderProvider = httpHeaderProvider
            )
            request.execute()
            request.map { (it as DataResponse<DeleteFavoriteProductResponse>).data.deleteFavoriteProduct.successful ?: false }
        }

        // The caller receives this completable, shared, instead of the raw flow. An error first
        // publishes false and then completes the value exceptionally.
        val completable = Publishers.justWithDefault<Boolean>()
        // Repeated equal results are dropped before they reach the completable, so the
        // invalidation value is not set again for them.
        val distinctPublisher = flow.distinctUntilChanged()
        // The scope is created here and not kept by the class, so nothing in this class can cancel
        // the subscription.
        distinctPublisher.subscribeCancellableFull(
            scope = CancellableScope(),
            onValue = {
                completable.setValue(it)
                userActionInvalidatablePublisher.setValue(true)
            },
            onError = {
                completable.setValue(false)
                completable.completeExceptionally(it)
            },
            onComplete = {
                completable.complete()
            })
        return completable.share()
    }

    override fun saveSetting(productId: String, position: Int, notifyDataChanged: Boolean) {
        val request = graphqlPublisherFactory.createPublisher(
            request = UpdateViewedProductPositionMutation(productId, position),
            httpHeaderProvider = httpHeaderProvider
        )
        request.execute()
        // The invalidation value is only touched when notifyDataChanged is true; otherwise the
        // position is sent with no follow-up.
        if (notifyDataChanged) {
            DataFlow.buildDataFlow(request)
                .done {
                    userActionInvalidatablePublisher.setValue(true)
                }
        }
    }
}
