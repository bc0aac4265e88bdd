/*
 * Declares user operations: fetch and update user info as state flows, a boolean user-state
 * DataFlow, and logout yielding user info paired with settings.
 */
package app.data;

import alerts.model.DataSourceState;
import com.tv5.common.models.Settings;
import com.tv5.mobile.user.UserInfo;
import flow.Flow;
import dataflow.DataFlow;
import kotlin.Pair;

public interface UserRepository {
    Flow<DataSourceState<UserInfo>> fetchUser();
    DataFlow<Boolean> userState();
    Flow<DataSourceState<UserInfo>> updateUser(UserInfo userInfo);
    Flow<DataSourceState<Pair<UserInfo, Settings>>> logout();
}
