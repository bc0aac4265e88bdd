/*
 * Contract for a switchable backend that sends named events with string properties.
 */
package analytics2;

import java.util.Map;

public interface AnalyticsSink {
    void send(String event, Map<String, String> properties);

    void setEnabled(boolean enabled);
}
