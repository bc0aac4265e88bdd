/*
 * Sends each GoRequest through OkHttp's HttpURLConnection adapter. execute clones the shared
 * client, applies the request's redirect and timeout settings, opens the connection and registers
 * it in existingConnections so that disconnect, called from another thread, can find and abort it.
 * It then sets headers and, for methods other than GET and HEAD, writes the body, compressed if
 * asked. Status codes below 100 or from 400 up are read as an error body, logged and thrown. Other
 * codes become an ExecutorResponse whose stream stays open for the caller, and the finally block
 * removes the map entry once execute has passed its initial cancellation check.
 */
package com.dralanor.gohttp.executor;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.exception.GoRequestException;
import com.dralanor.gohttp.exception.GoRequestServerException;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import pd.StreamUtils;

/**
 * One client is shared by all calls, and execute applies the request's settings to a copy of it each time.
 * Only the connection map is accessed under this object's lock.
 */
public class OkHttpGoRequestExecutor implements GoRequestExecutor{
    /**
     * The response cache given at construction and attached to the initial client; it is null when
     * the no-argument constructor is used.
     */
    private Cache cache;
    /**
     * Template client: execute never changes it and only configures per-request clones of it.
     */
    private OkHttpClient client;


    public OkHttpGoRequestExecutor(Cache cache) {
        this.cache = cache;
        this.client = new OkHttpClient();
        this.client.setCache(cache);
        // OkHttp 2.7's HttpURLConnection retries a connection that disconnect cancelled, forever
        // and on a busy thread (OkHttp issue 2532); without retries a cancelled request ends.
        this.client.setRetryOnConnectionFailure(false);
    }

    public OkHttpGoRequestExecutor() {
        this(null);
    }

    /**
     * Takes effect for later calls to execute; a call already running keeps the clone it made at
     * its start.
     */
    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Maps each in-flight request to its open connection so disconnect can find it; lookup uses
     * GoRequest's equals and hashCode.
     */
    private final Map<GoRequest, HttpURLConnection> existingConnections = new HashMap<>();

    private void applyHeadBugFix(GoRequest request, HttpURLConnection httpUrlConnection) {
        // Ask the server not to compress the response of a HEAD request
        if (request.getMethod().equals(GoRequest.Method.HEAD)) {
            // An empty value replaces any Accept-Encoding the request set, because this step runs
            // after setHeaders.
            httpUrlConnection.setRequestProperty("Accept-Encoding", "");
        }
    }

    private void setContentEncoding(GoRequest request, HttpURLConnection httpUrlConnection) {
        // Content-Encoding is set only when a compression is given and its header value is
        // non-null, and it overrides a header of that name from setHeaders.
        final String contentEncoding = request.getBodyCompression() != null ? request.getBodyCompression().getHeaderValue() : null;
        if (contentEncoding != null) {
            httpUrlConnection.setRequestProperty("Content-Encoding", contentEncoding);
        }
    }

    private void setContentType(GoRequest request, HttpURLConnection httpUrlConnection) {
        // Set after setHeaders, so the body content type overrides any Content-Type header the
        // request carries.
        if (request.getBodyContentType() != null) {
            httpUrlConnection.setRequestProperty("Content-Type", request.getBodyContentType());
        }
    }

    @Override
    public synchronized void disconnect(GoRequest goRequest) {
        HttpURLConnection existingConnection = existingConnections.get(goRequest);
        if (existingConnection != null) {
            existingConnection.disconnect();
        }
    }

