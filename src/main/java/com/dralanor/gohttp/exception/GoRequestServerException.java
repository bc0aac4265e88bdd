package com.dralanor.gohttp.exception;

/**
 * The server answered with an error status (below 100 or from 400 on); data is the error body.
 */
public class GoRequestServerException extends Exception {
    private final int statusCode;
    private final byte[] data;

    public GoRequestServerException(int statusCode, byte[] data) {
        super("HTTP error " + statusCode);
        this.statusCode = statusCode;
        this.data = data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getData() {
        return data;
    }
}
