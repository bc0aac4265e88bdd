/*
 * Holds a single fixed integer drawable identifier constant.
 */
package app.res;

public abstract class DrawableIds {
   public static final int iconId = 2131034121;
}
