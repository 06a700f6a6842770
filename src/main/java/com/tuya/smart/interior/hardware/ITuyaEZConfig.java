package com.tuya.smart.interior.hardware;

/** EZ pairing: the phone broadcasts the Wi-Fi name, password and pairing token for the devices near it to hear. */
public interface ITuyaEZConfig {
    void startConfig(String ssid, String pwd, String token);

    void stopConfig();
}
