/*
 * Holds one compile-time int constant, DIALOG_THEME, which Java inlines wherever it is referenced.
 */
package killswitch;

public abstract class ThemeIds {
    public static final int DIALOG_THEME = 2132082825;
}
