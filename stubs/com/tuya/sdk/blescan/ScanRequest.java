package com.tuya.sdk.blescan;

/**
 * Stands in for the BLE scan library's scan request (the library is not in the tree): how long it scans, its kind and
 * tag, the filter a result must pass and the listener told of the results.
 */
public class ScanRequest {
    public long duration;
    public FilterTypeEnum type;
    public String tag;
    public LeScanResponse response;
    public ScanFilter scanFilter;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Whether a result reaches this request's listener: with no filter, every result does. */
    public boolean accepts(ScanLeBean bean) {
        return scanFilter == null || scanFilter.filter(bean);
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

        public Builder setScanFilter(ScanFilter scanFilter) {
            request.scanFilter = scanFilter;
            return this;
        }

        public ScanRequest build() {
            return request;
        }
    }
}
