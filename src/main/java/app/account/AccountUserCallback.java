/*
 * Declares a data-provider contract that loads a user profile as a flow of data-source states and
 * shows messages. It also has a static helper that fills in an omitted message argument before
 * calling the implementation.
 */
package app.account;

import alerts.model.DataSourceState;
import com.tv5.mobile.user.UserInfo;

import app.ads.attach.DataProvider;
import flow.Flow;

public interface AccountUserCallback extends DataProvider {
   Flow<DataSourceState<UserInfo>> fetchProfile(UserInfo userInfo, String message);

   void showMessage(String message);

   public abstract static class DefaultImpls {
      // Bit 2 of the mask means the second argument was omitted and defaults to "".
      public static Flow<DataSourceState<UserInfo>> fetchProfile$default(AccountUserCallback callback, UserInfo userInfo, String message, int mask, Object marker) {
         // A non-null marker signals a super call with default arguments, which this helper
         // refuses by throwing.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchProfile");
         } else {
            if ((mask & 2) != 0) {
               message = "";
            }

            return callback.fetchProfile(userInfo, message);
         }
      }
   }
}
