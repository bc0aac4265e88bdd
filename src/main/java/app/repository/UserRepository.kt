/*
 * Serves the signed-in user by joining the stored account from a Repository with a viewer query
 * loaded through a DataSource. The viewer stream is created at construction. The account stream
 * and the settings stream both combine with it, and the settings stream pairs the merged user with
 * viewer settings. Updates go straight to the Repository under "users". Account deletion runs a
 * GraphQL mutation through a publisher built with the supplied header provider.
 */
package app.repository

import alerts.model.DataSource
import alerts.model.DataSourceState
import alerts.model.toSourceState
import app.data.UserRepository as AppUserRepository
import app.graphql.UserOperation
import com.tv5.common.models.DataResponse
import com.tv5.common.models.DeleteUserResponse
import com.tv5.common.models.Settings
import com.tv5.common.models.ViewerResponse
import com.tv5.mobile.user.UserInfo
import deferred.map
import deferred.share
import combine.combinePair
import firetv.FireTVException
import graphql.GraphqlDataRequest
import graphql.GraphqlPublisherFactory
import graphql.mutations.DeleteUserMutation
import flow.Flow
import http.HttpHeaderProvider
import userdata.Repository
import dataflow.DataFlow

class UserRepository(
    private val dataSource: Repository,
    supplementalDataSource: DataSource,
    private val graphqlPublisherFactoryImpl: GraphqlPublisherFactory,
    private val httpHeaderProvider: HttpHeaderProvider
) : AppUserRepository {

    /**
     * Built when the repository is constructed, so the "User" request is set up once and this
     * single stream, passed through share(), feeds both combined flows below.
     */
    private val userFlow = supplementalDataSource.load(
        GraphqlDataRequest(
            UserOperation(),
            "User"
        )
    ).map { it.toSourceState() }.share()

    private val userInfoFlow = dataSource
        .observeUser()
        .combinePair(userFlow)
        .map { (userInfoState, userSettingsState) -> buildUserInfo(userInfoState, userSettingsState) }

    /**
     * Must stay declared after userInfoFlow, because fetchUser() reads that property during
     * initialisation and would see it still unset if this were moved above.
     */
    private val settingsFlow =
        fetchUser().combinePair(userFlow).map { (userInfoState, userSettingsState) ->
            val settings = ((userSettingsState?.data as? DataResponse<*>)?.data as? ViewerResponse)
                ?.settings
            // Loading covers three cases: no account state yet, an account state with neither data
            // nor error, or absent viewer settings.
            if (userInfoState == null
                || (userInfoState.data == null && userInfoState.error == null)
                || settings == null
            ) {
                DataSourceState(
                    isLoading = true,
                    data = null
                )
            } else if (userInfoState.error is FireTVException) {
                // A FireTVException in the account state ends loading with no data instead of
                // producing a pair.
                DataSourceState(
                    isLoading = false,
                    data = null
                )
            } else DataSourceState(
                isLoading = false,
                data = Pair(userInfoState.data!!, settings)
            )
        }

    // Merges the signed-in account with the profile fields of the viewer query once both are loaded.
    private fun buildUserInfo(
        userInfoState: DataSourceState<UserInfo>?,
        userSettingsState: DataSourceState<*>?
    ): DataSourceState<UserInfo> {
        return if (userInfoState == null
            || (userInfoState.data == null && userInfoState.error == null)
        ) {
            DataSourceState(isLoading = true, data = null)
        } else if (userInfoState.error != null) {
            // An account error is passed on with no data, even if the viewer query has finished.
            DataSourceState(isLoading = false, data = null, error = userInfoState.error)
        } else if (userSettingsState?.isLoading != false) {
            // Reached when the viewer state is null or still loading, since null != false is true;
            // only isLoading == false goes on.
            DataSourceState(isLoading = true, data = null)
        } else {
            // Viewer fields are optional: without them interests is empty and birthyear, gender
            // and postalCode are null; uid falls back to an empty string.
            val user = ((userSettingsState?.data as? DataResponse<*>)?.data as? ViewerResponse)
                ?.viewer
                ?.currentUser
            // Account fields come from the stored account, profile fields from the viewer,
            // interests are wrapped as a list with asList and birthyear becomes a string.
            DataSourceState(
                isLoading = false,
                data = UserInfo(
                    displayName = userInfoState?.data?.displayName,
                    photoUrl = userInfoState?.data?.photoUrl,
                    largePhotoURL = userInfoState?.data?.largePhotoURL,
                    email = userInfoState?.data?.email,
                    firstName = userInfoState?.data?.firstName,
                    lastName = userInfoState?.data?.lastName,
                    providerId = userInfoState?.data?.providerId,
                    uid = userInfoState?.data?.uid ?: "",
                    interests = user?.getInterests()?.let { it.asList() }
                        ?: emptyList(),
                    birthyear = user?.birthyear?.toString(),
                    gender = user?.gender,
                    postalCode = user?.postalCode,
                    termsAcceptedAt = userInfoState?.data?.termsAcceptedAt
                )
            )
        }
    }

    override fun fetchUser(): Flow<DataSourceState<UserInfo>> {
        return userInfoFlow
    }

    override fun logout(): Flow<DataSourceState<Pair<UserInfo, Settings>>> {
        // Every call hands out the same settingsFlow instance.
        return settingsFlow
    }

    /**
     * Writes the whole UserInfo under the "users" key of the Repository.
     */
    override fun updateUser(userInfo: UserInfo) = dataSource.put("users", userInfo)

    /**
     * The mutation is executed here, on each call, before any caller subscribes. The result is
     * true only when deleteUser.successful is exactly true; false or null give false.
     */
    override fun userState(): DataFlow<Boolean> {
        val publisher = graphqlPublisherFactoryImpl
            .createPublisher(
                request = DeleteUserMutation(),
                httpHeaderProvider = httpHeaderProvider
            )
        publisher.execute()
        return DataFlow.fromPublisher(publisher)
            .flatMap { mutationResult ->
                if (((mutationResult as DataResponse<*>).data as DeleteUserResponse).deleteUser.successful == true) {
                    DataFlow.just(true)
                } else DataFlow.just(false)
            }
    }
}
