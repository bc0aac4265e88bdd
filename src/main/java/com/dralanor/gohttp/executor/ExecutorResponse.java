/*
 * Holds the status code, status message, header map and unread body stream of one HTTP response.
 * getData reads that stream to its end and passes it to StreamUtils.close, so getData and
 * getInputStream share one stream and one read of the body.
 */
package com.dralanor.gohttp.executor;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import pd.StreamUtils;

public class ExecutorResponse {
    private int statusCode;
    private String responseMessage;
    private InputStream inputStream;
    private Map<String, List<String>> headerFields;

    public ExecutorResponse(int statusCode, String responseMessage, InputStream inputStream, Map<String, List<String>> headerFields) {
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.inputStream = inputStream;
        this.headerFields = headerFields;
    }

    public byte[] getData() {
        // If reading fails, an unchecked exception is thrown instead of returning this array.
        byte[] data = new byte[0];

        try {
            data = StreamUtils.readBytes(inputStream);
        } catch (IOException e) {
            throw new RuntimeException("Failed to read response body", e);
        } finally {
            // This runs whether reading succeeded or threw, so the stream is handed to close on
            // both paths.
            StreamUtils.close(inputStream);
        }

        return data;
    }

    public Map<String, List<String>> getHeaderFields() {
        return headerFields;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
