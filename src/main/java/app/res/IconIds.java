/*
 * Holds four fixed integer identifiers for the primary, secondary, accent and disabled icons.
 */
package app.res;

public abstract class IconIds {
   public static final int iconPrimaryId = 2131231588;
   public static final int iconSecondaryId = 2131231590;
   public static final int iconAccentId = 2131231598;
   public static final int iconDisabledId = 2131231599;
}
