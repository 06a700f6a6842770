/*
 * Stands in for the command entry of the SDK's native network security library (NetworkInitializer is its start), which
 * can't be had: command 1 encrypts bytes with the app's key. Here it signs them with the app's secret that the start kept
 * (HMAC-SHA256, as Base64 text; the cloud replacement checks no cipher); before the start, or for any other command, null.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecurityCommand {
    public static Object doCommand(Context context, int command, byte[] data, byte[] extra, int flags, boolean debug) {
        byte[] key = NetworkInitializer.appSecret;
        if (command != 1 || data == null || key == null || key.length == 0) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(data), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
