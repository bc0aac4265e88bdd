package com.dralanor.gokillswitch.internal;

/**
 * Gives a value each time it is asked, or null when there is none any more.
 */
public interface Provider<T> {
    T get();
}
