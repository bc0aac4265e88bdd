/*
 * Combines the profile-fetching and messaging contract with the close callback in one type.
 */
package app.account;

public interface DeleteAccountAction extends AccountUserCallback, CloseListener {
}
