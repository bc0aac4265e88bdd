/*
 * Turns the cached user-info stream into a flat string-to-string property map. The map pairs the
 * provider id from the authentication info with the user's gender, postal code, birth year and
 * formatted interests, and each emission keeps its loading flag.
 */
package app.account3

import flow.Flow
import app.interest.InterestFormatter
import app.interest.InterestList
import app.product.similar.PropertiesUseCase
import app.product.similar.TermsInfoUseCase
import auth2.AuthenticationInfo
import deferred.map
import deferred.filter
import state.DataState

class AuthenticatedUserInfoUseCase(
    private val userInfoUseCase: TermsInfoUseCase
) : PropertiesUseCase {

    override fun observe(authenticationInfo: AuthenticationInfo): Flow<DataState<Map<String, String>>> {
        return userInfoUseCase.observeCachedUserInfo()
            .map { userInfo ->

                val info = userInfo.data
                // Each interest id is formatted, then the whole list is rendered through
                // InterestList's toString. With no info or no interests the value falls back to an
                // empty string.
                val interestsList = info?.interests?.map { interest ->
                    InterestFormatter.format(interest.id)
                }?.let {
                    InterestList(it).toString()
                } ?: ""

                val map =
                    mutableMapOf(Pair("provider_id", authenticationInfo.providerId ?: ""))
                // provider_id is always present, while the user keys are added only when info is
                // non-null, with missing fields set to empty strings.
                info?.let {
                    map.putAll(
                        mapOf(
                            Pair("user_genre", it.gender ?: ""),
                            Pair("user_codepostal", it.postalCode ?: ""),
                            Pair("user_annee_naissance", it.birthyear ?: ""),
                            Pair("a:s:user_interets", interestsList)
                        )
                    )
                }


                DataState(userInfo.isLoading, map)
            }
    }
}
