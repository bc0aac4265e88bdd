/*
 * Single callback that receives an untyped result object.
 */
package app.navigation;

public interface TermsResultListener {
   void onResult(Object result);
}
