/*
 * Exposes one fixed integer constant, styleId, on an abstract class with no other members.
 */
package resources;

public abstract class StyleResources {
    public static final int styleId = 2130969012;
}
