// Stand-in for com.comscore.streaming.AdvertisementMetadata (comScore Android analytics, not served by the registry).
package com.comscore.streaming;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdvertisementMetadata extends AssetMetadata {

    private AdvertisementMetadata(Map<String, String> labels) {
        super(labels);
    }

    public static final class Builder {
        private final Map<String, String> labels = new LinkedHashMap<>();

        /** The ad's labels take the related content's labels under "content." keys. */
        public Builder relatedContentMetadata(ContentMetadata content) {
            for (Map.Entry<String, String> label : content.labels.entrySet()) {
                labels.put("content." + label.getKey(), label.getValue());
            }
            return this;
        }

        public Builder mediaType(int mediaType) {
            labels.put("mediaType", String.valueOf(mediaType));
            return this;
        }

        public AdvertisementMetadata build() {
            return new AdvertisementMetadata(labels);
        }
    }
}
