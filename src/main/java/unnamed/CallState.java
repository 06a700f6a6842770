package unnamed;

/** Where a door station's call stands, as the cloud reports the device's state. */
public enum CallState {
    UNKNOWN,
    DEVICE_CALLING,
    APP_CALLING,
    DEVICE_CALL_CANCEL,
    DEVICE_CALL_TIMEOUT,
    DEVICE_CALL_HANGUP,
    DEVICE_CALL_OTHER_APP_ANSWER,
    TALKING_TIMEOUT,
    APP_CALL_DEVICE_ANSWER,
    APP_CALL_TIMEOUT,
    APP_CALL_DEVICE_HANGUP,
    APP_CALL_CANCEL,
    APP_CALL_APP_HANGUP,
    APP_CALL_DEVICE_BUSY
}
