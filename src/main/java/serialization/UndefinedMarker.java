/*
 * Shares one private Object instance, meaningful only when compared by identity.
 */
package serialization;

public abstract class UndefinedMarker {
    private static final Object Undefined = new Object();

    public static final Object getUndefined() {
        return Undefined;
    }
}