    @Override
    public ExecutorResponse execute(GoRequest goRequest) throws GoRequestException, GoRequestServerException, InterruptedException {
        // A request cancelled before sending returns null without opening a connection, so callers
        // must handle a null response.
        if (goRequest.isCancelled()) {
            return null;
        }

        HttpURLConnection httpUrlConnection = null;
        ExecutorResponse executorResponse = null;
        InputStream bodyInputStream = null;
        OutputStream connectionOutputStream = null;
        try {
            // The clone gives this call its own timeouts and redirect settings without altering
            // the shared client that concurrent calls also clone.
            OkHttpClient requestClient = client.clone();
            requestClient.setFollowRedirects(goRequest.isFollowRedirects());
            requestClient.setFollowSslRedirects(goRequest.isFollowRedirects());
            // The same millisecond value bounds connecting, reading and writing separately; for
            // example, 5000 allows up to 5 s for each phase.
            requestClient.setConnectTimeout(goRequest.getTimeout(), TimeUnit.MILLISECONDS);
            requestClient.setReadTimeout(goRequest.getTimeout(), TimeUnit.MILLISECONDS);
            requestClient.setWriteTimeout(goRequest.getTimeout(), TimeUnit.MILLISECONDS);

            OkUrlFactory wrappedClient = new OkUrlFactory(requestClient);
            // A malformed encoded URL raises MalformedURLException, an IOException, which the
            // handler below turns into GoRequestException.
            httpUrlConnection = wrappedClient.open(new URL(goRequest.getEncodedUrl()));

            httpUrlConnection.setRequestMethod(goRequest.getMethod().name());
            // Registered before any network I/O, so that disconnect can abort the write or read
            // that follows.
            addNewConnectionRequest(goRequest, httpUrlConnection);

            // Content-Length is declared only for a deducible length with no active compression,
            // because compressing changes the byte count. The length is available() on the body
            // stream; for example, a 1024-byte ByteArrayInputStream gives 1024.
            if (goRequest.canDeduceBodyLength() && (goRequest.getBodyCompression() == null || goRequest.getBodyCompression().getHeaderValue() == null)) {
                // Added to the request itself, which must happen before setHeaders copies the
                // request's headers onto the connection.
                goRequest.addHeader("Content-Length", Integer.valueOf(goRequest.getBodyInputStream().available()).toString());
            } else {
                int defaultChunkLength = 4096;
                // Without a known length, or when compressed, the body is sent in 4096-byte chunks rather than buffered
                // first.
                httpUrlConnection.setChunkedStreamingMode(defaultChunkLength);
            }

            setHeaders(goRequest, httpUrlConnection);
            setContentType(goRequest, httpUrlConnection);
            applyHeadBugFix(goRequest, httpUrlConnection);
            setContentEncoding(goRequest, httpUrlConnection);

            // Only RELOAD_IGNORING_CACHE_DATA turns the cache off for this connection; every other
            // policy allows it.
            httpUrlConnection.setUseCaches(goRequest.getCachePolicy() != GoRequest.CachePolicy.RELOAD_IGNORING_CACHE_DATA);

            // GET and HEAD send no body; every other method writes one, even if it is empty.
            if (!(goRequest.getMethod() == GoRequest.Method.GET || goRequest.getMethod() == GoRequest.Method.HEAD)) {
                // Once the output stream is requested the request headers are fixed, so every
                // request property must be set before this point.
                connectionOutputStream = httpUrlConnection.getOutputStream();

                bodyInputStream = goRequest.getBodyInputStream();
                if (bodyInputStream == null) {
                    // With no body stream, the request's encoded body bytes are sent instead.
                    bodyInputStream = new ByteArrayInputStream(goRequest.getEncodedBody());
                }
                // The compressor wraps the connection stream, so bytes are compressed as they are
                // copied.
                if (goRequest.getBodyCompression() != null) switch (goRequest.getBodyCompression()) {
                    case GZIP:
                        connectionOutputStream = new GZIPOutputStream(connectionOutputStream);
                        break;
                    case DEFLATE:
                        connectionOutputStream = new DeflaterOutputStream(connectionOutputStream);
                        break;
                    default:
                        break;
                }
                StreamUtils.copy(bodyInputStream, connectionOutputStream);
                // Closing before the response is read makes the compressor write its final bytes
                // and ends the body.
                StreamUtils.closeStream(connectionOutputStream);
            }
            // A request cancelled while its body was being sent yields no response, and execute
            // returns null.
            if (!goRequest.isCancelled()) {
                // Codes below 100, or 400 and above, count as errors; for example, 404 or 500 is
                // thrown, while 200 or 304 takes the success path. A null error stream is logged
                // and thrown as empty data.
                if (httpUrlConnection.getResponseCode() < 100 || httpUrlConnection.getResponseCode() >= 400) {
                    InputStream errorStream = httpUrlConnection.getErrorStream();
                    byte[] data = errorStream != null ? StreamUtils.readBytes(errorStream) : new byte[0];
                    goRequest.getLogStrategy().logErrorResponseReceived(
                            goRequest,
                            httpUrlConnection.getResponseCode(),
                            httpUrlConnection.getResponseMessage(),
                            httpUrlConnection.getHeaderFields(),
                            data);
                    StreamUtils.close(errorStream);
                    // The error body bytes travel inside the exception, so callers can read them
                    // after the connection is gone.
                    throw new GoRequestServerException(httpUrlConnection.getResponseCode(), data);
                } else {
                    InputStream inputStream = httpUrlConnection.getInputStream();
                    // Checked again once the response has arrived: a request cancelled meanwhile
                    // has its body closed and gets null instead of a response.
                    if (goRequest.isCancelled()) {
                        inputStream.close();
                    } else {
                        // The body stream is handed over unread and the finally block does not
                        // close it, so whoever consumes the ExecutorResponse must close it.
                        executorResponse = new ExecutorResponse(
                                httpUrlConnection.getResponseCode(),
                                httpUrlConnection.getResponseMessage(),
                                inputStream,
                                httpUrlConnection.getHeaderFields());
                    }
                }
            }
        } catch (InterruptedIOException ex) {
            // Socket timeouts are InterruptedIOExceptions, so they end as InterruptedException
            // rather than GoRequestException. This catch must come before the IOException one,
            // which would otherwise take them.
            goRequest.getLogStrategy().logException(goRequest, ex);
            throw new InterruptedException(ex.getMessage());

        } catch (IOException ex) {
            goRequest.getLogStrategy().logCommunicationException(goRequest, ex);
            throw new GoRequestException("Unable to send request", ex);
        } finally {
            // Runs on every exit, so the map keeps no entry for a request that has finished,
            // failed or been cancelled.
            removeConnectionRequest(goRequest);
            StreamUtils.close(bodyInputStream);
            StreamUtils.closeStream(connectionOutputStream);
        }

        return executorResponse;
    }

