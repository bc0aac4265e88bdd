/*
 * Declares a store that saves a token and reads back a flow of integers.
 */
package app.data;

import flow.Flow;

public interface SessionStore {
    Flow<Integer> read();
    void saveToken(String token);
}
