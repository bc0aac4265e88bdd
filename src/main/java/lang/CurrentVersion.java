package lang;

final class CurrentVersion {
   public static final CurrentVersion INSTANCE;

   /**
    * Builds a new Version on each call; the numbers never change.
    */
   public static final Version getCurrent() {
      return new Version(1, 9, 22);
   }

   private CurrentVersion() {
   }

   static {
      CurrentVersion instance = new CurrentVersion();
      INSTANCE = instance;
   }
}
