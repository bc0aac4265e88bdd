// Stand-in for com.comscore.PublisherConfiguration (comScore Android analytics, not served by the registry):
// a publisher's settings, dropped like the rest of the Configuration.
package com.comscore;

import java.util.Map;

public final class PublisherConfiguration {

    private PublisherConfiguration() {
    }

    public static final class Builder {

        public Builder publisherId(String publisherId) {
            return this;
        }

        public Builder persistentLabels(Map<String, String> labels) {
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration();
        }
    }
}
