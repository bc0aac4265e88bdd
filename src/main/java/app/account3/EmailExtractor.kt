/*
 * Returns the user's e-mail from a state, throwing if the data or the e-mail is null.
 */
package app.account3

import alerts.model.DataSourceState
import com.tv5.mobile.user.UserInfo

internal object EmailExtractor {
    fun getEmail2(it: DataSourceState<UserInfo>): String = it.data!!.email!!
}
