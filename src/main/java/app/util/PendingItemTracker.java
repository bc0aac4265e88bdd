/*
 * Keeps a private list of items. cancelPending acts only when CollectionUtils.lastIndex returns
 * zero or more, and then reads the entry at that index.
 */
package app.util;

import java.util.ArrayList;

import app.collections.CollectionUtils;

final class PendingItemTracker {
   private final ArrayList items = new ArrayList();

   public final void cancelPending() {
      int lastIndex = CollectionUtils.lastIndex(this.items);
      if (-1 < lastIndex) {
         java.util.Objects.requireNonNull(this.items.get(lastIndex));
         throw null;
      }
   }
}
