/*
 * Abstracts sending a GoRequest: execute returns an ExecutorResponse or throws, disconnect is
 * given the same request object to end its connection, and certificate checking can be switched.
 */
package com.dralanor.gohttp.executor;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.exception.GoRequestException;
import com.dralanor.gohttp.exception.GoRequestServerException;

public interface GoRequestExecutor {
    ExecutorResponse execute(GoRequest goRequest) throws GoRequestException, GoRequestServerException, InterruptedException;
    void disconnect(GoRequest goRequest);
    public void setValidateCertificates(boolean validate);
}
