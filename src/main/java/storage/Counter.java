/*
 * Reports how many items something holds and whether it holds none.
 */
package storage;

public interface Counter {
    int getCount();

    boolean isEmpty();
}
