/*
 * Returns a fixed KotlinVersion from getCurrent and builds a new object on every call instead of
 * caching one.
 */
package lang;

import kotlin.KotlinVersion;

final class CurrentVersion {
   public static final CurrentVersion INSTANCE;

   public static final KotlinVersion getCurrent() {
      return new KotlinVersion(1, 9, 22);
   }

   private CurrentVersion() {
   }

   static {
      CurrentVersion instance = new CurrentVersion();
      INSTANCE = instance;
   }
}
