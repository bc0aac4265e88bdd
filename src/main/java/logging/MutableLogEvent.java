/*
 * Holds the data of one log call in package-visible fields that setters fill in. This lets a
 * producer such as QueueLogger build an event step by step and then queue it. Of the fields, only
 * the logger has a getter.
 */
package logging;

import org.slf4j.Marker;

import org.slf4j.helpers.SubstituteLogger;

/**
 * A mutable implementation of LogEvent.
 */
public class MutableLogEvent implements LogEvent {

  /**
   * Holds milliseconds since the epoch when QueueLogger sets it.
   */
  long timestamp;
  LogLevel level;
  SubstituteLogger logger;
  String loggerName;

  String message;
  /**
   * Holds the format arguments for the message; QueueLogger always leaves this null.
   */
  Object[] argumentArray;

  String threadName;
  Throwable throwable;

  public SubstituteLogger getLogger() {
    return logger;
  }

  public void setArgumentArray(Object[] argArray) {
    this.argumentArray = argArray;
  }

  public void setLevel(LogLevel level) {
    this.level = level;
  }

  public void setLogger(SubstituteLogger logger) {
    this.logger = logger;
  }

  public void setLoggerName(String loggerName) {
    this.loggerName = loggerName;
  }

  public void setMarker(Marker marker) {
    // Markers are not recorded.
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setThreadName(String threadName) {
    this.threadName = threadName;
  }

  public void setThrowable(Throwable t) {
    this.throwable = t;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
