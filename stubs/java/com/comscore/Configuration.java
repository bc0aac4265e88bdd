// Stand-in for com.comscore.Configuration (comScore Android analytics, not served by the registry):
// the settings given before Analytics.start(), kept for a test or a run to read.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {
    private final List<PublisherConfiguration> clients = new ArrayList<>();
    private String applicationName;
    private String applicationVersion;
    private boolean validationMode;

    Configuration() {
    }

    public synchronized void addClient(PublisherConfiguration client) {
        clients.add(client);
    }

    public synchronized void setApplicationName(String name) {
        applicationName = name;
    }

    public synchronized void setApplicationVersion(String version) {
        applicationVersion = version;
    }

    public synchronized void enableImplementationValidationMode() {
        validationMode = true;
    }

    /** Stand-in only. */
    public synchronized List<PublisherConfiguration> getClients() {
        return new ArrayList<>(clients);
    }

    /** Stand-in only. */
    public synchronized String getApplicationName() {
        return applicationName;
    }

    /** Stand-in only. */
    public synchronized String getApplicationVersion() {
        return applicationVersion;
    }

    /** Stand-in only. */
    public synchronized boolean isImplementationValidationModeEnabled() {
        return validationMode;
    }
}
