/*
 * Callbacks for a refresh request and for an untyped list of loaded items.
 */
package app.navigation2;

import java.util.List;

public interface SyncListener {
   void onRefresh();

   void onItemsLoaded(List items);
}
