package app.data;

import com.tv5.mobile.user.UserInfo;
import flow.Flow;
import dataflow.DataFlow;

/**
 * Reads, observes, updates and logs out the current user.
 */
public interface UserRepository {
    Flow fetchUser();
    DataFlow userState();
    Flow updateUser(UserInfo userInfo);
    Flow logout();
}
