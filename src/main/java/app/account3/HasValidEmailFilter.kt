/*
 * Accepts a finished user-info state whose e-mail is present and not only whitespace.
 */
package app.account3

import alerts.model.DataSourceState
import com.tv5.mobile.user.UserInfo

internal object HasValidEmailFilter {
    fun hasValidEmail(it: DataSourceState<UserInfo>): Boolean =
        !it.isLoading && it.data?.email != null && !it.data!!.email!!.isBlank()
}
