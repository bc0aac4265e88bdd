/*
 * Builds Lazy values by forwarding to LazyJvm, either with an explicit LazyMode or without one.
 */
package lang;

import kotlin.jvm.functions.Function0;

public abstract class LazyFactory extends LazyBase {

   public static Lazy lazy(LazyMode mode, Function0 initializer) {
      return LazyJvm.lazy(mode, initializer);
   }

   public static Lazy lazy(Function0 initializer) {
      return LazyJvm.lazy(initializer);
   }
}
