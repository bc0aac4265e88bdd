/*
 * Wraps a ConcurrentHashMap reachable only through the static getCache, which returns the map
 * itself.
 */
package serialization;

import java.util.concurrent.ConcurrentHashMap;

final class SerializerCache {
    private final ConcurrentHashMap cache = new ConcurrentHashMap();

    public SerializerCache() {
    }

    public static final ConcurrentHashMap getCache(SerializerCache $this) {
        return $this.cache;
    }
}
