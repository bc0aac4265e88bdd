/*
 * Turns each info, warn, trace or error call into a MutableLogEvent stamped with the current time
 * and thread name. It adds that event to a queue the caller supplies and does not write it
 * anywhere. Every level counts as enabled. The logger name is read once from the wrapped
 * SubstituteLogger at construction and reused for every event.
 */
package logging;

import java.util.Queue;

import log.Logger;
import org.slf4j.Marker;

import org.slf4j.helpers.SubstituteLogger;

public class QueueLogger implements Logger {
  Queue queue;
  SubstituteLogger logger;
  String loggerName;

  public QueueLogger(SubstituteLogger logger, Queue queue) {
    this.logger = logger;
    this.loggerName = logger.getName();
    this.queue = queue;
  }

  private void enqueue(LogLevel level, Marker marker, String msg, Object[] arguments, Throwable t) {
    MutableLogEvent mell = new MutableLogEvent();
    mell.setTimestamp(System.currentTimeMillis());
    mell.setLevel(level);
    mell.setLogger(logger);
    mell.setLoggerName(loggerName);
    mell.setMarker(marker);
    mell.setMessage(msg);
    mell.setThreadName(Thread.currentThread().getName());
    mell.setArgumentArray(arguments);
    mell.setThrowable(t);

    // Nothing here synchronizes, so the queue passed in must cope with adds from every thread that
    // logs.
    queue.add(mell);
  }

  private void enqueueThrowable(LogLevel level, Marker marker, String msg, Throwable t) {
    // No caller passes format arguments, so the argument array of every event is null.
    enqueue(level, marker, msg, null, t);
  }

  @Override
  public void error(String msg, Throwable t) {
    enqueueThrowable(LogLevel.ERROR, null, msg, t);
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public void info(String s) {
    enqueueThrowable(LogLevel.INFO, null, s, null);
  }

  @Override
  public void warn(String s) {
    enqueueThrowable(LogLevel.WARN, null, s, null);
  }

  @Override
  public void trace(String s) {
    enqueueThrowable(LogLevel.TRACE, null, s, null);
  }

  @Override
  public String getName() {
    return loggerName;
  }
}
