/*
 * Single shared object with no fields, whose toString always returns the text kotlin.Unit.
 */
package lang;

public final class Unit {
   public static final Unit INSTANCE;

   @Override
   public String toString() {
      return "kotlin.Unit";
   }

   private Unit() {
   }

   static {
      Unit instance = new Unit();
      INSTANCE = instance;
   }
}
