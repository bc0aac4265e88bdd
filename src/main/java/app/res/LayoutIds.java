/*
 * Holds fixed integer identifiers for an item layout and a row layout.
 */
package app.res;

public abstract class LayoutIds {
   public static final int itemLayoutId = 2131558414;
   public static final int rowLayoutId = 2131558415;
}
