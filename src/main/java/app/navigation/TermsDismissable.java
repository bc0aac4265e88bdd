/*
 * Single-method contract for dismissing something on request.
 */
package app.navigation;

public interface TermsDismissable {
   void dismiss();
}
