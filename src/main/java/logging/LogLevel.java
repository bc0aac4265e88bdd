/*
 * Log severities, declared from ERROR, the most severe, down to TRACE.
 */
package logging;

public enum LogLevel {
  ERROR,
  WARN,
  INFO,
  TRACE
}
