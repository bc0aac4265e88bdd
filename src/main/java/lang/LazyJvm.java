/*
 * SYNCHRONIZED is the default mode and holds the instance's monitor during first access. Other
 * modes let threads race into initialize, where an inner lock stores only the first result. Once a
 * value is stored, the initializer reference is dropped and reads use the volatile field without
 * locking.
 */
package lang;

import kotlin.jvm.functions.Function0;

/**
 * Builds the Lazy values behind LazyFactory: the initializer runs once, on the first getValue.
 */
abstract class LazyJvm {

   public static Lazy lazy(Function0 initializer) {
      return new InitializerLazy(LazyMode.SYNCHRONIZED, initializer);
   }

   public static Lazy lazy(LazyMode mode, Function0 initializer) {
      return new InitializerLazy(mode, initializer);
   }

   private static final class InitializerLazy implements Lazy {
      private final LazyMode mode;
      private Function0 initializer;
      /**
       * A sentinel object, rather than null, marks the empty state, so an initializer may return
       * null and still count as initialized.
       */
      private volatile Object value = UninitializedValue.INSTANCE;

      InitializerLazy(LazyMode mode, Function0 initializer) {
         this.mode = mode;
         this.initializer = initializer;
      }

      @Override
      public Object getValue() {
         if (value != UninitializedValue.INSTANCE) {
            return value;
         }
         if (mode == LazyMode.SYNCHRONIZED) {
            synchronized (this) {
               return initialize();
            }
         }
         return initialize();
      }

      private Object initialize() {
         Function0 block = initializer;
         // PUBLICATION may run the initializer on several threads; the first value stays.
         if (value == UninitializedValue.INSTANCE && block != null) {
            Object result = block.invoke();
            synchronized (this) {
               if (value == UninitializedValue.INSTANCE) {
                  value = result;
                  // Dropping the initializer releases whatever it captured once the value is
                  // stored.
                  initializer = null;
               }
            }
         }
         return value;
      }

      @Override
      public boolean isInitialized() {
         return value != UninitializedValue.INSTANCE;
      }

      @Override
      public String toString() {
         // The value is read only if it is already set, so toString never runs the initializer.
         return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
      }
   }
}
