/*
 * Lists the three modes that LazyFactory.lazy accepts; getEntries returns a list of them that is
 * built once from values().
 */
package lang;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LazyMode {
   SYNCHRONIZED,
   PUBLICATION,
   NONE;

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
