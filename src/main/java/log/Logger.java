package log;

/**
 * The logging calls that a logger answers.
 */
public interface Logger {
  String getName();

  boolean isEnabled();

  void info(String msg);

  void warn(String msg);

  void trace(String msg);

  void error(String msg, Throwable t);
}
