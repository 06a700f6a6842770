/*
 * Stands in for the SDK's native network security library, which can't be had: its start takes the app's key and
 * secret and the security flags; it keeps the secret, which its command entry (SecurityCommand) signs with.
 */
package unnamed;

import android.content.Context;

public class NetworkInitializer {
    static volatile byte[] appSecret;

    public static void init(Context context, int mode, byte[] appSecret, byte[] appId, int flags, boolean debug) {
        NetworkInitializer.appSecret = appSecret;
    }
}
