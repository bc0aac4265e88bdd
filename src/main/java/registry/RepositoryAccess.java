/*
 * Stateless singleton, created eagerly in the static initializer, that returns either a flow built
 * from the given key by Publishers.fromIterable or an empty flow.
 */
package registry;

import deferred.Publishers;

public final class RepositoryAccess {

    public final flow.Flow getByKey(Object key) {
        return Publishers.INSTANCE.fromIterable(key);
    }

    public final flow.Flow getDefault() {
        return Publishers.INSTANCE.empty();
    }

    public static final RepositoryAccess INSTANCE;

    private RepositoryAccess() {
    }

    static {
        RepositoryAccess instance = new RepositoryAccess();
        INSTANCE = instance;
    }
}