    private synchronized void addNewConnectionRequest(GoRequest goRequest, HttpURLConnection urlConnection) {
        existingConnections.put(goRequest, urlConnection);
    }
    private synchronized void removeConnectionRequest(GoRequest goRequest) {
        // Removing an absent key has no effect, so this is also called after a failure that came
        // before registration.
        existingConnections.remove(goRequest);
    }

    /**
     * setRequestProperty replaces any earlier value for the same key, so the content-type, HEAD
     * and encoding steps that run afterwards can override headers set here.
     */
    private void setHeaders(GoRequest request, HttpURLConnection httpUrlConnection) {
        if (request.getHeaders() != null && !request.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                httpUrlConnection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
    }

    private String getHeaders(HttpURLConnection httpUrlConnection) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : httpUrlConnection.getHeaderFields().entrySet()) {
            sb.append(entry.getKey());
            sb.append(": ");
            sb.append(entry.getValue());
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * A new client replaces the current one, so the previous client's settings, such as its cache
     * or a client given to setClient, do not carry over. Retries are turned off again for the same
     * reason as in the constructor.
     */
    public void setValidateCertificates(boolean validate) {
        if (validate) {
            this.client = new OkHttpClient();
        } else {
            // This branch builds a client whose trust manager and hostname verifier forward to the
            // platform defaults.
            this.client = getUnsafeOkHttpClient();
        }
        this.client.setRetryOnConnectionFailure(false);
    }

    /**
     * Initialising with a null KeyStore uses the platform's default trust material. The first
     * X509TrustManager offered is returned, and a GeneralSecurityException is thrown if there is
     * none.
     */
    private static X509TrustManager getDefaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new GeneralSecurityException("No X509TrustManager available");
    }

    /**
     * Any failure while building the SSL setup is rethrown as RuntimeException, so
     * setValidateCertificates(false) fails unchecked.
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Create a trust manager that delegates to the platform's default trust manager
            final X509TrustManager defaultTrustManager = getDefaultTrustManager();
            final TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                String authType) throws java.security.cert.CertificateException {
                            defaultTrustManager.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                String authType) throws java.security.cert.CertificateException {
                            defaultTrustManager.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return defaultTrustManager.getAcceptedIssuers();
                        }
                    }
            };

            // Install the delegating trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());

            // Create an ssl socket factory with our delegating manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // The default verifier is captured once here, so later changes to the JVM-wide default
            // do not affect this client.
            final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            OkHttpClient client = new OkHttpClient();
            client.setSslSocketFactory(sslSocketFactory);
            client.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return defaultHostnameVerifier.verify(hostname, session);
                }
            });
            return client;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
