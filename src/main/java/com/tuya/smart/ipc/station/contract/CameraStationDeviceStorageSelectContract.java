package com.tuya.smart.ipc.station.contract;

/**
 * The base station's storage choice: the resident picks where the station records to.
 */
public interface CameraStationDeviceStorageSelectContract {

    interface ICameraStationDeviceStorageSelectView {
        /** The station took the chosen storage. */
        void T6(int storage);

        /** The station did not take it. */
        void f();
    }

    interface ICameraStationDeviceStorageSelectModel {
        boolean isSupportStationStorageCurSet();

        /** Sends the choice; the answer comes as message 9014, arg1 0 when the station took it. */
        void setStationStorageCurSet(int storage);

        void onDestroy();
    }
}
