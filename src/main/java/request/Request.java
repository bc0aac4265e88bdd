/*
 * Request carries a URL and a set of headers, and it is assembled through its nested Builder.
 * Callers set a URL, add any headers, and then call build. The private constructor reads the
 * builder's URL and builds the headers at that moment.
 */
package request;

import io.grpc.okhttp.internal.Headers;
import io.grpc.okhttp.internal.proxy.HttpUrl;

public final class Request {
    private final Headers headers;
    private final HttpUrl url;

    public Headers getHeaders() {
        return headers;
    }

    public HttpUrl getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Only the URL is printed, and the headers are left out of the string.
        return "Request{url=" + url + "}";
    }

    private Request(Builder builder) {
        this.url = builder.url;
        this.headers = builder.headers.build();
    }


    public static class Builder {
        private HttpUrl url;
        private Headers.Builder headers = new Headers.Builder();

        public Request build() {
            // The URL is the one required field, and headers may be left empty.
            if (this.url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }

        public Builder addHeader(String name, String value) {
            // Although the method is named addHeader, it calls set, so a later value for the same
            // header name replaces an earlier one instead of adding a second value.
            this.headers.set(name, value);
            return this;
        }

        public Builder setUrl(HttpUrl url) {
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            }
            this.url = url;
            return this;
        }
    }
}
