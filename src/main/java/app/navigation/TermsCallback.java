/*
 * Paired success and failure callbacks, each carrying an untyped object.
 */
package app.navigation;

public interface TermsCallback {
   void onSuccess(Object result);

   void onFailure(Object error);
}
