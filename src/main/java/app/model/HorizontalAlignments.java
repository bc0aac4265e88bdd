/*
 * Exposes three shared Caption constants for left, right and center placement through getters on
 * the INSTANCE singleton. Each getter returns the same static object on every call, so callers can
 * compare results by identity.
 */
package app.model;

public final class HorizontalAlignments {
    public static final HorizontalAlignments INSTANCE = new HorizontalAlignments();
    private static final Caption LEFT = new Caption("LEFT");
    private static final Caption RIGHT = new Caption("RIGHT");
    private static final Caption CENTER = new Caption("CENTER");

    private HorizontalAlignments() {
    }

    public final Caption getCenter() {
        return CENTER;
    }

    public final Caption getLeft() {
        return LEFT;
    }

    public final Caption getRight() {
        return RIGHT;
    }
}
