/*
 * Callbacks for an email-navigation action and a rate-app action, each with a payload.
 */
package app.navigation;

public interface TermsActionListener {
   void onAction(EmailNavigationInfo info, Object payload);

   void onRateApp(Object payload);
}
