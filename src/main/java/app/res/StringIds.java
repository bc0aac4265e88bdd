/*
 * Holds fixed integer identifiers for the title, message, OK button and cancel button strings.
 */
package app.res;

public abstract class StringIds {
   public static final int titleId = 2132149056;
   public static final int messageId = 2132149057;
   public static final int okButtonId = 2132149059;
   public static final int cancelButtonId = 2132149058;
}
