/*
 * Stands in for the SDK's wired pairing broadcast (the pairing token sent on the local network to wired gateways):
 * there is no local network device here, so nothing is sent; it keeps the token being broadcast until it is stopped.
 */
package unnamed;

import android.content.Context;

public class WiredConfigManager {
    private static final WiredConfigManager INSTANCE = new WiredConfigManager();
    public String token;
    public String ssid;
    public boolean running;

    public static WiredConfigManager getInstance() {
        return INSTANCE;
    }

    public void startConfig(Context context, String token) {
        startConfig(context, token, null);
    }

    public synchronized void startConfig(Context context, String token, String ssid) {
        this.token = token;
        this.ssid = ssid;
        running = true;
    }

    public synchronized void stopConfig() {
        running = false;
        token = null;
        ssid = null;
    }
}
