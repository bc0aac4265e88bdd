/*
 * Exposes one fixed integer constant, themeId, on an abstract class with no other members.
 */
package resources;

public abstract class ThemeResources {
    public static final int themeId = 2132149643;
}
