package app.data;

import flow.Flow;

/**
 * Runs one text query and returns its results as a flow.
 */
public interface SearchRepository {
    Flow search(String query);
}
