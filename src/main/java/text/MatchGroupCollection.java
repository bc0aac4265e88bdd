package text;

import java.util.Collection;

import markers.CollectionMarker;

/**
 * Match groups, looked up by group index.
 */
public interface MatchGroupCollection extends Collection, CollectionMarker {
    MatchGroup get(int i);
}
