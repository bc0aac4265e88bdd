/*
 * Adds and multiplies longs, and throws ArithmeticException on overflow instead of wrapping
 * around.
 */
package math;

public abstract class LongMath {

   public static final long add(long value, long other) {
      return Math.addExact(value, other);
   }

   public static final long multiply(long value, long other) {
      return Math.multiplyExact(value, other);
   }
}
