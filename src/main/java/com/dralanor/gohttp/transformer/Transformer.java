package com.dralanor.gohttp.transformer;

import com.dralanor.gohttp.GoResponse;
import com.dralanor.gohttp.executor.ExecutorResponse;

/**
 * Turns a response's body into an instance of the request's class.
 */
public interface Transformer<T> {
    GoResponse<T> transform(ExecutorResponse executorResponse, Class<T> klass);
}
