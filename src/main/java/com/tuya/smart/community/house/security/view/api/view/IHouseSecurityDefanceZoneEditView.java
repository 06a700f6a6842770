package com.tuya.smart.community.house.security.view.api.view;

/**
 * Load, save and delete failures have separate callbacks, so each can be reported differently.
 */
public interface IHouseSecurityDefanceZoneEditView {
    void onLoadError(String errorCode, String errorMessage);

    void showLoading();
    void hideLoading();
    void onSaveError(String errorCode, String errorMessage);
    void onDeleteError(String errorCode, String errorMessage);

    void onSaveResult(Boolean success);
}
