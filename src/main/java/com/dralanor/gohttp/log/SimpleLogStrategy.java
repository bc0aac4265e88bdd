/*
 * Formats the events of an HTTP request's life into text and passes them to a LoggerAdapter,
 * writing only the parts named in the current loggingParts set. Each public log method checks its
 * LoggingPart flags and builds one StringBuilder per enabled part before handing the finished text
 * to the adapter. Error responses and exceptions go through the e overloads, and pre-request and
 * success entries go through i. The helpers share one layout: newLine puts the request id before
 * the first line, appendField adds "NAME: value" lines, and getHeadersLogString wraps sorted
 * header lines in markers.
 */
package com.dralanor.gohttp.log;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.LogStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleLogStrategy implements LogStrategy {
    /**
     * Each constant switches on one kind of log entry, and that entry is written only while its
     * constant is in loggingParts.
     */
    public enum LoggingPart {
        EXCEPTIONS,
        COMMUNICATION_ERRORS,
        ERROR_RESPONSE_STATUS_CODE,
        ERROR_RESPONSE_HEADERS,
        ERROR_RESPONSE_BODY,
        SUCCESS_RESPONSE_STATUS_CODE,
        SUCCESS_RESPONSE_HEADERS,
        BEFORE_REQUEST_URL,
        BEFORE_REQUEST_HEADERS
    }

    /**
     * The throwable overload of e is called only for EXCEPTIONS entries; every other entry passes
     * text and LOG_TAG alone.
     */
    public interface LoggerAdapter {
        void e(String tag, String message);

        void e(String tag, String message, Throwable throwable);

        void i(String tag, String message);
    }

    /**
     * The fully qualified class name, passed as the tag on every adapter call.
     */
    private static String LOG_TAG = SimpleLogStrategy.class.getName();
    /**
     * By default only exceptions, communication errors and error status codes are logged. The set
     * is unmodifiable, so calling add or remove on what getLoggingParts returns throws
     * UnsupportedOperationException until setLoggingParts has replaced it.
     */
    private static final Set<LoggingPart> DEFAULT_LOGGING_PARTS;

    static {
        Set<LoggingPart> defaultLoggingParts = new HashSet<LoggingPart>();
        defaultLoggingParts.add(LoggingPart.EXCEPTIONS);
        defaultLoggingParts.add(LoggingPart.COMMUNICATION_ERRORS);
        defaultLoggingParts.add(LoggingPart.ERROR_RESPONSE_STATUS_CODE);
        DEFAULT_LOGGING_PARTS = Collections.unmodifiableSet(defaultLoggingParts);
    }

    private final LoggerAdapter logger;
    /**
     * Every log method calls contains on this set, so it must not be null; a set passed to
     * setLoggingParts takes effect on the next call.
     */
    private Set<LoggingPart> loggingParts = DEFAULT_LOGGING_PARTS;

    public SimpleLogStrategy(LoggerAdapter logger) {
        this.logger = logger;
    }

    private void appendField(final StringBuilder logBuilder, final GoRequest request, final String fieldName, final String fieldValue) {
        newLine(logBuilder, request);
        logBuilder.append(fieldName);
        logBuilder.append(": ");
        logBuilder.append(fieldValue);
    }

    private void appendIdPrefix(final StringBuilder logBuilder, final GoRequest request) {
        // The identity hash in hex stays the same for one request object, so separate entries
        // about that request can be matched up, though two requests may share a value.
        logBuilder.append("[REQUEST ID: ").append(Integer.toHexString(System.identityHashCode(request))).append("] ");
    }

    /**
     * Flattens multi-valued response headers into one "Name: value" line per value, so a header
     * with two values gives two lines, then delegates to getHeadersLogString; the returned string
     * is the builder's whole content.
     */
    private String appendResponseHeadersLogStr(final StringBuilder logBuilder, final GoRequest request, final Map<String, List<String>> headers) {
        final List<String> headeLogStr = new ArrayList<String>();
        for (final Map.Entry<String, List<String>> header : headers.entrySet()) {
            final String headerName = header.getKey();
            for (final String headerValue : header.getValue()) {
                final String logHeaderStr = (headerName + ": " + headerValue);
                headeLogStr.add(logHeaderStr);
            }
        }
        return getHeadersLogString(logBuilder, request, headeLogStr);
    }

    private void appendResponseStatusResponse(final StringBuilder logBuilder, final GoRequest request, final int statusCode, final String statusMessage) {
        // The empty value leaves "RESPONSE: " open so the status is appended on the same line,
        // giving e.g. "RESPONSE: 404 Not Found" followed by a REQUESTED URL line.
        appendField(logBuilder, request, "RESPONSE", "");
        logBuilder.append(statusCode).append(" ").append(statusMessage);
        appendField(logBuilder, request, "REQUESTED URL", request.getUrl());
    }

    private String createRequestHeadersLogStr(final StringBuilder logBuilder, final GoRequest request, final Map<String, String> headers) {
        final List<String> headeLogStr = new ArrayList<String>();
        for (final Map.Entry<String, String> header : headers.entrySet()) {
            final String logHeaderStr = (header.getKey() + ": " + header.getValue());
            headeLogStr.add(logHeaderStr);
        }
        return getHeadersLogString(logBuilder, request, headeLogStr);
    }

    /**
     * Sorts the lines in place as plain strings, so headers come out by name and then by value
     * whatever the map order. An empty list still prints both HEADERS markers.
     */
    private String getHeadersLogString(final StringBuilder logBuilder, final GoRequest request, final List<String> headeLogStr) {
        Collections.sort(headeLogStr);
        newLine(logBuilder, request);
        logBuilder.append("HEADERS -->");
        for (final String header : headeLogStr) {
            newLine(logBuilder, request);
            logBuilder.append(header);
        }
        newLine(logBuilder, request);
        logBuilder.append("<-- HEADERS");
        return logBuilder.toString();
    }

    // The first line of every log entry starts with the request id.
    private void newLine(final StringBuilder logBuilder, final GoRequest request) {
        // Only an empty builder gets the prefix, which is why every entry starts with a fresh
        // StringBuilder; a reused builder would carry no new id line.
        if (logBuilder.length() == 0) {
            appendIdPrefix(logBuilder, request);
        }
        logBuilder.append("\n" + "\t");
    }

    /**
     * The URL and the headers are written as two separate entries, each with its own builder and
     * therefore its own id prefix.
     */
    @Override
    public void logBeforeSendingRequest(final GoRequest request) {
        if (loggingParts.contains(LoggingPart.BEFORE_REQUEST_URL)) {
            final StringBuilder builder = new StringBuilder();
            appendField(builder, request, "REQUESTING URL", request.getUrl());
            logger.i(LOG_TAG, builder.toString());
        }
        if (loggingParts.contains(LoggingPart.BEFORE_REQUEST_HEADERS)) {
            final StringBuilder builder = new StringBuilder();
            logger.i(LOG_TAG, createRequestHeadersLogStr(builder, request, request.getHeaders()));
        }
    }

    @Override
    public void logCommunicationException(GoRequest request, Throwable throwable) {
        if (loggingParts.contains(LoggingPart.COMMUNICATION_ERRORS)) {
            // false means only class name, message and URL are written, without the throwable.
            logException(request, throwable, false);
        }
    }

    /**
     * Up to three separate entries are written, one per enabled part. The body is decoded with the
     * platform default charset and placed between markers with no line breaks around it.
     */
    @Override
    public void logErrorResponseReceived(GoRequest request, int statusCode, String statusMessage, Map<String, List<String>> headers, byte[] data) {
        if (loggingParts.contains(LoggingPart.ERROR_RESPONSE_STATUS_CODE)) {
            final StringBuilder builder = new StringBuilder();
            appendResponseStatusResponse(builder, request, statusCode, statusMessage);
            logger.e(LOG_TAG, builder.toString());
        }
        if (loggingParts.contains(LoggingPart.ERROR_RESPONSE_HEADERS)) {
            final StringBuilder builder = new StringBuilder();
            logger.e(LOG_TAG, appendResponseHeadersLogStr(builder, request, headers));
        }
        if (loggingParts.contains(LoggingPart.ERROR_RESPONSE_BODY)) {
            final StringBuilder builder = new StringBuilder();
            newLine(builder, request);
            builder.append("RESPONSE BODY -->").append(new String(data)).append("<-- RESPONSE BODY");
            logger.e(LOG_TAG, builder.toString());
        }
    }

    @Override
    public void logException(GoRequest request, Throwable throwable) {
        if (loggingParts.contains(LoggingPart.EXCEPTIONS)) {
            logException(request, throwable, true);
        }
    }

    /**
     * Unlike the error path there is no body part, and both entries go through i.
     */
    @Override
    public void logSuccessResponseReceived(GoRequest request, int statusCode, String statusMessage, Map<String, List<String>> headers) {
        if (loggingParts.contains(LoggingPart.SUCCESS_RESPONSE_STATUS_CODE)) {
            final StringBuilder builder = new StringBuilder();
            appendResponseStatusResponse(builder, request, statusCode, statusMessage);
            logger.i(LOG_TAG, builder.toString());
        }
        if (loggingParts.contains(LoggingPart.SUCCESS_RESPONSE_HEADERS)) {
            final StringBuilder builder = new StringBuilder();
            // The helper writes into builder as well as returning its text, so logging builder
            // gives the same string.
            appendResponseHeadersLogStr(builder, request, headers);
            logger.i(LOG_TAG, builder.toString());
        }
    }

    /**
     * Re-checks the flag matching shouldLogStackTrace: true stands for a general exception whose
     * throwable goes to the adapter, false for a communication error written as text only. A null
     * exception message appears as "MESSAGE: null".
     */
    private void logException(final GoRequest request, final Throwable throwable, final boolean shouldLogStackTrace) {
        if (loggingParts.contains(shouldLogStackTrace ? LoggingPart.EXCEPTIONS : LoggingPart.COMMUNICATION_ERRORS)) {
            final StringBuilder builder = new StringBuilder();
            appendField(builder, request, "REQUEST EXCEPTION", throwable.getClass().getName());
            appendField(builder, request, "MESSAGE", throwable.getMessage());
            appendField(builder, request, "REQUESTED URL", request.getUrl());
            if (shouldLogStackTrace) {
                logger.e(LOG_TAG, builder.toString(), throwable);
            } else {
                logger.e(LOG_TAG, builder.toString());
            }
        }
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<LoggingPart> getLoggingParts() {
        return loggingParts;
    }

    public void setLoggingParts(Set<LoggingPart> loggingParts) {
        this.loggingParts = loggingParts;
    }
}
