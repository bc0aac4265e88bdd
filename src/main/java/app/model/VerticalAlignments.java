/*
 * Supplies three shared ImageType constants for center, top and bottom placement through getters
 * on the INSTANCE singleton. Each getter returns one fixed static object, so results compare by
 * identity.
 */
package app.model;

public final class VerticalAlignments {
    public static final VerticalAlignments INSTANCE = new VerticalAlignments();
    private static final ImageType CENTER = new ImageType("CENTER");
    private static final ImageType TOP = new ImageType("TOP");
    private static final ImageType BOTTOM = new ImageType("BOTTOM");

    private VerticalAlignments() {
    }

    public final ImageType getBottom() {
        return BOTTOM;
    }

    public final ImageType getCenter() {
        return CENTER;
    }

    public final ImageType getTop() {
        return TOP;
    }
}
