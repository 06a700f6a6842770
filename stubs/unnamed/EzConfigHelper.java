/*
 * Stands in for the SDK's EZ pairing radio (the phone's Wi-Fi broadcast that carries the network name, password and
 * pairing token to devices in pairing mode): there is no Wi-Fi radio and no device here, so nothing is sent; it keeps
 * what is being broadcast until it is stopped.
 */
package unnamed;

public class EzConfigHelper {
    private static final EzConfigHelper INSTANCE = new EzConfigHelper();
    public String ssid;
    public String token;
    public boolean running;

    public static EzConfigHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void startConfig(String ssid, String pwd, String token) {
        this.ssid = ssid;
        this.token = token;
        running = true;
    }

    public synchronized void stopConfig() {
        running = false;
        ssid = null;
        token = null;
    }
}
