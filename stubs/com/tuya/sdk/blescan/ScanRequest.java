package com.tuya.sdk.blescan;

/**
 * Stands in for the BLE scan library's scan request (the library is not in the tree): how long it scans, its kind and
 * tag and the listener told of the scan.
 */
public class ScanRequest {
    public long duration;
    public FilterTypeEnum type;
    public String tag;
    public LeScanResponse response;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "ScanRequest{tag='" + tag + "', type=" + type + ", duration=" + duration + '}';
    }

    public static class Builder {
        private final ScanRequest request = new ScanRequest();

        public Builder setDuration(long duration) {
            request.duration = duration;
            return this;
        }

        public Builder setType(FilterTypeEnum type) {
            request.type = type;
            return this;
        }

        public Builder setTag(String tag) {
            request.tag = tag;
            return this;
        }

        public Builder setResponse(LeScanResponse response) {
            request.response = response;
            return this;
        }

        /** No radio finds a result here, so the filter is kept by none. */
        public Builder setScanFilter(ScanFilter scanFilter) {
            return this;
        }

        public ScanRequest build() {
            return request;
        }
    }
}
