package com.tuya.smart.community.house.security.view.api.view;

/**
 * View for arming or disarming. The result arrives as a boxed Long.
 */
public interface IHouseSecurityDefanceOrUndoView {
    void showDefenceResult(Long defenceResult) ;
    void onError(String errorCode, String errorMessage);
}
