/*
 * Callbacks for the loading, loaded and error states, each with a payload.
 */
package app.navigation;

public interface TermsStateListener {
   void onLoading(Object payload);

   void onLoaded(Object payload);

   void onError(Object payload);
}
