package app.util;

import androidx.appcompat.app.z_2;

import java.util.ArrayList;

import app.collections.CollectionUtils;

final class PendingItemTracker {
   private final ArrayList items = new ArrayList();

   public final void cancelPending() {
      int lastIndex = CollectionUtils.lastIndex(this.items);
      if (-1 < lastIndex) {
         z_2.a(this.items.get(lastIndex));
         throw null;
      }
   }
}
