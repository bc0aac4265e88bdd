/*
 * Static rounding helpers for double and float values that delegate directly to the MathCompat
 * implementations.
 */
package app.math;

public abstract class FloatMath extends MathCompat {
   public static int roundToInt(double value) {
      return MathCompat.roundToInt(value);
   }

   public static int roundFloatToInt(float value) {
      return MathCompat.roundToInt(value);
   }

   public static long roundToLong(double value) {
      return MathCompat.roundToLong(value);
   }
}
