/*
 * Load lifecycle callbacks for start, success, error and cancel, each given the controller and a
 * payload.
 */
package app.navigation;

public interface TermsPresenterEvents {
   void onLoadStart(TermsController section, Object payload);

   void onLoadSuccess(TermsController section, Object payload);

   void onLoadError(TermsController section, Object payload);

   void onLoadCancel(TermsController section, Object payload);
}
