/*
 * Callbacks for arming or disarming, with the delay on success.
 */
package com.tuya.smart.community.house.security.view.api.view;

public interface IHouseSecurityDefanceOrUndoView {
    void onDefenceSuccess(Long delayTime);
    void onDefenceFailure(String errorCode, String errorMessage);
}
