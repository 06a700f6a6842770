/*
 * Decrypts text that was AES/ECB/PKCS5 encrypted, Base64 encoded and URL encoded, using a UTF-8
 * key, and returns UTF-8 plaintext or null if any step fails.
 */
package unnamed;

import com.tuya.smart.android.common.utils.Base64;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String decrypt(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 2 is decryption; a key whose byte length is not a valid AES size makes init
            // throw, so the method returns null.
            cipher.init(2, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(new Base64().decode(URLDecoder.decode(encrypted, "utf-8").getBytes())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
