/*
 * Stands in for the SDK's native network security library, which can't be had: its start takes the app's key and
 * secret and the security flags; the cloud replacement checks no signature, so there is nothing to set up.
 */
package unnamed;

import android.content.Context;

public class NetworkInitializer {
    public static void init(Context context, int mode, byte[] appSecret, byte[] appId, int flags, boolean debug) {
    }
}
