/* Stand-in for the BLE radio library's connect options (com.tuya.sdk.blelib): the retries and timeouts asked for. */
package com.tuya.sdk.blelib.connect.options;

public class BleConnectOptions {
    public int connectRetry;
    public int connectTimeout;
    public int serviceDiscoverRetry;
    public int serviceDiscoverTimeout;

    public static class Builder {
        private final BleConnectOptions options = new BleConnectOptions();

        public Builder setConnectRetry(int retry) {
            options.connectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            options.connectTimeout = timeout;
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            options.serviceDiscoverRetry = retry;
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            options.serviceDiscoverTimeout = timeout;
            return this;
        }

        public BleConnectOptions build() {
            return options;
        }
    }
}
