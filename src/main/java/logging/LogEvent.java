package logging;

/**
 * A recorded log call.
 */
public interface LogEvent {
}
