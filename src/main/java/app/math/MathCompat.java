package app.math;

import kotlin.math.MathKt;

abstract class MathCompat {

   /** Throws IllegalArgumentException for NaN, as Kotlin's rounding does. */
   public static int roundToInt(double value) {
      return MathKt.roundToInt(value);
   }

   public static int roundToInt(float value) {
      return MathKt.roundToInt(value);
   }

   public static long roundToLong(double value) {
      return MathKt.roundToLong(value);
   }
}
