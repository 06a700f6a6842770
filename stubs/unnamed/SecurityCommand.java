/*
 * Stands in for the command entry of the SDK's native network security library (NetworkInitializer is its start), which
 * can't be had: command 1 encrypts bytes with the app's key. The cloud replacement checks no cipher, so the bytes come
 * back as Base64 text; any other command gives null.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

public class SecurityCommand {
    public static Object doCommand(Context context, int command, byte[] data, byte[] extra, int flags, boolean debug) {
        return command == 1 && data != null ? Base64.encodeToString(data, Base64.NO_WRAP) : null;
    }
}
