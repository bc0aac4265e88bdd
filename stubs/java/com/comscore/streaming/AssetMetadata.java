// Stand-in for com.comscore.streaming.AssetMetadata (comScore Android analytics, not served by the
// registry): the labels of one content or ad asset, named after the builder calls that set them.
package com.comscore.streaming;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AssetMetadata {
    final Map<String, String> labels;

    AssetMetadata(Map<String, String> labels) {
        this.labels = new LinkedHashMap<>(labels);
    }
}
