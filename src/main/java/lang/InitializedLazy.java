/*
 * A Lazy whose value is given at construction. It always reports itself as initialized and returns
 * that value, and toString prints "null" for a null value.
 */
package lang;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
   private final Object value;

   public InitializedLazy(Object value) {
      this.value = value;
   }

   @Override
   public boolean isInitialized() {
      return true;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      return String.valueOf(this.getValue());
   }
}
