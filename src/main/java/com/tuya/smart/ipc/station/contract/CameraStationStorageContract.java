package com.tuya.smart.ipc.station.contract;

/**
 * The base station's storage page: the storage kind the station has and the one it now records to.
 */
public interface CameraStationStorageContract {

    interface ICameraStationStorageView {
        /** The storage the station now records to, -1 when unknown. */
        void X2(int storage);

        /** The station's storage kind, -1 when unknown. */
        void w6(int storageType);
    }

    interface ICameraStationStorageModel {
        /** Reports the storage now set (code 103). */
        void loadStorageCurSet();

        /** Reports the storage kind (code 101, or error 102). */
        void loadStorageType();

        String getDeviceName();

        boolean inOnline();

        boolean isConnect();

        boolean isInitCamera();

        void onDestroy();

        /** Nothing to cancel: the loads answer at once from the station's reported data points. */
        default void A4() {
        }

        /** Loads the station's storage: its kind, then the storage now set. */
        default void G4() {
            loadStorageType();
            loadStorageCurSet();
        }
    }
}
