// Stand-in for com.comscore.streaming.ContentMetadata (comScore Android analytics, not served by the registry).
package com.comscore.streaming;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds an asset's labels by storing each setter's value as a string under the setter's name,
 * with airing dates as zero-padded year-month-day and null as "null"; customLabels copies keys as
 * given, overwriting any same-named label, and build copies the map.
 */
public final class ContentMetadata extends AssetMetadata {

    private ContentMetadata(Map<String, String> labels) {
        super(labels);
    }

    public static final class Builder {
        private final Map<String, String> labels = new LinkedHashMap<>();

        private Builder put(String key, Object value) {
            labels.put(key, String.valueOf(value));
            return this;
        }

        public Builder mediaType(int mediaType) {
            return put("mediaType", mediaType);
        }

        public Builder uniqueId(String id) {
            return put("uniqueId", id);
        }

        public Builder length(long lengthMillis) {
            return put("length", lengthMillis);
        }

        public Builder stationTitle(String title) {
            return put("stationTitle", title);
        }

        public Builder stationCode(String code) {
            return put("stationCode", code);
        }

        public Builder publisherName(String name) {
            return put("publisherName", name);
        }

        public Builder programTitle(String title) {
            return put("programTitle", title);
        }

        public Builder programId(String id) {
            return put("programId", id);
        }

        public Builder episodeId(String id) {
            return put("episodeId", id);
        }

        public Builder episodeSeasonNumber(String number) {
            return put("episodeSeasonNumber", number);
        }

        public Builder episodeNumber(String number) {
            return put("episodeNumber", number);
        }

        public Builder genreName(String name) {
            return put("genreName", name);
        }

        public Builder deliveryMode(int mode) {
            return put("deliveryMode", mode);
        }

        public Builder mediaFormat(int format) {
            return put("mediaFormat", format);
        }

        public Builder distributionModel(int model) {
            return put("distributionModel", model);
        }

        public Builder dateOfDigitalAiring(int year, int month, int day) {
            return put("dateOfDigitalAiring", String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", year, month, day));
        }

        public Builder dateOfTvAiring(int year, int month, int day) {
            return put("dateOfTvAiring", String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", year, month, day));
        }

        public Builder customLabels(Map<String, String> customLabels) {
            labels.putAll(customLabels);
            return this;
        }

        public ContentMetadata build() {
            return new ContentMetadata(labels);
        }
    }
}
