/*
 * Five logging hooks for a request: sending, a communication failure, an error response with its
 * raw body bytes, another exception, and a success response, which gets status and headers but no
 * body.
 */
package com.dralanor.gohttp;

import java.util.List;
import java.util.Map;

/**
 * What a request logs at each step of its execution.
 */
public interface LogStrategy {
    void logBeforeSendingRequest(GoRequest request);

    void logCommunicationException(GoRequest request, Throwable throwable);

    void logErrorResponseReceived(GoRequest request, int statusCode, String statusMessage, Map<String, List<String>> headers, byte[] data);

    void logException(GoRequest request, Throwable throwable);

    void logSuccessResponseReceived(GoRequest request, int statusCode, String statusMessage, Map<String, List<String>> headers);
}
