// Stand-in for com.comscore.Configuration (comScore Android analytics, not served by the registry):
// the settings given before Analytics.start(); with no comScore service to send them to, they are dropped.
package com.comscore;

public final class Configuration {

    Configuration() {
    }

    public void addClient(PublisherConfiguration client) {
    }

    public void setApplicationName(String name) {
    }

    public void setApplicationVersion(String version) {
    }

    public void enableImplementationValidationMode() {
    }
}
