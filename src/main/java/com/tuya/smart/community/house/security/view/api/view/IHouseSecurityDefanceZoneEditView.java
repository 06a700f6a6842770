package com.tuya.smart.community.house.security.view.api.view;

/**
 * Delete, create and save have separate callbacks, so each can be reported differently.
 */
public interface IHouseSecurityDefanceZoneEditView {
    void onDeleteSuccess();

    void onDeleteFailed(String errorCode, String errorMessage);

    void onSaveDevicesSuccess();

    void onSaveDevicesFailed(String errorCode, String errorMessage);

    void onSaveSuccess(Boolean success);

    void onSaveFailed(String errorCode, String errorMessage);
}
