package request;

import io.grpc.okhttp.internal.e_2;

public final class Request {
    private final e_2 headers;
    private final RequestUrl url;

    public e_2 getHeaders() {
        return headers;
    }

    public RequestUrl getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Only the url is printed; headers never appear in this text.
        return "Request{url=" + url + "}";
    }

    private Request(Builder builder) {
        this.url = builder.url;
        this.headers = builder.headers.c();
    }


    public static class Builder {
        private RequestUrl url;
        private e_2.b_2 headers = new e_2.b_2();

        public Request build() {
            // setUrl already refuses null, so this check only catches a builder whose url was
            // never set.
            if (this.url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }

        public Builder addHeader(String name, String value) {
            this.headers.f(name, value);
            return this;
        }

        public Builder setUrl(RequestUrl url) {
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            }
            this.url = url;
            return this;
        }
    }
}
