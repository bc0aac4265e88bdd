/*
 * Decodes the response bytes with the default charset, parses them with a new Gson instance into
 * klass, and wraps the result in a GoResponse.
 */
package com.dralanor.gohttp.transformer;

import com.google.gson.Gson;
import com.dralanor.gohttp.GoResponse;
import com.dralanor.gohttp.executor.ExecutorResponse;

public class GsonTransformer<T> implements Transformer<T> {

    @SuppressWarnings("unchecked")
    @Override
    public GoResponse<T> transform(ExecutorResponse executorResponse, Class<T> klass) {
        T data = (T) new Gson().fromJson(new String(executorResponse.getData()), klass);

        return new GoResponse<T>(data);
    }
}
