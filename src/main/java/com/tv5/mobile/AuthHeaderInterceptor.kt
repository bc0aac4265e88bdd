/*
 * Supplies extra HTTP headers for a request, built from the current authentication info and device
 * client type. prepare pairs the two flows with combinePair and maps each pair to a new header
 * map.
 */
package com.tv5.mobile

import auth2.AuthService
import cancellation.CancellableScope
import combine.combinePair
import deferred.map
import http.HttpHeaderProvider
import http.RequestBuilder
import flow.Flow

class AuthHeaderInterceptor(
    private val authenticationInfoProvider: AuthService,
    private val platformInfoProvider: DevicePlatform
) : HttpHeaderProvider {
    /**
     * Errors are ignored because no header state is kept.
     */
    override fun onError(requestBuilder: RequestBuilder, error: Throwable) {}

    override fun prepare(cancellableManager: CancellableScope, requestBuilder: RequestBuilder): Flow<Map<String, String>> =
        authenticationInfoProvider.authenticationInfo().combinePair(
            platformInfoProvider.getType()
        ).map { (authenticationInfo, platformType) ->
            mutableMapOf<String, String>().also {
                // A null client type leaves out x-platform-type.
                platformType?.let { plt ->
                    it["x-platform-type"] = plt.name
                }
                // With null info, a null token or an empty token "", only the platform header is
                // sent.
                authenticationInfo?.token?.takeIf { it.isNotEmpty() }?.let { tkn ->
                    it["x-authentication-token"] = tkn
                }
            }
        }
}
