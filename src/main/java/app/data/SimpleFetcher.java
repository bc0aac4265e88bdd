package app.data;

import flow.Flow;

/**
 * A fetch that takes no arguments and returns a flow.
 */
public interface SimpleFetcher {
    Flow fetch();
}
