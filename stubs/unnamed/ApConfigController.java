/*
 * Stands in for the SDK's AP pairing channel (the phone, joined to a device's own hotspot, sends it the Wi-Fi name,
 * password and pairing token, and acknowledges the device's answer by its Wi-Fi MAC): there is no Wi-Fi radio and no
 * device here, so nothing is sent; it keeps what is being configured until it is stopped, and the last MAC acknowledged.
 */
package unnamed;

import android.content.Context;

public class ApConfigController {
    private static final ApConfigController INSTANCE = new ApConfigController();
    public String ssid;
    public String token;
    public String ackedMac;
    public boolean running;

    public static ApConfigController getInstance() {
        return INSTANCE;
    }

    public void startConfig(String ssid, String password, String token) {
        startConfig(null, ssid, password, token);
    }

    public synchronized void startConfig(Context context, String ssid, String password, String token) {
        this.ssid = ssid;
        this.token = token;
        running = true;
    }

    public synchronized void ackUpdate(String wifiMacAddress) {
        ackedMac = wifiMacAddress;
    }

    public synchronized void stopConfig() {
        running = false;
        ssid = null;
        token = null;
    }
}
