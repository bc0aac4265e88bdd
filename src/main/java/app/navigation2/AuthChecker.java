/*
 * Checks three strings as credentials and exposes a WeakRouteListener as the settings object.
 */
package app.navigation2;

import app.navigation.WeakRouteListener;

public interface AuthChecker {
   boolean checkCredentials(String first, String second, String third);

   WeakRouteListener getSettings();
}
