/*
 * Three action levels: OK, ALERT and KILL. KillswitchManager passes the value from
 * KillswitchInfo.getAction() to listeners.
 */
package killswitch;

public enum KillswitchAction {
    OK,
    ALERT,
    KILL
}
