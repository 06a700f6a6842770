package com.tuya.smart.home.sdk.callback;

/**
 * Told of a device's firmware upgrade: its status as a number and as {@link UpgradeStatusEnum}.
 */
public interface ITuyaDeviceUpgradeStatusCallback {
    void onStatusUpgrade(String devId, UpgradeStatusEnum upgradeStatusEnum);

    enum UpgradeStatusEnum {
        NONE(0), READY(1), UPDATING(2), SUCCESS(3), FAILURE(4);

        private final int type;

        UpgradeStatusEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /** The status of the number, NONE for a number that names none. */
        public static UpgradeStatusEnum to(int type) {
            for (UpgradeStatusEnum status : values()) {
                if (status.type == type) {
                    return status;
                }
            }
            return NONE;
        }
    }
}
