/*
 * Abstract buffer that reports its size, grows on demand and produces its result through build.
 */
package serialization;

public abstract class GrowableBuffer {
    // Default-argument bridge: bit 0 of the mask means requiredCapacity was omitted.
    public static void ensureCapacity$default(GrowableBuffer growableBuffer, int requiredCapacity, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // For example, with getSize() returning 4 and mask 1, the requested capacity becomes 5,
        // room for one more element; a non-null handler is rejected before this.
        if ((mask & 1) != 0) {
            requiredCapacity = growableBuffer.getSize() + 1;
        }
        growableBuffer.ensureCapacity(requiredCapacity);
    }

    public abstract Object build();

    public abstract void ensureCapacity(int requiredCapacity);

    public abstract int getSize();
}
