/*
 * Describes one HTTP request and sends it. Builder fills a fresh instance and create() hands out
 * that same instance. execute() validates the request, logs it, passes it to the executor, logs
 * the response and lets the transformer turn the response into a GoResponse for clazz. cancel()
 * sets a volatile flag and asks the executor to disconnect, while execute() may be running on
 * another thread.
 */
package com.dralanor.gohttp;

import android.util.Log;

import com.dralanor.gohttp.exception.GoRequestException;
import com.dralanor.gohttp.exception.GoRequestServerException;
import com.dralanor.gohttp.executor.ExecutorResponse;
import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.gohttp.executor.OkHttpGoRequestExecutor;
import com.dralanor.gohttp.internal.GoRequestValidator;
import com.dralanor.gohttp.log.SimpleLogStrategy;
import com.dralanor.gohttp.transformer.Transformer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request: built with Builder, sent by execute() through the executor, its body turned
 * into clazz by the transformer.
 */
public class GoRequest {

    public enum Method {GET, POST, PUT, PATCH, DELETE, HEAD}

    public enum CachePolicy {USE_PROTOCOL_CACHE_POLICY, RELOAD_IGNORING_CACHE_DATA}

    /**
     * Each constant carries its compression's header value; NONE's value is null.
     */
    public enum BodyCompression {
        NONE(null), GZIP("gzip"), DEFLATE("deflate");

        private final String headerValue;

        BodyCompression(String headerValue) {
            this.headerValue = headerValue;
        }

        public String getHeaderValue() {
            return headerValue;
        }
    }

    /**
     * Shared by every request that does not set its own executor.
     */
    private static final GoRequestExecutor DEFAULT_EXECUTOR = new OkHttpGoRequestExecutor();

    /**
     * Adapts SimpleLogStrategy's error and info calls to android.util.Log.
     */
    private static final LogStrategy DEFAULT_LOG_STRATEGY = new SimpleLogStrategy(new SimpleLogStrategy.LoggerAdapter() {
        @Override
        public void e(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void e(String tag, String message, Throwable throwable) {
            Log.e(tag, message, throwable);
        }

        @Override
        public void i(String tag, String message) {
            Log.i(tag, message);
        }
    });

    private String url;
    private Method method = Method.GET;
    /**
     * Insertion-ordered, so headers and parameters go out in the order they were added; a repeated
     * name replaces the value but keeps its first position.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> queryParams = new LinkedHashMap<>();
    private byte[] body;
    private InputStream bodyInputStream;
    private String bodyContentType;
    private BodyCompression bodyCompression = BodyCompression.NONE;
    private int timeout = 30000;
    private boolean followRedirects = true;
    private CachePolicy cachePolicy = CachePolicy.USE_PROTOCOL_CACHE_POLICY;
    private LogStrategy logStrategy = DEFAULT_LOG_STRATEGY;
    private GoRequestExecutor executor = DEFAULT_EXECUTOR;
    private Class<?> clazz;
    @SuppressWarnings("rawtypes")
    private Transformer transformer;
    /**
     * Volatile so that a cancel() on one thread is seen by another thread running execute().
     */
    private volatile boolean cancelled;

    /**
     * Sends the request and transforms its body. Null when the request was cancelled.
     */
    @SuppressWarnings("unchecked")
    public GoResponse<?> execute() throws GoRequestException, GoRequestServerException, InterruptedException {
        // Validation comes first, before any logging or sending.
        GoRequestValidator.validate(this);
        logStrategy.logBeforeSendingRequest(this);
        ExecutorResponse response = executor.execute(this);
        // Nothing is logged or transformed for a cancelled request.
        if (response == null) {
            return null;
        }
        logStrategy.logSuccessResponseReceived(this, response.getStatusCode(), response.getResponseMessage(), response.getHeaderFields());
        // Needs a transformer set through the Builder; clazz is the type it is asked to produce.
        return transformer.transform(response, clazz);
    }

    public void cancel() {
        // The flag is set before disconnecting, so the executor can see the request as cancelled
        // once its connection drops.
        cancelled = true;
        executor.disconnect(this);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The URL with the query parameters appended, URL-encoded.
     */
    public String getEncodedUrl() {
        // With no parameters the URL is returned exactly as given.
        if (queryParams.isEmpty()) {
            return url;
        }
        // Opens the parameters with '&' when the URL already has a query, else with '?': /p?a=1
        // plus b=2 gives /p?a=1&b=2, while /p plus b=2 gives /p?b=2.
        StringBuilder builder = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        try {
            for (Map.Entry<String, String> param : queryParams.entrySet()) {
                // Separates each parameter after the first with '&'.
                if (builder.charAt(builder.length() - 1) != '?' && builder.charAt(builder.length() - 1) != '&') {
                    builder.append('&');
                }
                // Keys and values are form-encoded as UTF-8, so a space becomes '+'; a null value
                // is sent empty, as name=.
                builder.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this is not expected to be
            // reached.
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    public Method getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Replaces any header of the same name, and still works after create().
     */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public byte[] getEncodedBody() {
        // A request with no body gives an empty array, never null.
        return body == null ? new byte[0] : body;
    }

    public InputStream getBodyInputStream() {
        return bodyInputStream;
    }

    /**
     * True when the body is in memory, so its length is known before sending.
     */
    public boolean canDeduceBodyLength() {
        // Only setBody sets the stream, and always to a ByteArrayInputStream, so this is true
        // exactly when setBody was called.
        return bodyInputStream instanceof ByteArrayInputStream;
    }

    public String getBodyContentType() {
        return bodyContentType;
    }

    public BodyCompression getBodyCompression() {
        return bodyCompression;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public CachePolicy getCachePolicy() {
        return cachePolicy;
    }

    public LogStrategy getLogStrategy() {
        return logStrategy;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public Transformer<?> getTransformer() {
        return transformer;
    }

    public static class Builder {
        /**
         * Each Builder wraps one request, and create() returns that same object, so any setter
         * called afterwards changes the request already created.
         */
        private final GoRequest request = new GoRequest();

        public Builder setUrl(String url) {
            request.url = url;
            return this;
        }

        public Builder setMethod(Method method) {
            request.method = method;
            return this;
        }

        public Builder setTransformer(Transformer<?> transformer) {
            request.transformer = transformer;
            return this;
        }

        public Builder setClass(Class<?> clazz) {
            request.clazz = clazz;
            return this;
        }

        public Builder addQueryParam(String name, String value) {
            request.queryParams.put(name, value);
            return this;
        }

        public Builder addHeader(String name, String value) {
            request.headers.put(name, value);
            return this;
        }

        public Builder setBody(byte[] body, String contentType) {
            request.body = body;
            // The stream reads the same array without copying it, and a null body throws here,
            // since ByteArrayInputStream rejects null.
            request.bodyInputStream = new ByteArrayInputStream(body);
            request.bodyContentType = contentType;
            return this;
        }

        public GoRequest create() {
            return request;
        }
    }
}
