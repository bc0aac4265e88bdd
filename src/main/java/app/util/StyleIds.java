/*
 * Holds fixed integer identifiers for a dialog style and a button style.
 */
package app.util;

public abstract class StyleIds {
   public static final int dialogStyleId = 2131427904;
   public static final int buttonStyleId = 2131428220;
}
