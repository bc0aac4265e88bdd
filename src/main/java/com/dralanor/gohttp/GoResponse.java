package com.dralanor.gohttp;

/**
 * A successful response, its body already turned into the request's class by its transformer.
 */
public class GoResponse<T> {
    private final T data;

    public GoResponse(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}
