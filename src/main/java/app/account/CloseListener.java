/*
 * Single callback raised when something has closed.
 */
package app.account;

public interface CloseListener {
   void onClose();
}
