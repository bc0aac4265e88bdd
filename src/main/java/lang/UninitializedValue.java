/*
 * Has no fields, so the single INSTANCE is useful only for its identity.
 */
package lang;

public final class UninitializedValue {
   public static final UninitializedValue INSTANCE;

   private UninitializedValue() {
   }

   static {
      UninitializedValue instance = new UninitializedValue();
      INSTANCE = instance;
   }
}
