package com.tuya.share.core.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** One share for one platform: its values by name (title, summary, link, picture, ...). */
public class ShareInfo {
    private final SharePlatform platform;
    private final Map<String, String> values;

    public ShareInfo(SharePlatform platform, Map<String, String> values) {
        this.platform = platform;
        this.values = values;
    }

    public SharePlatform getPlatform() {
        return platform;
    }

    public String get(String key) {
        return values.get(key);
    }

    /** Builds a share of a platform value by value. */
    public static class SmsMessageBuilder {
        private final SharePlatform platform;
        private final Map<String, String> values = new LinkedHashMap<>();

        public SmsMessageBuilder(SharePlatform platform) {
            this.platform = platform;
        }

        public SmsMessageBuilder put(String key, String value) {
            values.put(key, value);
            return this;
        }

        public ShareInfo build() {
            return new ShareInfo(platform, values);
        }
    }
}
