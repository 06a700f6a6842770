/*
 * Stands in for the SDK's AP pairing channel (the phone, joined to a device's own hotspot, sends it the Wi-Fi name,
 * password and pairing token, and acknowledges the device's answer by its Wi-Fi MAC): there is no Wi-Fi radio and no
 * device here, so nothing is sent and nothing answers.
 */
package unnamed;

import android.content.Context;

public class ApConfigController {
    private static final ApConfigController INSTANCE = new ApConfigController();

    public static ApConfigController getInstance() {
        return INSTANCE;
    }

    public void startConfig(String ssid, String password, String token) {
    }

    public void startConfig(Context context, String ssid, String password, String token) {
    }

    public void ackUpdate(String wifiMacAddress) {
    }

    public void stopConfig() {
    }
}
