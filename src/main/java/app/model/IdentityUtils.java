/*
 * Returns its argument itself, not a copy; null in gives null out.
 */
package app.model;

public abstract class IdentityUtils {

    public static final Object identity(Object model) {
        return model;
    }
}
